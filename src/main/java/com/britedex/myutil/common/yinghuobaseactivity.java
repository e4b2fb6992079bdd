/*
 * Base for the screens. onCreate makes each window title-less and full screen, and shared fields
 * hold ad keys, limits and intervals. Static helpers format and compare second-precision
 * timestamps and convert dp to pixels. An empty onClick lets subclasses pass this as a click
 * listener, and setupUI attaches the touch listener across a view tree.
 */
package com.britedex.myutil.common;

import listener.ViewTouchListener;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fennofen.xiangchangshui.R;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class yinghuobaseactivity  extends AppCompatActivity implements  View.OnClickListener{
    public static final int defaultState = 0;

    /**
     * Splash ad settings are three key strings plus a limit of 3 and an interval of 10. They are
     * instance finals, so each activity carries its own copy.
     */
    public final String splashAdDayKey = "splashadday";
    public final String splashAdCountKey = "splashadcout";
    public final String splashAdTimeKey = "splashadtime";
    public final int splashAdLimit = 3;
    public final int splashAdIntervalSeconds = 10;



    public final String bannerAdDayKey = "banneradday";
    public final String bannerAdCountKey = "banneradcount";
    public final String bannerAdTimeKey = "banneradtime";
    public final int bannerAdIntervalSeconds = 25;
    public final int bannerAdLimit =  1;

    public final String fullAdDayKey = "fulladday";
    public final String fullAdCountKey = "fulladcount";
    public final String fullAdTimeKey = "fulladtime";
    /**
     * Unlike the other limits, fullAdLimit is not final, so onCreate can overwrite it depending on
     * the device manufacturer.
     */
    public  int fullAdLimit =  1;
    public final int fullAdIntervalSeconds = 3;


    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, which is why it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Extend the view to cover the entire screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each subclass shown calls setContentView again after super.onCreate, so this layout is
        // replaced by theirs.
        setContentView(R.layout.yinghuobaseactivity);
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        Log.d("log yinghuobaseactivity", "onCreate: "+MANUFACTURER);
if (MANUFACTURER.contains("HON")){
    fullAdLimit = 1 ;
}


        Log.d("log yinghuobaseactivity", "fulllimit: "+fullAdLimit);



    }

    public static String currentTimeString() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime currentTime = LocalDateTime.now();
        return currentTime.format(formatter);
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss, the pattern currentTimeString produces, or
     * parse throws DateTimeParseException. Their order does not matter because the duration is
     * taken as absolute.
     */
    public static boolean isTimeExceeded(int number, String previousTimeString, String newTimeString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime previousTime = LocalDateTime.parse(previousTimeString, formatter);
        LocalDateTime newTime = LocalDateTime.parse(newTimeString, formatter);
        Duration duration = Duration.between(previousTime, newTime);
        // The comparison is strictly greater: with number 10, stamps 10 seconds apart return false
        // and stamps 11 seconds apart return true.
        return duration.abs().getSeconds() > number;
    }

    public static  int dpToPx(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, density 2.75 and 10 dp give 27.5, which Math.round turns into 28.
        return Math.round(dp * metrics.density);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * The walk is recursive and depth-first. Each view that is not an EditText gets a new
     * ViewTouchListener, and each ViewGroup's children are visited in index order.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new ViewTouchListener(this));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

}
