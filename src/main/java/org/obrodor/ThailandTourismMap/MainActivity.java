/*
 * Launches the app: a splash dialog stays up while one POST goes to the service's SplashScreen
 * endpoint, and the answer decides which page a full-screen WebView opens. Stored history is
 * loaded into mLstResult before the call, so every way out has a main page URL to open. On
 * success, a served list replaces it and is saved, and the first result's logo and background are
 * written to the cache for the next splash. An error text, or a failed call that the user cancels,
 * leads to showMain. A retry sends the same call again.
 */
package org.obrodor.ThailandTourismMap;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Launcher: shows the splash while the splash-screen service answers, keeps what it sends, then
 * opens the main map page in a WebView.
 */
public class MainActivity extends Activity implements CallServicePostListener {

    SplashScreenDialog mSplashScreenDialog;
    /**
     * Holds the stored history until a successful answer brings its own list. showMain reads the
     * main page URL from it.
     */
    LstResult mLstResult;
    /**
     * Stays null until showMain runs, so tests poll it to learn that the map has opened.
     */
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashScreenDialog = new SplashScreenDialog(this);
        mSplashScreenDialog.show();

        mLstResult = new LstResult();
        // Must come before the call, because the error and cancel paths open whatever this loaded.
        // With nothing saved, that is the built-in defaults.
        mLstResult.getHistoryData(this);

        callSplashScreen();
    }

    void callSplashScreen() {
        new CallServicePost(this, this, new JSONObject().toString()).execute(Service.URLMain + "/SplashScreen");
    }

    @Override
    public void onSuccess(JSONObject responseData, int errorCode, String message) {
        UmSplashScreen umSplashScreen = new Gson().fromJson(responseData.toString(), UmSplashScreen.class);

        // A non-empty error wins: nothing in the answer is saved, and the dialog's only button
        // opens the stored map.
        if (umSplashScreen.getError() != null && !umSplashScreen.getError().isEmpty()) {
            new Dialog1WayChoiceNoBackPress(this, umSplashScreen.getError(), getString(R.string.ok), new Dialog1WayChoiceNoBackPress.ActListener() {

                @Override
                public void onClickChoice() {
                    showMain();
                }
            });
            return;
        }

        if (umSplashScreen.getListResult() != null) {
            // Replaces the whole stored list, not just the entries the answer holds.
            mLstResult = umSplashScreen.getListResult();
            mLstResult.saveHistoryData(this);
        }
        if (umSplashScreen.getResult() != null && !umSplashScreen.getResult().isEmpty()) {
            // Only the first entry is used. An empty list writes no images and keeps the old
            // cached ones.
            UmSplashScreen.ResultObject resultObject = umSplashScreen.getResult().get(0);
            saveImage(resultObject.getLogo(), SplashScreenDialog.LOGO_IMAGE);
            saveImage(resultObject.getBackground(), SplashScreenDialog.BACKGROUND_IMAGE);
        }
        showMain();
    }

    void saveImage(String base64, String fileName) {
        try {
            // Overwrites the file that SplashScreenDialog loads under the same name on a later
            // launch.
            FileOutputStream out = new FileOutputStream(new File(getCacheDir(), fileName));
            out.write(Base64.decode(base64, Base64.DEFAULT));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(JSONObject responseData, int errorCode, String message) {
        new Dialog2WayChoice(this, R.string.msg_retry, R.string.retry, R.string.cancel, new Dialog2WayChoice.ActListener() {

            @Override
            public void onClickConfirm() {
                callSplashScreen();
            }

            @Override
            public void onClickCancel() {
                showMain();
            }
        });
    }

    @Override
    public void onNetworkError() {
        // Goes the same retry-or-cancel way as a service error.
        onError(null, 1, null);
    }

    void showMain() {
        mSplashScreenDialog.dismiss();
        mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.loadUrl(mLstResult.getListAppPrefix().getUrlMainWebview());
    }
}
