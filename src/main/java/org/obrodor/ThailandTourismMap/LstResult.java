/*
 * Holds two app settings, a map of content page URLs and a main webview URL, that can come from a
 * server response or from SharedPreferences. getHistoryData reloads both from preferences, using
 * built-in defaults when nothing is stored. saveHistoryData writes them back, storing the map as
 * one JSON string.
 */
package org.obrodor.ThailandTourismMap;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LstResult {

    @SerializedName("listAppContent")
    Map<String, String> listAppContent;

    @SerializedName("listAppPrefix")
    private ListWebResult listAppPrefix;

    /**
     * Creates an empty ListWebResult on first access so callers never get null; its URL stays null
     * until it is loaded.
     */
    public ListWebResult getListAppPrefix() {
        if(listAppPrefix == null)
            listAppPrefix = new ListWebResult();
        return listAppPrefix;
    }

    public Map<String, String> getListAppContent() {
        return listAppContent;
    }

    public void getHistoryData(Context context){

        listAppPrefix = new ListWebResult();
        listAppPrefix.getHistoryData(context);

        listAppContent = new HashMap<>();

        String appContentString = AppPreferences.getPreferenceString(context, "AppContent", null);
        // With nothing stored, two default FAQ page entries are used; they are not persisted until
        // saveHistoryData runs.
        if(appContentString == null){
            listAppContent.put("FAQ", Service.URLMain+"/FAQ.html");
            listAppContent.put("FAQ#EN", Service.URLMain+"/FAQ_ENG.html");
        } else {
            JSONObject json = null;
            try {
                json = new JSONObject(appContentString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the stored string is not valid JSON, json stays null and the map is left empty,
            // without the FAQ defaults.
            if (json != null) {
                Iterator<String> iter = json.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    try {
                        String value = json.getString(key);
                        // Entries whose value getString rejects are skipped, and the other entries
                        // are kept.
                        listAppContent.put(key, value);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    /**
     * Needs both fields set, as after getHistoryData; a null listAppPrefix throws here.
     */
    public void saveHistoryData(Context context) {
        listAppPrefix.saveHistoryData(context);
        AppPreferences.putPreference(context, "AppContent", new JSONObject(listAppContent).toString());
    }

    public class ListWebResult {

        @SerializedName("urlMainWebview")
        private String urlMainWebview;

        public String getUrlMainWebview() {
            return urlMainWebview;
        }

        public void getHistoryData(Context context){
            urlMainWebview = AppPreferences.getPreferenceString(context, "urlMainWebview",
                    "http://maps.example/Map/map.aspx");
        }

        public void saveHistoryData(Context context) {
            AppPreferences.putPreference(context, "urlMainWebview", urlMainWebview);
        }
    }
}
