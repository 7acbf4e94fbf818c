/*
 * Acts as the launch screen: onCreate goes full screen, asks for media permissions on API 33 and
 * above or storage permissions below, starts the mobile ads SDK, preloads an interstitial and
 * sends one native ad request. The create and saved handlers open FunctionalActivity and
 * SaveActivity, putting the held interstitial in front when write access is granted and an ad is
 * loaded. The interstitialAd field is the shared state: loadInterstitial fills it later from its
 * callback, and the dismiss or show-failure callback clears it and loads the next one. The options
 * menu opens store pages or a share sheet.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import e3.a10;
import e3.m90;
import e3.t30;

import f2.d0_2;
import f2.h_2;
import f2.k_2;
import f2.m_2;
import f2.v2_2;
import f2.w2_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    /**
     * Null until a load succeeds, after a failed load, and once a shown ad is dismissed or fails
     * to show; create and saved read it to decide between showing an ad first and navigating at
     * once.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requested from onCreate on API 33 and above, where these granular media permissions replace
     * the storage read permission.
     */
    public static String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Requested from onCreate below API 33.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before content is added, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Both branches use request code 1, which onRequestPermissionsResult does not handle
        // itself and passes to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            ActivityCompat.requestPermissions(this, mediaPermissions, 1);
        } else
        {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
        // The listener is empty and nothing waits for it: loadInterstitial and the native request
        // run right after.
        MobileAds.initialize(this,new EmptyCallback());
        // Until this load's callback runs, interstitialAd stays null, so early taps open screens
        // without an ad.
        loadInterstitial();

        String nativeAdUnitId = getString(R.string.native_key);

        // Native ad loader, set up through the ads SDK's builder interface
        k_2 adsClient = m_2.f.b;
        a10 adapterCreator = new a10();
        d0_2 adLoaderBuilder = new h_2(adsClient, this, nativeAdUnitId, adapterCreator).d(this, false);
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {};
        try
        {
            adLoaderBuilder.j2(new t30(nativeAdListener));
        } catch (RemoteException e)
        {
            m90.h("Failed to add google native ad listener", e);
        }
        // Declared before the try so that either the built loader or the fallback reaches loadAd
        // below.
        AdLoader adLoader;
        try
        {
            adLoader = new AdLoader(this, adLoaderBuilder.a());
        } catch (RemoteException e)
        {
            m90.e("Failed to build AdLoader.", e);
            // building failed: use a fallback loader
            adLoader = new AdLoader(this, new v2_2(new w2_2()));
        }

        // One native request with default targeting per onCreate; nothing here retries it.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item)
    {

        Intent intent;
        // Handled items return true to consume the tap; any other id goes to the superclass.
        int id = item.getItemId();
        switch (id)
        {
            case R.id.item1:
                // The market scheme resolves only when a store app is installed; otherwise
                // startActivity throws ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app: the same page opens on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.item2:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
                return true;
            case R.id.item3:
                // Plain-text share with a fixed subject and a message built as newline, greeting,
                // two newlines, store link, two newlines.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs" + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // Wrapping the intent in createChooser shows the app picker each time instead of a
                // remembered default.
                startActivity(Intent.createChooser(intent, "choose one"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens FunctionalActivity either at once or from the interstitial's dismiss or show-failure
     * callback; the ad comes first only when WRITE_EXTERNAL_STORAGE is granted and an ad is
     * loaded. Afterwards, if either storage permission is missing, a request with code 11 is made.
     * Example: write denied and read granted means the screen opens at once, neededPermissions
     * gets one entry, and the request follows.
     */
    public void create(View view)
    {
        int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckExternal = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only whether this list is empty is used; the request at the end passes its own fixed
        // array.
        List<String> neededPermissions = new ArrayList<>();
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            Intent intent = new Intent(MainActivity.this, FunctionalActivity.class);
            startActivity(intent);
        } else
        {
            if (interstitialAd != null)
            {
                // show the ad and open the screen once it is dismissed
                interstitialAd.show(MainActivity.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startActivity(new Intent(MainActivity.this, FunctionalActivity.class));
                        interstitialAd = null;
                        loadInterstitial();
                    }
                    // An ad that fails to show opens the screen and is replaced, as a dismissed one is.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                        onAdDismissedFullScreenContent();
                    }
                });

            } else
            {
                Intent intent = new Intent(MainActivity.this, FunctionalActivity.class);
                startActivity(intent);
            }
        }
        if (permissionCheckExternal != PackageManager.PERMISSION_GRANTED)
        {
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // With both storage permissions granted, nothing is requested.
        if (neededPermissions.isEmpty()) return;
        // Code 11 sends the result to the logging branch of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        }, 11);
    }

    /**
     * Same flow as create, with SaveActivity as the destination, the same permission checks and
     * the same code-11 request.
     */
    public void saved(View view)
    {
        int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckExternal = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> neededPermissions = new ArrayList<>();
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
        {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent intent = new Intent(MainActivity.this, SaveActivity.class);
            startActivity(intent);
        } else
        {
            if (interstitialAd != null)
            {
                // show the ad and open the screen once it is dismissed
                interstitialAd.show(MainActivity.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // As in create: open the screen, drop the used ad, then start the next
                        // load.
                        startActivity(new Intent(MainActivity.this, SaveActivity.class));
                        interstitialAd = null;
                        loadInterstitial();
                    }
                    // An ad that fails to show opens the screen and is replaced, as a dismissed one is.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                        onAdDismissedFullScreenContent();
                    }
                });

            } else
            {
                Intent i = new Intent(MainActivity.this, SaveActivity.class);
                startActivity(i);
            }
        }
        if (permissionCheckExternal != PackageManager.PERMISSION_GRANTED)
        {
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (neededPermissions.isEmpty()) return;
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        }, 11);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // grantResults is indexed in step with permissions; a cancelled request delivers empty
        // arrays, so the loop then does nothing.
        if (requestCode == 11)
        {
            for (int i = 0; i < permissions.length; i++)
            {
                // Only denials are logged.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                {
                    System.out.println("Permissions --> " + "Permission Denied: " + permissions[i]);
                }
            }
        } else
        {
            // Other codes, including 1 from onCreate, are passed to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Starts an asynchronous load and returns at once; the callback later stores the ad in
     * interstitialAd or sets it to null, replacing whatever the field held.
     */
    public final void loadInterstitial()
    {
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_key),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error)
                    {
                        // No retry is scheduled here; the next load comes from onCreate or from an
                        // ad's dismiss or show-failure callback.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad)
                    {
                        interstitialAd = ad;

                    }
                });
    }
    /**
     * Passed to MobileAds.initialize; the initialization status is ignored.
     */
    public  static final class EmptyCallback implements OnInitializationCompleteListener
    {
        @Override
        public void onInitializationComplete(@NonNull InitializationStatus status) {}
    }
}
