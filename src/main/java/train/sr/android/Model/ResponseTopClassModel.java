/*
 * Adds a single openType string to ResponseBase, returned exactly as set.
 */
package train.sr.android.Model;

/**
 * 首页课程返回结果
 */
public class ResponseTopClassModel  extends ResponseBase
{
    private String openType;

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }
}
