/*
 * Each test runs twice through the parameterized runner, once for each editor kind, on a fresh
 * editor that Screens.editor opens before every test. Helpers press buttons and then idle the
 * looper, answer the latest dialog, send single-finger touches, and play a user's photo pick
 * through ImagePickerActivity with a registered content stream. Saved files are then counted in
 * the InvitationCard folders under Pictures and under the storage root. The style buttons act on
 * the static MultiTouchListener.view1, so tests touch a view before pressing them.
 */
package com.torvivan.allinvitationcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collection;

/** The editors' tools, in both editors: CardMaking1 (weddings, index 0) and CardMaking (index 1). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {

    /**
     * The name gives "index 0" and "index 1" in reports; each inner array supplies the single
     * constructor argument.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "index {0}")
    public static Collection<Object[]> kinds() {
        return Arrays.asList(new Object[][]{{0}, {1}});
    }

    final int index;
    Activity editor;

    public EditorTest(int index) {
        this.index = index;
    }

    /**
     * Every test starts from its own editor of the parameter's kind, so slots, strips and toggles
     * begin in their opening state.
     */
    @Before
    public void openEditor() {
        editor = Screens.editor(index);
    }

    View view(int id) {
        return editor.findViewById(id);
    }

    /**
     * A click may post work such as dialogs or toasts; Screens.idle runs it, so the caller's
     * assertions see the outcome.
     */
    void press(int id) {
        view(id).performClick();
        Screens.idle();
    }

    /**
     * button is one of DialogInterface's BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. The
     * cast is to appcompat's AlertDialog, so the colour picker, a platform dialog, is answered
     * directly instead.
     */
    void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Screens.idle();
    }

    /**
     * This sends a single-pointer event with no pointer-down history. In the drag test, raw and
     * local coordinates coincide: a down at 10 and a move to 40 give a shift of 30.
     */
    void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A missing folder counts as empty, so "no card written" can be asserted as a length of 0.
     */
    static File[] cards(File folder) {
        File[] files = new File(folder, "InvitationCard").listFiles();
        return files == null ? new File[0] : files;
    }

    static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** Picks a photo as a user does: the photo button, the picker, the system's content chooser. */
    void addPhoto(int width) {
        press(R.id.imgbtn);
        // The editor's request is kept so the picker's result can later be delivered to the editor
        // as if the system had returned it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        // A square PNG of the given width lets each slot be identified afterwards by its bitmap's
        // width.
        Bitmap photo = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI ends in the width, so every call registers its own stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + width);
        // registerInputStream makes openInputStream return these PNG bytes, which the picker
        // copies into its file.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // This delivers the chooser's answer; the picker copies the image, sets RESULT_OK with the
        // path and finishes, as the next two assertions check.
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * The cast fails if the slot holds a drawable that is not a bitmap.
     */
    static Bitmap bitmap(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    @Test
    public void addPhotoFillsTheNextPhotoSlot() {
        // The first photo fills ivImage, and the second slot stays hidden until the next pick.
        addPhoto(40);
        assertEquals(View.VISIBLE, view(R.id.ivImage).getVisibility());
        assertEquals(40, bitmap(view(R.id.ivImage)).getWidth());
        assertEquals(View.GONE, view(R.id.ivImage1).getVisibility());
        addPhoto(50);
        assertEquals(View.VISIBLE, view(R.id.ivImage1).getVisibility());
        assertEquals(50, bitmap(view(R.id.ivImage1)).getWidth());
        // A large photo is read at a reduced size: 2048 sides halve once to 1024, still above 512.
        addPhoto(2048);
        assertEquals(1024, bitmap(view(R.id.ivImage2)).getWidth());
    }

    @Test
    public void pickerBackedOutReturnsNothing() {
        press(R.id.imgbtn);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data skips the copy, so the picker finishes with the default
        // RESULT_CANCELED and the first photo slot stays hidden.
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, view(R.id.ivImage).getVisibility());
    }

    /** Photos, stickers and texts each fill their slots in turn and then wrap to the first. */
    @Test
    public void slotsWrapRoundToTheFirst() {
        // With five photo slots, the sixth pick (i = 5) goes back to photos[0] with width 45.
        int[] photos = {R.id.ivImage, R.id.ivImage1, R.id.ivImage2, R.id.ivImage3, R.id.ivImage4};
        for (int i = 0; i < 6; i++) {
            addPhoto(40 + i);
            assertEquals(40 + i, bitmap(view(photos[i % 5])).getWidth());
        }

        press(R.id.emojibtn);
        Gallery stickers = (Gallery) view(R.id.gallery1);
        int[] stickerSlots = {R.id.ivImage5, R.id.ivImage6, R.id.ivImage7, R.id.ivImage8, R.id.ivImage9};
        for (int i = 0; i < 6; i++) {
            // Three stickers are cycled into five slots. The sixth click (i = 5) lands in ivImage5
            // with position 5 % 3 = 2, which is why that slot is expected to show the third
            // sticker.
            stickers.performItemClick(null, i % 3, i % 3);
            assertEquals(View.VISIBLE, view(stickerSlots[i % 5]).getVisibility());
        }
        int first = index == 0 ? R.drawable.wedding_sticker3 : R.drawable.sticker3;
        assertEquals(first, shadowOf(view(R.id.ivImage5).getBackground()).getCreatedFromResId());

        // Nine text slots: the tenth text (i = 9) returns to tvText, and tvText9 is never filled
        // by adding texts, so it stays GONE.
        int[] texts = {R.id.tvText, R.id.tvText1, R.id.tvText2, R.id.tvText3, R.id.tvText4,
                R.id.tvText5, R.id.tvText6, R.id.tvText7, R.id.tvText8};
        for (int i = 0; i < 10; i++) {
            addText("मजकूर " + i);
            assertEquals("मजकूर " + i, ((TextView) view(texts[i % 9])).getText().toString());
        }
        assertEquals(View.GONE, view(R.id.tvText9).getVisibility());
    }

    @Test
    public void stickerStripOpensFillsAStickerAndCloses() {
        press(R.id.emojibtn);
        Gallery stickers = (Gallery) view(R.id.gallery1);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        assertEquals(3, stickers.getAdapter().getCount());
        int sticker = index == 0 ? R.drawable.wedding_sticker2 : R.drawable.sticker2;
        // Asking the adapter directly checks that position 1 shows the array's second drawable.
        ImageView shown = (ImageView) stickers.getAdapter().getView(1, null, stickers);
        assertEquals(sticker, shadowOf(shown.getDrawable()).getCreatedFromResId());
        stickers.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, view(R.id.ivImage5).getVisibility());
        assertEquals(sticker, shadowOf(view(R.id.ivImage5).getBackground()).getCreatedFromResId());
        // A second press of the same button hides the strip again.
        press(R.id.emojibtn);
        assertEquals(View.GONE, stickers.getVisibility());
    }

    /** Each toggle counts its own presses: a press of one steps neither another style nor a strip. */
    @Test
    public void eachToggleCountsItsOwnPresses() {
        TextView title = (TextView) view(R.id.titletxt);
        touch(title, MotionEvent.ACTION_DOWN, 5, 5);
        // If the toggles shared one counter, the italic press would count as a second press and
        // clear the style. Ending on the italic face shows that italic kept its own count.
        press(R.id.bold);
        press(R.id.italic);
        assertSame(Typeface.defaultFromStyle(Typeface.ITALIC), title.getTypeface());
        press(R.id.center);
        // After bold, italic and center, this is the sticker button's first press, so the strip
        // opens instead of closing.
        press(R.id.emojibtn);
        assertEquals(View.VISIBLE, view(R.id.gallery1).getVisibility());
    }

    @Test
    public void backgroundStripReplacesTheBackground() {
        press(R.id.emojibtn1);
        Gallery backgrounds = (Gallery) view(R.id.gallery2);
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        // Position 2 of the background strip is frame3, and it replaces the card area's
        // background.
        backgrounds.performItemClick(null, 2, 2);
        assertEquals(R.drawable.frame3, shadowOf(view(R.id.relative).getBackground()).getCreatedFromResId());
        press(R.id.emojibtn1);
        assertEquals(View.GONE, backgrounds.getVisibility());
    }

    void addText(String text) {
        press(R.id.txtbtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content has no known id, so the first EditText in its view tree is searched
        // for.
        EditText input = (EditText) findEditText((ViewGroup) dialog.getWindow().getDecorView());
        input.setText(text);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * This searches depth-first, child order, and returns the first EditText found, or null if the
     * tree has none.
     */
    static View findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof EditText ? child
                    : child instanceof ViewGroup ? findEditText((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addTextFillsTheFirstTextSlot() {
        addText("स्वागत");
        TextView text = (TextView) view(R.id.tvText);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("स्वागत", text.getText().toString());
    }

    @Test
    public void touchSelectsAndOneFingerDrags() {
        View title = view(R.id.titletxt);
        touch(title, MotionEvent.ACTION_DOWN, 10, 10);
        touch(title, MotionEvent.ACTION_MOVE, 40, 30);
        touch(title, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(title, MultiTouchListener.view1);
        // The move from (10, 10) to (40, 30) shifts the view by 30 across and 20 down.
        assertEquals(30f, title.getTranslationX(), 0.01f);
        assertEquals(20f, title.getTranslationY(), 0.01f);
    }

    @Test
    public void twoFingersScaleWithoutMoving() {
        View sticker = view(R.id.ivImage5);
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Pointer index 1 in the action's upper bits marks the second finger going down; the
        // fingers are then 30 − 10 = 20 px apart.
        sticker.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fingers, 30));
        // With the second finger at 50 the spacing is 40, so the scale is 1 × 40 / 20 = 2 on both
        // axes.
        sticker.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_MOVE, fingers, 50));
        assertEquals(2f, sticker.getScaleX(), 0.01f);
        assertEquals(2f, sticker.getScaleY(), 0.01f);
        // When the second finger lifts, the drag anchor is cleared, so the following one-finger
        // move only sets a new anchor and the translation stays 0.
        sticker.dispatchTouchEvent(pinch(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fingers, 50));
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertEquals(0f, sticker.getTranslationX(), 0.01f);
    }

    /**
     * Both pointers lie on y = 10 with the first fixed at x = 10, so the spacing equals second −
     * 10.
     */
    static MotionEvent pinch(long now, int action, MotionEvent.PointerProperties[] fingers, float second) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 10;
        at[0].y = 10;
        at[1].x = second;
        at[1].y = 10;
        return MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void styleButtonsActOnTheSelectedText() {
        TextView title = (TextView) view(R.id.titletxt);
        touch(title, MotionEvent.ACTION_DOWN, 5, 5);
        // Each style button toggles: the first press sets its style and the second returns to
        // normal. The normal button's style is the one this table expects, BOLD_ITALIC.
        int[][] styles = {{R.id.bold, Typeface.BOLD}, {R.id.italic, Typeface.ITALIC}, {R.id.normal, Typeface.BOLD_ITALIC}};
        for (int[] style : styles) {
            press(style[0]);
            assertSame(Typeface.defaultFromStyle(style[1]), title.getTypeface());
            press(style[0]);
            assertSame(Typeface.defaultFromStyle(Typeface.NORMAL), title.getTypeface());
        }
        // Center is turned on and then off again before right is tried, so the right check sees
        // only the right gravity.
        press(R.id.center);
        assertEquals(Gravity.CENTER, title.getGravity());
        press(R.id.center);
        press(R.id.right);
        assertEquals(Gravity.RIGHT, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        press(R.id.right);
        ((SeekBar) view(R.id.seekbar)).setProgress(30);
        assertEquals(30 * editor.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01f);

        press(R.id.textclr);
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        // Tapping swatch 5 chooses the colour of its ColorDrawable background, which OK then
        // applies to the selected text.
        swatches.getChildAt(5).performClick();
        int chosen = ((android.graphics.drawable.ColorDrawable) swatches.getChildAt(5).getBackground()).getColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(chosen, title.getCurrentTextColor());

        // Clear empties a selected text but keeps it visible, while a selected image is hidden.
        press(R.id.clear);
        assertEquals("", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        View sticker = view(R.id.ivImage5);
        touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        press(R.id.clear);
        assertEquals(View.GONE, sticker.getVisibility());
        // After the image is cleared, bold has no text to act on and shows the prompt.
        press(R.id.bold);
        assertEquals("कृपया मजकूर निवडा", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNothingSelectedEachStyleAsksForASelection() {
        assertNull(MultiTouchListener.view1);
        int[] buttons = {R.id.bold, R.id.italic, R.id.normal, R.id.center, R.id.right};
        for (int button : buttons) {
            ShadowToast.reset();
            press(button);
            // Each button is pressed twice, so both its first-press and second-press paths show
            // the prompt.
            press(button);
            assertEquals("कृपया मजकूर निवडा", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        ((SeekBar) view(R.id.seekbar)).setProgress(25);
        assertEquals("कृपया मजकूर निवडा", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        press(R.id.textclr);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("कृपया मजकूर निवडा", ShadowToast.getTextOfLatestToast());
        press(R.id.clear);
        // Clear has its own prompt, because it also works on images.
        assertEquals("कृपया मजकूर किंवा प्रतिमा निवडा", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A JPEG file starts with the bytes FF D8, the start-of-image marker.
     */
    static void assertJpeg(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    static final String SAVED = "आमंत्रण पत्रिका डिव्हाइस गॅलरीमध्ये यशस्वीरित्या जतन केले";
    static final String NOT_SAVED = "आमंत्रण पत्रिका जतन करता आली नाही";

    @Test
    public void saveWritesTheCardAsAJpegInPictures() throws Exception {
        press(R.id.save);
        // Confirming the save dialog writes the card to the Pictures folder and keeps the editor
        // open.
        answer(DialogInterface.BUTTON_POSITIVE);
        File[] saved = cards(pictures());
        assertEquals(1, saved.length);
        assertJpeg(saved[0]);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** Each save is a new file: none replaces an earlier card, however many are saved. */
    @Test
    public void everySaveKeepsTheEarlierCards() throws Exception {
        // With the pauses spacing the saves apart, 51 saves leave 51 files, so none replaced
        // another.
        for (int i = 0; i < 51; i++) {
            press(R.id.save);
            answer(DialogInterface.BUTTON_POSITIVE);
            Thread.sleep(2);
        }
        assertEquals(51, cards(pictures()).length);
    }

    /** A file where the folder should be: save, the back button and the back key all say so. */
    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        // Ordinary files named InvitationCard sit where both folders belong, so neither the
        // dialog's save nor the back-dialog save can write its card, and each shows the failure
        // toast.
        pictures().mkdirs();
        assertTrue(new File(pictures(), "InvitationCard").createNewFile());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "InvitationCard").createNewFile());
        press(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        press(R.id.backBtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        editor.onBackPressed();
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCardThroughTheProvider() {
        press(R.id.share);
        Intent sent = shadowOf(editor).getNextStartedActivity();
        // The send intent may arrive wrapped in a chooser; its EXTRA_INTENT holds the real one.
        if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
            sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri card = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The card is shared through the package's ".provider" authority, with read permission
        // granted to the receiver.
        assertEquals("com.torvivan.allinvitationcards.provider", card.getAuthority());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The wedding editor writes the shared file under Pictures and the other editor under the
        // storage root, and the URI's path ends in that file's name.
        File[] written = cards(index == 0 ? pictures() : Environment.getExternalStorageDirectory());
        assertEquals(1, written.length);
        assertTrue(card.getPath().endsWith(written[0].getName()));
    }

    @Test
    public void backOffersSaveLeaveOrCancel() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        press(R.id.backBtn);
        // Negative dismisses the dialog without saving or leaving.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, cards(root).length);
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        Screens.idle();
        // Positive saves one JPEG under the storage root and keeps the editor open.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, cards(root).length);
        assertJpeg(cards(root)[0]);
        assertFalse(editor.isFinishing());

        press(R.id.backBtn);
        // Neutral leaves without saving.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void savedCardsOpenInTheEditorAsBackground() {
        // One card goes to Pictures and one to the root by way of the back dialog, so Demo lists 2
        // files, one from each folder.
        press(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        press(R.id.backBtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        press(R.id.gallery);
        Demo demo = Screens.next(editor, Demo.class);
        ViewGroup content = demo.findViewById(android.R.id.content);
        android.widget.GridView grid = (android.widget.GridView) content.getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        assertNotNull(bitmap(grid.getAdapter().getView(0, null, grid)));
        grid.performItemClick(null, 0, 0);
        CardMaking card = Screens.next(demo, CardMaking.class);
        assertEquals(2, card.getIntent().getIntExtra("activity", 0));
        Bitmap background = ((BitmapDrawable) card.findViewById(R.id.relative).getBackground()).getBitmap();
        View saved = view(R.id.relative);
        // The background decoded from the saved card has the card area's pixel size, so the card
        // was saved at full size and reloaded unscaled, not at the grid's reduced thumbnail size.
        assertEquals(saved.getWidth(), background.getWidth());
        assertEquals(saved.getHeight(), background.getHeight());
    }

    @Test
    public void helpOpensThePopupAndCloseDismissesIt() {
        press(R.id.help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(editor.getString(R.string.help_text), ((TextView) help.findViewById(R.id.tv)).getText().toString());
        // The close button inside the popup dismisses it.
        help.findViewById(R.id.ib_close).performClick();
        assertFalse(help.isShowing());
    }
}
