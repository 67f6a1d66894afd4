// Stand-in for the Easemob/Hyphenate help-desk UI kit (com.hyphenate.helpdesk.easeui, not served):
// builds the Intent that opens the customer-service chat screen (easeui.ui.ChatActivity).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context mContext;
    private String mServiceIMNumber;
    private String mTitleName;
    private boolean mShowUserNick;
    private VisitorInfo mVisitorInfo;

    public IntentBuilder(Context context) {
        mContext = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        mServiceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        mTitleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        mShowUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        mVisitorInfo = visitorInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_SERVICE_IM_NUMBER, mServiceIMNumber);
        intent.putExtra(ChatActivity.EXTRA_TITLE_NAME, mTitleName);
        intent.putExtra(ChatActivity.EXTRA_SHOW_USER_NICK, mShowUserNick);
        intent.putExtra(ChatActivity.EXTRA_VISITOR_INFO, mVisitorInfo);
        return intent;
    }
}
