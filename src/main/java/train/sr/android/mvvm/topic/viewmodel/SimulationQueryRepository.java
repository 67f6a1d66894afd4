/*
 * Supplies five lookups: the train type tree, and then, for a chosen post and train type, the post
 * list, industry tree, occupation tree and training level list. Each lookup pairs a LiveData, made
 * on first request, with a request method. The request method builds a parameter map and hands the
 * call to observeGet. The getter for a lookup must run before its request method, because the
 * request method reads the field without a null check and would otherwise pass null.
 */
package train.sr.android.mvvm.topic.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.AreaTrainTypeTreeModel;

public class SimulationQueryRepository extends AbsRepository<ApiService> {

    /**
     * Result of the train type tree, the one lookup whose request takes no parameters.
     */
    private MutableLiveData<SmartRes<List<AreaTrainTypeTreeModel>>> areaTrainTypeTreeModelLiveData;

    public MutableLiveData<SmartRes<List<AreaTrainTypeTreeModel>>> getAreaTrainTypeTreeModelLiveData() {
        if(areaTrainTypeTreeModelLiveData == null)
            areaTrainTypeTreeModelLiveData = new MutableLiveData<>();
        return areaTrainTypeTreeModelLiveData;
    }

    public void areaTrainTypeTree(){
        // The only request here that gives observeGet no parameter map as a third argument.
        observeGet(apiService.areaTrainTypeTree(), areaTrainTypeTreeModelLiveData);
    }

    /**
     * Result of the post list lookup, filled by areaPostList.
     */
    private MutableLiveData<SmartRes<List<AreaPostListModel>>> areaPostListModelLiveData;

    public MutableLiveData<SmartRes<List<AreaPostListModel>>> getAreaPostListModelLiveData() {
        if(areaPostListModelLiveData == null)
            areaPostListModelLiveData = new MutableLiveData<>();
        return areaPostListModelLiveData;
    }

    /**
     * Both ids go into the map under postId and trainTypeId. The same map is wrapped in the
     * RequestModel and also passed to observeGet as its third argument.
     */
    public void areaPostList(String postId, String trainTypeId){
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("trainTypeId", trainTypeId);
        observeGet(apiService.areaPostList(new RequestModel(params)), areaPostListModelLiveData, params);
    }

    /**
     * Result of the industry tree lookup, filled by areaIndustryTree.
     */
    private MutableLiveData<SmartRes<List<AreaIndustryTreeModel>>> areaIndustryTreeModelLiveData;

    public MutableLiveData<SmartRes<List<AreaIndustryTreeModel>>> getAreaIndustryTreeModelLiveData() {
        if(areaIndustryTreeModelLiveData == null)
            areaIndustryTreeModelLiveData = new MutableLiveData<>();
        return areaIndustryTreeModelLiveData;
    }

    /**
     * Takes the same two keys as areaPostList, but its result goes to the industry tree LiveData.
     */
    public void areaIndustryTree(String postId, String trainTypeId){
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("trainTypeId", trainTypeId);
        observeGet(apiService.areaIndustryTree(new RequestModel(params)), areaIndustryTreeModelLiveData, params);
    }

    /**
     * Result of the occupation tree lookup, filled by areaOccupationTree.
     */
    private MutableLiveData<SmartRes<List<AreaOccupationTreeModel>>> areaOccupationTreeModelLiveData;

    public MutableLiveData<SmartRes<List<AreaOccupationTreeModel>>> getAreaOccupationTreeModelLiveData() {
        if(areaOccupationTreeModelLiveData == null)
            areaOccupationTreeModelLiveData = new MutableLiveData<>();
        return areaOccupationTreeModelLiveData;
    }

    /**
     * The only request with three keys: industryId is added to the postId and trainTypeId pair.
     * HashMap accepts null values, so a null id is still sent as a key mapped to null.
     */
    public void areaOccupationTree(String industryId, String postId, String trainTypeId){
        Map<String, Object> params = new HashMap<>();
        params.put("industryId", industryId);
        params.put("postId", postId);
        params.put("trainTypeId", trainTypeId);
        observeGet(apiService.areaOccupationTree(new RequestModel(params)), areaOccupationTreeModelLiveData, params);
    }

    /**
     * Result of the training level lookup, filled by areaTrainLevelList.
     */
    private MutableLiveData<SmartRes<List<AreaTrainLevelListModel>>> areaTrainLevelListModelLiveData;

    public MutableLiveData<SmartRes<List<AreaTrainLevelListModel>>> getAreaTrainLevelListModelLiveData() {
        if(areaTrainLevelListModelLiveData == null)
            areaTrainLevelListModelLiveData = new MutableLiveData<>();
        return areaTrainLevelListModelLiveData;
    }

    /**
     * Takes the same two keys as areaPostList, and its result goes to the training level LiveData.
     */
    public void areaTrainLevelList(String postId, String trainTypeId){
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("trainTypeId", trainTypeId);
        observeGet(apiService.areaTrainLevelList(new RequestModel(params)), areaTrainLevelListModelLiveData, params);
    }
}
