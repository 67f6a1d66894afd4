/*
 * Shows a web page in a WebView, taking the screen title from the "title" extra and the page
 * address from the "url" extra.
 */
package train.sr.android.mvvm.login.page;

import android.webkit.WebSettings;
import android.webkit.WebStorage;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivitySlaBinding;

public class SlaActivity extends AbsActivity<ActivitySlaBinding> {

    @Override
    protected String getTilteText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        try {
            String url = getIntent().getStringExtra("url");
            // Before loading, stored web data is deleted, JavaScript is enabled, password saving
            // is turned off, three named JavaScript interfaces are removed and caching is
            // disabled, so each visit fetches the page anew.
            WebStorage.getInstance().deleteAllData();
            mBinding.webView.getSettings().setJavaScriptEnabled(true);
            mBinding.webView.getSettings().setSavePassword(false);
            mBinding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            mBinding.webView.removeJavascriptInterface("accessibility");
            mBinding.webView.removeJavascriptInterface("accessibilityTraversal");
            mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
            mBinding.webView.getSettings().setSupportZoom(true);
            mBinding.webView.requestFocus();
            mBinding.webView.requestFocusFromTouch();
            mBinding.webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
