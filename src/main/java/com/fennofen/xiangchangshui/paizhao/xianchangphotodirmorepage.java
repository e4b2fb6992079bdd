/*
 * Shows the photos kept in one app-private directory, named by the "dirname" extra, as a large
 * preview above a row of thumbnails. This page is for templates that use three labels. onCreate
 * copies the four extras into fields, binds the views and calls showPhotos. onResume calls
 * showPhotos again, so the row is rebuilt from disk whenever the page returns to view. loadBitmaps
 * decodes the directory's files into a list, and showPhotos makes one thumbnail per entry, giving
 * each its position in that list.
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

public class xianchangphotodirmorepage extends xianbasepage {
    public static final int ZERO = 0;
    //接收跳转传值
    public String firstLabel;
    public String secondLabel;
    /**
     * Name passed to getDir; it selects the folder loadBitmaps reads and is handed on unchanged by
     * the add button.
     */
    public String dirName;
    public String thirdLabel;
    public ImageView previewImage;
    public LinearLayout thumbnailContainer;

    public final void showPhotos() {

        // Clearing first matters because onCreate and onResume both call showPhotos, one right
        // after the other on first launch; without it every thumbnail would be added twice.
        thumbnailContainer.removeAllViews();

        ArrayList<Bitmap> bitmaps = loadBitmaps();
        if (!bitmaps.isEmpty()) {
            // The first decoded entry becomes the preview; an empty directory shows the fallback
            // drawable and builds no thumbnails.
            previewImage.setImageBitmap(bitmaps.get(0));

            for (int i = ZERO; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);

                ImageView thumbnail = new ImageView(this);
                // Sizes are given in dp and converted to pixels, then truncated by the int cast:
                // at density 1.5 the box is 120 x 150 px and the 15 dp end margin becomes 22 px
                // (22.5 cut down).
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())
                );
                layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                thumbnail.setLayoutParams(layoutParams);
                thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                thumbnail.setImageBitmap(bitmap);
                // Both listeners receive this activity and index i, the thumbnail's position in
                // the list from loadBitmaps; this page passes 1 to the click listener and 0 to the
                // long-click listener.
                thumbnail.setOnClickListener(new PhotoThumbClickListener(xianchangphotodirmorepage.this,i,1));
                thumbnail.setOnLongClickListener(new PhotoLongClickListener(xianchangphotodirmorepage.this,i,0));
                thumbnailContainer.addView(thumbnail);
            }
        } else {
            previewImage.setImageResource(R.drawable.myset);
        }

    }


    public final ArrayList<Bitmap> loadBitmaps(){
        ArrayList<Bitmap> list = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory when it is absent, so a template with no photos yet gives
        // an empty folder rather than a missing one.
        File dir = cw.getDir(dirName, Context.MODE_PRIVATE);
        // listFiles promises no ordering, so which photo becomes the preview and each thumbnail's
        // index follow whatever order the file system returns; a null result leaves the list
        // empty.
        File[] listFiles = dir.listFiles();
        if(listFiles != null){
            for(File file1: listFiles){
                try (FileInputStream fis = new FileInputStream(file1)) {
                    // decodeStream yields null for a file it cannot decode, and that null is still
                    // added; a file that fails to open throws instead, adds nothing and shifts
                    // later files down one index.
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
            // Forwards the same four extras this page received, so the next page works on the same
            // directory and labels.
            Intent intent = new Intent(xianchangphotodirmorepage.this, xianchangcontectsetmorepage.class);
            intent.putExtra("firname",firstLabel);
            intent.putExtra("secname",secondLabel);
            intent.putExtra("thirdname",thirdLabel);
            intent.putExtra("dirname",dirName);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageshuixianchangphotodirmore);


        adContainer = findViewById(R.id.ad_container);

        Intent intent = getIntent();
        firstLabel = intent.getStringExtra("firname");
        secondLabel = intent.getStringExtra("secname");
        thirdLabel = intent.getStringExtra("thirdname");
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
