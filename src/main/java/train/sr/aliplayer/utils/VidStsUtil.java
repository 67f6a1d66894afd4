/*
 * Fetches video playback info by posting the request parameters as JSON to a fixed endpoint. It
 * reads a status-and-data wrapper, AES-decrypts the data string and parses it into a
 * VideoInfoModel. The synchronous overload returns null on any failure. The callback overload runs
 * that same call on an AsyncTask and reports the outcome to a listener.
 */
package train.sr.aliplayer.utils;

import android.os.AsyncTask;

import com.aliyun.utils.VcPlayerLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.BridatixResult;
import com.bridatix.commonlib.Util.AESUtil;

import java.lang.reflect.Type;
import java.util.Map;

import train.sr.aliplayer.VideoInfoModel;

public class VidStsUtil {
    private static final String TAG = VidStsUtil.class.getSimpleName();

    public interface OnStsResultListener {
        void onSuccess(VideoInfoModel videoInfoModel);

        void onFail();
    }

    /**
     * Blocks until the POST finishes, so call it off the UI thread, as the async overload does.
     */
    public static VideoInfoModel getVidSts(Map<String, Object> param) {
        try {
            String vidshitiUrl = "https://train.example/app-api/biz/project/user/queryKpointInfo";
            String postString = new Gson().toJson(new RequestModel(param));
            String result = HttpClientUtil.doPost(vidshitiUrl, postString);
            // The anonymous TypeToken subclass captures the generic type, so Gson keeps the data
            // field as a raw String.
            Type types = new TypeToken<BridatixResult<String>>() {
            }.getType();
            BridatixResult<String> reesponseData = new Gson().fromJson(result, types);
            // Only status "0" with non-null data counts as success. A null status throws, and the
            // catch below turns that into null.
            if (reesponseData == null || !reesponseData.getStatus().equals("0") || reesponseData.getData() == null)
                return null;

            String decryptDataJson = AESUtil.decrypt(reesponseData.getData());
            VideoInfoModel videoInfoModel = new Gson().fromJson(decryptDataJson, VideoInfoModel.class);
            return videoInfoModel;
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "e = " + e.getMessage());
            return null;
        }
    }

    public static void getVidSts(final Map<String, Object> param, final OnStsResultListener onStsResultListener) {
        // The work runs in doInBackground, and onPostExecute delivers the result on the UI thread.
        // The listener must be non-null, because it is called without a check.
        new AsyncTask<Void, Void, VideoInfoModel>() {

            @Override
            protected VideoInfoModel doInBackground(Void... voids) {
                VideoInfoModel videoInfoModel = getVidSts(param);
                return videoInfoModel;
            }

            @Override
            protected void onPostExecute(VideoInfoModel model) {
                if (model == null) {
                    onStsResultListener.onFail();
                } else {
                    onStsResultListener.onSuccess(model);
                }
            }
        }.execute();
    }
}
