/*
 * Shows one message taken from the "entity" extra and marks it read with state "10" when it opens.
 * A title-bar delete sends state "20" after confirmation. Both requests post
 * "refresh_message_list" on success so MyMessageActivity reloads. The read request also posts
 * "update_mine_message", and the delete closes the screen.
 */
package train.sr.android.mvvm.mine.page;

import android.view.View;

import com.hjq.bar.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityMyMessageDetailBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.mine.model.MyMessageModel;
import train.sr.android.util.PopupUtil;

public class MyMessageDetailActivity extends AbsActivity<ActivityMyMessageDetailBinding> {

    private MyMessageModel entity;

    @Override
    protected void customTitleBar(TitleBar bar) {
        super.customTitleBar(bar);

        // entity is set here, and initView reads it, so this screen depends on customTitleBar
        // running before initView.
        entity = (MyMessageModel) getIntent().getSerializableExtra("entity");

        bar.setTitle("消息详情");
        bar.setRightTitle("删除");
        bar.setRightColor(getResources().getColor(R.color.white));

        bar.setOnTitleBarListener(new TitleBarListener(){
            @Override
            public void onRightClick(View v) {
                // delMessage is called only when the dialog is confirmed. Cancelling leaves the
                // message in place.
                PopupUtil.showDialog(MyMessageDetailActivity.this, "确认是否删除本消息，删除后不可取消", "确定", "取消",
                        () -> delMessage(entity.getMsgId(), "20")
                );
            }
        });
    }

    @Override
    protected void initView() {
        // Sent on every opening, whatever the message's current state. If it fails, nothing is
        // shown.
        readMessage(entity.getMsgId(), "10");
        mBinding.tvSender.setText(entity.getCompName());
        mBinding.tvSendTime.setText(entity.getCreateTime());
        mBinding.tvContent.setText(entity.getMsgContent());
    }

    /**
     * 删除消息
     */
    private void delMessage(int msgId, String msgState) {
        try {
            Map<String, Object> params = new HashMap<>();
            // The request carries msgIds as a list, here holding one Integer.
            List<Integer> ids = new ArrayList<>();
            ids.add(msgId);
            params.put("msgIds", ids);
            params.put("msgState", msgState);

            SingleHttp.http(((ApiService) SingleHttp.getApiService()).setMessage(new RequestModel(params)),
                    loadingDialog,
                    new HttpCallback<SmartRes>() {
                        @Override
                        public void onSuccess(SmartRes model) {
                            LiveEventBus.get("refresh_message_list").post(null);
                            // The screen closes only on success. On failure the toast shows and
                            // the message stays open.
                            finish();
                        }

                        @Override
                        public void onFail(String msg, String detail) {
                            showToast(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记消息为已读
     */
    private void readMessage(int msgId, String msgState) {
        try {
            Map<String, Object> params = new HashMap<>();
            List<Integer> ids = new ArrayList<>();
            ids.add(msgId);
            params.put("msgIds", ids);
            params.put("msgState", msgState);

            SingleHttp.http(((ApiService) SingleHttp.getApiService()).setMessage(new RequestModel(params)),
                    loadingDialog,
                    new HttpCallback<SmartRes>() {
                        @Override
                        public void onSuccess(SmartRes model) {
                            // No payload. Both events only signal their observers to update.
                            LiveEventBus.get("update_mine_message").post(null);
                            LiveEventBus.get("refresh_message_list").post(null);
                        }

                        // Failure is ignored: the message stays on screen, just not marked read.
                        @Override
                        public void onFail(String msg, String detail) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
