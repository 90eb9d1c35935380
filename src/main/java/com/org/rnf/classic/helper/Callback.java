/*
 * Declares a one-method callback that receives a JSONObject from its caller.
 */
package com.org.rnf.classic.helper;

import org.json.JSONObject;

public interface Callback {
	interface JSONCallback {
		void call(JSONObject json);
	}

}
