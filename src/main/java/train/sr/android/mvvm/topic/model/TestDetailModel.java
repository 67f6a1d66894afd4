/*
 * Stores two int counts, completeNum and totalNum, both 0 until set. If a caller divides them with
 * int arithmetic, a totalNum of 0 throws ArithmeticException.
 */
package train.sr.android.mvvm.topic.model;

import java.io.Serializable;

public class TestDetailModel implements Serializable {
    private int completeNum;
    private int totalNum;

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
