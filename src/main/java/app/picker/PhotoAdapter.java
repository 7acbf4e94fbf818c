/*
 * Shows asset images as background thumbnails and sets a tapped one as the editor's background.
 * Binding decodes paths[position] from assets into the row's image view. A tap reads the
 * activity's itemPaths at the same position, loads it through
 * FunctionalActivity.loadBitmapFromAssets and wraps the bitmap in a BitmapDrawable for
 * mainImageLayout. The listener field must hold the FunctionalActivity, which the click handler
 * casts to.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Paths relative to the assets root, each opened with AssetManager.open on bind.
     */
    public ArrayList<String> paths;
    public PhotoListener listener;

    public interface PhotoListener {
    }

    public PhotoAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.neon_bg_item, null);
        PhotoViewHolder holder = new PhotoViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((PhotoViewHolder) holder).imageView;
        String path = paths.get(position);
        Bitmap bitmap = null;
        try (InputStream stream = context.getAssets().open(path)) {
            // Decodes on the UI thread each time an item is bound. A decode failure leaves a null
            // bitmap.
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // a missing asset leaves the item without an image
        }
        // A null bitmap clears the view, so a recycled row never keeps a previous image.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.neon_item);
            // The holder is its own click listener, so each row view has exactly one listener
            // object.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            PhotoListener listener = PhotoAdapter.this.listener;
            int pos = getAdapterPosition();
            FunctionalActivity activity = (FunctionalActivity) listener;
            // Decodes the asset again on every tap instead of reusing the bitmap shown in the row,
            // then replaces the layout's whole background drawable.
            activity.mainImageLayout.setBackground(new BitmapDrawable(FunctionalActivity.loadBitmapFromAssets(activity, activity.itemPaths.get(pos))));
        }

    }
}
