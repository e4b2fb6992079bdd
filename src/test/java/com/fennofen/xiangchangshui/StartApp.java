/*
 * Finds the activity that the manifest registers for the launcher, starts it under Robolectric,
 * and prints the alert dialog it shows: title, message, and the positive and neutral button
 * labels. The title and message are cast to TextView, so this only works while that first dialog
 * uses TextView views for both.
 */
package com.fennofen.xiangchangshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the phone's launcher does, with Robolectric as the phone, and prints its first
 * screen. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line would then throw NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked, but the class name comes from an activity entry in the manifest.
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Robolectric.buildActivity(page, launcher).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Started " + page.getSimpleName() + ", showing:");
        System.out.println(((TextView) shadowOf(dialog).getCustomTitleView()).getText());
        System.out.println(((TextView) shadowOf(dialog).getView()).getText());
        // The buttons are read as positive and neutral; a dialog without one of them would return
        // null here.
        System.out.println("[" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                + dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + "]");
    }
}
