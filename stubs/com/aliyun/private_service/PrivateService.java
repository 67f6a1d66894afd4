// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): the service
// that decrypts downloaded media with the app's key file. The downloader stand-in writes plain
// media (see PlayCredential), so there is nothing to decrypt and initialising needs no work.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    public static void initService(Context context, String keyFile) {
    }
}
