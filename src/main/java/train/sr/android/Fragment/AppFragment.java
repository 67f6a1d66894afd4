/*
 * Shows a three-column grid of five features, each an icon and a label, and opens the matching
 * screen when one is tapped. Taps come through the adapter's item callback into a switch on the
 * label. Each feature first requires Config.isLogin and then Config.isAuthent, and sends the user
 * to the login or authentication screen when either is false. The layout id is set in onCreate so
 * the base class can build the view, and then init fills the grid. onRequestSucceed handles the
 * course-info id by doing nothing and passes every other id to the base class.
 */
package train.sr.android.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.Activity.AppraiseActivity;
import train.sr.android.Activity.DoClockActivity;
import train.sr.android.Activity.DoSignActivity;
import train.sr.android.Activity.MyExamActivity;
import train.sr.android.Activity.SurveyActivity;
import train.sr.android.Adapter.FragmentAppListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.AppFragmentModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;

public class AppFragment extends TrainCommonFragment implements View.OnClickListener {
    /**
     * AppFragment_ViewBinding assigns these fields directly, so they must stay non-private to it.
     */
    @BindView(R.id.fragment_app_banner)
    ImageView mBannerImageView;
    @BindView(R.id.fragment_app_RecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLayoutId is assigned here, ahead of onCreateView, where the base class builds the view
        // from it.
        mLayoutId = R.layout.fragment_app;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // init uses mRecyclerView, so it must run after the base class has created the view.
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    FragmentAppListAdapter mAppAdapter;

    private List<AppFragmentModel> mModelList;

    private void init(View view) {
        // The list order is the grid order. With three columns, the first three entries fill row
        // one and the last two sit in row two.
        mModelList = new ArrayList<>();
        mModelList.add(new AppFragmentModel(getResources().getDrawable(R.mipmap.pxbm),"培训报名"));
        mModelList.add(new AppFragmentModel(getResources().getDrawable(R.mipmap.pxqd),"培训签到"));
        mModelList.add(new AppFragmentModel(getResources().getDrawable(R.mipmap.kcpj),"课程评价"));
        mModelList.add(new AppFragmentModel(getResources().getDrawable(R.mipmap.mnks),"模拟考试"));
        mModelList.add(new AppFragmentModel(getResources().getDrawable(R.mipmap.wjdc),"问卷调查"));
        mAppAdapter = new FragmentAppListAdapter(getContext());
        mAppAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<AppFragmentModel>() {
            @Override
            public void onItemClick(int position, AppFragmentModel appFragmentModel) {
                // Dispatch matches on the label text. A label here must equal exactly the one
                // given when the model was created, or the tap reaches default and does nothing.
                switch (appFragmentModel.getName()) {
                    case "培训报名":
                        // Login is checked before authentication, so a logged-out user goes to
                        // login whatever isAuthent holds. Every case below repeats this same
                        // two-step gate.
                        if(Config.isLogin){
                            if(Config.isAuthent){
                                Intent intent = new Intent(getContext(), DoSignActivity.class);
                                startActivity(intent);
                            }else {
                                Utils.gotoAuthent(getContext());
                            }
                        }else {
                            Utils.gotoLogin(getContext());
                        }
                        break;
                    case "培训签到":
                        if(Config.isLogin){
                            if(Config.isAuthent){
                                Intent intent = new Intent(getContext(), DoClockActivity.class);
                                startActivity(intent);
                            }else {
                                Utils.gotoAuthent(getContext());
                            }
                        }else {
                            Utils.gotoLogin(getContext());
                        }
                        break;
                    case "课程评价":
                        if(Config.isLogin){
                            if(Config.isAuthent){
                                Intent intent = new Intent(getContext(), AppraiseActivity.class);
                                startActivity(intent);
                            }else {
                                Utils.gotoAuthent(getContext());
                            }
                        }else {
                            Utils.gotoLogin(getContext());
                        }
                        break;
                    case "模拟考试":
                        if(Config.isLogin){
                            if(Config.isAuthent){
                                Intent intent = new Intent(getActivity(), MyExamActivity.class);
                                startActivity(intent);
                            }else {
                                Utils.gotoAuthent(getContext());
                            }
                        }else {
                            Utils.gotoLogin(getContext());
                        }
                        break;
                    case "问卷调查":
                        if(Config.isLogin){
                            if(Config.isAuthent){
                                Intent intent = new Intent(getActivity(), SurveyActivity.class);
                                startActivity(intent);
                            }else {
                                Utils.gotoAuthent(getContext());
                            }
                        }else {
                            Utils.gotoLogin(getContext());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The 3 is the column count; changing it reflows the five entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAppAdapter);
        // The list goes to the adapter only after the layout manager and adapter are attached to
        // the RecyclerView.
        mAppAdapter.changeList(mModelList);
    }


    @Override
    public void onClick(View view) {
        // No view ids are handled, so every click falls through.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            HttpWhat what_ = HttpWhat.valueOf(what);
            switch (what_) {
                // The course-info reply is matched and then dropped without any action.
                case HTTP_POST_QUERYCOURSEINFO:
                    break;
                default:
                    // Request ids this fragment does not handle are passed to the base class.
                    super.onRequestSucceed(what, result);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
