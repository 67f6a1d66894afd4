/*
 * Wraps an options picker dialog from the pickerview library: the constructor builds it once with
 * fixed colours, a custom button layout and a starting selection, and show and dismiss open and
 * close it. The one-list constructor preselects the entry equal to a given string; the three-level
 * constructor takes explicit starting indexes, nested lists and a cancel callback. Tapping the
 * confirm view asks the picker to report its current indexes, which reach the caller's listener
 * through the builder's select callback, and then closes the dialog.
 */
package train.sr.android.View;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import train.sr.android.R;

/**
 * 选择行业
 */
public class SingleOptionsPicker<T> {
    private Activity activity;
    private OnPickerOptionsClickListener listener;
    /**
     * Option data for each level; the one-list constructor leaves options2Items and options3Items
     * null.
     */
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    /**
     * Starting index for each level; the one-list constructor leaves options2 and options3 at 0.
     */
    private int options1, options2, options3;
    /**
     * Read by show, dismiss and the click handlers set up in the custom layout.
     */
    private OptionsPickerView pvOptions;

    public SingleOptionsPicker(Activity activity, String frontString, List<T> data, OnPickerOptionsClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.options1Items = data;
        // Starts at the first entry; the loop stops at the first match, so with duplicates the
        // earliest wins, and with no match index 0 stays. frontString and data must be non-null.
        options1 = 0;
        boolean flag = true;
        for (int i = 0; i < data.size() && flag; i++) {
            if (frontString.equals(data.get(i))) {
                options1 = i;
                flag = false;
            }
        }
        // Built only after options1 is found, because the builder reads it as the starting
        // selection.
        pvOptions = getInstance();
    }

    public SingleOptionsPicker(Activity activity, int option1, int option2, int option3, List<T> data, List<List<T>> options2Items,
                               List<List<List<T>>> options3Items, OnPickerOptionsClickListener listener, CacleOnclickListener cacleOnclickListener) {
        this.activity = activity;
        this.listener = listener;
        this.options1 = option1;
        this.options2 = option2;
        this.options3 = option3;
        this.options1Items = data;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // cacleOnclickListener is captured by the cancel handler and called there with no null
        // check, after the dialog is dismissed.
        pvOptions = getInstance(cacleOnclickListener);
    }

    private OptionsPickerView getInstance(SingleOptionsPicker.CacleOnclickListener cacleOnclickListener) {

        // The click handlers read the field pvOptions when tapped, by which time it holds the
        // built picker.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                // With a null listener a confirmed selection is ignored.
                if (listener != null) {
                    listener.onOptionsSelect(op1, op2, op3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(Color.parseColor("#4D96FD"))
                .isCenterLabel(true)
                .setLabels("", "", "")
                .setTitleText("行业")
                .setSelectOptions(options1, options2, options3)
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout passed to setLayoutRes must contain views with the ids
                        // tv_finish and tv_cancel for these lookups.
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView btn_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //确认并关闭对话框
                                pvOptions.returnData();
                                // returnData reports the current indexes to the select callback
                                // above, and it runs before the dialog closes.
                                pvOptions.dismiss();
                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消并关闭对话框
                                pvOptions.dismiss();
                                // Cancel closes the dialog, then notifies the caller; no selection
                                // is reported.
                                cacleOnclickListener.cancle();
                            }
                        });

                    }
                })
                .build();

        // When the second and third lists are null, only the first level has data.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    /**
     * Same setup as the overload above, but only the confirm view gets a handler; a cancel view in
     * the layout gets none here.
     */
    private OptionsPickerView getInstance() {

        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(op1, op2, op3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(Color.parseColor("#4D96FD"))
                .isCenterLabel(true)
                .setLabels("", "", "")
                .setTitleText("行业")
                .setSelectOptions(options1, options2, options3)
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //确认并关闭对话框
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }


    public void show() {
        // The isShowing checks mean show while visible and dismiss while hidden do nothing.
        if (pvOptions != null && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    public void dismiss() {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }

    /**
     * The indexes are positions in the lists given to the constructor.
     */
    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    /**
     * Called only by the cancel view of the three-level picker.
     */
    public interface CacleOnclickListener {
        void cancle();
    }
}
