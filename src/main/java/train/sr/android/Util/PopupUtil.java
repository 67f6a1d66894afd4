/*
 * Opens the app's confirmation dialogs and option pickers. The static activities list holds each
 * Activity that currently has a dialog open from this class. Every dialog method adds the Activity
 * before showing the dialog, and returns at once if the Activity is already listed. Only the
 * button listeners shown here remove the entry, so until a button is pressed, further dialog calls
 * for that Activity show nothing. The picker methods do not touch this list.
 */
package train.sr.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.dialogs.PromptCancelDialog;
import train.sr.android.dialogs.PromptDialog;
import train.sr.android.util.callback.IDialogBack;
import train.sr.android.util.callback.IDialogSucce;
import train.sr.android.util.callback.ILevelLink;

public class PopupUtil {


    /**
     * 记录页面
     */
    private static List<Activity> activities = new ArrayList<>();


    /**
     * 提示弹框
     *
     * @param mContext
     * @param conten
     * @param okText
     * @param cancelText
     * @param iDialogBack
     */
    public static void showDialog(Activity mContext, String conten, String okText, String cancelText, final IDialogBack iDialogBack) {
        // Opening a second dialog for the same Activity does nothing and gives no callback, so
        // iDialogBack is not called for that request.
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptDialog promptDialog = new PromptDialog(mContext,
                    "提示", conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    false);
            promptDialog.show();
            // The Activity is removed before the dialog closes and before the callback runs. That
            // lets the callback open another dialog for the same Activity without being blocked by
            // the guard.
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onFail();

            });
        }
    }

    /**
     * Behaves like showDialog, with one difference: if a dialog is already open for the Activity,
     * the caller hears onFail at once instead of getting no answer.
     */
    public static void showDialogNoShowBack(Activity mContext, String conten, String okText, String cancelText, final IDialogBack iDialogBack) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptDialog promptDialog = new PromptDialog(mContext,
                    "提示", conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    false);
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onFail();

            });
        } else {
            // Reports a blocked request as a cancel, so callers cannot tell it apart from the user
            // pressing cancel.
            iDialogBack.onFail();
        }
    }

    /**
     * 带标题的
     *
     * @param mContext
     * @param title
     * @param conten
     * @param okText
     * @param cancelText
     * @param iDialogBack
     */
    public static void showDialog(Activity mContext, String title, String conten, String okText, String cancelText, final IDialogBack iDialogBack) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);


            final PromptDialog promptDialog = new PromptDialog(mContext,
                    title, conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    false);
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onFail();

            });
        }
    }

    /**
     * Takes the same steps as the titled showDialog, but also left-aligns the body text before
     * showing, which suits long update notes.
     */
    public static void showAPPUpdata(Activity mContext, String title, String conten, String okText, String cancelText, final IDialogBack iDialogBack) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptDialog promptDialog = new PromptDialog(mContext,
                    title, conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    false);
            // Called before show so the dialog appears already left-aligned.
            promptDialog.setTextLeft();
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onFail();

            });
        }
    }


    /**
     * The IDialogSucce overload reports only confirmation. Cancel closes the dialog and clears the
     * guard entry without calling back.
     */
    public static void showDialog(Activity mContext, String conten, String okText, String cancelText, final IDialogSucce iDialogBack) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);

            final PromptDialog promptDialog = new PromptDialog(mContext,
                    "提示", conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    false);
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            // Removing the Activity here is still required: without it, every later dialog for
            // this Activity would be blocked.
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();

            });
        }
    }


    /**
     * The same as the first showDialog, except that isShowBackCancel goes to the dialog
     * constructor instead of the fixed false the other overloads use.
     */
    public static void showDialog(Activity mContext, String conten, String okText, String cancelText, final IDialogBack iDialogBack, boolean isShowBackCancel) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptDialog promptDialog = new PromptDialog(mContext,
                    "提示", conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    isShowBackCancel);
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onFail();
            });
        }
    }


    /**
     * Combines the IDialogSucce behaviour, where cancel gives no callback, with the
     * isShowBackCancel flag passed to the dialog.
     */
    public static void showDialog(Activity mContext, String conten, String okText, String cancelText, final IDialogSucce iDialogBack, boolean isShowBackCancel) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);

            final PromptDialog promptDialog = new PromptDialog(mContext,
                    "提示", conten, okText,
                    cancelText,
                    null,
                    R.style.popup_from_center_anim,
                    isShowBackCancel);
            promptDialog.show();
            promptDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();
                iDialogBack.onSuccess();
            });
            promptDialog.setCancelOnClickListener(v -> {
                activities.remove(mContext);
                promptDialog.close();

            });
        }
    }

    /**
     * 单个确认框
     *
     * @param mContext
     * @param conten
     * @param okText
     */
    public static void showOkDialog(Activity mContext, String conten, String okText) {

        // A single-button notice using PromptCancelDialog. Pressing OK only closes it and clears
        // the guard entry.
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptCancelDialog cancelDialog = new PromptCancelDialog(mContext,
                    "提示", conten,
                    okText
                    ,
                    null,
                    R.style.popup_from_center_anim);
            cancelDialog.show();
            cancelDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                cancelDialog.close();
            });
        }
    }

    /**
     * Like the notice above, but OK also calls iDialogBack.onSuccess after the guard entry is
     * removed.
     */
    public static void showOkDialog(Activity mContext, String conten, String okText, final IDialogSucce iDialogBack) {
        if (!activities.contains(mContext)) {
            activities.add(mContext);
            final PromptCancelDialog cancelDialog = new PromptCancelDialog(mContext,
                    "提示", conten,
                    okText, null,
                    R.style.popup_from_center_anim);
            cancelDialog.show();
            cancelDialog.setOkOnClickListener(v -> {
                activities.remove(mContext);
                cancelDialog.close();
                iDialogBack.onSuccess();
            });
        }

    }


    /**
     * @param conten
     * @param mContext
     * @param iLevelLink
     */
    public static <T> void showPicker(List<T> conten, String title, Context mContext, ILevelLink<T> iLevelLink) {
        // Exceptions while building or showing the picker are swallowed, so a failure shows
        // nothing and gives no callback.
        try {
            // A null or empty list shows no picker and gives no callback.
            if (conten != null && conten.size() != 0) {
                // Only the first-level index is used. It maps straight back into conten, so the
                // caller receives the chosen object itself, not its position.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        iLevelLink.onItemClick(conten.get(options1));
                    }
                }).setTitleText(title)
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))
                        .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(conten);
                // Opens with the first entry highlighted.
                pvOptions.setSelectOptions(0);
                pvOptions.show();
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Shows a two-level linked picker and returns it so the caller can keep a reference. Unlike
     * showPicker, it does not check for empty lists or catch exceptions. It reports only the
     * chosen second-level item.
     */
    public static <T> OptionsPickerView getLevel2LinkPicker(Context mContext, String title, final List<T> conten, final List<List<T>> conten2, ILevelLink<T> iLevelLink) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                iLevelLink.onItemClick(conten2.get(options1).get(option2));
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.colorAccent))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setContentTextSize(20)
                .build();
        // conten2 must line up index by index with conten. For conten [A, B] and conten2 [[a1,
        // a2], [b1]], choosing B then b1 gives options1 = 1 and option2 = 0, and b1 is reported.
        pvOptions.setPicker(conten, conten2);
        pvOptions.setSelectOptions(0);
        pvOptions.show();
        return pvOptions;
    }

}
