/*
 * Checks the models behind the splash answer. Gson fills UmSplashScreen, its result entries and
 * LstResult from JSON, and LstResult saves to and reads from preferences. When nothing is stored,
 * LstResult falls back to defaults, and text stored under the content key that is not JSON gives
 * an empty map.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gsonReadsAWholeSplashAnswer() {
        // Result entries use capitalised keys, while the outer object and lstResult use lowercase
        // ones. The model reads both.
        UmSplashScreen answer = new Gson().fromJson("{\"error\":\"\",\"result\":[{\"Logo\":\"TG9nbw==\","
                + "\"Background\":\"Qkc=\",\"UpdateBy\":\"admin\",\"UpdateDate\":\"2026-12-01\"}],\"lstResult\":"
                + "{\"listAppContent\":{\"FAQ\":\"f\"},\"listAppPrefix\":{\"urlMainWebview\":\"http://m\"}}}", UmSplashScreen.class);
        UmSplashScreen.ResultObject result = answer.getResult().get(0);
        assertEquals("", answer.getError());
        assertEquals("TG9nbw== Qkc= admin 2026-12-01",
                result.getLogo() + " " + result.getBackground() + " " + result.getUpdateBy() + " " + result.getUpdateDate());
        // listAppContent comes out as a map from content name to value.
        assertEquals(Collections.singletonMap("FAQ", "f"), answer.getListResult().getListAppContent());
        assertEquals("http://m", answer.getListResult().getListAppPrefix().getUrlMainWebview());
    }

    @Test
    public void historyDefaultsThenGivesBackWhatWasSaved() {
        LstResult lstResult = new LstResult();
        // With nothing saved, the FAQ entries are built from Service.URLMain. The English page
        // sits under the FAQ#EN key.
        lstResult.getHistoryData(context);
        assertEquals(Service.URLMain + "/FAQ.html", lstResult.getListAppContent().get("FAQ"));
        assertEquals(Service.URLMain + "/FAQ_ENG.html", lstResult.getListAppContent().get("FAQ#EN"));
        // The main page default is a fixed address and does not depend on Service.URLMain.
        assertEquals("http://maps.example/Map/map.aspx", lstResult.getListAppPrefix().getUrlMainWebview());

        LstResult served = new Gson().fromJson("{\"listAppContent\":{\"FAQ\":\"f\"},"
                + "\"listAppPrefix\":{\"urlMainWebview\":\"http://m\"}}", LstResult.class);
        served.saveHistoryData(context);
        lstResult.getHistoryData(context);
        // Equality with a one-entry map shows that saved content replaces the defaults rather than
        // merging with them.
        assertEquals(Collections.singletonMap("FAQ", "f"), lstResult.getListAppContent());
        assertEquals("http://m", lstResult.getListAppPrefix().getUrlMainWebview());
    }

    @Test
    public void storedContentThatIsNotJsonGivesAnEmptyMap() {
        // AppContent is the preference key that holds the content map as JSON text.
        AppPreferences.putPreference(context, "AppContent", "not json");
        LstResult lstResult = new LstResult();
        lstResult.getHistoryData(context);
        // Unparseable text gives an empty map, not the defaults and not an exception.
        assertTrue(lstResult.getListAppContent().isEmpty());
    }
}
