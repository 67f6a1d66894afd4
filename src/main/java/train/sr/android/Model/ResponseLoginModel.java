/*
 * Serializable ResponseBase subtype pairing a UserModel in info with a lesson count.
 */
package train.sr.android.Model;

import java.io.Serializable;

/**
 * 登录返回结果
 */
public class ResponseLoginModel extends ResponseBase implements Serializable
{
    /**
     * Boxed Integer, so it is null until set, and unboxing it to int before then throws
     * NullPointerException.
     */
    Integer allLessonNum;

    UserModel info;

    public Integer getAllLessonNum() {
        return allLessonNum;
    }

    public void setAllLessonNum(Integer allLessonNum) {
        this.allLessonNum = allLessonNum;
    }

    public UserModel getInfo() {
        return info;
    }

    public void setInfo(UserModel info) {
        this.info = info;
    }
}
