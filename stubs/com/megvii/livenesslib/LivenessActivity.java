// Stand-in for the Megvii FaceID liveness screen (com.megvii.livenesslib, not served). The SDK
// holds no licence (the licence server stand-in refuses, see licensemanager.Manager), so the
// liveness check is never passed: the screen finishes at once with RESULT_CANCELED.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
