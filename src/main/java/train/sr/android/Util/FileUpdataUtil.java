/*
 * Uploads a file as a multipart form to the image-upload endpoint, passing the response to the
 * caller's onSuccess and the given LiveData to the HTTP helper. updataFile only reorders its
 * arguments for updata.
 */
package train.sr.android.util;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.http.SingleHttp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import train.sr.android.http.ApiService;
import train.sr.android.util.callback.IFileUpdata;

public class FileUpdataUtil {
    public static void updataFile(String folder, File file, boolean isPublic, MutableLiveData mutableLiveData, IFileUpdata iFileUpdata) {
        updata(folder, file,isPublic,iFileUpdata,mutableLiveData);
    }
    
    private static void updata(String folder, File file, boolean isPublic, IFileUpdata iFileUpdata,MutableLiveData mutableLiveData) {
        // fileType is always sent as jpg whatever the file holds, and isPublic is sent as the text
        // true or false.
        MultipartBody builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("folder", folder)
                .addFormDataPart("isPublic", isPublic?"true":"false")
                .addFormDataPart("fileType", "jpg")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // The cast requires the helper's configured service to be this app's ApiService.
        SingleHttp.http(((ApiService)  SingleHttp.getApiService()).updataImg(builder),iFileUpdata::onSuccess,mutableLiveData);
    }
}
