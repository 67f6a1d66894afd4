// Stand-in for the Easemob/Hyphenate help-desk UI kit's chat screen (com.hyphenate.helpdesk.easeui,
// not served): a plain screen that shows the chat's title and, when asked, the visitor's name.
// No messages are exchanged: the customer service itself is outside.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class ChatActivity extends Activity {

    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_SHOW_USER_NICK = "show_nick";
    public static final String EXTRA_VISITOR_INFO = "visitor_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        setTitle(title);

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title);
        root.addView(titleView);

        VisitorInfo visitorInfo = (VisitorInfo) getIntent().getSerializableExtra(EXTRA_VISITOR_INFO);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_USER_NICK, false) && visitorInfo != null) {
            TextView nickView = new TextView(this);
            nickView.setGravity(Gravity.CENTER);
            nickView.setText(visitorInfo.getName());
            root.addView(nickView);
        }
        setContentView(root);
    }
}
