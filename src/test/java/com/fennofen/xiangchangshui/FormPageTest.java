/*
 * Robolectric tests of the two form pages against a local geocoder stub, started once for the
 * class; ApiClient finds it through the geocoder.url system property. A simulated GPS fix sets the
 * coordinate label directly. The address label is set through an executor task whose result is
 * posted back to the main looper, so tests idle the looper or wait on the executor before
 * asserting. The tests cover a full submit to the camera page, the incomplete-form toast and
 * geocoder failures.
 */
package com.fennofen.xiangchangshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.fennofen.xiangchangshui.model.ApiClient;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetpage;
import com.fennofen.xiangchangshui.paizhao.xianchangpaipage;

import geocoder.GeocoderStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormPageTest {
    static String geocoder;

    @BeforeClass
    public static void startGeocoder() throws Exception {
        // Port 0 lets the stub pick a free port, which start returns for the URL.
        geocoder = "http://127.0.0.1:" + GeocoderStub.start(0);
    }

    static Intent labels() {
        return new Intent().putExtra("firname", "公司部门").putExtra("secname", "姓名")
                .putExtra("thirdname", "工作内容").putExtra("dirname", "xianmobandaka");
    }

    /**
     * Delivers the fix to the page's location listeners, then runs what they posted to the main
     * looper.
     */
    static void gpsFix(Context page, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) page.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 100 × 50 ms, about 5 s, idling the main looper each time so a posted address
     * update can run; on timeout it just returns and the assertion fails.
     */
    static void waitFor(TextView label) throws InterruptedException {
        for (int i = 0; i < 100 && label.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gpsFixGivesRoundedCoordinatesAndAddressThatReachTheCamera() throws Exception {
        // ApiClient reads the property at each call, which the third test relies on when it
        // switches URLs.
        System.setProperty("geocoder.url", geocoder);
        // Granted up front, so the page listens for location without a prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        xianchangcontectsetmorepage page = Robolectric.buildActivity(xianchangcontectsetmorepage.class, labels()).setup().get();
        assertEquals("工作内容", page.thirdNameLabel.getText().toString());
        assertEquals(page.currentTime, page.timeLabel.getText().toString());

        gpsFix(page, 39.90469, 116.40717);
        // The fix is rounded to two decimals, 39.90469 to 39.90 and 116.40717 to 116.41, with
        // latitude first.
        assertEquals("纬度: 39.90  经度: 116.41", page.gpsLabel.getText().toString());
        waitFor(page.locationLabel);
        assertEquals("北京市东城区天安门", page.locationLabel.getText().toString());

        page.firstEditText.setText("工程部");
        page.secondEditText.setText("张三");
        page.thirdEditText.setText("巡检");
        page.remarkEditText.setText("正常");
        page.findViewById(R.id.xianxgtijiao_bt).performClick();
        // The submit hands every value, including the geocoded place, to the camera page.
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(xianchangpaipage.class.getName(), camera.getComponent().getClassName());
        assertEquals("北京市东城区天安门", camera.getStringExtra("curdidian"));
        assertEquals("纬度: 39.90  经度: 116.41", camera.getStringExtra("curjingwei"));
        assertEquals(page.currentTime, camera.getStringExtra("curtime"));
        assertEquals("巡检", camera.getStringExtra("zidingyithirdeditorst"));
        assertEquals("xianmobandaka", camera.getStringExtra("dirname"));
    }

    @Test
    public void twoFieldFormNeedsEveryFieldAndAsksForLocation() {
        xianchangcontectsetpage page = Robolectric.buildActivity(xianchangcontectsetpage.class, labels()).setup().get();
        // The location prompt shown on create; its positive button asks with request code 1.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        // Cleared so the null check below sees only what the submit starts.
        shadowOf(page).clearNextStartedActivities();

        page.firstEditText.setText("工程部");
        page.secondEditText.setText("张三");
        // Not every field is filled, so the page only shows a toast.
        page.findViewById(R.id.xianxgtijiao_bt).performClick();
        assertEquals("有信息未填写哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void geocoderFailuresLeaveThePlaceUnset() throws Exception {
        // A point far from every place: no result, nothing changes.
        System.setProperty("geocoder.url", geocoder);
        // The stub has no place for this point, so the reply has no result and FetchResultUpdater
        // would leave the page untouched.
        assertNull(new ApiClient().fetchjingweiData("10.00", "10.00", "key").getResult());
        // A non-200 reply throws, and the page keeps running.
        System.setProperty("geocoder.url", geocoder + "/elsewhere");
        assertThrows(RuntimeException.class, () -> new ApiClient().fetchjingweiData("116.40", "39.90", "key"));

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        xianchangcontectsetpage page = Robolectric.buildActivity(xianchangcontectsetpage.class, labels()).setup().get();
        gpsFix(page, 39.90469, 116.40717);
        // Waiting for the executor lets the failed lookup finish, and idling then runs anything it
        // posted, before the page is checked.
        page.executor.shutdown();
        page.executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("纬度: 39.90  经度: 116.41", page.gpsLabel.getText().toString());
        // The property still points at the failing path, so the lookup threw, was logged, and left
        // the label empty and placeName null.
        assertEquals("", page.locationLabel.getText().toString());
        assertNull(page.placeName);
        assertFalse(page.isFinishing());
    }
}
