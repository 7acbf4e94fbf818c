/*
 * Checks the helpers of ViewUtilsBase through its shared defaultInstance and its static methods:
 * the order and freshness of the extractors, delegation of release, inclusive clamping, a
 * visibility setter that leaves other view flags alone, and storing and clearing the lifecycle
 * owner tag.
 */
package ui.compat;

import static org.junit.Assert.*;

import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;
import media.Extractor;
import media.ExtractorFirst;
import media.ExtractorSecond;
import media.ExtractorThird;
import media.Releasable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsBaseTest {
    private final ViewUtilsBase utils = ViewUtilsBase.defaultInstance;

    /**
     * assertSame on the class requires the exact order Third, First, Second and rejects
     * subclasses.
     */
    private static void assertOrder(Extractor[] e) {
        assertEquals(3, e.length);
        assertSame(ExtractorThird.class, e[0].getClass());
        assertSame(ExtractorFirst.class, e[1].getClass());
        assertSame(ExtractorSecond.class, e[2].getClass());
    }

    @Test
    public void extractorsComeInOrderAndFreshEachCall() {
        // extract with two null arguments is expected to yield the same sequence as
        // createExtractors.
        Extractor[] a = utils.createExtractors(), b = utils.extract(null, null);
        assertOrder(a);
        assertOrder(b);
        // assertNotSame at each position shows that every call builds new instances.
        for (int i = 0; i < 3; i++) assertNotSame(a[i], b[i]);
    }

    @Test
    public void releaseCallsRelease() {
        // A one-element array serves as a counter the lambda can change.
        int[] calls = {0};
        // The cast selects the Releasable overload of release and makes the lambda a Releasable.
        utils.release((Releasable) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }

    @Test
    public void clampsAtAndPastBothEnds() {
        // Both bounds are inclusive: 1 becomes 2, 9 becomes 5, and 2, 3 and 5 come back unchanged.
        assertEquals(2, ViewUtilsBase.clampInt(1, 2, 5));
        assertEquals(2, ViewUtilsBase.clampInt(2, 2, 5));
        assertEquals(3, ViewUtilsBase.clampInt(3, 2, 5));
        assertEquals(5, ViewUtilsBase.clampInt(5, 2, 5));
        assertEquals(5, ViewUtilsBase.clampInt(9, 2, 5));
        // A delta of 0 demands exact float equality at and past each end.
        assertEquals(0f, ViewUtilsBase.clampFloat(-0.5f, 0f, 1f), 0f);
        assertEquals(0f, ViewUtilsBase.clampFloat(0f, 0f, 1f), 0f);
        assertEquals(0.5f, ViewUtilsBase.clampFloat(0.5f, 0f, 1f), 0f);
        assertEquals(1f, ViewUtilsBase.clampFloat(1f, 0f, 1f), 0f);
        assertEquals(1f, ViewUtilsBase.clampFloat(1.5f, 0f, 1f), 0f);
    }

    @Test
    public void setViewVisibilityKeepsOtherFlags() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Disabled and clickable are set because they are not a new view's defaults, so a reset of
        // those flags by the setter would show.
        view.setEnabled(false);
        view.setClickable(true);
        for (int v : new int[]{View.GONE, View.INVISIBLE, View.VISIBLE}) {
            utils.setViewVisibility(view, v);
            assertEquals(v, view.getVisibility());
            assertFalse(view.isEnabled());
            assertTrue(view.isClickable());
        }
    }

    @Test
    public void lifecycleOwnerTagIsStoredAndCleared() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A lambda returning a null Lifecycle is enough, because the helper is only checked for
        // storing the owner itself.
        LifecycleOwner owner = () -> (Lifecycle) null;
        ViewUtilsBase.setViewTreeLifecycleOwner(view, owner);
        // The owner is stored under the view_tree_lifecycle_owner tag id, and passing null clears
        // that tag.
        assertSame(owner, view.getTag(R.id.view_tree_lifecycle_owner));
        ViewUtilsBase.setViewTreeLifecycleOwner(view, null);
        assertNull(view.getTag(R.id.view_tree_lifecycle_owner));
    }
}
