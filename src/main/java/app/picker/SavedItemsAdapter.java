/*
 * Shows saved image files in a list with optional checkboxes for multi-select, and routes taps to
 * sharing or selection. Each bind loads the file into the row's image, attaches a
 * ShareClickListener for that position, and shows the checkbox only while the activity's
 * selectionMode is on, checked from selectedFiles. Long presses go to the SaveActivity itself.
 * Checkbox clicks add or remove the activity's savedFiles entry at that position, adjust
 * selectedCount and refresh the title.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R;
import com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.SaveActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class SavedItemsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<File> files;
    /**
     * Holds the selection state this adapter reads and changes: selectionMode, selectedFiles,
     * savedFiles and selectedCount all live on this activity.
     */
    public SaveActivity activity;

    public SavedItemsAdapter(Context context, ArrayList<File> files, SaveActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        SavedItemViewHolder holder = (SavedItemViewHolder) viewHolder;
        // The file's path string is parsed as a Uri and loaded into the image view on each bind.
        holder.imageView.setImageURI(Uri.parse(String.valueOf(files.get(position))));
        // A new listener captures this bind's position, so rebinding the row replaces it with one
        // for the new position.
        holder.imageView.setOnClickListener(new ShareClickListener(this, position));
        if (!activity.selectionMode) {
            // GONE rather than INVISIBLE, so the checkbox takes no space outside selection mode.
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // A rebound row shows whether its file is in the activity's selection.
            holder.checkBox.setChecked(activity.selectedFiles.contains(files.get(position)));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_items, parent, false);
        // The activity is passed so the holder can register it as the image's long-click listener.
        return new SavedItemViewHolder(v, activity);
    }

    public final class SavedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public CheckBox checkBox;

        public SavedItemViewHolder(View itemView, SaveActivity activity) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            imageView = itemView.findViewById(R.id.neon_item);
            imageView.setOnLongClickListener(activity);
            checkBox.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            SaveActivity activity = SavedItemsAdapter.this.activity;
            int pos = getAdapterPosition();
            Objects.requireNonNull(activity);
            if (checkBox.isChecked()) {
                // Checking adds the savedFiles entry and raises selectedCount by one; unchecking
                // removes it and lowers the count by one.
                activity.selectedFiles.add(activity.savedFiles.get(pos));
                activity.selectedCount++;
            } else {
                activity.selectedFiles.remove(activity.savedFiles.get(pos));
                activity.selectedCount--;
            }
            activity.updateSelectionTitle();
        }
    }
}
