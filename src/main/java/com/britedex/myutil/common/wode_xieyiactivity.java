package com.britedex.myutil.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Has no listener of its own and relies on the base class implementing View.OnClickListener.
 */
public class wode_xieyiactivity extends yinghuobaseactivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427361);

        Button button = findViewById(2131230801);
        // Passing this only works because the base class implements the click interface.
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131230801) {
            finish();
        }
    }
}
