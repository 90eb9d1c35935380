/*
 * Stand-in for Google Play services' Task (stubs/, not Google's code): a result that is ready at
 * once, so that a success listener runs as soon as it is added.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
