package train.sr.android.Utils;

import android.content.Context;
import android.content.Intent;

import train.sr.android.Constant.SysType;
import train.sr.android.Model.KpointModel;

/**
 * Sends the download progress broadcast that MyDownloadRecevice receives.
 */
public class SendBroadcasUtil {

    /**
     * @param progress percent, or -1001 when the download failed
     */
    public static void send(Context context, int progress, KpointModel kpointModel) {
        Intent intent = new Intent(SysType.DOWNLOADBROADCASACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("progress", progress);
        intent.putExtra("kpointModel", kpointModel);
        context.sendBroadcast(intent);
    }
}
