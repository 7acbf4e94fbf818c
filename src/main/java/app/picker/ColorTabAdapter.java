/*
 * Shows eleven palette tabs as colored cards and, when one is tapped, swaps the editor's main
 * color list for that tab's palette. Each tab card takes its fill from Palettes.tabColors at its
 * position. Its click handler builds a new ColorAdapter over the matching Palettes array, gives it
 * the activity as listener and installs it in colorMainRecycler. Both this adapter's listener and
 * each new ColorAdapter's listener must be the FunctionalActivity, because their click handlers
 * cast to it.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.FunctionalActivity;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;

import java.util.Objects;

import ui.compat.Palettes;

public final class ColorTabAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Must be set to the FunctionalActivity before any tab is tapped; the click handler casts it,
     * and requireNonNull stops a missing listener before the switch.
     */
    public ColorTabListener listener;

    public interface ColorTabListener {
    }

    /**
     * Only the context is taken; the tab colors and palettes come from the static Palettes class,
     * so every instance shows the same tabs.
     */
    public ColorTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the tab item's root layout params are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.tab_color_tem, null);
        ColorTabViewHolder holder = new ColorTabViewHolder(v);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardView cardView = ((ColorTabViewHolder) holder).cardView;
        // Palettes.tabColors must hold at least 11 strings Color.parseColor accepts, one for each
        // tab that getItemCount reports.
        String color = Palettes.tabColors[position];
        cardView.setCardBackgroundColor(Color.parseColor(color));
    }

    @Override
    public final int getItemCount() {
        // Fixed tab count matching the eleven cases in the click switch: positions 0 to 10 map to
        // the first through eleventh palettes.
        return 11;
    }

    public final class ColorTabViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public ColorTabViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.colorcard);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorTabAdapter adapter = getOuterAdapter();
                    ColorTabListener listener = adapter.listener;
                    int pos = getAdapterPosition();
                    FunctionalActivity activity = (FunctionalActivity) listener;
                    // Throws NullPointerException here when listener was never set, before any
                    // adapter is built.
                    Objects.requireNonNull(activity);
                    // Example: tapping the third card gives pos 2, so thirdTabColors fills the
                    // main list. A pos outside 0 to 10, such as -1 when the holder has no adapter
                    // position, falls to default and leaves the current palette showing.
                    switch (pos) {
                        case 0:
                            ColorAdapter adapter0 = new ColorAdapter(activity, Palettes.firstTabColors);
                            // The new ColorAdapter needs its listener set before it is shown,
                            // because its card taps cast that listener to FunctionalActivity; the
                            // same step repeats in every case below.
                            adapter0.listener = activity;
                            // Setting a new adapter replaces the previous palette's list outright;
                            // nothing here records which tab is active, so a tap on the same tab
                            // rebuilds the same palette again.
                            activity.colorMainRecycler.setAdapter(adapter0);
                            return;
                        case 1:
                            ColorAdapter adapter1 = new ColorAdapter(activity, Palettes.secondTabColors);
                            adapter1.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter1);
                            return;
                        case 2:
                            ColorAdapter adapter2 = new ColorAdapter(activity, Palettes.thirdTabColors);
                            adapter2.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter2);
                            return;
                        case 3:
                            ColorAdapter adapter3 = new ColorAdapter(activity, Palettes.fourthTabColors);
                            adapter3.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter3);
                            return;
                        case 4:
                            ColorAdapter adapter4 = new ColorAdapter(activity, Palettes.fifthTabColors);
                            adapter4.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter4);
                            return;
                        case 5:
                            ColorAdapter adapter5 = new ColorAdapter(activity, Palettes.sixthTabColors);
                            adapter5.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter5);
                            return;
                        case 6:
                            ColorAdapter adapter6 = new ColorAdapter(activity, Palettes.seventhTabColors);
                            adapter6.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter6);
                            return;
                        case 7:
                            ColorAdapter adapter7 = new ColorAdapter(activity, Palettes.eighthTabColors);
                            adapter7.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter7);
                            return;
                        case 8:
                            ColorAdapter adapter8 = new ColorAdapter(activity, Palettes.ninthTabColors);
                            adapter8.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter8);
                            return;
                        case 9:
                            ColorAdapter adapter9 = new ColorAdapter(activity, Palettes.tenthTabColors);
                            adapter9.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter9);
                            return;
                        case 10:
                            ColorAdapter adapter10 = new ColorAdapter(activity, Palettes.eleventhTabColors);
                            adapter10.listener = activity;
                            activity.colorMainRecycler.setAdapter(adapter10);
                            return;
                        default:
                            return;
                    }
                }
            });

        }

        private ColorTabAdapter getOuterAdapter() {
            return ColorTabAdapter.this;
        }
    }
}
