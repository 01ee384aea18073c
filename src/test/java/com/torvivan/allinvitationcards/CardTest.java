/*
 * Drives the screens from start to finish through the Screens helper and checks that what the user
 * enters or skips appears in the editor's views. The first test checks the default route into each
 * kind's editor. skipped walks the start screen, the text lists and the details form according to
 * two flags. The second test runs three of the four flag combinations for both kinds.
 */
package com.torvivan.allinvitationcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The details reach the editor of their kind, and the skips pick what it shows. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * The cast fails if the id does not belong to a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The card area's background shows which frame the editor was given.
     */
    static Drawable background(Activity editor) {
        return editor.findViewById(R.id.relative).getBackground();
    }

    @Test
    public void detailsFillTheCardOnTheChosenFrame() {
        // The expected strings show how the editor composes the card: the venue gets a label, a
        // newline and then the place, while the time and date follow their labels directly.
        Activity wedding = Screens.editor(0);
        assertEquals(R.drawable.frame2, shadowOf(background(wedding)).getCreatedFromResId());
        assertEquals("शुभ विवाह", text(wedding, R.id.titletxt));
        assertEquals(wedding.getResources().getStringArray(R.array.wedding)[0], text(wedding, R.id.msgtxt));
        assertEquals("ठिकाण :\nपुणे", text(wedding, R.id.venuetxt));
        assertEquals("वेळ :११ वाजता", text(wedding, R.id.timetxt));
        assertEquals("राहुल", text(wedding, R.id.name1txt));
        assertEquals("प्रिया", text(wedding, R.id.name2txt));

        Activity other = Screens.editor(1);
        assertEquals(R.drawable.frame2, shadowOf(background(other)).getCreatedFromResId());
        assertEquals(other.getResources().getStringArray(R.array.sakharpuda)[0], text(other, R.id.msgtxt));
        assertEquals("आपले नम्र,\nपाटील परिवार", text(other, R.id.fromtxt));
        assertEquals("दिनांक :१ मे", text(other, R.id.datetxt));
    }

    /** The editor as a user reaches it with the frame and/or the text skipped. */
    static Activity skipped(int index, boolean frame, boolean text) {
        MainActivity main = Screens.start(index);
        if (frame) {
            Screens.skipMenu(main);
        } else {
            // Grid item 2 is the third frame, which is why the text-skipped editor is expected to
            // show frame3.
            Screens.tap(main, R.id.grid, 2);
        }
        Activity list = Screens.next(main, index == 0 ? DataList.class : DataCategory.class);
        if (text) {
            Screens.skipMenu(list);
        } else {
            // Other events go through DataCategory first: its item 1 opens DataList, where the
            // first text is then tapped.
            if (index == 1) {
                Screens.tap(list, R.id.list_View, 1);
                list = Screens.next(list, DataList.class);
            }
            Screens.tap(list, R.id.list_View, 0);
        }
        // Wedding details go through DetailActivity1, and other events through DetailActivity.
        Activity detail = Screens.next(list, index == 0 ? DetailActivity1.class : DetailActivity.class);
        if (text) {
            // With the text skipped, the form opens the editor by itself and finishes, so nothing
            // can be typed and the test only checks that it finishes.
            assertTrue(detail.isFinishing());
        } else {
            Screens.type(detail, R.id.title, "निमंत्रण");
            detail.findViewById(R.id.next).performClick();
        }
        return Screens.next(detail, index == 0 ? CardMaking1.class : CardMaking.class);
    }

    @Test
    public void skipsGiveTextsWithoutFrameFrameAloneOrABlankCard() {
        for (int index = 0; index < 2; index++) {
            Activity noFrame = skipped(index, true, false);
            // Without a frame, the card area has a plain colour drawable instead of a resource
            // image.
            assertTrue(background(noFrame) instanceof ColorDrawable);
            assertEquals("निमंत्रण", text(noFrame, R.id.titletxt));

            Activity noText = skipped(index, false, true);
            assertEquals(R.drawable.frame3, shadowOf(background(noText)).getCreatedFromResId());
            assertEquals("", text(noText, R.id.titletxt));
            assertEquals("", text(noText, R.id.msgtxt));

            Activity blank = skipped(index, true, true);
            assertTrue(background(blank) instanceof ColorDrawable);
            assertEquals("", text(blank, R.id.titletxt));
        }
    }
}
