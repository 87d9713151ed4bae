/*
 * Runs the whole launcher against a local TestServer that gives one fixed answer. The tests check
 * what is shown, what is saved and which page the WebView loads for a good answer, an error text
 * and an unreadable answer. launch repoints Service.URLMain before the Activity is built, because
 * onCreate makes its call at once. It then idles until a WebView or a second dialog appears. The
 * @After stops each test's server.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    TestServer server;

    MainActivity launch(String answer) throws Exception {
        server = new TestServer(answer);
        // Has to be set before setup(), since onCreate posts the call during it.
        Service.URLMain = server.url();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntilAnswered(activity);
        return activity;
    }

    @After
    public void stopServer() {
        server.server.stop(0);
    }

    static String url(MainActivity activity) {
        return shadowOf(activity.mWebView).getLastLoadedUrl();
    }

    /**
     * Reads files relative to the working directory, so tests must run from the project root.
     */
    static byte[] image(String name) throws Exception {
        return Files.readAllBytes(Path.of("stubs/splash", name));
    }

    @Test
    public void goodAnswerIsKeptAndOpensTheServedMap() throws Exception {
        // Builds the answer the same way the service does, with the PNG files as base64 strings.
        MainActivity activity = launch("{\"error\":\"\",\"result\":[{\"Logo\":\"" + Base64.getEncoder().encodeToString(image("logo.png"))
                + "\",\"Background\":\"" + Base64.getEncoder().encodeToString(image("background.png")) + "\"}],"
                + "\"lstResult\":{\"listAppContent\":{},\"listAppPrefix\":{\"urlMainWebview\":\"http://served/map\"}}}");
        assertFalse(activity.mSplashScreenDialog.isShowing());
        assertEquals("http://served/map", url(activity));
        LstResult stored = new LstResult();
        // A fresh LstResult reading history proves that the served list was saved.
        stored.getHistoryData(activity);
        assertEquals("http://served/map", stored.getListAppPrefix().getUrlMainWebview());
        assertArrayEquals(image("logo.png"), Files.readAllBytes(new File(activity.getCacheDir(), SplashScreenDialog.LOGO_IMAGE).toPath()));
        assertArrayEquals(image("background.png"), Files.readAllBytes(new File(activity.getCacheDir(), SplashScreenDialog.BACKGROUND_IMAGE).toPath()));

        // A second launch shows that the cached images now reach the splash. Its own call is then
        // awaited so it ends before the server stops.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(SplashScreenDialogTest.showsCachedImages(next.mSplashScreenDialog));
        TestServer.idleUntil(() -> next.mWebView != null);
    }

    @Test
    public void errorTextIsShownThenTheStoredMapOpens() throws Exception {
        // Seeds the key that history reads the main page URL from, so the error path has a known
        // page to open.
        AppPreferences.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "urlMainWebview", "http://stored/map");
        MainActivity activity = launch("{\"error\":\"Closed for repairs\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Closed for repairs", ((TextView) dialog.findViewById(R.id.txv_message)).getText().toString());
        dialog.findViewById(R.id.btn_choice1).performClick();
        assertEquals("http://stored/map", url(activity));
    }

    @Test
    public void failedCallOffersRetryAndCancelOpensTheDefaultMap() throws Exception {
        // The unreadable answer reaches onError and shows the retry dialog. Confirm sends a second
        // request, and cancel then opens the default page.
        MainActivity activity = launch("not json");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        TestServer.idleUntil(() -> server.requests.size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(activity.mSplashScreenDialog.isShowing());
        // The default main page does not follow Service.URLMain, even though launch changed it.
        assertEquals("http://maps.example/Map/map.aspx", url(activity));
    }
}
