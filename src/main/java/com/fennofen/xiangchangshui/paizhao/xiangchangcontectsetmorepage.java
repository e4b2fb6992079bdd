/*
 * Shows the pageshuixiangchangcontectsetmore layout and nothing more; it reads no extras and wires
 * no views.
 */
package com.fennofen.xiangchangshui.paizhao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennofen.xiangchangshui.R;

public class xiangchangcontectsetmorepage extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageshuixiangchangcontectsetmore);

    }
}
