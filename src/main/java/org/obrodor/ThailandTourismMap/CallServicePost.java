/*
 * Sends one JSON POST request off the main thread and reports the outcome to a listener. The body
 * is the constructor's request string and the URL is the first argument to execute().
 * doInBackground fills the result, code and error fields, which onPostExecute then passes on the
 * main thread to onSuccess or onError.
 */
package org.obrodor.ThailandTourismMap;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class CallServicePost extends AsyncTask<String, Void, Boolean> {

    private CallServicePostListener mListener = null;

    JSONObject result;
    String error = "";
    int code = 1;
    String requestData = "";

    public CallServicePost(CallServicePostListener callServicePostListener, Context context, String request) {
        mListener = callServicePostListener;
        requestData = request;
    }

    @Override
    protected Boolean doInBackground(String... url_array) {

        boolean getResult = true;
        HttpClient httpClient = new DefaultHttpClient();
        try {

            HttpParams httpParameters = httpClient.getParams();

            // Both timeouts are in milliseconds, so connecting and each wait for data may take up
            // to 30 seconds before an exception ends the call.
            int timeoutConnection = 30000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

            int timeoutSocket = 30000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            String url = url_array[0];
            HttpPost postRequest = new HttpPost(url);
            StringEntity jsondata = new StringEntity(requestData, "utf-8");

            jsondata.setContentType("application/json");

            // Attach the JSON body to the POST request
            postRequest.setEntity(jsondata);

            HttpResponse response = httpClient.execute(postRequest);
            // Any status of 300 or above, redirects included, becomes an exception so it takes the
            // onError path with the reason phrase as the message.
            if (response.getStatusLine().getStatusCode() >= 300) {
                throw new HttpResponseException(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
            }

            HttpEntity resEntity = response.getEntity();

            // With no response body, success is still reported, but result stays null and code
            // keeps its initial 1.
            if (resEntity != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                resEntity.writeTo(out);
                resEntity.consumeContent();
                byte[] responseByte = out.toByteArray();
                out.close();
                // Bytes are decoded with the platform default charset; a body that is not a JSON
                // object makes the JSONObject constructor throw and the call fail.
                String responseString = new String(responseByte);

                JSONObject responseJSONData = new JSONObject(responseString);
                error = "";
                code = 0;
                result = responseJSONData;

            }
        } catch (Exception e) {
            // Every failure, from network errors to bad JSON, lands here; result becomes an empty
            // object so onError gets a non-null value, and code stays 1.
            getResult = false;
            error = e.getMessage();
            result = new JSONObject();
        } finally {
            // Shutting down the connection manager releases the connection after success or
            // failure.
            httpClient.getConnectionManager().shutdown();
        }

        return getResult;

    }

    @Override
    protected void onPostExecute(Boolean result) {
        if(result){
            mListener.onSuccess(this.result, this.code, error);
        } else {
            mListener.onError(this.result, this.code, error);
        }
    }
}
