/*
 * Opens ShareActivity for one saved file, passing its path as the image extra. The adapter and
 * position are fixed when the listener is built at bind time, and the file is read from the
 * adapter's files list only when tapped. Its path goes through Uri.parse and back to a string
 * before it is sent.
 */
package app.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.ShareActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final SavedItemsAdapter adapter;

    public ShareClickListener(SavedItemsAdapter savedItemsAdapter, int position) {
        this.adapter = savedItemsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String path = String.valueOf(Uri.parse(String.valueOf(this.adapter.files.get(this.position))));
        Context context = this.adapter.context;
        context.startActivity(new Intent(context, ShareActivity.class).putExtra("image", path));
    }
}
