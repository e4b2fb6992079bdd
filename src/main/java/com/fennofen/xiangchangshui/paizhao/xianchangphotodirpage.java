/*
 * Displays the photos stored in one app-private directory as a large preview over a horizontal row
 * of thumbnails, for templates with two labels. onCreate reads the "firname", "secname" and
 * "dirname" extras into fields, finds the views and calls showPhotos. onResume repeats that call,
 * so photos written while the page was hidden appear on return. loadBitmaps decodes each file into
 * a list, and showPhotos turns each entry into a thumbnail tagged with its list index. The add
 * button opens xianchangcontectsetpage with the same three extras.
 */
package com.fennofen.xiangchangshui.paizhao;

import app.photodir.PhotoThumbClickListener;

import R.PhotoLongClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennofen.xiangchangshui.R;
import com.fennofen.xiangchangshui.xianbasepage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class xianchangphotodirpage extends xianbasepage {
    public static final int ZERO = 0;
    //接收跳转传值
    public String firstLabel;
    public String secondLabel;
    /**
     * Directory name read from the intent; it decides which getDir folder is listed and is passed
     * on by the add button.
     */
    public String dirName;
    public ImageView previewImage;
    public LinearLayout thumbnailContainer;

    public final void showPhotos() {
        // Removing the old thumbnails keeps the row from doubling, since showPhotos runs from
        // onCreate and again from onResume on first launch.
        thumbnailContainer.removeAllViews();

        ArrayList<Bitmap> bitmaps = loadBitmaps();
        if (!bitmaps.isEmpty()) {
            // The first list entry is the preview; with no files the fallback drawable is used and
            // the loop is skipped.
            previewImage.setImageBitmap(bitmaps.get(0));
            for (int i = ZERO; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                ImageView thumbnail = new ImageView(this);
                // A dp-to-pixel conversion truncated to int: at density 2.0 each thumbnail is 160
                // x 200 px with a 30 px end margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())
                );
                layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                thumbnail.setLayoutParams(layoutParams);

                thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                thumbnail.setImageBitmap(bitmap);
                // Listeners get the thumbnail's list index i; this page passes 2 to the click
                // listener and 1 to the long-click listener.
                thumbnail.setOnClickListener(new PhotoThumbClickListener(xianchangphotodirpage.this,i,2));
                thumbnail.setOnLongClickListener(new PhotoLongClickListener(xianchangphotodirpage.this,i,1));
                thumbnailContainer.addView(thumbnail);
            }

        } else {

            previewImage.setImageResource(R.drawable.myset);

        }

    }


    public final ArrayList<Bitmap> loadBitmaps(){
        ArrayList<Bitmap> list = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir makes the folder if absent, so a first visit lists an empty directory.
        File dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        // File order from listFiles is unspecified, so the preview and every index depend on it;
        // null skips the loop and returns an empty list.
        File[] listFiles = dir.listFiles();
        if(listFiles != null){
            for(File file1: listFiles){
                try (FileInputStream fis = new FileInputStream(file1)) {
                    // An undecodable file still adds a null entry; one that fails to open adds
                    // nothing, shifting later indices.
                    list.add(BitmapFactory.decodeStream(fis));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back) {
            finish();
        }else if (id == R.id.add) {
            Intent intent = new Intent(xianchangphotodirpage.this, xianchangcontectsetpage.class);
            intent.putExtra("firname",firstLabel);
            intent.putExtra("secname",secondLabel);
            intent.putExtra("dirname",dirName);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageshuixianchangphotodir);

        adContainer = findViewById(R.id.ad_container);

        Intent intent = getIntent();
        firstLabel = intent.getStringExtra("firname");
        secondLabel = intent.getStringExtra("secname");
        dirName = intent.getStringExtra("dirname");

        previewImage = findViewById(R.id.photo);
        thumbnailContainer = findViewById(R.id.photodirlist);

        ImageButton addImageButton = findViewById(R.id.add);

        addImageButton.setOnClickListener(this);

        ImageButton backImageButton = findViewById(R.id.back);

        backImageButton.setOnClickListener(this);


        showPhotos();

    }

    @Override
    public final void onResume() {
        super.onResume();
        showPhotos();
    }
}
