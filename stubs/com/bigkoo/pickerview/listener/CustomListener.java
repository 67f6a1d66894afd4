// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served for the support library):
// lets the caller wire up the views of its own picker layout (setLayoutRes).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
