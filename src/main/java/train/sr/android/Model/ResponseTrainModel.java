/*
 * Adds a package-private list of TrainModel items to ResponseBase, returned as the same object
 * that was set.
 */
package train.sr.android.Model;

import java.util.List;

/**
 * 经网列表
 */
public class ResponseTrainModel extends ResponseBase
{
    java.util.List<TrainModel> list;

    public List<TrainModel> getList() {
        return list;
    }

    public void setList(List<TrainModel> list) {
        this.list = list;
    }
}
