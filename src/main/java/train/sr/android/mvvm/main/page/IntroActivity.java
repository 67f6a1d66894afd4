/*
 * Shows a user-agreement dialog and, behind it, a four-page swipeable intro with a circle
 * indicator. Cancelling the agreement swaps it for a second prompt: one choice reopens the same
 * agreement dialog, the other finishes the activity. Intro pages are built lazily from two
 * parallel arrays and cached by position, so each position yields a single fragment instance.
 */
package train.sr.android.mvvm.main.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivitIntroBinding;
import train.sr.android.dialogs.AgreementDialog;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.callback.IDialogBack;

public class IntroActivity extends AbsActivity<ActivitIntroBinding> {
    @Override
    protected void initView() {
        try {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.show();
            // Accepting only calls close on the dialog, which leaves the intro pager on screen.
            dialog.setOkOnClickListener(view -> {
                dialog.close();
            });
            // The lambdas capture the same dialog instance, so the follow-up prompt can show it
            // again after it is dismissed here.
            dialog.setCancelOnClickListener(view -> {
                dialog.dismiss();
                PopupUtil.showDialog(IntroActivity.this, "温馨提示",
                        "若您不同意《用户服务协议》和《隐私政策》，很遗憾我们将无法为您提供服务。",
                        "再次查看", "退出应用", new IDialogBack() {
                            @Override
                            public void onSuccess() {
                                // Reopening the original dialog lets the user loop between the
                                // agreement and this prompt as many times as they like.
                                dialog.show();
                            }

                            @Override
                            public void onFail() {
                                finish();
                            }
                        });
            });

            ImmersionBar.with(this).init();
            mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                // The two arrays are indexed by the same page position and must stay the same
                // length, since getCount uses resId.length while getItem also reads text[i]; the
                // last page has empty text.
                private int[] resId = new int[]{R.mipmap.intro_one, R.mipmap.intro_two, R.mipmap.intro_three, R.mipmap.intro_four};
                private String[] text = new String[]{"海量培训资源", "高效便捷学习方式", "权威专家指导  全程大数据统计", ""};
                private Map<Integer, Fragment> mFragments = new HashMap<>();

                @Override
                public Fragment getItem(int i) {
                    // The first call for a position creates the fragment and later calls reuse it;
                    // for example, getItem(2) builds BlankFragment with intro_three, index 2,
                    // total 4 and text[2].
                    Fragment fragment = mFragments.get(i);
                    if (fragment == null) {
                        fragment = BlankFragment.newInstance(resId[i], i, resId.length, text[i]);
                        mFragments.put(i, fragment);
                    }
                    return fragment;
                }

                @Override
                public int getCount() {
                    return resId.length;
                }
            });
            // The indicator is attached after the adapter is set, so it sees the four pages.
            mBinding.circleIndicator.setViewPager(mBinding.viewpager);
        } catch (Exception e) {
            // Any failure during setup is only printed, which can leave the screen partly built.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean userDefaultTitleBar() {
        return false;
    }
}
