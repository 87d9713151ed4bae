/*
 * Wraps the context's default SharedPreferences in static helpers: each put overload opens an
 * editor, writes one typed value under a key and commits it, remove deletes a key the same way,
 * and each getter reads one typed value or returns the caller's default when the key is absent. No
 * state is kept between calls.
 */
package org.obrodor.ThailandTourismMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public class AppPreferences {

    public static void remove(Context context, String key) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(context)).edit();
        sharedEdit.remove(key);
        // commit() writes synchronously on the calling thread, so a caller on the main thread
        // waits for the write; its boolean result is not passed back.
        sharedEdit.commit();
    }

    public static void putPreference(Context context, String key, String value) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(context)).edit();
        sharedEdit.putString(key, value);
        sharedEdit.commit();
    }

    public static void putPreference(Context context, String key, int value) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(context)).edit();
        sharedEdit.putInt(key, value);
        sharedEdit.commit();
    }

    public static void putPreference(Context context, String key, float value) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(context)).edit();
        sharedEdit.putFloat(key, value);
        sharedEdit.commit();
    }

    /**
     * A Set holds no duplicates, and the stored set keeps no element order.
     */
    public static void putPreference(Context context, String key, Set<String> value) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(context)).edit();
        sharedEdit.putStringSet(key, value);
        sharedEdit.commit();
    }

    /**
     * All types share one key namespace: reading a key stored as another type, e.g. an int read
     * through getPreferenceString, throws ClassCastException instead of returning the default.
     */
    public static String getPreferenceString(Context mContext, String key, String defaultValue) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        return shared.getString(key, defaultValue);
    }

    /**
     * The caller should not modify the returned set; copy it, change the copy and store it with
     * putPreference.
     */
    public static Set<String> getPreferenceArrayString(Context mContext, String key, Set<String> defaultValue) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        return shared.getStringSet(key, defaultValue);
    }

    public static int getPreferenceInt(Context mContext, String key, int defaultValue) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        return shared.getInt(key, defaultValue);
    }

    public static void putPreference(Context mContext, String key, boolean value) {
        SharedPreferences.Editor sharedEdit = (PreferenceManager.getDefaultSharedPreferences(mContext)).edit();
        sharedEdit.putBoolean(key, value);
        sharedEdit.commit();
    }

    public static boolean getPreferenceBoolean(Context mContext, String key, boolean defaultValue) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(mContext);
        return shared.getBoolean(key, defaultValue);
    }

    public static float getPreferenceFloat(Context context, String key, float defaultValue) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getFloat(key, defaultValue);
    }
}
