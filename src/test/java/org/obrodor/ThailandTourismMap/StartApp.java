package org.obrodor.ThailandTourismMap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, kept out of the default test run: starts the launcher Activity, runs the main
 * looper until the service has answered and prints what the screen shows.
 * Run: mvn -q test -Dtest=StartApp -Dservice.url=http://127.0.0.1:PORT/Map
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("service: " + Service.URLMain);
        TestServer.idleUntilAnswered(activity);
        System.out.println("splash showing: " + activity.mSplashScreenDialog.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != activity.mSplashScreenDialog) {
            for (int id : new int[] {R.id.txv_message, R.id.btn_choice1, R.id.btnConfirm, R.id.btnCancel}) {
                TextView view = dialog.findViewById(id);
                if (view != null) {
                    System.out.println("dialog: " + view.getText());
                }
            }
        }
        if (activity.mWebView != null) {
            System.out.println("WebView: " + shadowOf(activity.mWebView).getLastLoadedUrl());
        }
    }
}
