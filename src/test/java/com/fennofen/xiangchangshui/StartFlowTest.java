/*
 * Tests the start-up chain: the first-start consent dialog, the choice between the splash page and
 * the logo page, the logo page's timed hand-off to the main page, and the daily counts kept for
 * splash, banner and full-screen ads. The tests share the "MyPrefs" store through myPrefs, and
 * they write day, time and count keys directly to put the page code into each branch. today and
 * secondsAgo build strings in the same formats that the code stores. next reduces the next started
 * intent to one of the two splash targets.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.ads.BannerAdLoadListener;
import app.ads.BannerAdManager;
import app.ads.FullScreenAdInteractionListener;
import app.ads.FullScreenAdLoadListener;
import app.ads.FullScreenAdManager;

import com.britedex.myutil.common.wode_xieyiactivity;
import com.fennofen.xiangchangshui.chanshan.xiankaipage;
import com.fennofen.xiangchangshui.chanshan.xianlogopage;
import com.fennofen.xiangchangshui.chanshan.xianstartpage;
import com.fennofen.xiangchangshui.xianmine.xianyinsipage;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    final Context app = ApplicationProvider.getApplicationContext();
    /**
     * The "MyPrefs" store is the one whose day, time and count keys these tests read and
     * overwrite.
     */
    final SharedPreferences myPrefs = app.getSharedPreferences("MyPrefs", 0);

    /**
     * The splash and banner day keys use dashes and the full-screen day key uses slashes, so each
     * caller passes the pattern its key holds.
     */
    static String today(String pattern) {
        return LocalDate.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    static String secondsAgo(int seconds) {
        // Backdates the stored last-show time. For example, 5 seconds back falls inside the splash
        // interval and 11 seconds back falls outside it.
        return LocalDateTime.now().minusSeconds(seconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    Class<?> next(android.app.Activity page) {
        // Any target other than the splash page maps to the logo page. If nothing was started,
        // this throws NullPointerException.
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName().equals(xiankaipage.class.getName())
                ? xiankaipage.class : xianlogopage.class;
    }

    xianstartpage laterStart() {
        // Commits FIRST_START=false before the page is built, so the page takes the later-start
        // path and shows no consent dialog.
        app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", false).commit();
        return Robolectric.buildActivity(xianstartpage.class).setup().get();
    }

    @Test
    public void firstStartAgreeStoresConsentAndGoesToSplash() {
        xianstartpage page = Robolectric.buildActivity(xianstartpage.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The consent dialog cannot be cancelled, and onKeyDown returning true shows that the back
        // key is consumed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString().contains("《用户协议》与《隐私政策》"));
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Agreeing stores FIRST_START=false, starts the splash page and finishes the start page
        // once posted work has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getSharedPreferences("NB_FIRST_START", 0).getBoolean("FIRST_START", true));
        assertEquals(xiankaipage.class, next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstStartDisagreeLeavesAndLinksOpenPoliciesAndStopAds() {
        xianstartpage page = Robolectric.buildActivity(xianstartpage.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = (TextView) shadowOf(dialog).getView();
        // The spans are taken in text order: the first opens the user agreement and the second
        // opens the privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(wode_xieyiactivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(xianyinsipage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After both links are followed, the "guan" flag is true in MyPrefs.
        assertTrue(myPrefs.getBoolean("guan", false));

        // With "guan" set, the splash page is skipped.
        page.checkAdAndNavigate();
        assertEquals(xianlogopage.class, next(page));

        // The neutral button finishes the page and leaves FIRST_START at true, so the dialog is
        // shown again on the next start.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(app.getSharedPreferences("NB_FIRST_START", 0).getBoolean("FIRST_START", true));
    }

    @Test
    public void laterStartWaitsTwoSecondsThenRationsTheSplash() {
        xianstartpage page = laterStart();
        // Nothing is started before the main looper's clock has moved on two seconds.
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(xiankaipage.class, next(page));
        assertTrue(page.isFinishing());
        // A new day reset the count, counting this page, and stored the day.
        assertEquals(today("yyyy-MM-dd"), myPrefs.getString("splashadday", ""));
        assertEquals(1, myPrefs.getInt("splashadcout", -1));

        // Same day, within the interval: straight to the logo page.
        myPrefs.edit().putString("splashadtime", secondsAgo(5)).commit();
        page.checkAdAndNavigate();
        assertEquals(xianlogopage.class, next(page));
        // Interval passed: splash again, counted.
        myPrefs.edit().putString("splashadtime", secondsAgo(11)).commit();
        page.checkAdAndNavigate();
        assertEquals(xiankaipage.class, next(page));
        assertEquals(2, myPrefs.getInt("splashadcout", -1));
        // Past the day's count: logo page.
        myPrefs.edit().putInt("splashadcout", 4).putString("splashadtime", secondsAgo(60)).commit();
        page.checkAdAndNavigate();
        assertEquals(xianlogopage.class, next(page));
    }

    @Test
    public void splashPageWithoutAdGoesToLogoPageAndLogoPageOpensMain() {
        // With no ad loaded, the splash page forwards to the logo page and finishes during setup.
        xiankaipage splash = Robolectric.buildActivity(xiankaipage.class).setup().get();
        assertEquals(xianlogopage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A later splash page of the same process loads at once and goes on too.
        xiankaipage again = Robolectric.buildActivity(xiankaipage.class).setup().get();
        assertEquals(xianlogopage.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        xianlogopage logo = Robolectric.buildActivity(xianlogopage.class).setup().get();
        assertNotNull(logo.logoImage.getDrawable());
        // Nothing starts within three seconds, but within four seconds the main page has started,
        // so the logo page's delay falls after 3 s and no later than 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void bannerQuotaCountsShowsWithinLimitAndInterval() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup of the main page stores today in the banner day key and counts this first load as
        // 1.
        assertEquals(today("yyyy-MM-dd"), myPrefs.getString("banneradday", ""));
        assertEquals(1, myPrefs.getInt("banneradcount", -1));
        // The stand-in answers "no ad", so the banner container is emptied.
        assertEquals(0, controller.get().adContainer.getChildCount());
        // A load that delivers no ads renders nothing.
        new BannerAdLoadListener(BannerAdManager.instance).onNativeExpressAdLoad(new ArrayList<>());

        // A last show 26 seconds back lets a restart count a second load. An immediate second
        // restart stays at 2, because the stored time was just renewed.
        myPrefs.edit().putString("banneradtime", secondsAgo(26)).commit();
        controller.stop().start();
        assertEquals(2, myPrefs.getInt("banneradcount", -1));
        controller.stop().start();
        assertEquals(2, myPrefs.getInt("banneradcount", -1));
        // With the count at 2 and the time 60 seconds back, a restart adds nothing, so the count
        // alone blocks this load.
        myPrefs.edit().putInt("banneradcount", 2).putString("banneradtime", secondsAgo(60)).commit();
        controller.stop().start();
        assertEquals(2, myPrefs.getInt("banneradcount", -1));
    }

    @Test
    public void fullScreenGateKeepsTimeAndShowsAreCounted() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup stores today in slash form but leaves the full-screen count at 0, because only a
        // shown ad is counted.
        assertEquals(today("yyyy/MM/dd"), myPrefs.getString("fulladday", ""));
        assertEquals(0, myPrefs.getInt("fulladcount", -1));

        // A time 4 seconds old is replaced when loadFullScreenAd is called, so loading itself
        // moves the gate's time forward.
        String earlier = secondsAgo(4);
        myPrefs.edit().putString("fulladtime", earlier).commit();
        page.loadFullScreenAd();
        assertNotEquals(earlier, myPrefs.getString("fulladtime", ""));

        // Each onAdShow adds one to the full-screen count, and the listener is built around the
        // shared manager instance and this page.
        FullScreenAdInteractionListener listener = new FullScreenAdInteractionListener(
                new FullScreenAdLoadListener(FullScreenAdManager.instance, page));
        listener.onAdShow();
        listener.onAdShow();
        assertEquals(2, myPrefs.getInt("fulladcount", -1));
        // Past the limit the time is no longer moved on.
        earlier = secondsAgo(60);
        myPrefs.edit().putString("fulladtime", earlier).commit();
        page.loadFullScreenAd();
        assertEquals(earlier, myPrefs.getString("fulladtime", ""));
    }
}
