/*
 * Lists the files in the app's DCIM subfolder in a two-column grid under a banner ad, and lets the
 * user delete several at once. loadFiles refills the shared savedFiles list, and onCreate,
 * swipe-to-refresh and delete each reload it and set a fresh adapter on the grid. A long click
 * enters selection mode, swapping in the contextual menu and the up arrow; resetToNormalMode
 * reverses that and clears selectedFiles and selectedCount. The delete item removes the selected
 * files from disk, tells the media scanner, then rebuilds the grid and leaves selection mode.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.picker.SavedItemsAdapter;

public class SaveActivity extends AppCompatActivity implements View.OnLongClickListener
{
    public TextView itemCounter;
    public TextView backButton;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * After each loadFiles call this refers to the same list object as savedFiles, because
     * loadFiles returns that field.
     */
    public ArrayList<File> savedItems = new ArrayList<>();
    /**
     * Files chosen in selection mode; delete works through it and resetToNormalMode empties it.
     */
    public ArrayList<File> selectedFiles;
    public SwipeRefreshLayout swipeRefresh;
    public boolean selectionMode = false;
    /**
     * Shown by updateSelectionTitle; reset to 0 on leaving selection mode.
     */
    public int selectedCount = 0;
    public SavedItemsAdapter adapter;
    /**
     * The one list that loadFiles clears and refills, so an adapter still holding it sees its
     * contents change on the next reload.
     */
    public ArrayList<File> savedFiles;
    public AdView adView;
    public File directory;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saved);
        recyclerView = findViewById(R.id.saved_recyler);
        toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar lets getSupportActionBar return it and delivers its up
        // arrow as android.R.id.home.
        getDelegate().setSupportActionBar(toolbar);
        itemCounter = findViewById(R.id.itemcounter);
        backButton = findViewById(R.id.back);
        swipeRefresh = findViewById(R.id.swipe);
        itemCounter.setText("My Creation");
        selectedFiles = new ArrayList<>();
        savedFiles = new ArrayList<>();
        MobileAds.initialize(this,new EmptyCallback());
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        backButton.setOnClickListener(v -> onBackPressed());
        // From API 30 the public DCIM directory is used; below it, a DCIM folder under the storage
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Neon Logo Maker");
        } else {
            directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Neon Logo Maker");
        }
        // A swipe reads the folder again into the grid and stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                savedItems = loadFiles(directory.getAbsolutePath());
                adapter = new SavedItemsAdapter(SaveActivity.this, savedItems, SaveActivity.this);
                recyclerView.setAdapter(adapter);
                swipeRefresh.setRefreshing(false);
            }
        });
        // A missing or unreadable folder gives an empty grid, since listFiles then returns null
        // and loadFiles adds nothing.
        savedItems = loadFiles(directory.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SavedItemsAdapter(this, savedItems, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // delete the selected files, let the media scanner know and drop them from the adapter's list
            for (int i = 0; i < selectedFiles.size(); i++) {
                Log.d("TAG", "RemoveItem: " + i);
                File file = selectedFiles.get(i);
                // Only a true result from delete leads to the scan broadcast and removal from the
                // adapter's list; files that fail to delete stay and appear again after the
                // reload.
                if (file.delete()) {
                    adapter.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    adapter.files.remove(selectedFiles.get(i));
                }
            }
            // Reading the folder again makes the grid show what is actually left on disk after the
            // loop.
            savedItems = loadFiles(directory.getAbsolutePath());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new SavedItemsAdapter(this,savedItems,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            resetToNormalMode();
        }else if (item.getItemId() == android.R.id.home){
            resetToNormalMode();
                adapter.notifyDataSetChanged();
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onLongClick(View v) {
        // Any long click enters selection mode; the clicked view is not used, and every item is
        // rebound afterwards.
        selectionMode = true;
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.conxectual_menu);
        // Non-null here because onCreate set the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getColor(R.color.black));
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Leaves selection mode: the title, the normal menu, a zero count and an empty selection are
     * put back.
     */
    public final void resetToNormalMode() {
        selectionMode = false;
        itemCounter.setText("My Creation");
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.normal_menu);
        selectedCount = 0;
        selectedFiles.clear();
        adapter.notifyDataSetChanged();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Example: a selectedCount of 3 gives 3, two tab characters, then item selected.
     */
    public final void updateSelectionTitle() {
        itemCounter.setText(selectedCount + "\t\titem selected");
    }
    /**
     * Lists the direct entries of the folder, subfolders included, in the unspecified order
     * listFiles gives. The result is the savedFiles field itself, cleared and refilled on each
     * call; when listFiles returns null (absent path, not a directory, I/O error) it comes back
     * empty.
     */
    public final ArrayList<File> loadFiles(String directoryPath) {
        File directory = new File(directoryPath);
        File[] files = directory.listFiles();

        savedFiles.clear();

        if (files != null) {
            for (File file : files) {
                savedFiles.add(new File(file.getAbsolutePath()));
            }
        }

        return savedFiles;
    }
    /**
     * Passed to MobileAds.initialize; the initialization status is ignored.
     */
    public  static final class EmptyCallback implements OnInitializationCompleteListener
    {
        @Override
        public void onInitializationComplete(@NonNull InitializationStatus status) {}
    }
}
