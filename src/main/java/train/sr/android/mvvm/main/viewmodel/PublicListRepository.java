/*
 * Builds request parameter maps for the recommend-site dictionary and for the paged recommended
 * class list. It sends them through ApiService with observeGetNoDialog, which fills LiveData that
 * PublicListViewModel exposes.
 */
package train.sr.android.mvvm.main.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.util.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.main.model.PublicClassModel;
import train.sr.android.mvvm.main.model.TypeModel;

public class PublicListRepository extends AbsRepository<ApiService> {

    public MutableLiveData<SmartRes<List<TypeModel>>> getDictLiveData;
    /**
     * Created on the first call. getDictList passes the field itself, so this getter must run
     * before a request for the result to have a target. getPublicClassLiveData plays the same role
     * for publicLiveData.
     */
    public MutableLiveData<SmartRes<List<TypeModel>>> getDictLiveData() {
        if(getDictLiveData == null) {
            getDictLiveData = new MutableLiveData<>();
        }
        return getDictLiveData;
    }
    public void getDictList(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("dictKey", key);
        observeGetNoDialog(apiService.getPersonDict(
                new RequestModel(map)
        ), getDictLiveData);
    }

    private MutableLiveData<SmartRes<Pager<PublicClassModel>>> publicLiveData;
    public MutableLiveData<SmartRes<Pager<PublicClassModel>>> getPublicClassLiveData() {
        if(publicLiveData == null) {
            publicLiveData = new MutableLiveData<>();
        }
        return publicLiveData;
    }

    /**
     * An empty aredId falls back to the default area code, while a null one throws at equals. Each
     * request asks for 10 items of the given page.
     */
    public void getPublicClass(String aredId, int pageNum, String recommendSite) {
        Map<String, Object> map = new HashMap<>();
        if(aredId.equals("")) {
            map.put("areaId", "130000");
        } else {
            map.put("areaId", aredId);
        }
        map.put("terminal", "1");
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("recommendSite", recommendSite);
        observeGetNoDialog(apiService.getRecommendList(
                new RequestModel(map)
        ), publicLiveData);
    }

}
