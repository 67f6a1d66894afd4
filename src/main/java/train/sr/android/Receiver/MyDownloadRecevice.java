/*
 * Listens for download-progress broadcasts. For each one with the expected action, it reads the
 * progress value and the KpointModel from the Intent and forwards both to the listener. That
 * listener comes from the constructor or from setProgressListener.
 */
package train.sr.android.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import train.sr.android.Constant.SysType;
import train.sr.android.Listener.UpdateDownLoadProgressListener;
import train.sr.android.Model.KpointModel;

public class MyDownloadRecevice extends BroadcastReceiver
{

    UpdateDownLoadProgressListener progressListener;
    public MyDownloadRecevice() {
    }

    public UpdateDownLoadProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(UpdateDownLoadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public MyDownloadRecevice(UpdateDownLoadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Putting the constant on the left means a null action yields false instead of throwing.
        // Any broadcast with another action is ignored.
        if (SysType.DOWNLOADBROADCASACTION.equals(action))
        {
            // Yields -1 when the broadcast carries no "progress" extra, and that -1 is passed to
            // the listener unchanged.
            int progress = intent.getIntExtra("progress",-1);
            // Returns null if the extra is absent. A value of any other type makes this cast throw
            // ClassCastException.
            KpointModel kpointModel = (KpointModel) intent.getSerializableExtra("kpointModel");
            Log.e("test", "下载进度广播接收到：" + progress);
            // The listener must be set before a matching broadcast arrives. The no-argument
            // constructor leaves it null, and a null listener here throws NullPointerException.
            progressListener.uploadProgress(progress,kpointModel);
        }
    }
}
