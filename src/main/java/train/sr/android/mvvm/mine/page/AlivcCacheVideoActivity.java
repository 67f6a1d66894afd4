/*
 * Shows the videos recorded by the download manager, lets the user start or stop unfinished
 * downloads, opens finished ones on the course page, and offers an edit mode for selecting and
 * deleting entries. onCreate builds the views, opens the database and gets the shared download
 * manager. onResume reloads the list from the database and registers this activity for download
 * callbacks, which push each changed item into the adapter. Deletions reported through onDelete
 * remove rows from the adapter. A network watchdog tracks Wi-Fi versus mobile data and, unless
 * mobile downloading is enabled in settings, stops unfinished downloads when Wi-Fi is lost.
 */
package train.sr.android.mvvm.mine.page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvinix.util.FastClickUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import train.sr.aliplayer.database.DatabaseHelper;
import train.sr.aliplayer.database.DatabaseManager;
import train.sr.aliplayer.download.AliyunDownloadInfoListener;
import train.sr.aliplayer.download.AliyunDownloadManager;
import train.sr.aliplayer.download.AliyunDownloadMediaInfo;
import train.sr.aliplayer.utils.FixedToastUtils;
import train.sr.aliplayer.utils.NetWatchdog;
import train.sr.aliplayer.utils.SettingSpUtils;
import train.sr.android.R;
import train.sr.android.mvvm.course.page.CourseActivity;
import train.sr.android.mvvm.main.model.CourseLaterModel;
import train.sr.android.mvvm.mine.widget.AlivcCacheVideoDownloadAdapter;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.callback.IDialogBack;

/**
 * 缓存视频界面
 */
public class AlivcCacheVideoActivity extends AppCompatActivity implements View.OnClickListener, AliyunDownloadInfoListener {

    /**
     * Used only by the completion log; the other callbacks log under a fixed tag.
     */
    private final String TAG = AlivcCacheVideoActivity.class.getSimpleName();

    private RecyclerView mCacheVideoRecyclerView;
    private TextView mTvRight;

    private LinearLayout mLlStatusBottom;
    private TextView mTvDelete, mTvAllSelected;
    /**
     * A layout, not a text view: the placeholder shown when there are no cached videos.
     */
    private LinearLayout mTvShowHide;

    private boolean mIsEditing = false;//正处于编辑状态
    private boolean mIsAllSelected = false;//是否全选

    /**
     * Filled by loadDb and handed to the adapter; deleteItem, onCompletion and onWifiTo4G work on
     * this list rather than the adapter's.
     */
    private List<AliyunDownloadMediaInfo> mDownloadMediaInfos = new ArrayList<>();
    AliyunDownloadManager mAliyunDownloadManager;

    //判断是否处于可下载状态
    private boolean mIsNetWorkconnect = true;
    /**
     * Read once from settings in onCreate; when true, downloads start on mobile data without the
     * confirmation dialog and are not stopped on a Wi-Fi to mobile switch. mIsNetWorkconnect above
     * starts true, becomes false on Wi-Fi to mobile and true again on mobile to Wi-Fi.
     */
    private boolean mIsOperatorDownld = false;
    private SettingSpUtils spUtils;
    private AlivcCacheVideoDownloadAdapter mPlayerDownloadAdapter;

    private NetWatchdog mNetWatchdog;
    /**
     * Set to true just before opening the course page and reset to false in onResume.
     */
    private boolean mStartOtherActivity = true;

    /**
     * Wraps the activity in listener objects; watching itself begins in onStart, which always runs
     * after onCreate.
     */
    private void initNetWatchdog() {
        mNetWatchdog = new NetWatchdog(this);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, otherwise Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alivc_long_video_activity_cache_video);
        // Throws NullPointerException if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        spUtils = new SettingSpUtils.Builder(this).create();
        mIsOperatorDownld = spUtils.getOperatorDownload();

        //初始化数据库
        DatabaseManager.getInstance().createDataBase(AlivcCacheVideoActivity.this, DatabaseHelper.DB_PATH);

        // The database is created just above so that loadDb in onResume can query it through this
        // manager.
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());

        // setTitle assigns mTvRight, which loadDb and reFreshData use, so it must run before
        // onResume.
        setTitle();
        initView();

        initNetWatchdog();
    }

    /**
     * 对未完成的下载重新调用prepareDownloadLists
     */
    private void getVidSts(List<AliyunDownloadMediaInfo> list) {
        // Finished items are skipped; every other item is prepared again from its stored vidAuth.
        for (AliyunDownloadMediaInfo infoItem : list) {
            if (infoItem.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                mAliyunDownloadManager.prepareDownloadLists(infoItem.getVidAuth(), infoItem);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mNetWatchdog != null)
            mNetWatchdog.startWatch();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every return to the foreground, so it matches the database each
        // time the page is shown.
        mStartOtherActivity = false;
        loadDb();

        if (mAliyunDownloadManager != null) {
            // Removed only in onDestroy, so download callbacks keep reaching this activity while
            // it is stopped but not yet destroyed.
            mAliyunDownloadManager.addDownloadInfoListener(this);
        }
        if (mPlayerDownloadAdapter != null) {
            mPlayerDownloadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No null check is needed because onCreate always creates the watchdog.
        mNetWatchdog.stopWatch();

        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(this);
        }

    }

    /**
     * Binds the bottom edit bar, its select-all and delete buttons, the empty placeholder and the
     * list, then installs the item click handler through initData.
     */
    private void initView() {
        mLlStatusBottom = findViewById(R.id.alivc_fl_edit_bottom);

        mTvDelete = findViewById(R.id.alivc_tv_delete);
        mTvAllSelected = findViewById(R.id.alivc_tv_all_selected);
        mTvShowHide = findViewById(R.id.ln_no_list);
        mTvAllSelected.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        mCacheVideoRecyclerView = findViewById(R.id.alivc_cache_video_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.alivc_longvideo_rv_cachevideo_divider_vertical);
        dividerItemDecoration.setDrawable(drawable);

        mPlayerDownloadAdapter = new AlivcCacheVideoDownloadAdapter(this);

        mCacheVideoRecyclerView.setLayoutManager(linearLayoutManager);
        mCacheVideoRecyclerView.addItemDecoration(dividerItemDecoration);
        //关闭change动画，避免notifyItemChanged闪烁
        DefaultItemAnimator animator = (DefaultItemAnimator) mCacheVideoRecyclerView.getItemAnimator();
        // The cast holds because RecyclerView's default animator is a DefaultItemAnimator;
        // installing another animator type would throw ClassCastException here.
        animator.setSupportsChangeAnimations(false);
        mCacheVideoRecyclerView.setAdapter(mPlayerDownloadAdapter);
        initData();
    }

    /**
     * The try only covers exceptions thrown while findDatasByDbTv is called; if the listener runs
     * later, exceptions inside it are not caught here.
     */
    private void loadDb() {
        try {
            mAliyunDownloadManager.findDatasByDbTv(new AliyunDownloadManager.IMediaInfosListener() {
                @Override
                public void downLoadInfo(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
                    // An empty result shows the placeholder and disables the Edit button so edit
                    // mode cannot be entered with nothing to select.
                    showHideTv(aliyunDownloadMediaInfoList);
                    if (aliyunDownloadMediaInfoList.isEmpty()) {
                        mTvRight.setEnabled(false);
                    } else {
                        mTvRight.setEnabled(true);
                    }
                    // Clearing and refilling keeps the same list object that deleteItem and
                    // onWifiTo4G iterate.
                    mDownloadMediaInfos.clear();
                    mDownloadMediaInfos.addAll(aliyunDownloadMediaInfoList);
                    mPlayerDownloadAdapter.setData(mDownloadMediaInfos);
                    calculationTotal();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only the adapter's list loses the item; mDownloadMediaInfos catches up on the next loadDb.
     */
    private void reFreshData(AliyunDownloadMediaInfo data) {
        try {
            mPlayerDownloadAdapter.deleteData(data);
            List<AliyunDownloadMediaInfo> datas = mPlayerDownloadAdapter.getDatas();
            showHideTv(datas);

            // For example, deleting the only remaining video leaves zero rows, so edit mode is
            // left, the button returns to Edit and is disabled, and the bottom bar hides.
            if (datas.isEmpty()) {
                //无缓存视频
                mTvRight.setText(getResources().getString(R.string.alivc_longvideo_cache_video_edit));
                mTvRight.setEnabled(false);
                statusAndCacheVisibility(View.GONE);
                mIsEditing = false;
                mPlayerDownloadAdapter.setEditing(false);
            } else {
                mTvRight.setEnabled(true);

            }
            calculationTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        try {
            // In edit mode a tap toggles selection; otherwise it opens a finished video or starts
            // or stops its download.
            mPlayerDownloadAdapter.setOnItemClickListener((adapter, view, position) -> {
                AliyunDownloadMediaInfo playerDownloadInfo = (AliyunDownloadMediaInfo) adapter.getDatas().get(position);
                if (mIsEditing) {
                    boolean selected = playerDownloadInfo.isSelected();
                    playerDownloadInfo.setSelected(!selected);
                    // UI更新
                    //判断适配器内是否全选
                    mIsAllSelected = true;
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        boolean selected1 = ((AliyunDownloadMediaInfo) adapter.getDatas().get(i)).isSelected();
                        if (!selected1) {
                            mIsAllSelected = false;
                            mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_all_selected));
                        }
                    }
                    if (mIsAllSelected) {
                        mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_un_all_selected));

                    }
                    // Passing a payload lets the adapter redraw only the selection state of this
                    // row.
                    adapter.notifyItemChanged(position, 1);
                    //更新底部删除 tv  加载状态
                    calculationTotal();
                } else {
                    // Repeated taps in quick succession are ignored so a download is not toggled
                    // twice or the course page opened twice.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    // The course page receives the course, project and kpoint ids of the
                    // downloaded item plus type 1.
                    if (playerDownloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {

                        mStartOtherActivity = true;
                        //跳转课程页面
                        Intent intent = new Intent(this, CourseActivity.class);
                        CourseLaterModel model = new CourseLaterModel();
                        model.setProjectCourseId(playerDownloadInfo.getCourseId());
                        model.setProjectId(playerDownloadInfo.getProjectId());
                        model.setKpointId(playerDownloadInfo.getKpointId());
                        intent.putExtra("model", model);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        // Resumable states start the download; any other state, such as one in
                        // progress, is stopped, so a tap toggles it.
                        if (playerDownloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare
                                || playerDownloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                                || playerDownloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error
                                || playerDownloadInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                            // With mobile downloading disabled and no Wi-Fi, the dialog asks
                            // first; Continue starts the download, Cancel does nothing.
                            if (mIsOperatorDownld || mIsNetWorkconnect) {
                                mAliyunDownloadManager.startDownload(playerDownloadInfo);
                            } else {
                                PopupUtil.showDialog(this, "非Wi-Fi网络下载会消耗流量，是否继续", "继续下载", "取消", new IDialogBack() {
                                    @Override
                                    public void onSuccess() {
                                        mAliyunDownloadManager.startDownload(playerDownloadInfo);
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            }
                        } else {
                            mAliyunDownloadManager.stopDownload(playerDownloadInfo);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 计算底部删除下的数目
    private void calculationTotal() {
        // Only runs in edit mode, so the delete label is left alone otherwise. It sums getNumber
        // of the selected rows, not the row count: selecting rows with numbers 2 and 3 gives
        // "Delete(5)", and no selection shows the plain label.
        if (mIsEditing) {
            int number = 0;
            for (int j = 0; j < mPlayerDownloadAdapter.getDatas().size(); j++) {
                boolean selected = ((AliyunDownloadMediaInfo) mPlayerDownloadAdapter.getDatas().get(j)).isSelected();
                if (selected) {
                    number += ((AliyunDownloadMediaInfo) mPlayerDownloadAdapter.getDatas().get(j)).getNumber();
                }
            }
            if (number == 0) {
                mTvDelete.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_delete));
            } else {
                StringBuilder deleteBuilder = new StringBuilder();
                deleteBuilder.append(getResources().getString(R.string.alivc_longvideo_cachevideo_delete)).append("(").append(number).append(")");
                mTvDelete.setText(deleteBuilder);

            }
        }
    }

    // 是否显示编辑状态
    private void statusAndCacheVisibility(int status) {
        mLlStatusBottom.setVisibility(status);
    }

    // 是否全部选择
    private void allSelectedOrUnSelected() {
        try {
            // Assumes the adapter hands back an ArrayList; any other list type throws here, is
            // logged, and no selection changes.
            ArrayList<AliyunDownloadMediaInfo> datas = (ArrayList) mPlayerDownloadAdapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                // Applies the flag as it stands, so allSelectedStatus must flip it first, as
                // onClick does.
                if (mIsAllSelected) {
                    datas.get(i).setSelected(true);
                } else {
                    datas.get(i).setSelected(false);
                }
            }
            mPlayerDownloadAdapter.notifyDataSetChanged();
            calculationTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Toggles the select-all flag; the button text then offers the opposite action of the new
     * state.
     */
    private void allSelectedStatus() {
        if (mIsAllSelected) {
            mIsAllSelected = false;
            mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_all_selected));
        } else {
            mIsAllSelected = true;
            mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_un_all_selected));
        }
    }

    /**
     * Sets the button text from the current flag without changing it.
     */
    private void clickSelectedStatus() {
        if (!mIsAllSelected) {
            mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_all_selected));
        } else {
            mTvAllSelected.setText(getResources().getString(R.string.alivc_longvideo_cachevideo_un_all_selected));

        }
    }

    /**
     * Only asks the manager to delete selected files; this method changes no views, and rows
     * disappear in reFreshData as onDelete reports each deletion.
     */
    private void deleteItem() {
        try {
            for (int i = 0; i < mDownloadMediaInfos.size(); i++) {
                if (mDownloadMediaInfos.get(i).isSelected()) {
                    mAliyunDownloadManager.deleteFile(mDownloadMediaInfos.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * * 设置Title
     */
    private void setTitle() {

        TextView mTvTitle = findViewById(R.id.alivc_base_tv_middle_title);
        FrameLayout mFlLeft = findViewById(R.id.alivc_base_fl_left_back);
        mTvRight = findViewById(R.id.alivc_base_tv_right_edit);

        mTvRight.setOnClickListener(this);
        mFlLeft.setOnClickListener(this);
        // The title reads "My downloads".
        mTvTitle.setText("我的下载");
        mTvRight.setText(getResources().getString(R.string.alivc_longvideo_cache_video_edit));

    }

    /**
     * 没缓存时的提示tv
     */
    private void showHideTv(List<AliyunDownloadMediaInfo> infos) {
        // A null list is treated the same as an empty one and shows the placeholder.
        if ((infos != null && !infos.isEmpty())) {
            mTvShowHide.setVisibility(View.GONE);

        } else {
            mTvShowHide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Toggles edit mode; the right button reads Cancel while editing. Leaving edit mode keeps
        // each item's selected flag.
        if (view.getId() == R.id.alivc_base_tv_right_edit) {
            if (mIsEditing) {
                mIsEditing = false;
                mTvRight.setText(getResources().getString(R.string.alivc_longvideo_cache_video_edit));
                statusAndCacheVisibility(View.GONE);
            } else {
                mIsEditing = true;
                mTvRight.setText(getResources().getString(R.string.alivc_common_cancel));
                statusAndCacheVisibility(View.VISIBLE);
            }
            mPlayerDownloadAdapter.setEditing(mIsEditing);

        } else if (view.getId() == R.id.alivc_tv_all_selected) {
            // The flag is flipped before it is applied to every row.
            allSelectedStatus();
            allSelectedOrUnSelected();


        } else if (view.getId() == R.id.alivc_tv_delete) {
            deleteItem();

        } else if (view.getId() == R.id.alivc_base_fl_left_back) {
            finish();
        }
    }


    @Override
    public void onPrepared(List<AliyunDownloadMediaInfo> info) {
        // Redraws the whole list since several items may have changed.
        mPlayerDownloadAdapter.notifyDataSetChanged();
    }

    //添加下载
    @Override
    public void onAdd(AliyunDownloadMediaInfo info) {

    }

    @Override
    public void onStart(AliyunDownloadMediaInfo info) {
        // Null callbacks are ignored rather than passed to the adapter.
        if (null == info) {
            return;
        }
        Log.i("scar", "onStart更新 : " + info.getVid() + "_vid__" + info.getVid() + "__" + info.getStatus() + "__" + info.getQuality());
        mPlayerDownloadAdapter.updateData(info);
    }

    /**
     * 下载中的进度回调
     *
     * @param info     下载对应的资源
     * @param progress 下载总进度
     */
    @Override
    public void onProgress(AliyunDownloadMediaInfo info, int progress) {
        if (null == info) {
            return;
        }
        mPlayerDownloadAdapter.updateData(info);
    }

    //下载中每个文件（视频，音频，图片）的进度回调
    @Override
    public void onFileProgress(AliyunDownloadMediaInfo mediaInfo) {
    }

    @Override
    public void onStop(AliyunDownloadMediaInfo info) {
        if (null == info) {
            return;
        }
        Log.i("scar", "onStop暂停 : " + info.getVid() + "_vid__" + info.getVid() + "__" + info.getStatus() + "__" + info.getQuality());
        mPlayerDownloadAdapter.updateData(info);
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo info) {
        Log.d(TAG, info.getVid() + "-----------onCompletion");
        // contains and indexOf rely on AliyunDownloadMediaInfo equality; the save path is copied
        // onto the entry in this list so later work on it sees the finished file's location.
        if (mDownloadMediaInfos != null && mDownloadMediaInfos.contains(info)) {
            mDownloadMediaInfos.get(mDownloadMediaInfos.indexOf(info)).setSavePath(info.getSavePath());
        }
        mPlayerDownloadAdapter.updateData(info);
    }

    @Override
    public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String errorMsg, String requestId) {
        // Errors missing an item, a code or a request id are dropped entirely, with no toast and
        // no row update.
        if (null == info || null == errorCode || TextUtils.isEmpty(requestId)) {
            return;
        }
        Log.e("scar", "onError: " + info.getTitle() + "__" + errorMsg);
        ToastUtils.showShort(errorMsg);
        mPlayerDownloadAdapter.updateData(info);
    }

    @Override
    public void onWait(AliyunDownloadMediaInfo info) {
        Log.i("scar", "onWait更新 : " + info.getVid() + "_vid__" + info.getVid() + "__" + info.getStatus() + "__" + info.getQuality());
        mPlayerDownloadAdapter.updateData(info);
    }

    @Override
    public void onDelete(AliyunDownloadMediaInfo downloadMediaInfo) {
        Log.i("scar", "onDelete: " + downloadMediaInfo.getVid());
        // A toast is shown for each reported deletion, so deleting three selected videos can show
        // it three times.
        reFreshData(downloadMediaInfo);
        FixedToastUtils.show(AlivcCacheVideoActivity.this, getResources().getString(R.string.alivc_longvideo_cachevideo_delected_cachevideo));

    }

    @Override
    public void onDeleteAll() {
    }

    /**
     * 网络状态监听实现类
     * 这里使用了弱引用，避免了内存泄漏
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        /**
         * Static class holding the activity only weakly; once the activity is collected, network
         * events are simply dropped.
         */
        private WeakReference<AlivcCacheVideoActivity> viewWeakReference;

        public MyNetChangeListener(AlivcCacheVideoActivity view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onWifiTo4G() {
            AlivcCacheVideoActivity view = viewWeakReference.get();
            if (view != null) {
                view.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            AlivcCacheVideoActivity view = viewWeakReference.get();
            if (view != null) {
                view.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            AlivcCacheVideoActivity view = viewWeakReference.get();
            if (view != null) {
                view.onNetDisconnected();
            }
        }
    }

    /**
     * Marks the connection as not Wi-Fi and, unless mobile downloading is enabled, stops every
     * item except finished ones at 100 percent.
     */
    private void onWifiTo4G() {
        mIsNetWorkconnect = false;
        //关闭wifi的时候,暂停
        if (!mIsOperatorDownld) {//没有开启非wifi下载
            for (AliyunDownloadMediaInfo media : mDownloadMediaInfos) {
                // An item that is Complete but below 100 percent progress is still stopped.
                if (media.getStatus() == AliyunDownloadMediaInfo.Status.Complete && media.getProgress() == 100) {
                    continue;

                } else {
                    mAliyunDownloadManager.stopDownload(media);
                }
            }

        }
    }

    private void on4GToWifi() {
        mIsNetWorkconnect = true;
    }

    /**
     * Only informs the user; the Wi-Fi flag is left unchanged.
     */
    private void onNetDisconnected() {
        FixedToastUtils.show(AlivcCacheVideoActivity.this, getResources().getString(R.string.aliyun_net_error));
    }

    /**
     * Optional outside listener that MyNetConnectedListener forwards to; while it is null, connect
     * and disconnect events go nowhere.
     */
    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.mNetConnectedListener = netConnectedListener;
    }

    private NetConnectedListener mNetConnectedListener = null;

    //网络连接状态监听器
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        /**
         * Inner class that reads the outer listener field directly; the constructor argument is
         * not stored.
         */
        public MyNetConnectedListener(AlivcCacheVideoActivity alivcCacheVideoActivity) {
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
        }
    }

    /**
     * Callbacks forwarded from the watchdog's connection events to whatever listener was set
     * through setNetConnectedListener.
     */
    public interface NetConnectedListener {
        /**
         * 网络连接成功
         */
        void onReNetConnected(boolean isReconnect);

        /**
         * 网络断开
         */
        void onNetUnConnected();
    }

}
