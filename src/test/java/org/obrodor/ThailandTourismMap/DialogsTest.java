/*
 * Checks the two choice dialogs on a bare Activity. They come up showing once they are built, show
 * the given message and button texts, and ignore the back key. A button click dismisses the dialog
 * and calls its own callback. The clicks buffer records which callbacks ran and in what order.
 */
package org.obrodor.ThailandTourismMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final StringBuilder clicks = new StringBuilder();

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * For both dialog kinds the back key leaves the dialog up, and only the button click dismisses
     * it.
     */
    static void assertClickDismisses(Dialog dialog, int button) {
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneWayChoiceShowsTextsAndItsButtonCallsBack() {
        // This constructor takes string resource ids, while twoWay passes plain strings.
        Dialog dialog = new Dialog1WayChoiceNoBackPress(activity, R.string.msg_retry, R.string.ok,
                new Dialog1WayChoiceNoBackPress.ActListener() {
                    public void onClickChoice() {
                        clicks.append("choice");
                    }
                });
        assertEquals(activity.getString(R.string.msg_retry), text(dialog, R.id.txv_message));
        // This is the text of R.string.ok in the default resources.
        assertEquals("OK", text(dialog, R.id.btn_choice1));
        assertClickDismisses(dialog, R.id.btn_choice1);
        assertEquals("choice", clicks.toString());
    }

    Dialog2WayChoice twoWay() {
        return new Dialog2WayChoice(activity, "Sure?", "Yes", "No", new Dialog2WayChoice.ActListener() {
            public void onClickConfirm() {
                clicks.append("confirm ");
            }

            public void onClickCancel() {
                clicks.append("cancel ");
            }
        });
    }

    @Test
    public void twoWayChoiceShowsTextsAndEachButtonCallsItsOwnCallback() {
        Dialog dialog = twoWay();
        assertEquals("Sure?", text(dialog, R.id.txv_message));
        assertEquals("Yes", text(dialog, R.id.btnConfirm));
        assertEquals("No", text(dialog, R.id.btnCancel));
        assertClickDismisses(dialog, R.id.btnConfirm);
        // A second dialog is needed because the first was dismissed by its confirm click.
        assertClickDismisses(twoWay(), R.id.btnCancel);
        // The trailing space comes from each callback's appended text, and the order shows that
        // confirm ran before cancel.
        assertEquals("confirm cancel ", clicks.toString());
    }
}
