/*
 * Downloads the PDF named by the `url` extra and shows it in a pager once the download completes.
 * The file is saved under the name `<projectName>的学时证明.pdf`, and the pager adapter opens it by
 * that same name. The title bar's right button downloads nothing. It only reports whether a file
 * with that name exists under `UrlConfig.FILE_PDF`.
 */
package train.sr.android.mvvm.mine.page;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;
import com.nanchen.compresshelper.FileUtil;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityStudyTimeDetailBinding;

import util.config.UrlConfig;

public class StudyTimeDetailActivity extends AbsActivity<ActivityStudyTimeDetailBinding> {


    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private String url;
    private String projectName;


    @Override
    protected void customTitleBar(TitleBar titleBar) {
        super.customTitleBar(titleBar);
        // `initView` dereferences `url`, so the extras must be read here before it runs.
        url =getIntent().getStringExtra("url");
        projectName=getIntent().getStringExtra("projectName");
        titleBar.setTitle("学时证明详情");
        titleBar.setRightTitle("下载");
        titleBar.setRightColor(getResources().getColor(R.color.white));
        titleBar.setOnTitleBarListener(new TitleBarListener(){
            @Override
            public void onRightClick(View v) {
                if (FileUtil.isFile(UrlConfig.FILE_PDF+File.separator+projectName+"的学时证明.pdf")){
                    showLongToast("下载成功，请到文件管理：anzhiapp/PDf文件夹下查看");
                }else {
                    showToast("下载失败");
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Every double-quote character is stripped from the URL. The last argument is the file
        // name the download is stored under.
        remotePDFViewPager = new RemotePDFViewPager(StudyTimeDetailActivity.this,url.replace("\"",""),  new DownloadFile.Listener() {
            @Override
            public void onSuccess(String url, String destinationPath) {
                adapter = new PDFPagerAdapter(StudyTimeDetailActivity.this, projectName+"的学时证明.pdf");
                remotePDFViewPager.setAdapter(adapter);
                // The viewer is added to the layout only after a successful download; on failure
                // the content area stays empty.
                mBinding.content.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onFailure(Exception e) {
                showToast("学时证明加载失败，请打开读写权限");
            }

            @Override
            public void onProgressUpdate(int progress, int total) {

            }
        },projectName+"的学时证明.pdf");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null when the download never succeeded, so `close` is only called on an
        // adapter that exists.
        if (adapter!=null){
            adapter.close();
        }

    }
}
