// Stand-in for the Megvii FaceID liveness SDK (com.megvii.livenessdetection, not served): the
// liveness licence. No licence is ever granted (the stand-in licence server refuses every request,
// see licensemanager.Manager), so no licence is cached: checkCachedLicense() is 0.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    /** The expiry of the cached licence; 0: there is no licence. */
    public long checkCachedLicense() {
        return 0;
    }
}
