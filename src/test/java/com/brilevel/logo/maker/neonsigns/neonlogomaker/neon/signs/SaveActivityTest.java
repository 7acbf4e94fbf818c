/*
 * Robolectric tests for the saved-logo gallery. Each test creates three files in DCIM/Neon Logo
 * Maker, opens the activity and idles the main looper so that work it posted has run. The tests
 * then drive long-press selection, checkboxes, the delete and up menu items, swipe refresh and the
 * back control, and check the files on disk as well as the activity's fields.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private File folder;
    private SaveActivity gallery;

    @Before
    public void open() throws Exception {
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Neon Logo Maker");
        folder.mkdirs();
        // The files are created empty; the tests only need entries in the folder, and three is the
        // count checked first.
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            new File(folder, name).createNewFile();
        }
        gallery = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // Runs work posted to the main looper during setup before any test reads the adapter.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so rows are laid out after a click or data change;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the lookup
     * would then throw.
     */
    private View item(int position, int id) {
        idle();
        return gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void selectingAndDeletingSavedFiles() {
        assertEquals(3, gallery.recyclerView.getAdapter().getItemCount());
        // A long press on a row is what turns selection mode on.
        item(0, R.id.neon_item).performLongClick();
        assertTrue(gallery.selectionMode);
        item(0, R.id.checkBox).performClick();
        item(2, R.id.checkBox).performClick();
        // Rows 0 and 2 were checked, so the counter reads 2 in the form number, two tabs, "item
        // selected".
        assertEquals("2\t\titem selected", gallery.itemCounter.getText().toString());
        // Row 1 is the unchecked file, read before deleting because the list shrinks; deleting
        // rows 0 and 2 takes the folder from 3 files to 1.
        File kept = gallery.savedFiles.get(1);
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        assertEquals(1, folder.listFiles().length);
        assertTrue(kept.exists());
        assertEquals(1, gallery.recyclerView.getAdapter().getItemCount());
        assertFalse(gallery.selectionMode);
    }

    @Test
    public void aCheckedFileStaysCheckedWhenItsRowIsBoundAgain() {
        item(0, R.id.neon_item).performLongClick();
        item(0, R.id.checkBox).performClick();
        // Rebinding every row means the check state has to come from selectedFiles, not from
        // whatever the reused view last showed.
        gallery.adapter.notifyDataSetChanged();
        CheckBox box = (CheckBox) item(0, R.id.checkBox);
        assertTrue(box.isChecked());
        // Unchecking the only checked file empties the selection and the counter drops to 0.
        box.performClick();
        assertTrue(gallery.selectedFiles.isEmpty());
        assertEquals("0\t\titem selected", gallery.itemCounter.getText().toString());
    }

    @Test
    public void upButtonLeavesSelectionMode() {
        item(1, R.id.neon_item).performLongClick();
        item(1, R.id.checkBox).performClick();
        // android.R.id.home is the id the up button sends to onOptionsItemSelected.
        gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(gallery.selectionMode);
        assertTrue(gallery.selectedFiles.isEmpty());
        assertEquals("My Creation", gallery.itemCounter.getText().toString());
    }

    @Test
    public void swipeReloadsNewFilesAndStopsRefreshing() throws Exception {
        new File(folder, "d.png").createNewFile();
        gallery.swipeRefresh.setRefreshing(true);
        // The listener is read from the layout's private mListener field and fired directly, as a
        // swipe would; this depends on that field name in the library.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(gallery.swipeRefresh, "mListener");
        listener.onRefresh();
        idle();
        RecyclerView grid = gallery.recyclerView;
        // The file added after opening is picked up by the reload, so 3 becomes 4.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertFalse(gallery.swipeRefresh.isRefreshing());
    }

    @Test
    public void backControlClosesTheScreen() {
        gallery.backButton.performClick();
        // isFinishing is true once the back control has called finish.
        assertTrue(gallery.isFinishing());
    }
}
