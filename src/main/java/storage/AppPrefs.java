package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "MyPrefs" preferences that keep the ad quotas and the "guan" flag. putInt takes the value
 * first and the key second.
 */
public final class AppPrefs {
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public static AppPrefs get(Context context) {
        return new AppPrefs(context);
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }
}
