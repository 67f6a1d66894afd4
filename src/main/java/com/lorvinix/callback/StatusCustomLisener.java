/*
 * Abstract listener with empty bodies for empty-view and error-view child clicks, so subclasses
 * override only the ones they use.
 */
package com.lorvinix.callback;

import android.view.View;

import com.lorvinix.widget.statusview.OnStatusChildClickListener;

public abstract class StatusCustomLisener implements OnStatusChildClickListener {
    @Override
    public void onEmptyChildClick(View view) {

    }

    @Override
    public void onErrorChildClick(View view) {

    }
}
