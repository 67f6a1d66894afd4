package train.sr.aliplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player settings kept in shared preferences.
 */
public class SettingSpUtils {

    private static final String SP_NAME = "player_setting";
    /** Whether downloads may run on mobile data. */
    private static final String KEY_OPERATOR_DOWNLOAD = "operator_download";

    private final SharedPreferences mSharedPreferences;

    private SettingSpUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getOperatorDownload() {
        return mSharedPreferences.getBoolean(KEY_OPERATOR_DOWNLOAD, false);
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public SettingSpUtils create() {
            return new SettingSpUtils(mContext);
        }
    }
}
