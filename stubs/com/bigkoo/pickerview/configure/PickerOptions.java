// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served for the support library):
// the settings that OptionsPickerBuilder collects and OptionsPickerView applies.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentTitle = "";
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textSizeContent = 18;
    public int bgColorWheel = Color.WHITE;
    public float lineSpacingMultiplier = 1.6f;

    public boolean isCenterLabel = true;
    public String label1, label2, label3;

    public int option1, option2, option3;

    public int layoutRes;
    public CustomListener customListener;
}
