// Stand-in for the Megvii FaceID liveness SDK's helpers (com.megvii.livenesslib.util, not served).
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {

    private static final String PREFS = "megvii_liveness";
    private static final String KEY_UUID = "uuid";

    /** An id of this installation, made once and kept in the app's preferences. */
    public static String getUUIDString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = preferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
