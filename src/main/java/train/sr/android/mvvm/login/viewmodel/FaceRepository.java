/*
 * Backs two face-photo flows: replacing the user's head image and sending a face authentication
 * request. Each flow has two steps. FileUpdataUtil uploads the file, then its callback passes the
 * returned file key to the matching request method. getFaceData and getFaceSignData create their
 * live data on first call. The upload methods and request methods pass those fields as they stand,
 * so the getter for a flow should run before that flow starts.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.util.FileUpdataUtil;

public class FaceRepository extends AbsRepository<ApiService> {
    /**
     * Handed to both the upload and the head-image request, so both steps of one flow report into
     * this one object.
     */
    private MutableLiveData<SmartRes> faceLiveData;
    /**
     * Shared by the upload and the authentication request in the same way that faceLiveData is.
     */
    private MutableLiveData<SmartRes> faceSignLiveData;

    /**
     * Creates the live data only on first call and returns the same instance afterwards.
     */
    public MutableLiveData getFaceData() {
        if (this.faceLiveData == null) {
            this.faceLiveData = new MutableLiveData();
        }
        return this.faceLiveData;
    }

    // Uploads the photo first, then stores the returned file key as the user's head image.
    public void updateUserFace(File file) {
        // With a null file nothing is uploaded or requested, and no value is given to the live
        // data.
        if (file != null) {
            FileUpdataUtil.updataFile("USER", file, false, this.faceLiveData, model -> updateUserFace(model.getFileKey()));
        }
    }

    /**
     * Can also be called directly with a key that was already uploaded, which skips the upload
     * step.
     */
    public void updateUserFace(String headPath) {
        Map<String, Object> params = new HashMap<>();
        params.put("headPath", headPath);
        observeGet(((ApiService) this.apiService).updateUserFace(new RequestModel(params)), this.faceLiveData);
    }

    public MutableLiveData getFaceSignData() {
        if (this.faceSignLiveData == null) {
            this.faceSignLiveData = new MutableLiveData();
        }
        return this.faceSignLiveData;
    }

    // Uploads the photo first, then sends the face authentication request with the returned file key.
    public void updateFaceAuthentication(File file, int oldTime, int studyId, String authenticationType, String projectId, Integer projectCourseId, String kpointId) {
        if (file != null) {
            FileUpdataUtil.updataFile("USER", file, false, this.faceSignLiveData,
                    model -> faceAuthentication(model.getFileKey(), oldTime, studyId, authenticationType, projectId, projectCourseId, kpointId));
        }
    }

    /**
     * Every argument except kpointId is put into the request even when it is null, so
     * projectCourseId and projectId go out as null entries.
     */
    public void faceAuthentication(String filePath, int oldTime, int studyId, String authenticationType, String projectId, Integer projectCourseId, String kpointId) {
        Map<String, Object> params = new HashMap<>();
        params.put("authenticationType", authenticationType);
        params.put("filePath", filePath);
        params.put("oldTime", oldTime);
        params.put("studyId", studyId);
        params.put("projectId", projectId);
        params.put("projectCourseId", projectCourseId);
        // Without a kpointId the key is left out of the request rather than sent as null.
        if (kpointId != null) {
            params.put("kpointId", kpointId);
        }
        observeGet(((ApiService) this.apiService).faceAuthentication(new RequestModel(params)), this.faceSignLiveData);
    }
}
