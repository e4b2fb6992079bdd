/*
 * Takes a location fix for a contact-setting page, shows and stores the formatted coordinates, and
 * queues an address lookup. Type 0 serves a xianchangcontectsetmorepage and any other type a
 * xianchangcontectsetpage. Each page must have its executor, gpsLabel and locationManager set
 * before a fix arrives. After the first fix the listener unregisters itself.
 */
package R;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetmorepage;
import com.fennofen.xiangchangshui.paizhao.xianchangcontectsetpage;
import com.fennofen.xiangchangshui.xianbasepage;

public final class LocationUpdateListener implements LocationListener {
    public final xianbasepage page;
    public final int type;

    public LocationUpdateListener(xianbasepage page, int i) {
        this.type = i;
        this.page = page;
    }

    public final void onLocationChanged(Location location) {
        switch (type) {
            case 0: {
                // Each coordinate goes through the page's formatTwoDecimals as String.valueOf
                // text. The label, the stored fields and the lookup all get those formatted
                // strings, not the raw doubles.
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                xianchangcontectsetmorepage morePage = (xianchangcontectsetmorepage) page;
                String latitudeText = xianchangcontectsetmorepage.formatTwoDecimals(morePage, String.valueOf(latitude));
                String longitudeText = xianchangcontectsetmorepage.formatTwoDecimals(morePage, String.valueOf(longitude));
                // The address lookup is queued on the page's executor with longitude first, the
                // order AddressLookupTask reads.
                morePage.executor.execute(new AddressLookupTask(morePage, longitudeText, latitudeText, 0));
                // The label shows latitude before longitude, the reverse of the lookup's argument
                // order.
                morePage.gpsLabel.setText("\u7eac\u5ea6: " + latitudeText + "  \u7ecf\u5ea6: " + longitudeText);
                // The page keeps the same formatted strings that were handed to the lookup.
                morePage.longitude = longitudeText;
                morePage.latitude = latitudeText;
                // A single fix is enough
                morePage.locationManager.removeUpdates(this);
                return;
            }
            // Same steps for the other page, queuing AddressLookupTask type 1 so its cast matches.
            default: {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                xianchangcontectsetpage setPage = (xianchangcontectsetpage) page;
                // Formatting goes through setPage's own formatTwoDecimals, so the two pages can
                // round differently.
                String latitudeText = xianchangcontectsetpage.formatTwoDecimals(setPage, String.valueOf(latitude));
                String longitudeText = xianchangcontectsetpage.formatTwoDecimals(setPage, String.valueOf(longitude));
                setPage.executor.execute(new AddressLookupTask(setPage, longitudeText, latitudeText, 1));
                setPage.gpsLabel.setText("\u7eac\u5ea6: " + latitudeText + "  \u7ecf\u5ea6: " + longitudeText);
                setPage.longitude = longitudeText;
                setPage.latitude = latitudeText;
                // A single fix is enough
                setPage.locationManager.removeUpdates(this);
                return;
            }
        }
    }

    /**
     * Provider enable, disable and status callbacks are empty; only onLocationChanged acts.
     */
    @Override
    public final void onProviderDisabled(String s) {
    }

    @Override
    public final void onProviderEnabled(String s) {
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
    }
}
