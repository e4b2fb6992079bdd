/*
 * Agreement screen whose close button finishes the activity.
 */
package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fennofen.xiangchangshui.R;

public class wode_xieyiactivity extends yinghuobaseactivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_xieyiactivity);

        Button button = findViewById(R.id.closebut);
        // Passing this works because the base activity implements View.OnClickListener; the
        // onClick override below handles the close id.
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closebut) {
            finish();
        }
    }
}
