/*
 * Builds a bottom sheet of text rows plus a cancel row. builder() must run first, because it
 * creates the binding and dialog that setCancelable and show() use; addSheetItem only records
 * items, and show() turns the recorded items into rows at that moment. A click on a row passes its
 * 1-based position to the item's listener and then closes the dialog.
 */
package train.sr.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.R;
import train.sr.android.databinding.DialogActionsheetBinding;

/**
 * 底部弹出的选项框(拍照/从相册选取)
 * 用法：new ActionSheetDialog(context).builder().addSheetItem(...).addSheetItem(...).show()
 */
public class ActionSheetDialog {

    /**
     * One color is defined; a null color given to addSheetItem falls back to it when the rows are
     * made.
     */
    public enum SheetItemColor {
        BlACK("#333333");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 点击的条目，从1开始
         */
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private DialogActionsheetBinding binding;
    /**
     * Items in the order they were added, which is also the order of the rows and their reported
     * indexes.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = DialogActionsheetBinding.inflate(LayoutInflater.from(context));
        // A minimum width equal to the screen width, together with MATCH_PARENT on the window,
        // makes the sheet span the full width.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        // The title is hidden here and nothing in this class shows it again.
        binding.dialogActionsheetTitleTextView.setVisibility(TextView.GONE);
        // dialog is assigned further down in this same call, before any click on cancel can
        // happen.
        binding.dialogActionsheetCancelTextView.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Bottom gravity with zero offsets pins the sheet to the bottom edge of the screen.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    /**
     * Needs builder() first; before it dialog is null and this throws.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        LinearLayout content = binding.dialogActionsheetContentLinearLayout;
        // Rows are rebuilt from the list each time, so calling show() again does not duplicate
        // them.
        content.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Positions start at 1: the first added item reports 1, the second 2.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor((sheetItem.color == null ? SheetItemColor.BlACK : sheetItem.color).getColor()));
            // Each row is 45 dp high, converted to pixels.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(45)));
            textView.setOnClickListener(v -> {
                if (sheetItem.itemClickListener != null) {
                    sheetItem.itemClickListener.onClick(index);
                }
                // The dialog closes after the listener runs, and also when the item has no
                // listener.
                dialog.dismiss();
            });
            content.addView(textView);
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
