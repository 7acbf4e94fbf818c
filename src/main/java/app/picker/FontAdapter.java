/*
 * Lists 27 font previews and applies a tapped font to the selected sticker's text. Each row's
 * TextView gets the typeface loaded from assets under font/ with the file name at its position in
 * Palettes.fontFiles. A tap loads the same asset again for the activity's selected view. The
 * listener field must hold the FunctionalActivity, as the click handler casts it.
 */
package app.picker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

import ui.compat.Palettes;

public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public FontListener listener;

    public interface FontListener {
    }

    public FontAdapter(Context context) {
        this.context = context;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the row's root layout params are not applied against the
        // RecyclerView.
        View v = inflater.inflate(R.layout.fonts_tem, null);
        FontViewHolder holder = new FontViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((FontViewHolder) holder).textView;
        // A new Typeface is loaded from assets on every bind, with no caching between binds;
        // position 0, for example, reads font/ followed by fontFiles[0].
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                new StringBuilder("font/").append(Palettes.fontFiles[position]).toString()));
    }

    @Override
    public final int getItemCount() {
        // Fixed count, so Palettes.fontFiles must hold at least 27 names for the binds and taps to
        // find an entry.
        return 27;
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FontListener listener = getOuterAdapter().listener;
                    int pos = getAdapterPosition();
                    // The tap reads the font name by adapter position, the same index the row was
                    // bound with.
                    String font = Palettes.fontFiles[pos];
                    FunctionalActivity activity = (FunctionalActivity) listener;
                    // With no selected view, the tap does nothing.
                    if (activity.selectedView != null) {
                        // Every sticker holds a realtext TextView (hidden on image stickers),
                        // so the font always has a view to go to.
                        AssetManager assets = activity.getAssets();
                        ((TextView) activity.selectedView.findViewById(R.id.realtext)).setTypeface(Typeface.createFromAsset(assets, "font/" + font));
                    }
                }
            });
            // Assigned after the click listener is attached; the listener never reads this field,
            // so the order has no effect.
            textView = itemView.findViewById(R.id.font);
        }

        private FontAdapter getOuterAdapter() {
            return FontAdapter.this;
        }

    }
}
