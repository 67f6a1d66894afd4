/*
 * Holds a scanned code's result as an int type and an untyped data payload; nothing here checks
 * that the two agree.
 */
package train.sr.android.mvvm.scan.model;

import java.io.Serializable;

/**
 * 扫码结果：type 1 签到，2 学员信息，3 班级列表；data 按 type 解析
 */
public class QrCodeModel implements Serializable {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
