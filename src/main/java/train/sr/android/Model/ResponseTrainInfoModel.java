/*
 * Wraps one TrainInfoModel in a package-private info field on top of ResponseBase.
 */
package train.sr.android.Model;

public class ResponseTrainInfoModel extends ResponseBase
{
    TrainInfoModel info;

    public TrainInfoModel getInfo() {
        return info;
    }

    public void setInfo(TrainInfoModel info) {
        this.info = info;
    }
}
