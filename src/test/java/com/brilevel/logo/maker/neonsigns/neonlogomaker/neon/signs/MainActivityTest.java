/*
 * Robolectric tests that start the manifest's launcher activity and check which screens and
 * intents it opens from its menu items, its saved and create handlers and its interstitial ad
 * flow. The @Before method builds the activity and then clears the queue of started activities, so
 * each test's next() sees only intents that its own actions caused. The interstitial tests depend
 * on InterstitialAd.show posting the dismissed callback to the main looper, so the editor starts
 * only once that looper is idled.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Asserting the resolved component checks that the manifest really names MainActivity as
        // launcher, so the tests fail here instead of driving some other screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so anything the activity requests on start, such
        // as the permission request checked below, has already happened.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Without this, intents started during setup would sit in the queue and be returned by
        // next() ahead of the ones a test expects.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Pops the oldest started intent from the shadow's queue and returns null when it is empty,
     * which the interstitial test relies on.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launcherAsksForMediaPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // assertArrayEquals compares element by element, so the requested permissions must match
        // the array in content and in order.
        assertArrayEquals(MainActivity.mediaPermissions, request.requestedPermissions);
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // Each click is followed by exactly one next(), so the three intents are consumed in click
        // order.
        shadowOf(main).clickMenuItem(R.id.item1);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so it follows any change of
        // application id.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        shadowOf(main).clickMenuItem(R.id.item2);
        Intent developer = next();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("play.google.com", developer.getData().getHost());
        shadowOf(main).clickMenuItem(R.id.item3);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in its EXTRA_INTENT extra, which is where its
        // action and type are checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void savedOpensSaveActivity() {
        // A null View is passed, so the handler must not touch its argument.
        main.saved(null);
        assertEquals(SaveActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdCreateOpensTheEditorAtOnce() {
        assertNull(main.interstitialAd);
        main.create(null);
        assertEquals(FunctionalActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void createOpensTheEditorOnceTheInterstitialClosed() {
        // Both storage permissions are granted before create; the test without an ad grants none.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main.interstitialAd = new InterstitialAd();
        main.create(null);
        // Nothing starts at once, because show only posts the dismissed callback to the main
        // looper.
        assertNull(next());
        // Idling runs the posted dismissal, and that is when the editor must start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FunctionalActivity.class.getName(), next().getComponent().getClassName());
        // After the ad closed, the activity is expected to have cleared its ad field.
        assertNull(main.interstitialAd);
    }

    @Test
    public void createOpensTheEditorWhenTheInterstitialFailsToShow() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array lets the anonymous subclass store the callback, since captured
        // locals must be effectively final.
        FullScreenContentCallback[] showCallback = new FullScreenContentCallback[1];
        // The override never sets the base class's field, so the dismissal that show posts finds
        // no callback and does nothing; only the failure call below drives the flow.
        main.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                showCallback[0] = callback;
            }
        };
        main.create(null);
        // The failure callback is called directly and synchronously, so no looper idling is needed
        // before the check.
        showCallback[0].onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(FunctionalActivity.class.getName(), next().getComponent().getClassName());
        assertNull(main.interstitialAd);
    }
}
