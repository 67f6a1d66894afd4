package train.sr.aliplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection between startWatch and stopWatch and reports its changes: Wi-Fi to
 * mobile data and back, lost, and connected again.
 */
public class NetWatchdog {

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    private boolean mWatching;
    /** The connection type at the last check, or -1 when there was none. */
    private int mLastType = -1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChanged();
        }
    };

    public NetWatchdog(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        mNetChangeListener = netChangeListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        mNetConnectedListener = netConnectedListener;
    }

    public void startWatch() {
        if (mWatching) {
            return;
        }
        mWatching = true;
        mLastType = activeType(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (mWatching) {
            mWatching = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void onNetChanged() {
        int type = activeType(mContext);
        int lastType = mLastType;
        mLastType = type;
        if (type == lastType) {
            return;
        }
        if (type == -1) {
            if (mNetChangeListener != null) {
                mNetChangeListener.onNetDisconnected();
            }
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
            return;
        }
        if (mNetChangeListener != null) {
            if (lastType == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
                mNetChangeListener.onWifiTo4G();
            } else if (lastType == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
                mNetChangeListener.on4GToWifi();
            }
        }
        if (lastType == -1 && mNetConnectedListener != null) {
            mNetConnectedListener.onReNetConnected(true);
        }
    }

    /**
     * Whether the connection in use is mobile data.
     */
    public static boolean is4GConnected(Context context) {
        return activeType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    private static int activeType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public interface NetChangeListener {
        /** Wi-Fi to mobile data. */
        void onWifiTo4G();

        /** Mobile data to Wi-Fi. */
        void on4GToWifi();

        /** No connection any more. */
        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        /** Connected again after the connection was lost. */
        void onReNetConnected(boolean isReconnect);

        /** The connection was lost. */
        void onNetUnConnected();
    }
}
