// Stand-in for GlideImageView's generated GlideApp (not served by any registry): hands on to the
// plain Glide 4.9 request manager.
package com.sunfusheng.progress;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
