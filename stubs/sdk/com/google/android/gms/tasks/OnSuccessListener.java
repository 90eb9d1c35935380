/*
 * Stand-in for Google Play services' OnSuccessListener (stubs/, not Google's code).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
