/*
 * Shows shape images from assets and adds a tapped shape to the editor as a new sticker. Binding
 * decodes shapes[position] into the row's image view, and a failed open leaves it empty. A tap
 * reads the activity's itemPaths at the tapped position, loads that asset with
 * FunctionalActivity.loadBitmapFromAssets and passes the bitmap to addSticker. The listener field
 * must hold the FunctionalActivity, which the click handler casts.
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

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ShapeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> shapes;
    public ShapeListener listener;

    public interface ShapeListener {
    }

    public ShapeAdapter(Context context, ArrayList<String> shapes) {
        this.context = context;
        this.shapes = shapes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the item layout's root layout params are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.shapes_item, null);
        ShapeViewHolder holder = new ShapeViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((ShapeViewHolder) holder).imageView;
        String path = shapes.get(position);
        Bitmap bitmap = null;
        try (InputStream stream = context.getAssets().open(path)) {
            // Decoding runs on the binding thread for every bind; a null result from decodeStream
            // also leaves the image empty.
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // a missing asset leaves the item without an image
        }
        // Set even when null, so a recycled row drops the shape it showed before.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final int getItemCount() {
        return shapes.size();
    }

    public final class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            // Registering before the image view lookup is harmless, since no click can arrive
            // until the constructor has returned.
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.neon_item);
        }

        @Override
        public final void onClick(View v) {
            ShapeListener listener = ShapeAdapter.this.listener;
            int pos = getAdapterPosition();
            FunctionalActivity activity = (FunctionalActivity) listener;
            String path = activity.itemPaths.get(pos);
            // Every tap adds another sticker, so tapping the same shape twice adds two.
            activity.addSticker(FunctionalActivity.loadBitmapFromAssets(activity, path));

        }

    }

}
