/*
 * Serializable holder for a single photo string, stored and returned as given and null until set.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 人脸识别
 */
public class RequestFaceLoginModel implements Serializable
{
    String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
