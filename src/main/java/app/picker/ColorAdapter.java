/*
 * Shows a palette of color strings as cards and applies a tapped color to the editor screen. Each
 * bound card is filled from colors[position] parsed with Color.parseColor. A tap reads the same
 * entry and, depending on the activity's mode flags, recolors the main layout background, recolors
 * the selected sticker's text and its glow, or tints the selected sticker's image. The listener
 * field must be set to a FunctionalActivity before any tap, since the click handler casts it to
 * that type.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

public final class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Each entry must be a string Color.parseColor accepts, such as #RRGGBB; anything else throws
     * IllegalArgumentException at bind or on tap.
     */
    public String[] colors;
    public ColorListener listener;

    public interface ColorListener {
    }

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the item layout's own root layout params are not
        // resolved against the RecyclerView.
        View v = inflater.inflate(R.layout.main_color_tem, null);
        ColorViewHolder holder = new ColorViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardView cardView = ((ColorViewHolder) holder).cardView;
        String color = colors[position];
        cardView.setCardBackgroundColor(Color.parseColor(color));
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;


        public ColorViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.colorcard);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorAdapter adapter = getOuterAdapter();
                    ColorListener listener1 = adapter.listener;
                    int pos = getAdapterPosition();
                    // Casting means listener must be the activity itself; a null listener fails on
                    // the first field read below.
                    FunctionalActivity activity = (FunctionalActivity) listener1;
                    String color = adapter.colors[pos];
                    // Color mode takes priority over text mode; when neither flag is set, the tap
                    // tints the selected sticker's image instead.
                    if (activity.isColorMode) {
                        activity.mainImageLayout.setBackgroundColor(Color.parseColor(color));
                    } else if (activity.isTextMode) {
                        if (activity.selectedView != null) {
                            TextView text = activity.selectedView.findViewById(R.id.realtext);
                            if (text != null) {
                                text.setTextColor(Color.parseColor(color));
                                // The shadow uses the same color with a 15 px blur radius, offset
                                // 10 px right and 2 px down, giving the text a colored glow.
                                text.setShadowLayer(15.0f, 10.0f, 2.0f, Color.parseColor(color));
                            }
                        }
                    } else if (activity.selectedView != null) {
                        ImageView stick = activity.selectedView.findViewById(R.id.image);
                        if (stick != null) {
                            // A color filter tints the whole image, replacing its original colors
                            // on every non-transparent pixel.
                            stick.setColorFilter(Color.parseColor(color));
                        }
                    }
                }
            });

        }

        private ColorAdapter getOuterAdapter() {
            return ColorAdapter.this;
        }
    }
}
