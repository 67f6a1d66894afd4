/*
 * Shows a pull-to-refresh list of application entries taken from the shared MainViewModel and
 * opens the screen that matches the entry a user taps. lazyLoad subscribes to the model's apply
 * LiveData and then starts the first fetch. Each success with items replaces the model's list and
 * redraws the adapter. A tapped entry goes through ActivityJump, which picks a target from the
 * entry's jump and auth types and from the login object stored in SpUtil.
 */
package train.sr.android.mvvm.main.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.callback.RefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentApplyBinding;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.mvvm.main.model.ApplyModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.main.widget.ApplyAdapter;

import util.fastSP.LoginModel;
import util.fastSP.SpUtil;

public class ApplyFragment extends AbsLifecycleFragment<MainViewModel, FragmentApplyBinding> {


    ApplyAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is given the model's own list, so it shows whatever list setApplyModels
        // leaves in the model after a redraw.
        adapter=new ApplyAdapter(mModel.applyModels);
        mBinding.rvApply.setAdapter(adapter);
        adapter.setOnItemClickLisener((item, binding, holder) -> {
            ActivityJump(activity,item);
        });
        // Both pull-to-refresh and load-more call the same full fetch. No page number is passed,
        // so load-more asks for the same data again.
        mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener(){
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean hasMore) {
                mModel.getApplyData();
            }
        });

    }

    @Override
    public void lazyLoad() {
        // The observer is registered before the first getApplyData call so that its result is not
        // missed.
        mModel.getapplyLiveData().observe(this, res -> res.handler(new BaseResChange<List<ApplyModel>>() {
            @Override
            public void onSuccess(List<ApplyModel> applyModels) {
                // A null or empty result keeps the current list; refresh and load-more are always finished.
                if (applyModels != null && applyModels.size() != 0) {
                    mModel.setApplyModels(applyModels);
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are stopped on every success, even an empty one, so that the
                // spinner does not hang.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
            }
        }));
        mModel.getApplyData();
    }

    /**
     * Only jumpType 0 opens a screen. Its target class name is built by appending jumpParam
     * directly to the package name, so jumpParam must begin with a dot and the rest of the path.
     * authType 0 opens the target with no checks. authType 1 needs a stored login and otherwise
     * opens LoginActivity. authType 2 also needs an authentication value other than "" or "10",
     * and otherwise opens IdCardBindActivity. Any other type value opens nothing.
     */
    public void ActivityJump(Activity context, ApplyModel applyModel) {
        if (applyModel != null) {
            try {
                if (applyModel.getJumpType() == 0) {
                    if (applyModel.getAuthType() == 0) {
                        Class clsOne = Class.forName(context.getPackageName() + applyModel.getJumpParam());
                        if (clsOne != null) {
                            Intent intentOne = new Intent(context, clsOne);
                            context.startActivity(intentOne);
                        }
                    } else if (applyModel.getAuthType() == 1) {
                        LoginModel loginModel = (LoginModel) SpUtil.getObj("login");
                        if (loginModel != null) {
                            Class clsOne = Class.forName(context.getPackageName() + applyModel.getJumpParam());
                            if (clsOne != null) {
                                Intent intentOne = new Intent(context, clsOne);
                                context.startActivity(intentOne);
                            }
                        } else {
                            Intent intentOne = new Intent(context, LoginActivity.class);
                            context.startActivity(intentOne);
                        }
                    } else if (applyModel.getAuthType() == 2) {
                        LoginModel loginModel = (LoginModel) SpUtil.getObj("login");
                        if (loginModel != null) {
                            if (loginModel.getAuthentication().equals("") || loginModel.getAuthentication().equals("10")) {
                                Intent intentOne = new Intent(context, IdCardBindActivity.class);
                                context.startActivity(intentOne);
                            } else {
                                Class clsOne = Class.forName(context.getPackageName() + applyModel.getJumpParam());
                                if (clsOne != null) {
                                    Intent intentOne = new Intent(context, clsOne);
                                    context.startActivity(intentOne);
                                }
                            }
                        } else {
                            Intent intentOne = new Intent(context, LoginActivity.class);
                            context.startActivity(intentOne);
                        }

                    }
                } else if (applyModel.getJumpType() == 1) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }
}
