/*
 * Lists the current user's stored course videos in a two-column grid and drives their downloads
 * through one shared downloader held in Config.mAliDownloader. A tap acts on the item's status. A
 * finished item (2) is confirmed, its study progress is fetched and the player opens. A running
 * one (1) is stopped and marked paused (3). A paused one resumes the held downloader or requests a
 * fresh play auth, which reaches downloadVieo through downLoadHandler. Download listeners and a
 * broadcast receiver write progress, completion and errors to the DAO and to the adapter row at
 * index, while the static haveIsDownload flag blocks delete mode during a download.
 */
package train.sr.android.Activity;

import GreenDao.KpointModelDao;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.private_service.PrivateService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import train.sr.android.Adapter.VideoOffLineListAdapter;
import train.sr.android.Application.Application;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.SysType;
import train.sr.android.Dialog.DownLoadPromptDialog;
import train.sr.android.Dialog.PromptConfirmConcealDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.CourseStudy;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.PlayAuthModel;
import train.sr.android.Model.ResponseCourseStudy;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Receiver.MyDownloadRecevice;
import train.sr.android.Util.Utils;
import train.sr.android.Utils.Common;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.Utils.FileUtils;
import train.sr.android.Utils.ToastUtils;

public class OffLineStudyActivity extends TrainCommonActivity  {
    public static final String TAG = "OffLineStudyActivity";
    /**
     * Adapter position of the item being downloaded; -1 means none is known yet. The click handler
     * sets it before requesting auth, getIndexHandler can overwrite it, and every progress and
     * completion update redraws this position.
     */
    int index =-1;
    public VideoOffLineListAdapter videoListAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Rows of the current user from the KpointModel table; reloaded from the DAO after deletes,
     * errors, finished downloads and in getIndexHandler.
     */
    private List<KpointModel> modelList;
    private KpointModelDao mKpointModelDao;
    private Common commenUtils;
    String DOWNLOAD_PARAM_VID;
    /**
     * Play auth from the last successful getPlayAuth reply; downLoadHandler reads it when it
     * starts the download.
     */
    String DOWNLOAD_PARAM_AUTH;
    /** 标记是否正在下载 如果正在下载 就不能删除 */
    static boolean haveIsDownload = false;
    /** 是否第一次运行*/
    private static boolean isFirst = true;
    IntentFilter intentFilter;
    MyDownloadRecevice myDownloadRecevice;
    /**
     * Item most recently tapped. The study-info reply, the auth reply and downLoadHandler all read
     * this field, so a second tap before a reply arrives changes which item they act on.
     */
    KpointModel kpointModel;
    RelativeLayout mNodateRelativeLayout;
    OffLineStudyActivity mOffLineStudyActivity;
    /**
     * Keeps onResume from registering the receiver a second time when the activity resumes again.
     */
    private boolean receiverRegistered;
    /** kpointId of the video that the held downloader was started for */
    private Object mDownloaderKpointId;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_off_line_study;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    private void init() {
        // The flag is static and keeps its value from earlier instances of this activity, so it is
        // reset here to make the first broadcast after opening trigger an index lookup again.
        isFirst =true;
        mOffLineStudyActivity =this;
        intentFilter = new IntentFilter();
        intentFilter.addAction(SysType.DOWNLOADBROADCASACTION);
        mKpointModelDao = Application.getApplication().getDaoSession().getKpointModelDao();
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_off_line_study_RecyclerView);
        mNodateRelativeLayout = (RelativeLayout)findViewById(R.id.null_viewRelativeLayout);
        initVideoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers whatever receiver the field holds at this point; initVideoList is where it is
        // built.
        if (!receiverRegistered) {
            registerReceiver(myDownloadRecevice, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myDownloadRecevice);
    }

    /**
     * 初始化列表数据
     */
    private void initVideoList() {
        // The user object stored under "user" supplies the id that scopes every DAO query in this
        // method and its listeners.
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
        String userId = user.getUserId();
        modelList = mKpointModelDao.queryBuilder().where(KpointModelDao.Properties.Userid.eq(userId)).list();
        if (modelList != null && !modelList.isEmpty()) {
            // When the screen opens, this activity has no download running, so rows left in status
            // 1 are rewritten to 3 and stored; a tap on them then takes the paused branch, which
            // starts a new download.
            for (KpointModel mModel : modelList) {
                // 下载中(1) 的记录改为暂停(3)
                if (1 == mModel.getDownLoadStutas().intValue()) {
                    mModel.setDownLoadStutas(3);
                    Application.getApplication().getDaoSession().getKpointModelDao().update(mModel);
                }
            }
        }
        videoListAdapter = new VideoOffLineListAdapter(this);
        //设置列表，可滑动
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(videoListAdapter);
        // An empty list shows the no-data layout instead of the grid; the visibility is set only
        // here, so later reloads of the list never switch it back.
        if (modelList.size() <= 0) {
            mNodateRelativeLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNodateRelativeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        videoListAdapter.changeList(modelList);
        // Captured for the dialogs built inside the listener lambdas below.
        OffLineStudyActivity that = OffLineStudyActivity.this;
        //列表项的点击事件
        videoListAdapter.setOnClickListener((position, object) -> {
            {
                // Taps that FastClickUtil reports as too quick are ignored.
                if(!FastClickUtil.isFastClick()) {
                    kpointModel = object;
                    //已下载 未点击删除按钮时
                    if (2 == kpointModel.getDownLoadStutas().intValue()) {
                        PromptConfirmConcealDialog promptConfirmConcealDialog = new PromptConfirmConcealDialog(that, "\u63d0\u793a",
                                "\u89c2\u770b\u8fc7\u7a0b\u4e2d\uff0c\u8f6f\u4ef6\u4f1a\u81ea\u52a8\u8c03\u7528\u524d\u7f6e\u6444\u50cf\u5934\u62cd\u6444\u9762\u90e8\u4fe1\u606f\uff0c\u8fdb\u884c\u8eab\u4efd\u6821\u9a8c\uff0c\u6821\u9a8c\u901a\u8fc7\u53ef\u7ee7\u7eed\u89c2\u770b\uff0c\u5426\u5219\u5c06\u6682\u505c\uff0c\u8bf7\u6089\u77e5\u3002", "\u53d6\u6d88", "\u786e\u5b9a");
                        promptConfirmConcealDialog.show();
                        // Study progress is queried only after confirmation; the player itself is
                        // opened from the reply in onRequestSucceed.
                        promptConfirmConcealDialog.setOkOnClickListener(v -> {
                            promptConfirmConcealDialog.close();
                            queryStudyInfo(kpointModel);
                        });
                        promptConfirmConcealDialog.setCancelOnClickListener(v -> {
                            promptConfirmConcealDialog.close();
                        });
                    } else if (1 == kpointModel.getDownLoadStutas().intValue()) { //下载中的点击事件：停止下载
                        // With no downloader held, for example after an error or completion
                        // released it, the tap does nothing and the status stays 1.
                        if (Config.mAliDownloader != null) {
                            Config.mAliDownloader.stop();
                            object.setDownLoadStutas(3);
                            videoListAdapter.updateObject(position, object);
                            Application.getApplication().getDaoSession().getKpointModelDao().update(object);
                            haveIsDownload = false;
                        }
                    } else if (3 == kpointModel.getDownLoadStutas().intValue()) {
                        // The download resumes in place only when the held downloader was started
                        // for this same kpointId. Otherwise the old downloader is stopped and
                        // released, a new one is created, index is set to this position, and a
                        // play auth is requested for the item's video.
                        if (Config.mAliDownloader != null && kpointModel.getKpointId().equals(mDownloaderKpointId)) {
                            Config.mAliDownloader.start();
                            object.setDownLoadStutas(1);
                            videoListAdapter.updateObject(position, object);
                            Config.mAliDownloader.start();
                        } else {
                            if (Config.mAliDownloader != null) {
                                Config.mAliDownloader.stop();
                                Config.mAliDownloader.release();
                            }
                            // It is created before the auth request; downLoadHandler reuses it
                            // because it creates one only when the field is null.
                            Config.mAliDownloader = AliDownloaderFactory.create(OffLineStudyActivity.this);
                            index = position;
                            getDownLoadAuth(kpointModel.getVideoId());
                        }
                    }
                }
            }
        });

        //长按切换删除模式

        videoListAdapter.setmOnLongClickListener((position, object) -> {
            // While any download runs, a long press only shows a prompt and delete mode cannot be
            // switched on.
            if (haveIsDownload == true){
                PromptConfirmSingleDialog promptConfirmDialog = new PromptConfirmSingleDialog(that, "\u63d0\u793a",
                        "\u6709\u89c6\u9891\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c\uff01", "\u786e\u5b9a");
                promptConfirmDialog.show();
                promptConfirmDialog.setOkOnClickListener(v -> {
                    promptConfirmDialog.close();
                });
            }else {
                // Each accepted long press flips delete mode, and the whole list is redrawn so
                // every row shows or hides its delete control.
                if (videoListAdapter.isShowDelete()) {
                    videoListAdapter.setIsShowDelete(false);
                } else {
                    videoListAdapter.setIsShowDelete(true);
                }
                videoListAdapter.notifyDataSetChanged();
            }
            return false;
        });

        // The database row is removed first, then the file at sdPath, then the user's rows are
        // reloaded. An exception stops the remaining steps and is only printed, so a failed file
        // delete leaves the row already gone and the list not refreshed.
        videoListAdapter.setmDeleteVideoListener(new VideoOffLineListAdapter.DeleteVideo() {
            @Override
            public void deleteVideo(KpointModel model) {
                try {
                    mKpointModelDao.delete(model);
                    FileUtils.deleteFD(model.getSdPath());
                    List<KpointModel> kpointModelList = mKpointModelDao.queryBuilder().
                            where(KpointModelDao.Properties.Userid.eq(userId))
                            .list();
                    videoListAdapter.changeList(kpointModelList);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // Download broadcasts matching the filter from init arrive here with a progress value and
        // the model they concern.
        myDownloadRecevice = new MyDownloadRecevice((progress, model) -> {
            try {
                // While isFirst holds, each broadcast posts the model to getIndexHandler so index
                // points at that model's row in a freshly loaded list.
                if (isFirst) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = model;
                    getIndexHandler.sendMessage(message);
                }
                // A progress of -1001 takes the error path: the status is set to error, a prompt
                // is shown, and the row is deleted from the database, so the item disappears from
                // the list and must be downloaded again.
                if (progress == -1001) {
                    model.setDownLoadStutas(SysType.DOWNLOADSTUTAS_ERROR);
                    DownLoadPromptDialog downLoadPromptDialog = new DownLoadPromptDialog(that, "\u4e0b\u8f7d\u8fc7\u7a0b\u53d1\u751f\u672a\u77e5\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\uff01");
                    downLoadPromptDialog.show();
                    try {
                        Application.getApplication().getDaoSession().getKpointModelDao().delete(model);
                        haveIsDownload = false;
                        modelList = mKpointModelDao.queryBuilder().where(KpointModelDao.Properties.Userid.eq(userId)).list();
                        videoListAdapter.changeList(modelList);
                        videoListAdapter.notifyDataSetChanged();

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // Any other value marks a download as running, which blocks delete mode.
                    haveIsDownload = true;
                    Log.e("OffLineStudyActivity", "initVideoList: >>>>>>>" + index);
                    // With no known position the progress is neither stored nor shown.
                    if (index != -1) {
                        model.setDownLoadStutas(1);
                        model.setProgress(progress);
                        Application.getApplication().getDaoSession().getKpointModelDao().update(model);
                        videoListAdapter.updateObject(index, model);
                    }
                    // At 100 or more the list is reloaded one second later and the flag cleared.
                    // For example, progress 100 arrives, the row at index is written with 100
                    // above, and after 1000 ms the rows freshly read from the DAO replace the
                    // adapter's list.
                    if (progress >= 100) {
                        new Handler().postDelayed(() -> {
                            modelList = mKpointModelDao.queryBuilder().where(KpointModelDao.Properties.Userid.eq(userId)).list();
                            videoListAdapter.changeList(modelList);
                            haveIsDownload = false;
                        }, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Runs on the thread that created the activity, so the index lookup posted from the receiver
     * touches the list and the index field there.
     */
    Handler getIndexHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            KpointModel model = (KpointModel) msg.obj;
            UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(OffLineStudyActivity.this, "user");
            String userId = user.getUserId();
            modelList = mKpointModelDao.queryBuilder().where(KpointModelDao.Properties.Userid.eq(userId)).list();
            //State 1 代表正在下载 发送自定义消息
            if (msg.what == 1) {
                // Scans the reloaded rows for the broadcast model's kpointId and stores its
                // position in index. On a match it returns before isFirst is cleared, so later
                // broadcasts post the lookup again; only a miss or a message other than 1 clears
                // isFirst.
                for (int i = 0; i < modelList.size(); i++) {
                    if (model.getKpointId().equals(modelList.get(i).getKpointId())) {
                        index = i;
                        return;
                    }
                }

            }
            isFirst = false;
        }
    };

    /**
     *   视频开始下载
     * @param vid
     * @param playAuth
     */
    public  void downloadVieo(String vid,String playAuth) {
        // The encrypt assets are copied to external storage first; the whole downloader setup runs
        // in onSuccess, so nothing starts when the copy fails, because onFailed only logs.
        commenUtils = Common.getInstance(getApplicationContext()).copyAssetsToSD("encrypt", "encrypt");
        AtomicReference<String> coverUrl = new AtomicReference<>();
        // The tapped model is captured in a final local so the listeners below keep writing to it
        // even after later taps replace kpointModel; its kpointId is recorded so a tap on this
        // item while paused can resume the same downloader.
        final KpointModel downloadModel = kpointModel;
        mDownloaderKpointId = downloadModel.getKpointId();
        commenUtils.setFileOperateCallback(new Common.FileOperateCallback() {

            @Override
            public void onSuccess() {
                // mkdir creates only the last directory level of this path.
                File file = new File("/storage/emulated/0/worktrain");
                if (!file.exists()) {
                    file.mkdir();
                }
                //初始化加解密服务
                PrivateService.initService(getApplicationContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/encrypt/encryptedApp.dat");
                // 设置视频下载的保存位置(路径)
                Config.mAliDownloader.setSaveDir("/storage/emulated/0/worktrain");
                // Vid and play auth from the auth reply identify the video for both prepare and
                // the later source update.
                VidAuth vidAuth = new VidAuth();
                // 设置需要下载的视频vid和playauth
                vidAuth.setVid(vid);
                vidAuth.setPlayAuth(playAuth);
                // 准备完成后选择清晰度并开始下载
                Config.mAliDownloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaInfo mediaInfo) {
                        coverUrl.set(mediaInfo.getCoverUrl());
                        // The first track's index is selected; a media info with no tracks would
                        // make get(0) throw IndexOutOfBoundsException in this callback. The source
                        // is then updated with the same auth before start.
                        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                        //选择第一个清晰度
                        Config.mAliDownloader.selectItem(trackInfos.get(0).getIndex());
                        // 更新下载源
                        Config.mAliDownloader.updateSource(vidAuth);
                        // 开始下载
                        Config.mAliDownloader.start();
                    }
                });
                // 调用准备接口
                Config.mAliDownloader.prepare(vidAuth);
                //进度监听
                Config.mAliDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
                    // 当前下载的百分比
                    @Override
                    public void onDownloadingProgress(int i) {
                        // Each progress step stores status 1 and the percentage in the database
                        // and redraws the row at index; index has to still point at this item, or
                        // another row is redrawn with this item's data.
                        downloadModel.setDownLoadStutas(1);
                        downloadModel.setProgress(i);
                        //修改progress
                        Application.getApplication().getDaoSession().getKpointModelDao().update(downloadModel);
                        videoListAdapter.updateObject(index, downloadModel);
                    }

                    //当前加密视频的处理进度
                    @Override
                    public void onProcessingProgress(int i) {
                        // Processing progress of encrypted output is only logged; the row is not
                        // updated.
                        Log.e("OffLineStudyActivity","onProcessingProgress:======>>>>"+i);
                    }
                });
                //下载失败监听
                Config.mAliDownloader.setOnErrorListener(errorInfo -> {
                    // On an error the downloader is stopped, released and cleared from Config, and
                    // the item's row is deleted, so it has to be downloaded again from the start;
                    // the list is reloaded for the model's own user id.
                    DownLoadPromptDialog downLoadPromptDialog = new DownLoadPromptDialog(OffLineStudyActivity.this, "\u4e0b\u8f7d\u8fc7\u7a0b\u53d1\u751f\u672a\u77e5\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\uff01");
                    downLoadPromptDialog.show();
                    haveIsDownload = false;
                    Config.mAliDownloader.stop();
                    Config.mAliDownloader.release();
                    Config.mAliDownloader = null;
                    try {
                        Application.getApplication().getDaoSession().getKpointModelDao().delete(downloadModel);
                        modelList = mKpointModelDao.queryBuilder().where(KpointModelDao.Properties.Userid.eq(downloadModel.getUserid())).list();
                        videoListAdapter.changeList(modelList);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    videoListAdapter.notifyDataSetChanged();
                });
                //下载完成监听
                Config.mAliDownloader.setOnCompletionListener(() -> {
                    // Marks the item downloaded and stores the file path, which is read before the
                    // downloader is released below; the logo URL is used as the cover.
                    ToastUtils.show(OffLineStudyActivity.this, "\u4e0b\u8f7d\u5b8c\u6210");
                    downloadModel.setDownLoadStutas(2);
                    String sdPath = Config.mAliDownloader.getFilePath();
                    downloadModel.setSdPath(sdPath);
                    downloadModel.setCoverUrl(downloadModel.getLogoUrl());
                    downloadModel.setDownLoadStutas(2);
                    try {
                        Application.getApplication().getDaoSession().getKpointModelDao().update(downloadModel);
                        videoListAdapter.updateObject(index, downloadModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the flag before release lets delete mode work again; with the field
                    // nulled, the next paused item gets a new downloader from the click handler or
                    // downLoadHandler.
                    haveIsDownload = false;
                    // 停止下载同时，释放资源
                    Config.mAliDownloader.stop();
                    Config.mAliDownloader.release();
                    Config.mAliDownloader = null;
                });
            }

            @Override
            public void onFailed(String s) {
                // A failed asset copy is only logged, so the item keeps its current status and no
                // download starts.
                Log.e("fileMsg:", s);
            }
        });
    }

    /**
     * 获取下载视频的凭证
     * @param vid
     */
    private void getDownLoadAuth(String vid) {
        // Posts userId and videoId as JSON; the reply returns through onRequestSucceed under
        // HTTP_POST_GETPDOWNAUTH.
        CommonRequest request = new CommonRequest("https://api.example/trainweb-service/appCourse/getPlayAuth", HttpWhat.HTTP_POST_GETPDOWNAUTH.getValue(), RequestMethod.POST);
        Map<String, Object> playAuthMap = new HashMap<String, Object>();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        playAuthMap.put("userId", user.getUserId());
        playAuthMap.put("videoId", vid);
        addRequest(request, new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(playAuthMap));
    }

    /**
     * 点击返回按钮的判断
     */
    @Override
    public void onBackPressed() {
        // Back first leaves delete mode and redraws the list; only a second press, with delete
        // mode off, closes the activity.
        if (videoListAdapter.isShowDelete()) {
            videoListAdapter.setIsShowDelete(false);
            videoListAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 查询播放进度
     * @param m
     */
    void queryStudyInfo(KpointModel m) {
        // Sends user, kpoint, relation type and project id; the reply is handled in
        // onRequestSucceed under HTTP_POST_QUERYSTUDYINFO.
        CommonRequest request = new CommonRequest("https://api.example/trainweb-service/appCourse/queryStudyInfo", HttpWhat.HTTP_POST_QUERYSTUDYINFO.getValue(), RequestMethod.POST);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", ((UserModel) CommonSharedPreferencesUtil.getObject(this, "user")).getUserId());
        param.put("kpointId", m.getKpointId());
        param.put("relationType", m.getRelationType());
        param.put("projectId", m.getProjectId());
        addRequest(request, new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(param));
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // HttpWhat.valueOf maps the what code a request was created with back to its constant;
            // other codes go to the parent class.
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_QUERYSTUDYINFO:
                    try {
                        ResponseCourseStudy res = gson.fromJson(result, ResponseCourseStudy.class);
                        if (res.getSuccess()) {
                            CourseStudy state = res.getInfo();
                            // Missing info means no saved position, so playback starts with
                            // oldTime 0.
                            if (state != null) {
                                kpointModel.setOldTime(state.getOldTime());
                            } else {
                                kpointModel.setOldTime(0);
                            }
                            Intent intent = new Intent(this, AliyunPlayerSkinActivity.class);
                            intent.putExtra("kpointModel", kpointModel);
                            // The offline flag tells the player that the model refers to a
                            // downloaded copy.
                            intent.putExtra("offline", true);
                            startActivity(intent);
                        } else {
                            // An unsuccessful reply shows the server's message instead of opening
                            // the player.
                            Utils.showPromptDialog(mPromptmDialog, this, res.getMsg(), "\u77e5\u9053\u4e86");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case HTTP_POST_GETPDOWNAUTH: {
                    try {
                        PlayAuthModel play = gson.fromJson(result, PlayAuthModel.class);
                        // Only a successful reply stores the auth and posts message 1; a failed
                        // one is dropped without feedback, and the item stays in status 3.
                        if (play.getSuccess()) {
                            DOWNLOAD_PARAM_AUTH = play.getPlayAuth();
                            // Starting the download is handed to downLoadHandler rather than done
                            // inside this callback.
                            Message message = Message.obtain();
                            message.what = 1;
                            downLoadHandler.sendMessage(message);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }
                break;
                default:
                    super.onRequestSucceed(what, result);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the download for kpointModel with the stored auth, creating a downloader only when
     * none is held, as after an error or completion nulled the shared field.
     */
    Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (Config.mAliDownloader == null) {
                    Config.mAliDownloader = AliDownloaderFactory.create(OffLineStudyActivity.this);
                }
                String videoId = kpointModel.getVideoId();
                downloadVieo(videoId, DOWNLOAD_PARAM_AUTH);
            }
        }
    };
}
