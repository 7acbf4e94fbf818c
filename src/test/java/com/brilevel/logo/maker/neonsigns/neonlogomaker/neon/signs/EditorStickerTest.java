/*
 * Runs the editor activity under Robolectric to check text stickers: the text dialog adds a
 * selected sticker, touch selects and drags stickers, and the font and colour pickers act on the
 * selected text.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.compat.ColorPalette;

/** Text stickers: the dialog adds them, touch selects and drags them, fonts and colours apply. */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {
    FunctionalActivity a;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, then idle runs anything it
        // posted.
        a = Robolectric.buildActivity(FunctionalActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the text dialog, types the line and presses add, then returns the activity's selected
     * view, which an empty line leaves unchanged.
     */
    View addText(String text) throws Exception {
        // Stickers are told apart by a tag made from the time in tenths of a second.
        Thread.sleep(150);
        SystemClock.sleep(150);
        a.Text(null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText(text);
        d.findViewById(R.id.add_text).performClick();
        idle();
        return a.selectedView;
    }

    static TextView text(View sticker) {
        return sticker.findViewById(R.id.realtext);
    }

    /**
     * An event from obtain carries no window offset, so its raw coordinates equal x and y, which
     * are the values the drag listener reads.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * RecyclerView creates item views only after measure and layout, so this lays it out in a
     * fixed 1000 by 1000 box before reading child i.
     */
    static View item(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv.getChildAt(i);
    }

    @Test
    public void addsSelectedTextStickerAndIgnoresEmptyLine() throws Exception {
        // On a fresh activity nothing is selected, so the ignored empty line returns null and adds
        // no child.
        assertNull(addText(""));
        assertEquals(0, a.stickerFrame.getChildCount());
        View s = addText("Glow");
        assertEquals(1, a.stickerFrame.getChildCount());
        assertSame(a.stickerFrame.getChildAt(0), s);
        assertEquals("Glow", text(s).getText().toString());
        assertEquals(View.VISIBLE, text(s).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dragMovesStickerAndTouchSelectsAnother() throws Exception {
        View first = addText("One");
        View second = addText("Two");
        assertSame(second, a.selectedView);
        float x = first.getX(), y = first.getY();
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 60, 40);
        // A down at (10, 10) and a move to (60, 40) give deltas of 50 and 30, which are added to
        // the starting position.
        assertEquals(x + 50, first.getX(), 0.01);
        assertEquals(y + 30, first.getY(), 0.01);
        assertSame(first, a.selectedView);
        assertEquals(View.VISIBLE, first.findViewById(R.id.delete_textt).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.delete_textt).getVisibility());
        touch(second, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(second, a.selectedView);
        // Selecting the second sticker clears the first one's border background.
        assertNull(first.findViewById(R.id.ll_view1).getBackground());
    }

    @Test
    public void fontAndColourApplyToSelectedText() throws Exception {
        TextView t = text(addText("Neon"));
        Typeface before = t.getTypeface();
        a.fonts(null);
        // Position 1 of the font list must give a typeface that differs from the one the text had
        // before.
        item(a.fontsRecycler, 1).performClick();
        assertNotNull(t.getTypeface());
        assertNotSame(before, t.getTypeface());
        a.Colors(null);
        // Colors switches on text mode, so the colour tap at position 2 goes to the selected text
        // as ColorPalette.colors[2].
        assertTrue(a.isTextMode);
        item(a.colorMainRecycler, 2).performClick();
        assertEquals(Color.parseColor(ColorPalette.colors[2]), t.getCurrentTextColor());
    }
}
