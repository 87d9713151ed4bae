/*
 * Callbacks through which CallServicePost hands a parsed response or a failure back to its caller.
 */
package org.obrodor.ThailandTourismMap;

import org.json.JSONObject;

public interface CallServicePostListener {

    void onSuccess(JSONObject responseData, int errorCode, String message);
    void onError(JSONObject responseData, int errorCode, String message);
    void onNetworkError();

}
