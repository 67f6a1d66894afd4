package train.sr.android.util;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import train.sr.android.R;
import train.sr.android.mvvm.login.page.SlaActivity;

public class SBSUtil {


    /**
     * Displays s3, then the agreement link, then the privacy link, then s4. Tapping a link opens
     * SlaActivity with the matching title and url1 or url2.
     */
    public static void setAgreementTv(TextView tv,String s1,String s2, String s3, String s4, String url1, String url2) {
        SpannableStringBuilder agreement = new SpannableStringBuilder("《用户服务协议》");
        // The span covers all 8 characters of 《用户服务协议》, brackets included. The end index must
        // change if the text changes.
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(tv.getContext().getResources().getColor(R.color.themeColor));

                // Links use themeColor and are drawn without the default underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent        intent = new Intent(tv.getContext(), SlaActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", url1);
                tv.getContext().startActivity(intent);
            }
        }, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder privacyPolicy = new SpannableStringBuilder("《隐私政策》");
        // The span covers all 6 characters of 《隐私政策》, brackets included.
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(tv.getContext().getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent        intent = new Intent(tv.getContext(), SlaActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", url2);
                tv.getContext().startActivity(intent);
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, touches never reach ClickableSpan.onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(
                new SpannableStringBuilder(s3).append(agreement).append(privacyPolicy).append(s4)

        );
    }

}
