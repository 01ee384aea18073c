/*
 * Robolectric tests that walk from the start screen into the category list (DataCategory) and the
 * text list (DataList). They check each list's rows against string array resources, the extras
 * each tap puts on the intent it starts, the options-menu skip path and whether the ad banner
 * holds a view. Each test begins with Screens.start, which clears storage and static counters.
 * Each test then pairs a tap or menu click with Screens.next, which takes the recorded intent off
 * the queue and builds the started screen from it.
 */
package com.torvivan.allinvitationcards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category and text lists, their routing, skip menus and banner. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Reads every adapter item in position order and casts it to String, so it only suits lists
     * whose adapter holds strings; any other item type throws ClassCastException.
     */
    static String[] rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list_View);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) list.getAdapter().getItem(i);
        }
        return rows;
    }

    @Test
    public void eachCategoryOpensItsOwnTexts() {
        // Indexed by category position, so this order must match R.array.category_name; a category
        // added without an entry here makes texts[catpos] throw ArrayIndexOutOfBoundsException.
        int[] texts = {R.array.sakharpuda, R.array.satyanarayan, R.array.vastushanti, R.array.jagran,
                R.array.party, R.array.vadhdivas, R.array.javalvidhi, R.array.namkaran};
        MainActivity main = Screens.start(1);
        // With the second kind chosen, a frame tap opens DataCategory rather than DataList.
        Screens.tap(main, R.id.grid, 2);
        DataCategory category = Screens.next(main, DataCategory.class);
        String[] names = main.getResources().getStringArray(R.array.category_name);
        assertArrayEquals(names, rows(category));
        for (int catpos = 0; catpos < names.length; catpos++) {
            // Every pass taps the same category screen; Screens.next takes each started intent off
            // the queue, so the next pass sees only its own.
            Screens.tap(category, R.id.list_View, catpos);
            DataList list = Screens.next(category, DataList.class);
            assertEquals(names[catpos], list.getTitle());
            assertArrayEquals(main.getResources().getStringArray(texts[catpos]), rows(list));
        }
    }

    @Test
    public void weddingListShowsTheWeddingTextsAndATapOpensTheWeddingDetails() {
        // With kind 0 the frame tap skips the category screen and opens DataList directly.
        MainActivity main = Screens.start(0);
        Screens.tap(main, R.id.grid, 2);
        DataList list = Screens.next(main, DataList.class);
        String[] wedding = main.getResources().getStringArray(R.array.wedding);
        assertArrayEquals(wedding, rows(list));

        // Row 1 becomes the "data" extra (wedding[1]), while "id" is still 2, the frame position
        // from the grid tap, not the row position.
        Screens.tap(list, R.id.list_View, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals(wedding[1], detail.getStringExtra("data"));
        assertEquals(2, detail.getIntExtra("id", -1));
    }

    /** The skip menus: the frame's on the start screen, the text's on both lists. */
    @Test
    public void skipMenusCarryTheSkipsToTheDetailsOfTheirKind() {
        // Index 0 (wedding) skips to DataList and DetailActivity1; index 1 skips to DataCategory
        // and DetailActivity. Both carry skip 1 from the start screen, and the detail also gets
        // skip1 2 from the list's menu.
        for (int index = 0; index < 2; index++) {
            MainActivity main = Screens.start(index);
            Screens.skipMenu(main);
            Activity list = Screens.next(main, index == 0 ? DataList.class : DataCategory.class);
            assertEquals(1, list.getIntent().getIntExtra("skip", -1));
            Screens.skipMenu(list);
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals((index == 0 ? DetailActivity1.class : DetailActivity.class).getName(),
                    detail.getComponent().getClassName());
            assertEquals(1, detail.getIntExtra("skip", -1));
            assertEquals(2, detail.getIntExtra("skip1", -1));
        }
        // A category tap and a text tap keep the frame's skip too.
        MainActivity main = Screens.start(1);
        // Skip menu on the start screen, then category 3 and text 0 by hand: the detail intent
        // must still hold skip 1.
        Screens.skipMenu(main);
        DataCategory category = Screens.next(main, DataCategory.class);
        Screens.tap(category, R.id.list_View, 3);
        DataList list = Screens.next(category, DataList.class);
        Screens.tap(list, R.id.list_View, 0);
        assertEquals(1, shadowOf(list).getNextStartedActivity().getIntExtra("skip", -1));
    }

    @Test
    public void bannerLoadsWhileTheNoAdsItemIsNotPurchased() {
        MainActivity main = Screens.start(1);
        Screens.tap(main, R.id.grid, 0);
        DataCategory category = Screens.next(main, DataCategory.class);
        // A child count of 1 means loadAd put its banner into the adView; the test relies on the
        // billing client in place at start not reporting the no-ads item.
        assertEquals(1, ((ViewGroup) category.findViewById(R.id.adView)).getChildCount());
        Screens.tap(category, R.id.list_View, 0);
        DataList list = Screens.next(category, DataList.class);
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.adView)).getChildCount());

        // Paid, here only by this test's own billing client: no banner.
        MainActivity.bp = new BillingProcessor(main, null, null) {
            // True only for the no-ads product id; any other id reports not purchased.
            @Override
            public boolean isPurchased(String productId) {
                return productId.equals("noads.marathiinvitationcard");
            }
        };
        // The category screen built before the swap is reused, and only the list opened after the
        // swap is checked for an empty adView.
        Screens.tap(category, R.id.list_View, 0);
        list = Screens.next(category, DataList.class);
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.adView)).getChildCount());
    }
}
