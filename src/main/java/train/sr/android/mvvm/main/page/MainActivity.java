/*
 * Hosts the main screen as a four-tab pager with a custom bottom tab bar whose icons and labels
 * come from the view model. Optional "location" and "cityName" extras are copied into the view
 * model before the tabs are built. Storage permissions are requested; on grant, the download
 * database is opened and then its download status is updated. Event-bus observers push login data
 * into the view model, switch to the course tab, or close the activity. Back must be pressed twice
 * within two seconds to exit.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.Timer;
import java.util.TimerTask;

import train.sr.aliplayer.database.DatabaseHelper;
import train.sr.aliplayer.database.DatabaseManager;
import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityMainBinding;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.util.RxPermmisionUtil;
import train.sr.android.util.callback.IPermissionHasError;

import util.fastSP.LoginModel;

public class MainActivity extends AbsLifecycleActivity<MainViewModel, ActivityMainBinding> {

    @Override
    protected String getTilteText() {
        return super.getTilteText();
    }

    @Override
    protected void initView() {
        try {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
            Intent intent = getIntent();
            String location = intent.getStringExtra("location");
            // Each extra is applied only when present; otherwise the view model keeps its current
            // value. Note that location is stored in aredId.
            if (location != null) {
                mModel.aredId = location;
            }
            String cityName = intent.getStringExtra("cityName");
            if (cityName != null) {
                mModel.cityName = cityName;
            }
            FragmentPagerItems pages = FragmentPagerItems.with(this)
                    .add("首页", MainNoScrollFragment.class)
                    .add("课程", CourseFragment.class)
                    .add("应用", ApplyFragment.class)
                    .add("我的", MineFragment.class)
                    .create();

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
            // Setting the offscreen limit to the page count (4) keeps every tab's fragment alive,
            // so switching tabs does not recreate them.
            mBinding.viewpager.setOffscreenPageLimit(pages.size());
            mBinding.viewpager.setAdapter(adapter);
            final LayoutInflater inflater = LayoutInflater.from(this);
            // The position passed here matches the order in which pages were added above, so
            // getTabImg and getTabString must use that same order (0 home through 3 mine).
            mBinding.viewpagerTab.setCustomTabView((container, position, adapter1) -> {
                        View layout = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                        ImageView image = 	(ImageView) layout.findViewById(R.id.img_icon);
                        image.setBackgroundResource(mModel.getTabImg(position));
                        TextView title = (TextView) layout.findViewById(R.id.txt_title);
                        title.setText(mModel.getTabString(position));
                        return layout;
                    }
            );
            // SmartTabLayout builds its tabs when the pager is attached, so the custom tab
            // provider has to be set before this call.
            mBinding.viewpagerTab.setViewPager(mBinding.viewpager);

            RxPermmisionUtil.getActivityPermissionHasError(this, new IPermissionHasError() {
                @Override
                public void success() {
                    // The database is created before updataDownStatus runs, because the update
                    // works on that database.
                    DatabaseManager.getInstance().createDataBase(MainActivity.this, DatabaseHelper.DB_PATH);
                    DatabaseManager.getInstance().updataDownStatus();
                }

                @Override
                public void failed() {
                    showToast("请赋予app读写权限否则无法使用我的下载功能");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index is the pager position in the order pages were added; 1 selects CourseFragment.
     */
    public void setCurrentItem(int index) {
        mBinding.viewpager.setCurrentItem(index);
    }

    @Override
    protected void dataObserver() {
        // Observers are bound to this activity's lifecycle, so events are delivered only while it
        // is active.
        LiveEventBus.get("login", LoginModel.class).observe(this, loginData -> {
            mModel.setLoginData(loginData);
        });
        LiveEventBus.get("to_course_fragment").observe(this, o -> {
            setCurrentItem(1);
        });
        LiveEventBus.get("finish").observe(this, o -> {
                    finish();
                }
        );
    }

    @Override
    protected boolean userDefaultTitleBar() {
        return false;
    }

    /**
     * The flag is static, so it is shared by every instance of this activity, and it is written
     * from both the UI thread and the Timer thread.
     */
    private static Boolean isExit = false;

    // 重写返回键，按两次退出程序
    @Override
    public void onBackPressed() {
        // A first press sets the flag and schedules a reset after 2000 ms. For example, presses at
        // 0 s and 1.5 s exit the app, while a second press at 2.5 s finds the flag cleared and
        // shows the toast again.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            // 两秒后重置退出标记
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread, not the UI thread.
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
            // After the activity finishes, the whole process is terminated.
            System.exit(0);
        }
    }
}
