// Stand-in for the Megvii FaceID liveness SDK's mask image view (com.megvii.livenesslib.view, not
// served): a plain ImageView used in layouts.
package com.megvii.livenesslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoRatioImageview extends ImageView {

    public AutoRatioImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
