/*
 * Fetches a paged message list and updates message states through ApiService, delivering each
 * reply into its own lazily created MutableLiveData. Each request wraps a parameter map in a
 * RequestModel and hands it to observeGet together with its holder. The request methods pass the
 * field directly, so the matching getter must run first to create the holder that observers hold.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsRepository;
import com.lorvinix.util.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.http.ApiService;
import train.sr.android.mvvm.mine.model.MyMessageModel;

public class MyMessageRepository extends AbsRepository<ApiService> {
    //获取消息列表
    private MutableLiveData<SmartRes<Pager<MyMessageModel>>> messageListLiveData;

    /**
     * Creates the holder on the first call and returns that same object afterwards.
     */
    public MutableLiveData<SmartRes<Pager<MyMessageModel>>> getMessageListLiveData() {
        if (messageListLiveData == null) {
            messageListLiveData = new MutableLiveData<>();
        }
        return messageListLiveData;
    }

    public void getMessageList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size is fixed here, so callers only choose the page number.
        map.put("pageSize", 10);
        observeGet(apiService.getMessageList(new RequestModel(map)), messageListLiveData);
    }

    //设置消息状态
    private MutableLiveData<SmartRes> setMessageLiveData;

    public MutableLiveData<SmartRes> getSetMessageLiveData() {
        if (setMessageLiveData == null) {
            setMessageLiveData = new MutableLiveData<>();
        }
        return setMessageLiveData;
    }

    public void setMessage(List<String> msgIds, String msgState) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgIds", msgIds);
        map.put("msgState", msgState);
        observeGet(apiService.setMessage(new RequestModel(map)), setMessageLiveData);
    }
}
