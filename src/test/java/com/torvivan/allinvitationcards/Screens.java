/*
 * Helpers that drive the app as a user would. start resets storage and static fields, opens
 * MainActivity and picks the kind by radio button. tap, skipMenu and type act on a screen that is
 * already open. next takes the intent that screen started off the queue, builds that activity from
 * it and drains the main looper. editor chains these steps from the start screen to a card editor.
 * Each test should call start first, and next must follow the action that started a screen, since
 * it consumes that intent.
 */
package com.torvivan.allinvitationcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Steps a user takes through the app's screens. */
class Screens {

    // One storage folder for the whole run, laid out as on a device (Pictures under the root):
    // FileProvider keeps the roots it first saw for the rest of the run.
    static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "invitation-card-storage-" + ProcessHandle.current().pid());

    /**
     * The static counters and MultiTouchListener.view1 outlive a test in the same JVM, so they are
     * zeroed here before the new MainActivity reads them.
     */
    static MainActivity start(int index) {
        deleteAll(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        CardMaking.no = 0;
        CardMaking1.no = 0;
        CardMaking1.n = 0;
        MultiTouchListener.view1 = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(index == 0 ? R.id.wedding : R.id.other)).performClick();
        return main;
    }

    /** The screen that `from` started last, opened as the system would open it. */
    static <T extends Activity> T next(Activity from, Class<? extends T> screen) {
        // getNextStartedActivity removes the intent it returns, so calling next twice for one
        // start does not find the same screen again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, so the new screen's getIntent() sees
        // what the tap put there.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs tasks posted to the main looper during setup, so asserts see their effects.
        idle();
        return activity;
    }

    static void tap(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // performItemClick needs a row view, so one is made fresh through getView with no recycled
        // view; the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Calls onCreateOptionsMenu directly into a RoboMenu, asserts the first item carries the skip
     * title, then clicks it.
     */
    static void skipMenu(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("पुढे जा", menu.getItem(0).getTitle());
        ((RoboMenuItem) menu.getItem(0)).click();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth first, because File.delete fails on a folder that still has children. listFiles gives
     * null for a plain file or a missing path, and delete's result is ignored, so a missing folder
     * is not an error.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Frame 1, the first text and filled-in details: the editor of that kind, as a user opens it. */
    static Activity editor(int index) {
        // Always frame 1 and text 0. Kind 0 goes frame → DataList → DetailActivity1 → CardMaking1;
        // the other kind goes through DataCategory, category 0 first, and ends at DetailActivity
        // then CardMaking.
        MainActivity main = start(index);
        tap(main, R.id.grid, 1);
        Activity list = index == 0 ? next(main, DataList.class) : next(main, DataCategory.class);
        if (index == 1) {
            tap(list, R.id.list_View, 0);
            list = next(list, DataList.class);
        }
        tap(list, R.id.list_View, 0);
        Activity detail = next(list, index == 0 ? DetailActivity1.class : DetailActivity.class);
        type(detail, R.id.title, "शुभ विवाह");
        type(detail, R.id.from, "पाटील परिवार");
        type(detail, R.id.venue, "पुणे");
        type(detail, R.id.date, "१ मे");
        type(detail, R.id.time, "११ वाजता");
        type(detail, R.id.name11, "राहुल");
        type(detail, R.id.name22, "प्रिया");
        // Fills seven fields before pressing next.
        detail.findViewById(R.id.next).performClick();
        return next(detail, index == 0 ? CardMaking1.class : CardMaking.class);
    }
}
