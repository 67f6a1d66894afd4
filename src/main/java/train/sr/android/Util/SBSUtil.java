/*
 * Puts the "agreement and privacy" line into a TextView. It builds two clickable, themed,
 * non-underlined spans and joins them between a prefix and a suffix. Tapping either span starts
 * SlaActivity with a title and a URL as extras. A movement method is installed so that taps reach
 * the spans.
 */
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
     * Displays prefix, then the agreement link, then the privacy link, then suffix. Tapping a link
     * opens SlaActivity with the matching title and agreementUrl or privacyUrl.
     */
    public static void setAgreementTv(TextView tv,String agreementName,String privacyName, String prefix, String suffix, String agreementUrl, String privacyUrl) {
        // The span range 0 to 8 is the full length of this 8-character string. If the text
        // changes, the end index must change with it, or the link will cover too much or too
        // little.
        SpannableStringBuilder agreement = new SpannableStringBuilder("《用户服务协议》");
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is looked up at draw time from the TextView's context, so the links
                // follow R.color.themeColor.
                ds.setColor(tv.getContext().getResources().getColor(R.color.themeColor));

                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent        intent = new Intent(tv.getContext(), SlaActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", agreementUrl);
                tv.getContext().startActivity(intent);
            }
        }, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // 0 to 6 covers the 6-character "《隐私政策》". This must also be kept in step with the text.
        SpannableStringBuilder privacyPolicy = new SpannableStringBuilder("《隐私政策》");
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
                intent.putExtra("url", privacyUrl);
                tv.getContext().startActivity(intent);
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and onClick
        // would never run.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Appending SpannableStringBuilders keeps their spans, so the links stay active inside the
        // combined text.
        tv.setText(
                new SpannableStringBuilder(prefix).append(agreement).append(privacyPolicy).append(suffix)

        );
    }

}
