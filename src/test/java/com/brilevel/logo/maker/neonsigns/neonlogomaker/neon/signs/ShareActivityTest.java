/*
 * Runs the path from gallery to sharing in one test: it writes a real 4 by 4 PNG, opens the
 * gallery, taps the first row and takes the intent that the tap started. That intent, with
 * whatever extras the gallery put in it, builds ShareActivity. The test then checks that the image
 * view got a drawable and that the share button starts a chooser around an image/png send carrying
 * a content Uri with a read grant.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A tapped saved logo opens ShareActivity, which shows it and shares it as a content Uri. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Test
    public void tapOpensShareWhichSendsPngChooser() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Neon Logo Maker");
        // assertTrue on mkdirs fails if the folder already exists, so the test expects to start
        // with no such folder.
        assertTrue(dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "logo.png"))) {
            // Unlike the empty files in the gallery tests, this is an encoded PNG, so the share
            // screen's image view can get a drawable from it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        saved.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.neon_item).performClick();
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.share_image)).getDrawable());
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The read grant flag lets the app that receives the send intent open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
