/*
 * Loads one news article by the "id" intent extra and shows its title as plain text and its body
 * as HTML. HtmlHttpImageGetter, bound to the same view, fetches the images the HTML refers to over
 * HTTP. A failed request only shows a toast.
 */
package train.sr.android.mvvm.main.page;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.util.HashMap;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityInformationDetailBinding;
import train.sr.android.http.ApiService;

/**
 * description: 资讯详情
 */

public class InformationDetailActivity extends AbsActivity<ActivityInformationDetailBinding> {
    @Override
    protected String getTilteText() {
        return "资讯详情";
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, and that id is still sent in the request.
        int advisoryId = getIntent().getIntExtra("id", 0);
        getInformationDetail(advisoryId);
    }

    /**
     * 获取资讯详情
     */
    private void getInformationDetail(int advisoryId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("advisoryId", advisoryId);
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getInformationDetail(new RequestModel(map)), loadingDialog, new HttpCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    mBinding.tvTitle.setText(map.get("advisoryName"));
                    // The body from the advisoryContent key is rendered as HTML, not shown as raw
                    // text.
                    mBinding.tvContent.setHtml(map.get("advisoryContent"), new HtmlHttpImageGetter(mBinding.tvContent));
                }

                @Override
                public void onFail(String msg, String code) {
                    // On failure the title and body keep whatever the layout shows by default.
                    showToast(msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
