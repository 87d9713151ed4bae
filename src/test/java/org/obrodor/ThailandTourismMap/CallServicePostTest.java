/*
 * Sends one CallServicePost to a local TestServer that gives a fixed body, then runs the main
 * looper until a callback records itself. Each test checks both the body the server received and
 * which callback ran, with its code and data.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallServicePostTest {

    /**
     * Stays empty until a callback runs, which is what post waits for.
     */
    final StringBuilder calls = new StringBuilder();

    final CallServicePostListener listener = new CallServicePostListener() {
        public void onSuccess(JSONObject responseData, int errorCode, String message) {
            calls.append("success ").append(errorCode).append(' ').append(responseData);
        }

        public void onError(JSONObject responseData, int errorCode, String message) {
            calls.append("error ").append(errorCode).append(' ').append(responseData);
        }

        public void onNetworkError() {
            calls.append("network");
        }
    };

    String post(String answer) throws Exception {
        TestServer server = new TestServer(answer);
        try {
            // Non-ASCII text in the body checks that it reaches the server with its bytes intact.
            new CallServicePost(listener, RuntimeEnvironment.getApplication(), "{\"lang\":\"ไทย\"}").execute(server.url());
            TestServer.idleUntil(() -> calls.length() > 0);
            // A single element shows that exactly one request was made.
            assertEquals("[{\"lang\":\"ไทย\"}]", server.requests.toString());
            return calls.toString();
        } finally {
            // Stops the server even when an assertion above fails.
            server.server.stop(0);
        }
    }

    @Test
    public void jsonAnswerReachesOnSuccess() throws Exception {
        assertEquals("success 0 {\"a\":1}", post("{\"a\":1}"));
    }

    @Test
    public void answerThatIsNotAJsonObjectReachesOnError() throws Exception {
        // The array parses as JSON but is not an object, so onError gets code 1 and an empty
        // object, whereas success gave code 0.
        assertEquals("error 1 {}", post("[1]"));
    }
}
