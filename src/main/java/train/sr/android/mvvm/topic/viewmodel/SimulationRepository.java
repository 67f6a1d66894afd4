/*
 * Loads one page of simulated papers at a time, filtered by training type, post, industry,
 * occupation, level and paper name, and posts the result into a shared LiveData through
 * observeGet. getSimulationLiveData creates that LiveData the first time it is called.
 * getSimulationList passes the field directly, so the getter must be called before a page is
 * requested, or observeGet receives null.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.util.Pager;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.SimulationModel;

/**
 * 模拟考试Repository
 */
public class SimulationRepository extends AbsRepository<ApiService> {
    private MutableLiveData<SmartRes<Pager<SimulationModel>>> simulationLiveData;//模拟考试

    public MutableLiveData<SmartRes<Pager<SimulationModel>>> getSimulationLiveData() {
        if (simulationLiveData == null) {
            simulationLiveData = new MutableLiveData<>();
        }
        return simulationLiveData;
    }

    /**
     * pageNum is passed through as given, while the page size is fixed at 10. Null filter ids are
     * still put into the map as keys with null values.
     */
    public void getSimulationList(int pageNum, String trainTypeId, String postId, String industryId, String occupationId, String trainLevelId, String paperName) {
        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",10);
        params.put("trainTypeId",trainTypeId);
        params.put("postId",postId);
        params.put("industryId",industryId);
        params.put("occupationId",occupationId);
        params.put("trainLevelId",trainLevelId);
        params.put("paperName",paperName);

        Log.e("getSimulationList",params.toString());

        observeGet(apiService.getSimulationList(new RequestModel(params)), simulationLiveData);
    }

}
