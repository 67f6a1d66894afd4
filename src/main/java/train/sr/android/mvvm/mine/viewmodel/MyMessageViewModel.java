/*
 * Adds page tracking on top of MyMessageRepository and forwards the message list and message-state
 * calls to it, exposing the repository's own holders.
 */
package train.sr.android.mvvm.mine.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.lorvinix.base.model.SmartRes;
import com.lorvinix.base.viewmodel.AbsViewModel;
import com.lorvinix.util.Pager;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.mvvm.mine.model.MyMessageModel;

public class MyMessageViewModel extends AbsViewModel<MyMessageRepository> {
    public MyMessageViewModel(Application application) {
        super(application);
    }
    /**
     * Last page requested. It starts at 1 and is changed only by getMessageList(boolean).
     */
    private int pageNum = 1;

    //消息列表
    public List<MyMessageModel> MessageList;

    /**
     * Created empty on first access. Nothing in this class fills it.
     */
    public List<MyMessageModel> getMessageList() {
        if (MessageList == null) {
            MessageList = new ArrayList<>();
        }
        return MessageList;
    }

    public MutableLiveData<SmartRes<Pager<MyMessageModel>>> getMessageListLiveData() {
        return mRepository.getMessageListLiveData();
    }

    /**
     * A refresh resets to page 1, and load-more increments before the request. So a refresh
     * followed by two load-mores requests pages 1, 2 and 3.
     */
    public void getMessageList(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        mRepository.getMessageList(pageNum);
    }

    public MutableLiveData<SmartRes> getSetMessageLiveData() {
        return mRepository.getSetMessageLiveData();
    }

    public void setMessage(List<String> msgIds, String msgState) {
        mRepository.setMessage(msgIds, msgState);
    }
}
