/*
 * Form that completes a type-1 scan by choosing a company and an occupation, then posts projectId,
 * compId and occupationId to doEnteredNew. It is filled from the QrScanModel extra. When that
 * extra carries a company name the company row is fixed; otherwise tapping the row opens
 * ScanSelectActivity in mode 1. Chosen values come back through the "send_comp_id" and
 * "send_work_id" events and stay in compId and occupationId until Next is pressed.
 */
package train.sr.android.mvvm.scan.page;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.http.HttpMsgback;
import com.lorvinix.http.SingleHttp;

import java.util.HashMap;
import java.util.Map;

import train.sr.android.R;
import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityScanInputBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.scan.model.QrScanModel;
import train.sr.android.mvvm.scan.model.QrSelectModel;

import util.fastSP.SpUtil;

/**
 * 扫码信息补全
 */
public class ScanInputActivity extends AbsActivity<ActivityScanInputBinding> {

    private QrScanModel qrScanModel;
    private String compId;
    private String occupationId;

    @Override
    protected String getTilteText() {
        // qrScanModel is assigned only here. initView reads it, so it is non-null there only if
        // the title is requested first.
        qrScanModel = (QrScanModel) getIntent().getSerializableExtra("entity");
        return "扫码入班";
    }

    @Override
    protected void initView() {
        try {
            if (qrScanModel != null) {
                mBinding.tvCompany.setText(qrScanModel.getCompName());
                // The preset company id is kept so that Next can send it even though no selection
                // event arrives.
                compId = qrScanModel.getCompId();
                mBinding.tvCompany.setTextColor(ContextCompat.getColor(this, R.color.gray_pressed));
            }

            //接收选择的公司
            LiveEventBus.get("send_comp_id").observe(this, o -> {
                // Posters must send a QrSelectModel, because the payload is cast without a check.
                QrSelectModel qrSelectModel = (QrSelectModel) o;
                mBinding.tvCompany.setText(qrSelectModel.getCompName());
                compId = qrSelectModel.getCompId();
            });
            //接收选择的岗位/工种
            LiveEventBus.get("send_work_id").observe(this, o -> {
                QrSelectModel qrSelectModel = (QrSelectModel) o;
                mBinding.tvWork.setText(qrSelectModel.getOccupationName());
                occupationId = qrSelectModel.getOccupationId();
            });

            mBinding.rlSelectCompany.setOnClickListener(v -> {
                // The user can pick a company only when the scan supplied no company name, which
                // the getter reports as an empty string; a preset company stays fixed.
                if (qrScanModel.getCompName().equals("")) {
                    Intent intent = new Intent(this, ScanSelectActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });

            mBinding.rlSelectWork.setOnClickListener(v -> {
                Intent intent = new Intent(this, ScanSelectActivity.class);
                intent.putExtra("type", 2);
                // Mode 2 also receives the project id from the scan.
                intent.putExtra("projectId", qrScanModel.getProjectId());
                startActivity(intent);
            });

            mBinding.btnNext.setOnClickListener(v -> {
                // Validation checks the displayed texts, not compId or occupationId. For example,
                // a preset company passes because its name was written to tvCompany.
                if (getText(mBinding.tvCompany).equals("")) {
                    showToast("请选择公司");
                } else if (getText(mBinding.tvWork).equals("")) {
                    showToast("请选择岗位/工种");
                } else {
                    doEntered(compId, occupationId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doEntered(String compId, String occupationId) {
        try {
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("projectId", qrScanModel.getProjectId());
            queryMap.put("compId", compId);
            queryMap.put("occupationId", occupationId);
            // The three values are wrapped in a RequestModel. On success the stored login object
            // is reposted so other screens can refresh before this one closes.
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).doEnteredNew(new RequestModel(queryMap)), new HttpMsgback<Object>() {
                @Override
                public void onSuccess(Object o, String msg) {
                    LiveEventBus.get("login").post(SpUtil.getObj("login"));
                    showToast(msg);
                    finish();
                }

                @Override
                public void onFail(String code, String msg) {
                    // The toast shows the code argument passed to onFail.
                    showToast(code);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
