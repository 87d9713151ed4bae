/*
 * Checks that AppPreferences reads back a value of each kind it stores (string, int, float,
 * boolean and string set), each under its own key. It also checks that removing a key makes the
 * getter return the caller's default.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeIsReadBackAndRemoveGivesTheDefault() {
        AppPreferences.putPreference(context, "s", "text");
        AppPreferences.putPreference(context, "i", 7);
        AppPreferences.putPreference(context, "f", 1.5f);
        AppPreferences.putPreference(context, "b", true);
        AppPreferences.putPreference(context, "set", Collections.singleton("x"));

        assertEquals("text", AppPreferences.getPreferenceString(context, "s", null));
        assertEquals(7, AppPreferences.getPreferenceInt(context, "i", 0));
        // A delta of zero works because 1.5 is exact as a float.
        assertEquals(1.5f, AppPreferences.getPreferenceFloat(context, "f", 0f), 0f);
        assertEquals(true, AppPreferences.getPreferenceBoolean(context, "b", false));
        assertEquals(Collections.singleton("x"), AppPreferences.getPreferenceArrayString(context, "set", null));

        // After removal the stored text is gone, so the supplied default comes back.
        AppPreferences.remove(context, "s");
        assertEquals("default", AppPreferences.getPreferenceString(context, "s", "default"));
    }
}
