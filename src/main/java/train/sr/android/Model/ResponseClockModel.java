/*
 * Keeps a private list of ClockModel items alongside whatever ResponseBase holds, reachable only
 * through getList and setList.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 打卡签到返回结果
 */
public class ResponseClockModel extends ResponseBase
{
    private java.util.List<ClockModel> list;

    public List<ClockModel> getList() {
        return list;
    }

    public void setList(List<ClockModel> list) {
        this.list = list;
    }
}
