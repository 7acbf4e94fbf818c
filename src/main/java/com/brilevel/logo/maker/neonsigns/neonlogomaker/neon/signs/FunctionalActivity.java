/*
 * A logo editor screen: tab handlers, wired by name from the layout, switch which panels are
 * visible and fill mainRecycler with asset lists of backgrounds, shapes or neon logos. itemPaths
 * always holds the paths of the list last loaded, and onItemClick indexes it to load a bitmap that
 * addSticker places as a movable sticker in stickerFrame. The opacity and shadow sliders act on
 * selectedView, and isTextMode decides whether they touch its text or its image. Save and SaveBack
 * strip the selection marks from every sticker, draw mainCard into a bitmap and write it as a PNG
 * under DCIM.
 */
package com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ColorAdapter;
import app.picker.ColorTabAdapter;
import app.picker.FontAdapter;
import app.picker.ImageListAdapter;
import app.picker.PhotoAdapter;
import app.picker.ShapeAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.slider.Slider;

import dialogs.TextEditDialog;
import stickers.StickerTouchListener;
import ui.compat.ColorPalette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Each picker adapter and the text dialog reports back through a public listener field, which this
 * activity fills with itself right after creating the adapter or dialog.
 */
public class FunctionalActivity extends Activity implements FontAdapter.FontListener, ColorAdapter.ColorListener, ColorTabAdapter.ColorTabListener, TextEditDialog.TextEditListener, ShapeAdapter.ShapeListener, ImageListAdapter.ItemClickListener, PhotoAdapter.PhotoListener {

    public LinearLayout tabLayout, tab2Layout, settingLayout, mainImageLayout, textTabLayout, textEditingLayout;
    public RecyclerView colorMainRecycler, colorTabRecycler, mainRecycler, fontsRecycler;
    public ImageView logoIcon, bgIcon, shapeIcon, textIcon, fontsIcon, colorTabIcon, colorTabIconView;
    public TextView textTabText, backgroundTabText, shapesTabText, logoTabText, fontsTabText, addTabText, colorTabText;
    /**
     * Paths of the asset list shown in mainRecycler; onItemClick uses a list position as an index
     * here, so it is replaced together with the adapter.
     */
    public ArrayList<String> itemPaths;
    public AdView adView;
    public FrameLayout stickerFrame;
    /**
     * The sticker that the sliders change. addSticker sets it to the last child of stickerFrame;
     * it is null until the first sticker is added, and again once the selected one is deleted.
     */
    public View selectedView = null;
    public CardView mainCard;
    /**
     * Rendering of mainCard made by the latest save; each save replaces it.
     */
    public Bitmap logoBitmap;
    public Slider opacitySlider, shadowXSlider, shadowYSlider;
    /**
     * Vertical shadow offset last set by shadowYSlider, starting at 0; shadowXSlider reuses it
     * because setShadowLayer sets both offsets at once.
     */
    public float shadowDy;
    /**
     * Both shadow sliders pass this colour, so moving either one resets the text shadow to it.
     */
    public int shadowColor = Color.parseColor("#e53935");
    /**
     * Set true by the text tabs and false by Shapes and logo; the opacity slider reads it to pick
     * the text view or the image view of the sticker.
     */
    public boolean isTextMode = false;
    /**
     * Set true only by color and false by setting and stting_back.
     */
    public boolean isColorMode = false;
    /**
     * Created by logo, which also passes it to mainRecycler.
     */
    public ImageListAdapter logoAdapter;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon_functional);

        // Views can only be found after setContentView, since findViewById searches the inflated
        // layout.
        tabLayout = findViewById(R.id.tab);
        colorMainRecycler = findViewById(R.id.color_main);
        colorTabRecycler = findViewById(R.id.color_tab);
        TextView backBtn = findViewById(R.id.back);
        textTabText = findViewById(R.id.textchar);
        backgroundTabText = findViewById(R.id.textbg);
        shapesTabText = findViewById(R.id.textshapes);
        logoTabText = findViewById(R.id.textlogo);
        fontsTabText = findViewById(R.id.textfonts);
        colorTabText = findViewById(R.id.textcolor);
        addTabText = findViewById(R.id.textadd);
        logoIcon = findViewById(R.id.logoicon);
        bgIcon = findViewById(R.id.bgicon);
        shapeIcon = findViewById(R.id.shapeicon);
        textIcon = findViewById(R.id.texticon);
        fontsIcon = findViewById(R.id.fonts);
        colorTabIcon = findViewById(R.id.colortab);
        colorTabIconView = findViewById(R.id.colortabicon);
        fontsRecycler = findViewById(R.id.fonts_main);
        settingLayout = findViewById(R.id.settingly);
        textEditingLayout = findViewById(R.id.texteditingly);
        stickerFrame = findViewById(R.id.textstickerFrame);
        tab2Layout = findViewById(R.id.tab2);
        textTabLayout = findViewById(R.id.texttab);
        mainRecycler = findViewById(R.id.main_recyle);
        itemPaths = new ArrayList<String>();
        mainImageLayout = findViewById(R.id.mainImage);
        mainCard = findViewById(R.id.maincard);
        shadowXSlider = findViewById(R.id.shadowx);
        shadowYSlider = findViewById(R.id.shadowy);

        // Initialization runs with a callback that ignores its result, and the banner request
        // below is sent right away without waiting for it.
        MobileAds.initialize(this, new NoOpCallback());

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Only the background label gets the highlight colour, matching the background list loaded
        // at the end of onCreate.
        logoTabText.setTextColor(getColor(R.color.white));
        backgroundTabText.setTextColor(getColor(R.color.textcolor));
        shapesTabText.setTextColor(getColor(R.color.white));
        textTabText.setTextColor(getColor(R.color.white));
        fontsTabText.setTextColor(getColor(R.color.white));
        addTabText.setTextColor(getColor(R.color.white));
        colorTabText.setTextColor(getColor(R.color.white));

        opacitySlider = findViewById(R.id.shadowradious);

        // A grid with one span laid out horizontally shows the colours as a single scrolling row.
        colorMainRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        ColorAdapter colorMainAdapter = new ColorAdapter(this, ColorPalette.colors);
        colorMainAdapter.listener = this;
        colorMainRecycler.setAdapter(colorMainAdapter);

        colorTabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fontsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ColorTabAdapter colorTabAdapter = new ColorTabAdapter(this);
        colorTabAdapter.listener = this;
        colorTabRecycler.setAdapter(colorTabAdapter);
        FontAdapter fontAdapter = new FontAdapter(this);
        fontAdapter.listener = this;
        fontsRecycler.setAdapter(fontAdapter);
        // Sets the opacity of the selected text or image sticker
        opacitySlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // View alpha runs from 0 to 1, as the slider does.
                if (isTextMode) {
                    if (selectedView != null) {
                        TextView txt = selectedView.findViewById(R.id.realtext);
                        txt.setAlpha(value);
                    }
                } else {
                    if (selectedView != null) {
                        ImageView imageview = selectedView.findViewById(R.id.image);
                        if (imageview != null) {
                            imageview.setAlpha(value);
                        }
                    }
                }
            }
        });
        // Horizontal shadow offset of the selected text
        shadowXSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Does nothing until a sticker is selected.
                if (selectedView == null) return;
                TextView txt = selectedView.findViewById(R.id.realtext);
                // Keeps the text's shadow radius (0 would remove the shadow). The slider supplies
                // dx and the stored shadowDy supplies dy.
                txt.setShadowLayer(txt.getShadowRadius(), value, shadowDy, shadowColor);
            }
        });
        // Vertical shadow offset of the selected text
        shadowYSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Stored before the null check, so the offset is kept for the X slider even while
                // nothing is selected.
                shadowDy = value;
                if (selectedView == null) return;
                TextView txt = selectedView.findViewById(R.id.realtext);
                // Keeps the text's shadow radius and its current horizontal offset.
                txt.setShadowLayer(txt.getShadowRadius(), txt.getShadowDx(), value, shadowColor);
            }
        });
        // The screen opens on the background list; the folder name is used exactly as spelled.
        itemPaths = listAssetPaths(this, "backgroud");
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        PhotoAdapter adapter = new PhotoAdapter(this, itemPaths);
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);
    }

    /**
     * Opens the asset in try-with-resources so the stream is closed once decoding ends; an
     * IOException gives null, and decodeStream also returns null for data it cannot decode.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Prefixes each entry with the folder, for example dir "shaps" and entry "a.png" give
     * "shaps/a.png". On an IOException the error is printed and the list collected so far,
     * possibly empty, is returned.
     */
    public static ArrayList<String> listAssetPaths(Context context, String dir) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (String fileName : context.getAssets().list(dir)) {
                paths.add(dir + File.separator + fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /**
     * Maps a clicked position to the path in itemPaths, loads it and adds it as a new sticker; a
     * position past the end of itemPaths throws.
     */
    @Override
    public final void onItemClick(int position) {
        String assetPath = itemPaths.get(position);
        Bitmap bitmap = loadBitmapFromAssets(this, assetPath);
        addSticker(bitmap);

    }

    /**
     * Returns from the second tab bar to the main one.
     */
    public void back(View view) {
        tabLayout.setVisibility(View.VISIBLE);
        tab2Layout.setVisibility(View.GONE);
    }

    /**
     * Leaves the text tab set: shows the main tab bar and hides the text panel, slider panel and
     * font list.
     */
    public void backtab(View view) {
        tabLayout.setVisibility(View.VISIBLE);
        textTabLayout.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.GONE);
        fontsRecycler.setVisibility(View.GONE);
    }

    /**
     * Selects the background tab: every other tab icon and label is reset to its plain look, and
     * the background list is reloaded with a new adapter.
     */
    public void background(View view) {
        tabLayout.setVisibility(View.VISIBLE);
        tab2Layout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
        textEditingLayout.setVisibility(View.GONE);
        itemPaths.clear();
        logoIcon.setImageResource(R.drawable.logoicon);
        shapeIcon.setImageResource(R.drawable.shapeicon);
        textIcon.setImageResource(R.drawable.texticon);
        logoTabText.setTextColor(getColor(R.color.white));
        backgroundTabText.setTextColor(getColor(R.color.textcolor));
        shapesTabText.setTextColor(getColor(R.color.white));
        textTabText.setTextColor(getColor(R.color.white));
        bgIcon.setImageResource(R.drawable.bluebackground);
        itemPaths = listAssetPaths(this, "backgroud");
        PhotoAdapter adapter = new PhotoAdapter(this, itemPaths);
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);
    }

    /**
     * Selects the shapes tab; isTextMode false makes the opacity slider act on sticker images, and
     * the settings panel replaces the tab bar.
     */
    public void Shapes(View view) {
        isTextMode = false;
        mainRecycler.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.GONE);
        settingLayout.setVisibility(View.VISIBLE);
        itemPaths.clear();
        logoIcon.setImageResource(R.drawable.logoicon);
        shapeIcon.setImageResource(R.drawable.blueshape);
        textIcon.setImageResource(R.drawable.texticon);
        logoTabText.setTextColor(getColor(R.color.white));
        backgroundTabText.setTextColor(getColor(R.color.white));
        shapesTabText.setTextColor(getColor(R.color.textcolor));
        textTabText.setTextColor(getColor(R.color.white));
        bgIcon.setImageResource(R.drawable.backgroundicon);
        // itemPaths and the adapter list read the same asset folder separately, so their positions
        // line up.
        itemPaths = listAssetPaths(this, "shaps");
        ShapeAdapter adapter = new ShapeAdapter(this, listAssetPaths(this, "shaps"));
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);
    }

    /**
     * Selects the text tab: hides the list and opacity slider, shows the text tab set and opens
     * the text dialog, whose result comes back through the TextEditListener methods.
     */
    public void Text(View view) {
        isTextMode = true;
        mainRecycler.setVisibility(View.GONE);
        opacitySlider.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        textTabLayout.setVisibility(View.VISIBLE);
        logoIcon.setImageResource(R.drawable.logoicon);
        shapeIcon.setImageResource(R.drawable.shapeicon);
        textIcon.setImageResource(R.drawable.textblue);
        logoTabText.setTextColor(getColor(R.color.white));
        backgroundTabText.setTextColor(getColor(R.color.white));
        shapesTabText.setTextColor(getColor(R.color.white));
        textTabText.setTextColor(getColor(R.color.textcolor));
        bgIcon.setImageResource(R.drawable.backgroundicon);
        TextEditDialog dialog = new TextEditDialog(this);
        dialog.listener = this;
        // A transparent window background leaves only the dialog's own layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Selects the logo tab; of the tabs here it alone sets up an ImageListAdapter, reporting
     * clicks to this activity, and it also resets mainRecycler to a single horizontal row.
     */
    public void logo(View view) {
        isTextMode = false;
        mainRecycler.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.GONE);
        settingLayout.setVisibility(View.VISIBLE);
        itemPaths.clear();
        logoTabText.setTextColor(getColor(R.color.textcolor));
        backgroundTabText.setTextColor(getColor(R.color.white));
        shapesTabText.setTextColor(getColor(R.color.white));
        textTabText.setTextColor(getColor(R.color.white));
        logoIcon.setImageResource(R.drawable.bluelogo);
        shapeIcon.setImageResource(R.drawable.shapeicon);
        textIcon.setImageResource(R.drawable.texticon);
        bgIcon.setImageResource(R.drawable.backgroundicon);
        itemPaths = listAssetPaths(this, "neonlogo");
        logoAdapter = new ImageListAdapter(this, itemPaths);
        mainRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        logoAdapter.listener = this;
        mainRecycler.setAdapter(logoAdapter);
    }

    /**
     * Within the text tab set, shows the font list and highlights the fonts icon and label.
     */
    public void fonts(View view) {
        isTextMode = true;
        fontsRecycler.setVisibility(View.VISIBLE);
        textEditingLayout.setVisibility(View.GONE);
        fontsIcon.setImageResource(R.drawable.bluefonts);
        colorTabIcon.setImageResource(R.drawable.color);
        fontsTabText.setTextColor(getColor(R.color.textcolor));
        addTabText.setTextColor(getColor(R.color.white));
        colorTabText.setTextColor(getColor(R.color.white));
        colorTabIconView.setImageResource(R.drawable.texticon);
    }

    /**
     * Add-text entry of the text tab set: highlights it, hides the font list and slider panel, and
     * opens the text dialog again.
     */
    public void Text1(View view) {
        isTextMode = true;
        fontsRecycler.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.GONE);
        fontsIcon.setImageResource(R.drawable.fonticon);
        colorTabIcon.setImageResource(R.drawable.color);
        colorTabIconView.setImageResource(R.drawable.textblue);
        fontsTabText.setTextColor(getColor(R.color.white));
        addTabText.setTextColor(getColor(R.color.textcolor));
        colorTabText.setTextColor(getColor(R.color.white));
        TextEditDialog dialog = new TextEditDialog(this);
        dialog.listener = this;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Colour entry of the text tab set: shows the slider panel and highlights the colour icon and
     * label.
     */
    public void Colors(View view) {
        isTextMode = true;
        fontsRecycler.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.VISIBLE);
        fontsIcon.setImageResource(R.drawable.fonticon);
        colorTabIcon.setImageResource(R.drawable.colorsblue);
        colorTabIconView.setImageResource(R.drawable.texticon);
        fontsTabText.setTextColor(getColor(R.color.white));
        addTabText.setTextColor(getColor(R.color.white));
        colorTabText.setTextColor(getColor(R.color.textcolor));
    }

    public void Save(View view) throws IOException {
        // Removes each sticker's border and hides its delete button so the rendering does not show
        // them; they stay hidden until addSticker runs again.
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View stickerView = stickerFrame.getChildAt(i);
            stickerView.findViewById(R.id.ll_view1).setBackground(null);
            ImageView delete_textt = stickerView.findViewById(R.id.delete_textt);
            delete_textt.setVisibility(View.GONE);
        }
        // An IOException from saving propagates before the toast is shown.
        saveLogoToGallery();
        Toast.makeText(this, "Logo Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same mark removal as Save, then a confirmation dialog that cannot be dismissed by tapping
     * outside, so the user must choose; both answers leave through onBackPressed.
     */
    public void SaveBack(View view) {
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            View stickerView = stickerFrame.getChildAt(i);
            stickerView.findViewById(R.id.ll_view1).setBackground(null);
            ImageView delete_textt = stickerView.findViewById(R.id.delete_textt);
            delete_textt.setVisibility(View.GONE);
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you want to Save Logo?");
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // The image is written before leaving the screen.
                            saveLogoToGallery();
                            onBackPressed();
                            // A save that threw skips the toast and stays in the editor.
                            Toast.makeText(FunctionalActivity.this, "Logo Saved", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                onBackPressed();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setTitle("Logo Maker");
        alertDialog.show();
    }

    /**
     * Requires mainCard to be laid out, since createBitmap rejects a zero width or height.
     */
    public final void saveLogoToGallery() throws IOException {
        try {
            int width = mainCard.getWidth();
            int height = mainCard.getHeight();
            // ARGB_8888 takes 4 bytes per pixel, so a 1000 by 1000 card needs about 4 MB.
            logoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // On an out-of-memory error, retries at 2 bytes per pixel without alpha, about 2 MB
            // for the same card.
            logoBitmap = Bitmap.createBitmap(mainCard.getWidth(), mainCard.getHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(logoBitmap);
        // draw paints the card and its child views in their current state onto the bitmap.
        mainCard.draw(canvas);

        OutputStream fos;
        // From Android Q the image is added through MediaStore under DCIM/Neon Logo Maker; older
        // releases write a file into that folder directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "Neon Logo Maker");
            // insert returns the URI of the new media row, and the PNG is written through a stream
            // opened on it.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);

        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "Neon Logo Maker";
            File dir = new File(imagesDir);
            // mkdir creates only the last folder of the path, which is enough because DCIM exists
            // as a public directory.
            if (!dir.exists())
                dir.mkdir();
            // Each save gets a new file with a unique name, so no save replaces an earlier one.
            File file = File.createTempFile("logo", ".png", dir);
            fos = new FileOutputStream(file);
        }

        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();

    }

    /**
     * Inflates a sticker, wires its delete button and touch handling, adds it to stickerFrame and
     * marks every sticker as selected, leaving selectedView on the new one.
     */
    public final void addSticker(Bitmap bitmap) {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View sticker = layoutInflater.inflate(R.layout.image_sticker_view, null, false);
        ImageView deleteButton = sticker.findViewById(R.id.delete_textt);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    stickerFrame.removeView(sticker);
                    if (selectedView == sticker) selectedView = null;
                    // Once the last sticker is gone, both selection hooks are called with null.
                    if (stickerFrame.getChildCount() == 0) {
                        try {
                            showSelectedRecycle(null);
                            selectedViewBackground(null);
                            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                View stickerView = stickerFrame.getChildAt(i);
                                stickerView.findViewById(R.id.ll_view1).setBackground(null);
                                ImageView delete_textt = stickerView.findViewById(R.id.delete_textt);
                                delete_textt.setVisibility(View.GONE);
                                showSelectedRecycle(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((ImageView) sticker.findViewById(R.id.image)).setImageBitmap(bitmap);
        // The tag is the time in tenths of a second, for example 1234567 ms gives "12345", so
        // stickers added within the same 100 ms share a tag.
        sticker.setTag(System.currentTimeMillis() / 100 + "");
        // The touch listener gets the sticker's tag.
        sticker.setOnTouchListener(new StickerTouchListener(this, sticker.getTag().toString()));
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first sticker is centred; later ones keep FrameLayout's default top-start
        // position.
        if (stickerFrame.getChildCount() == 0) {
            param.gravity = Gravity.CENTER;
        }
        sticker.setLayoutParams(param);
        stickerFrame.addView(sticker);

        // Gives every sticker its border and delete button; the loop ends with selectedView on the
        // last child, the sticker just added.
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            selectedView = stickerFrame.getChildAt(i);
            View stickerView = stickerFrame.getChildAt(i);
            stickerView.findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_text);
            ImageView delete_textt = stickerView.findViewById(R.id.delete_textt);
            delete_textt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty; the delete handler calls it with null after the last sticker is removed.
     */
    public void selectedViewBackground(View selectedView) {
    }

    /**
     * Empty; called with null by the delete handler once stickerFrame has no children.
     */
    public void showSelectedRecycle(View view){

    }

    /**
     * Reloads the background list without changing which tab looks selected.
     */
    public void template(View view) {
        mainRecycler.setVisibility(View.VISIBLE);
        textEditingLayout.setVisibility(View.GONE);
        itemPaths.clear();
        itemPaths = listAssetPaths(this, "backgroud");
        PhotoAdapter adapter = new PhotoAdapter(this, itemPaths);
        adapter.listener = this;
        mainRecycler.setAdapter(adapter);
    }

    /**
     * Opens the slider panel with the opacity slider for the selected sticker, leaving colour
     * mode.
     */
    public void setting(View view) {
        isColorMode = false;
        mainRecycler.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.VISIBLE);
        opacitySlider.setVisibility(View.VISIBLE);
        fontsRecycler.setVisibility(View.GONE);
    }

    /**
     * Opens the same slider panel as setting, but in colour mode.
     */
    public void color(View view) {
        isColorMode = true;
        // Hides the opacity slider; isColorMode sends the next colours to the background.
        opacitySlider.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.GONE);
        textEditingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the settings panel for the main tab bar and list, clearing colour mode.
     */
    public void stting_back(View view) {
        isColorMode = false;
        tabLayout.setVisibility(View.VISIBLE);
        textEditingLayout.setVisibility(View.GONE);
        settingLayout.setVisibility(View.GONE);
        mainRecycler.setVisibility(View.VISIBLE);
    }
}
