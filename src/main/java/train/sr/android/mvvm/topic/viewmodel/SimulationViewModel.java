/*
 * Holds the filter picks for a simulation list screen and turns them into paged list requests.
 * getSimulationList(loadMore, nameParam) works out the page number, reads an id from each chosen
 * filter model and passes them to the repository. The results arrive through the LiveData from
 * getSimulationLiveData. The filter fields are public and are read at request time; any that is
 * null is sent as a null id.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.SimulationModel;

/**
 * TOPIC相关的操作在这里进行
 */
public class SimulationViewModel extends AbsViewModel<SimulationRepository> {

    public boolean queryResult = false;
    public AreaPostListModel postModel;
    public AreaIndustryTreeModel industryModel;
    public AreaOccupationTreeModel occupationModel;
    public AreaTrainLevelListModel trainLevelModel;
    public String trainTypeId;
    public List<SimulationModel> simulationList;
    /**
     * Current page, starting at 1; only getSimulationList(boolean, String) changes it.
     */
    private int pageNum = 1;
    public String choiceMapStr = "";
    public String dialogChoiceMapStr = "";
    public int topIndex = -1;



    public SimulationViewModel(Application application) {
        super(application);
    }

    /**
     * Created on first access, so callers always get a non-null list to fill.
     */
    public List<SimulationModel> getSimulationList() {
        if (simulationList == null) {
            simulationList = new ArrayList<>();
        }
        return simulationList;
    }

    public MutableLiveData<SmartRes<Pager<SimulationModel>>> getSimulationLiveData() {
        return mRepository.getSimulationLiveData();
    }

    public void getSimulationList(boolean loadMore, String nameParam) {
        // A fresh load resets to page 1 and each load-more moves one page on, so load, load more,
        // load more asks for pages 1, 2 and 3.
        if (loadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        int pageNumStr = pageNum;
        String postId = null;
        if (postModel != null) {
            postId = postModel.getPostId();
        }
        String industryId = null;
        if (industryModel != null) {
            industryId = industryModel.getId();
        }
        String occupationId = null;
        if (occupationModel != null) {
            occupationId = occupationModel.getId();
        }
        String trainLevelId = null;
        if (trainLevelModel != null) {
            trainLevelId = trainLevelModel.getTrainLevelId();
        }

        mRepository.getSimulationList(pageNumStr, trainTypeId, postId, industryId, occupationId,trainLevelId,nameParam);
    }

}
