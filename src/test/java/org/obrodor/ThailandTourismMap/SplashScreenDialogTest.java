/*
 * Checks where SplashScreenDialog gets its images. With no cached files it keeps the layout's own
 * color background and gradient logo. Once the background and logo files sit in the cache
 * directory under its constant names, both constructors show them as bitmaps.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenDialogTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * MainActivityTest also uses this helper to confirm that images saved by a launch reach the
     * next splash.
     */
    static boolean showsCachedImages(Dialog dialog) {
        return dialog.findViewById(R.id.relSplashScreen).getBackground() instanceof BitmapDrawable
                && ((ImageView) dialog.findViewById(R.id.imvLogo)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void withoutCachedImagesTheLayoutsOwnStay() {
        Dialog dialog = new SplashScreenDialog(activity);
        // Without cached files the layout's own drawables stay: a color for the background and a
        // gradient shape for the logo.
        assertTrue(dialog.findViewById(R.id.relSplashScreen).getBackground() instanceof ColorDrawable);
        assertTrue(((ImageView) dialog.findViewById(R.id.imvLogo)).getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void everyConstructorShowsTheCachedImages() throws Exception {
        // The copies use the same names that MainActivity writes its decoded images to.
        Files.copy(Path.of("stubs/splash/background.png"), new File(activity.getCacheDir(), SplashScreenDialog.BACKGROUND_IMAGE).toPath());
        Files.copy(Path.of("stubs/splash/logo.png"), new File(activity.getCacheDir(), SplashScreenDialog.LOGO_IMAGE).toPath());
        assertTrue(showsCachedImages(new SplashScreenDialog(activity)));
        // The constructor with an extra int argument loads the cached images as well.
        assertTrue(showsCachedImages(new SplashScreenDialog(activity, 0)));
    }
}
