/*
 * Lets the user pick either a company (type 1) or a post/work type (any other type value) and
 * posts the picked item on a LiveEventBus channel before closing. getTilteText reads the type and
 * projectId intent extras, and initView branches on those fields. Companies are fetched from the
 * server as the user types. Work types are loaded once for the project into list and filtered
 * locally by searchWork. Clearing the box reloads them.
 */
package train.sr.android.mvvm.scan.page;

import android.text.Editable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.activity.BaseActivity;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityScanSelectBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.scan.model.QrSelectModel;
import train.sr.android.mvvm.scan.widget.ScanSelectAdapter;

/**
 * description：扫描选择页面（公司、岗位）
 */
public class ScanSelectActivity extends AbsActivity<ActivityScanSelectBinding> {
    private int type;
    private String projectId;
    private ScanSelectAdapter adapter;
    private List<QrSelectModel> list =new ArrayList<>();

    @Override
    protected String getTilteText() {
        // A missing extra gives type 0. That gets the work-type title, hint and event channel, but
        // typing then triggers no load or search.
        type = getIntent().getIntExtra("type",0);
        projectId = getIntent().getStringExtra("projectId");
        return type==1?"选择公司":"选择岗位/工种";
    }

    @Override
    protected void initView() {
        try {
            if (type==1){
                mBinding.etQuery.setHint("请至少输入两个关键字进行搜索");
            }else {
                mBinding.etQuery.setHint("请输入岗位/工种名称进行搜索");
            }
            // The adapter starts out holding this same list instance, so getCompany's in-place
            // changes show after notifyDataSetChanged. searchWork swaps in a filtered copy, and
            // getPersonWork hands list back.
            adapter = new ScanSelectAdapter(list);
            mBinding.rvSelect.setAdapter(adapter);
            mBinding.etQuery.addTextChangedListener(new BaseActivity.editTextChange() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text with type 1 queries the server only from two characters on:
                    // "a" does nothing, "ab" sends a request. Type 2 filters locally. Empty text
                    // reloads the full work list for type 2, but leaves the last company results
                    // showing for type 1.
                    if (!getText(mBinding.etQuery).equals("")){
                        if (type == 1&&getText(mBinding.etQuery).length()>=2){
                            getCompany(getText(mBinding.etQuery));
                        }else if (type == 2){
                            searchWork(getText(mBinding.etQuery));
                        }
                    }else {
                        if (type == 2){
                            getPersonWork();
                        }
                    }
                }
            });
            // The whole clicked item is posted, on a channel chosen by type, and the screen
            // closes; whoever observes that channel receives it.
            adapter.setOnItemClickLisener((item, viewDataBinding, holder) -> {
                if (type==1){
                    LiveEventBus.get("send_comp_id").post(item);
                }else {
                    LiveEventBus.get("send_work_id").post(item);
                }
                finish();
            });
            // If the projectId extra was absent this equals call throws; the catch below logs it,
            // so the initial load is skipped.
            if (type ==2&&!projectId.equals("")){
                getPersonWork();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //获取公司
    private void getCompany(String compName){
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("compName",compName);
            // The typed name is wrapped in a RequestModel, and the result replaces the contents of
            // list in place.
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getCompany(new RequestModel(map)), new HttpCallback<List<QrSelectModel>>() {
                @Override
                public void onSuccess(List<QrSelectModel> data) {
                    // A reply for text that is no longer in the box is dropped.
                    if (!compName.equals(getText(mBinding.etQuery))){
                        return;
                    }
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String msg, String code) {
                    // On failure only a toast is shown and the current rows stay.
                    showToast(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //获取人员工种
    private void getPersonWork(){
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("projectId",projectId);
            // The project's full work-type list becomes the master copy in list that searchWork
            // filters.
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getPersonWork(new RequestModel(map)), new HttpCallback<List<QrSelectModel>>() {
                @Override
                public void onSuccess(List<QrSelectModel> data) {
                    list.clear();
                    list.addAll(data);
                    // the adapter may still hold a filtered search result
                    adapter.setList(list);
                }

                @Override
                public void onFail(String msg, String code) {
                    showToast(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //搜索
    private void searchWork(String name){
        try {
            // Builds a new list rather than trimming list, so the master copy survives for the
            // next search. Matching is a plain substring test: typing "工" keeps every name
            // containing that character.
            List<QrSelectModel> data = new ArrayList<>();
            for (QrSelectModel model : list) {
                if (model.getOccupationName().contains(name)){
                    data.add(model);
                }
            }
            adapter.setList(data);
        }catch (Exception e){
            // An exception here, such as from a null occupation name, is swallowed, and the
            // adapter keeps its previous rows.
            e.fillInStackTrace();
        }
    }
}
