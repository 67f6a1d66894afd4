/*
 * Turns the camera's byte data into a file and passes it to FaceRepository for the head-image and
 * face-authentication flows. Observers get results through the live data objects, which come from
 * the repository.
 */
package train.sr.android.mvvm.login.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;

import java.io.File;

import train.sr.android.util.BitmapUtil;

public class FaceViewModel extends AbsViewModel<FaceRepository> {
    public FaceViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<SmartRes> getFaceData() {
        return this.mRepository.getFaceData();
    }

    /**
     * BitmapUtil.byte2File receives -90 as its third argument. If it returns null, nothing is
     * sent. An exception is printed and swallowed, so the caller gets no value on the live data
     * for that attempt.
     */
    public void updateUserFace(byte[] data) {
        try {
            File file = BitmapUtil.byte2File(data, getApplication(), -90);
            if (file != null) {
                this.mRepository.updateUserFace(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<SmartRes> getFaceSignData() {
        return this.mRepository.getFaceSignData();
    }

    /**
     * This uses the same byte-to-file conversion and error handling as updateUserFace, and then
     * starts the upload-then-authenticate chain in the repository.
     */
    public void faceAuthentication(byte[] data, int oldTime, int studyId, String authenticationType, String projectId, Integer projectCourseId, String kpointId) {
        try {
            File file = BitmapUtil.byte2File(data, getApplication(), -90);
            if (file != null) {
                this.mRepository.updateFaceAuthentication(file, oldTime, studyId, authenticationType, projectId, projectCourseId, kpointId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null kpointId, so the repository leaves that key out of the request.
     */
    public void faceAuthentication(byte[] data, int oldTime, int studyId, String authenticationType, String projectId, Integer projectCourseId) {
        faceAuthentication(data, oldTime, studyId, authenticationType, projectId, projectCourseId, null);
    }
}
