/*
 * Lists the user's classes and opens the course list of the one tapped. init sets up the
 * RecyclerView with a ClassAdapter, sends the query and registers the item click. reqGetClass
 * posts the stored user's id as JSON. onRequestSucceed fills the adapter and switches between the
 * list and an empty-state view. A tap passes the class's projectId to CourseListActivity, and
 * FastClickUtil drops rapid repeat taps.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

import train.sr.android.Adapter.ClassAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.ClassModel;
import train.sr.android.Model.RequestClassModel;
import train.sr.android.Model.ResponseClassModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

/**
 * 类: MyClassActivity
 * 功能:我的班级
 */

public class MyClassActivity extends TrainCommonActivity {
    /**我的班级列表**/
    @BindView(R.id.activity_my_classRecyclerView)
    RecyclerView mMyClassRecyclerView;
    /**
     * Empty-state view, shown in place of the list when there are no classes or the reply can't be
     * handled.
     */
    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout noDataRelativeLayout;

    ClassAdapter mClassAdapter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GET_CLASS:
                try {
                    ResponseClassModel responseClassModel = JSON.parseObject(response, ResponseClassModel.class);
                    // On a failed reply, the server's message is shown in a dialog and the current
                    // list and visibility stay as they were.
                    if (responseClassModel.getSuccess()) {
                        List<ClassModel> classList=responseClassModel.getList();
                        // A null list throws here and ends in the catch block below, which shows
                        // the empty view.
                        if (classList.size()>0){
                            mMyClassRecyclerView.setVisibility(View.VISIBLE);
                            noDataRelativeLayout.setVisibility(View.GONE);
                        }else{
                            noDataRelativeLayout.setVisibility(View.VISIBLE);
                            mMyClassRecyclerView.setVisibility(View.GONE);
                        }
                        // The adapter's list is replaced even when it is empty, so earlier rows
                        // are cleared.
                        mClassAdapter.changeList(classList);
                    }else{
                        Utils.showPromptDialog(mPromptmDialog,this,responseClassModel.getMsg(),"知道了");
                    }

                } catch (Exception e) {
                    // Any exception during parsing or display shows the empty view and a fixed
                    // failure dialog.
                    e.printStackTrace();
                    noDataRelativeLayout.setVisibility(View.VISIBLE);
                    mMyClassRecyclerView.setVisibility(View.GONE);
                    Utils.showPromptDialog(mPromptmDialog,this,"获取班级失败","知道了");
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 初始化控件数据
     */
    void init(){
        mClassAdapter=new ClassAdapter(this );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMyClassRecyclerView.setLayoutManager(linearLayoutManager);
        mMyClassRecyclerView.setAdapter(mClassAdapter);
        reqGetClass();
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<ClassModel>() {
            @Override
            public void onItemClick(int position, ClassModel classModel) {
                // Returns early on a rapid repeat tap, so one tap opens one course page.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                toCoursePage(classModel.getProjectId());
            }
        });
    }

    /**
     * 请求获取我的班级
     */
    void reqGetClass(){
        CommonRequest request=new CommonRequest("http://train.example/trainweb-service/appCourse/queryProjectList"
                ,HttpWhat.HTTP_POST_GET_CLASS.getValue(),RequestMethod.POST);
        RequestClassModel requestClassModel=new RequestClassModel();
        UserModel user = (UserModel)CommonSharedPreferencesUtil.getObject(this, "user");
        requestClassModel.setUserId(user.getUserId());
        // The true argument makes fastjson write the body pretty-printed.
        String str = JSON.toJSONString(requestClassModel, true);
        addRequest(request,str);
    }

    /**
     * 跳转到课程列表界面
     * @param projectId
     */
    void toCoursePage(String projectId){
        Intent intent=new Intent(this,CourseListActivity.class);
        // CourseListActivity receives the class under the extra key "projectId".
        intent.putExtra("projectId",projectId);
        startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_class;
    }


}
