// Stand-in for the Megvii FaceID licence manager (com.megvii.licensemanager, not served): asks the
// licence server for a licence for the registered licence managers. The stand-in for that server
// always refuses, so takeLicenseFromNetwork brings no licence and the managers stay unlicensed.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private final List<LivenessLicenseManager> mLicenseManagers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
        mLicenseManagers.add(licenseManager);
    }

    /** Asks the licence server for a licence for uuid: the server refuses, no licence is taken. */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
