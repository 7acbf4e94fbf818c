/*
 * Shows a list of asset image paths as thumbnails and reports a tapped row by position to an
 * ItemClickListener. Each bind opens the path from the app's assets, decodes it on the calling
 * thread and sets the result on the row's image view. Try-with-resources closes the stream whether
 * or not decoding succeeds. The tap goes through the onItemClick interface rather than a cast, so
 * any implementer can receive it.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Paths relative to the assets root, each opened with AssetManager.open on bind.
     */
    public ArrayList<String> images;
    /**
     * Must be set before a row is tapped; the click handler calls it without a null check.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * Receives the holder's adapter position at the moment of the tap, which is -1 if the row
         * is no longer bound to an item.
         */
        void onItemClick(int position);
    }

    public ImageListAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.neon_logo_item, null);
        ImageViewHolder holder = new ImageViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((ImageViewHolder) holder).imageView;
        String path = images.get(position);
        Bitmap bitmap = null;
        try (InputStream stream = context.getAssets().open(path)) {
            // A missing asset leaves a null bitmap, which clears the image view.
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // a missing asset leaves the item without an image
        }
        // Setting the bitmap even when it is null means a recycled row never keeps a previous
        // item's image.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final int getItemCount() {
        // Counts the same list the binds read, so paths added later show only after a notify call
        // on this adapter.
        return images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.neon_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageListAdapter adapter = getOuterAdapter();
                    int pos = getAdapterPosition();
                    adapter.listener.onItemClick(pos);
                }
            });
        }

        private ImageListAdapter getOuterAdapter() {
            return ImageListAdapter.this;
        }
    }
}
