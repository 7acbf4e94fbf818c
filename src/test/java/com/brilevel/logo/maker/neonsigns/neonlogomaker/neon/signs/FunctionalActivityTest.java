/*
 * Exercises the editor activity end to end under Robolectric: opening its panels, tapping list
 * items to set backgrounds and add stickers, sliders that change the selected sticker, and saving
 * the card as a PNG. Saves are captured by registering an output stream for the content Uri that
 * the shadow resolver hands out next, or, below Android Q, by counting files in a DCIM folder.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import app.picker.ColorAdapter;
import ui.compat.ColorPalette;
import ui.compat.Palettes;

@RunWith(RobolectricTestRunner.class)
public class FunctionalActivityTest {
    private FunctionalActivity editor;

    @Before
    public void open() {
        editor = Robolectric.buildActivity(FunctionalActivity.class).setup().get();
        // Opened from MainActivity, so going back finishes it.
        shadowOf(editor).setIsTaskRoot(false);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the list has bound its view holders; until then
     * findViewHolderForAdapterPosition returns null.
     */
    private void tap(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The textcolor resource, which the tests expect on the label of the open tab.
     */
    private int highlight() {
        return editor.getColor(R.color.textcolor);
    }

    /**
     * Decodes the same asset path the editor used, so sameAs compares pixels rather than bitmap
     * identity.
     */
    private Bitmap asset(String path) {
        return FunctionalActivity.loadBitmapFromAssets(editor, path);
    }

    /**
     * Adds a text sticker the same way the text dialog does, without the dialog, so tests can
     * reach the TextView directly.
     */
    private TextView addText() {
        editor.addSticker(null);
        TextView text = editor.selectedView.findViewById(R.id.realtext);
        text.setText("Neon");
        text.setVisibility(View.VISIBLE);
        return text;
    }

    /**
     * The shadow resolver gives the next insert row id 1, so the saved image goes to the media Uri
     * ending in 1, and its bytes land in the returned stream.
     */
    private ByteArrayOutputStream galleryFile() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(editor.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(editor.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), png);
        return png;
    }

    /**
     * Checks that the bytes decode as an image of the given size.
     */
    private static void assertPng(ByteArrayOutputStream png, int width, int height) {
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
    }

    @Test
    public void opensWithEveryViewItLooksUp() throws Exception {
        // Every public View field must have been found during setup; selectedView is skipped
        // because it stays null until a sticker is chosen.
        for (Field field : FunctionalActivity.class.getFields()) {
            if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("selectedView")) {
                assertNotNull(field.getName(), field.get(editor));
            }
        }
    }

    @Test
    public void tabsShowTheirPanelHighlightTheirTabAndListTheirAssets() throws Exception {
        // The logo panel shows the settings panel, hides the tab bar, highlights its label and
        // lists every file in the neonlogo assets folder.
        editor.logo(null);
        assertEquals(View.VISIBLE, editor.settingLayout.getVisibility());
        assertEquals(View.GONE, editor.tabLayout.getVisibility());
        assertEquals(highlight(), editor.logoTabText.getCurrentTextColor());
        assertEquals(editor.getAssets().list("neonlogo").length, editor.mainRecycler.getAdapter().getItemCount());

        // stting_back closes the panel before the next tab is opened.
        editor.stting_back(null);
        editor.Shapes(null);
        assertEquals(highlight(), editor.shapesTabText.getCurrentTextColor());
        assertEquals(editor.getAssets().list("shaps").length, editor.mainRecycler.getAdapter().getItemCount());

        editor.stting_back(null);
        editor.background(null);
        // Unlike the logo panel, the background panel keeps the tab bar visible, and its list
        // needs more than one item for the later tap at position 1.
        assertEquals(View.VISIBLE, editor.tabLayout.getVisibility());
        assertEquals(highlight(), editor.backgroundTabText.getCurrentTextColor());
        assertEquals(editor.getAssets().list("backgroud").length, editor.mainRecycler.getAdapter().getItemCount());
        assertTrue(editor.mainRecycler.getAdapter().getItemCount() > 1);

        editor.Text(null);
        assertEquals(View.VISIBLE, editor.textTabLayout.getVisibility());
        assertEquals(highlight(), editor.textTabText.getCurrentTextColor());
        // The Text tab also opens the text entry dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickersCreateItemsAndReportTheTappedPosition() {
        // On opening, position 1 of the main list sets the card background to that item's asset
        // bitmap.
        tap(editor.mainRecycler, 1);
        Bitmap background = ((BitmapDrawable) editor.mainImageLayout.getBackground()).getBitmap();
        assertTrue(background.sameAs(asset(editor.itemPaths.get(1))));

        editor.logo(null);
        tap(editor.mainRecycler, 1);
        ImageView logo = editor.selectedView.findViewById(R.id.image);
        assertTrue(((BitmapDrawable) logo.getDrawable()).getBitmap().sameAs(asset(editor.itemPaths.get(1))));

        editor.Shapes(null);
        tap(editor.mainRecycler, 2);
        // One logo plus one shape gives two stickers, with the shape selected.
        assertEquals(2, editor.stickerFrame.getChildCount());
        ImageView shape = editor.selectedView.findViewById(R.id.image);
        assertTrue(((BitmapDrawable) shape.getDrawable()).getBitmap().sameAs(asset(editor.itemPaths.get(2))));

        editor.setting(null);
        tap(editor.colorTabRecycler, 3);
        // Tab position 3 loads the fourth palette, since positions count from 0.
        assertArrayEquals(Palettes.fourthTabColors, ((ColorAdapter) editor.colorMainRecycler.getAdapter()).colors);
    }

    @Test
    public void opacitySliderSetsAFractionalAlpha() {
        // Here onItemClick(0) leaves an image sticker selected.
        editor.onItemClick(0);
        // A slider value of 0.5 becomes an alpha of 0.5, a fraction rather than a 0 to 255 level.
        editor.opacitySlider.setValue(0.5f);
        assertEquals(0.5f, ((ImageView) editor.selectedView.findViewById(R.id.image)).getAlpha(), 0.001f);
    }

    @Test
    public void shadowOffsetsMoveAVisibleShadowAndKeepTheOtherOffset() {
        TextView text = addText();
        editor.Colors(null);
        // A colour tap on text gives it a shadow, and the sliders then change only dx and dy:
        // after x=5 and y=3 the radius is unchanged and both offsets hold.
        tap(editor.colorMainRecycler, 0);
        float radius = text.getShadowRadius();
        assertTrue(radius > 0);
        editor.shadowXSlider.setValue(5);
        editor.shadowYSlider.setValue(3);
        assertEquals(radius, text.getShadowRadius(), 0);
        assertEquals(5, text.getShadowDx(), 0);
        assertEquals(3, text.getShadowDy(), 0);
    }

    @Test
    public void shadowSlidersWithNoStickerChangeNothing() {
        // With nothing selected the sliders must not throw, and no sticker becomes selected.
        editor.shadowXSlider.setValue(5);
        editor.shadowYSlider.setValue(3);
        assertNull(editor.selectedView);
    }

    @Test
    public void textColourAppliesAfterTheBackgroundColourWasUsed() {
        TextView text = addText();
        editor.setting(null);
        editor.color(null);
        // Colour position 0 in background mode fills the card with colors[0]; after going back and
        // opening Colors, position 1 goes to the text, not the background.
        tap(editor.colorMainRecycler, 0);
        assertEquals(Color.parseColor(ColorPalette.colors[0]), ((ColorDrawable) editor.mainImageLayout.getBackground()).getColor());
        editor.stting_back(null);
        editor.Colors(null);
        tap(editor.colorMainRecycler, 1);
        assertEquals(Color.parseColor(ColorPalette.colors[1]), text.getCurrentTextColor());
    }

    @Test
    public void saveWritesAPngOfTheCardAndToasts() throws Exception {
        ByteArrayOutputStream png = galleryFile();
        editor.Save(null);
        // The PNG matches the card's laid-out width and height.
        assertPng(png, editor.mainCard.getWidth(), editor.mainCard.getHeight());
        assertEquals("Logo Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBackYesSavesAndGoesBack() {
        ByteArrayOutputStream png = galleryFile();
        editor.SaveBack(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertPng(png, editor.mainCard.getWidth(), editor.mainCard.getHeight());
        // Yes writes the PNG before the activity finishes.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveBackThatFailsToWriteNeitherToastsNorGoesBack() {
        shadowOf(editor.getContentResolver()).setNextDatabaseIdForInserts(1);
        // close throws IOException, so the save fails after writing, and the test expects no toast
        // and the editor left open.
        shadowOf(editor.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                throw new IOException("disk full");
            }
        });
        editor.SaveBack(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void belowAndroidQEverySaveKeepsItsOwnFile() throws Exception {
        // The DCIM directory is created up front, and the test counts the files in this subfolder
        // afterwards.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Neon Logo Maker");
        folder.getParentFile().mkdirs();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to P for the two saves and restored in finally, so other tests see the
        // real level even if a save throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            editor.Save(null);
            editor.Save(null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Two saves give two files, so each save must use a different name.
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void saveBackNoGoesBackWithoutSaving() {
        ByteArrayOutputStream png = galleryFile();
        editor.SaveBack(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // No finishes without saving, so the captured stream stays empty.
        assertEquals(0, png.size());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aStickersDeleteButtonRemovesIt() {
        editor.onItemClick(0);
        editor.onItemClick(1);
        View first = editor.stickerFrame.getChildAt(0);
        first.findViewById(R.id.delete_textt).performClick();
        assertEquals(1, editor.stickerFrame.getChildCount());
        // Only the sticker whose delete button was pressed is removed.
        assertTrue(editor.stickerFrame.indexOfChild(first) < 0);
    }
}
