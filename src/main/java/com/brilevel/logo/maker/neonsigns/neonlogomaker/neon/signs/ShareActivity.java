package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows one saved logo, whose file path comes as the "image" extra, with a button that shares it.
 */
public class ShareActivity extends AppCompatActivity {
    public File file;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A missing "image" extra gives null, and new File(null) throws NullPointerException.
        file = new File(getIntent().getStringExtra("image"));
        ImageView imageView = findViewById(R.id.share_image);
        // decodeFile returns null for a file it can't read, which leaves the image view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file:// Uri can't leave the app on Android 7 and later, so the file goes out
                // as a content:// Uri from the provider, with read access granted to the receiver.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this,
                        "com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.provider", file);
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user which app should receive the logo, every time.
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
