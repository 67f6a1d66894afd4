package train.sr.android.Listener;

import train.sr.android.Model.KpointModel;

/**
 * 下载界面更新监听
 */

public interface UpdateDownLoadProgressListener {
    //更新进度
    void uploadProgress(int progress, KpointModel kpointModel);
}
