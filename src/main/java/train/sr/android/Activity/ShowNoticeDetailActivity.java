/*
 * Shows one notice. The NoticeModel passed in the intent under "noticeModel" fills the title,
 * introduction and date at once, while getInfo posts its infoId to the server to fetch the full
 * record. When onRequestSucceed receives that reply, it renders the HTML content into
 * mContentTextView through URLImageParser. That parser hands Html a placeholder URLDrawable for
 * each image and fills it in once ImageLoader delivers the bitmap, so the ImageLoader setup in
 * init is what the content images depend on.
 */
package train.sr.android.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.NoticeModel;
import train.sr.android.Model.ResponseNoticeModel;
import train.sr.android.R;

/**
 * 通知公告详情界面
 */

public class ShowNoticeDetailActivity extends TrainCommonActivity {
    @BindView(R.id.activity_show_notice_detail_titleTextView)
    TextView mTitleTextView; // 通知公告标题
    @BindView(R.id.activity_show_notice_detail_introduceTextView)
    TextView mIntroduceTextView; // 通知公告介绍
    @BindView(R.id.activity_show_notice_detail_createDateTextView)
    TextView mCreateDateTextView; // 创建时间
    @BindView(R.id.activity_show_notice_detail_contenTextView)
    TextView mContentTextView;

    /**
     * Starts as the intent extra and is replaced by the server's record after a successful reply;
     * when it is null no request is made and the header views stay empty.
     */
    NoticeModel mNoticeModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_notice_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // Without this extra neither the request nor the header texts happen, but ImageLoader is
        // still configured below.
        mNoticeModel = (NoticeModel) getIntent().getSerializableExtra("noticeModel");
        if (mNoticeModel != null) {
            getInfo();
            mTitleTextView.setText(mNoticeModel.getInfoTitle());
            // The introduction is parsed as HTML, so tags in it are rendered rather than shown as
            // text.
            mIntroduceTextView.setText(Html.fromHtml(mNoticeModel.getInfoIntroduce()));
            mCreateDateTextView.setText(mNoticeModel.getCreateTime());
        }
        //这是初始化UIL库的方法
        ImageLoader.getInstance();
        // Memory cache is capped at 2*1024*1024 = 2 MB, and the disk cache at 50*1024*1024 = 50 MB
        // or 100 files. LIFO loads the most recently requested image first, and downloads time out
        // after 5 s to connect and 30 s to read. URLImageParser loads through this singleton, so
        // this init must run before content with images is rendered.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(580, 800) // 内存缓存图片的最大宽高
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2*1024*1024)) // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
                .memoryCacheSize(2*1024*1024)
                .discCacheSize(50*1024*1024)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) //缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))//连接超时和读取超时
                .writeDebugLogs()
                .build();
        //开始初始化，获取ImageLoader的对象
        ImageLoader.getInstance().init(config);
    }

    private void getInfo() {
        // The request code is what onRequestSucceed switches on to recognise this reply.
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appHome/getInfo", HttpWhat.HTTP_POST_GETINFO.getValue(), RequestMethod.POST);
        //创建构建器
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();
        String jsonStr;
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // The body is a one-key JSON object carrying only the notice's infoId.
        requestMap.put("infoId", mNoticeModel.getInfoId());
        jsonStr = gson.toJson(requestMap);
        addRequest(request, jsonStr);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Replies tagged with other request codes are passed to the base class unchanged.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GETINFO:
                try {
                    // Parsed with fastjson; a parse failure, or any exception while reading the
                    // fields, lands in the catch and only prints a stack trace, leaving the
                    // content view as it was.
                    ResponseNoticeModel responseNoticeModel = JSON.parseObject(response, ResponseNoticeModel.class);
                    if (responseNoticeModel.getSuccess()) {
                        // Only the content view is filled from this record; title, introduction
                        // and date keep the values taken from the intent.
                        mNoticeModel = responseNoticeModel.getInfo();
                        // A missing record or blank content leaves mContentTextView untouched.
                        if (mNoticeModel != null && !TextUtils.isEmpty(mNoticeModel.getInfoContent())) {
                            URLImageParser imageParser = new URLImageParser(mContentTextView);
                            mContentTextView.setText(Html.fromHtml(mNoticeModel.getInfoContent(), imageParser, null));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 加载HTML内容中图片的ImageGetter
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        /**
         * Html.fromHtml calls this once per img tag with its src. It returns an empty URLDrawable
         * at once, with zero bounds so the image takes no space yet, and loads the bitmap in the
         * background through ImageLoader.
         */
        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The bounds take the bitmap's own pixel size; for example, a 400x300 image
                    // reserves 400 by 300 px in the text.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out anew so the new
                    // bounds take effect; invalidate alone only redraws.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * 供URLImageParser的Drawable
     */
    public class URLDrawable extends BitmapDrawable {
        /**
         * Stays null until the image loads, and is set from the loader's callback.
         */
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                // Drawn unscaled at the drawable's origin, so it fills exactly the bounds set on
                // load.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
