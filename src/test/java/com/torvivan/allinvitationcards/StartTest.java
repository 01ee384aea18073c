/*
 * Checks that the start screen's grid holds one cell per entry of imgarr0 and that cell 2 shows
 * frame3. It then checks which list a frame tap opens for each kind and the extras it carries.
 */
package com.torvivan.allinvitationcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start screen shows the frames; the kind and a frame pick the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void framesShowAndAFrameTapOpensTheListOfItsKind() {
        MainActivity main = Screens.start(0);
        GridView grid = main.findViewById(R.id.grid);
        System.out.println("MainActivity started: " + main.getTitle() + ", " + grid.getAdapter().getCount() + " frames");
        assertEquals(main.getResources().obtainTypedArray(R.array.imgarr0).length(), grid.getAdapter().getCount());
        ImageView cell = grid.getAdapter().getView(2, null, grid).findViewById(R.id.thumbnail);
        assertEquals(R.drawable.frame3, shadowOf(cell.getDrawable()).getCreatedFromResId());

        Screens.tap(main, R.id.grid, 2);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DataList.class.getName(), list.getComponent().getClassName());
        // id is the tapped grid position, index the chosen kind, and skip 0 because the skip menu
        // was not used.
        assertEquals(2, list.getIntExtra("id", -1));
        assertEquals(0, list.getIntExtra("index", -1));
        assertEquals(0, list.getIntExtra("skip", -1));

        // The second kind routes to DataCategory; tapping position 1 gives id 1 and index 1.
        main = Screens.start(1);
        Screens.tap(main, R.id.grid, 1);
        list = shadowOf(main).getNextStartedActivity();
        assertEquals(DataCategory.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("id", -1));
        assertEquals(1, list.getIntExtra("index", -1));
    }
}
