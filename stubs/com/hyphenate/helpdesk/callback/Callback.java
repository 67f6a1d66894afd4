// Stand-in for the Easemob/Hyphenate help-desk SDK (com.hyphenate.helpdesk, not served): the answer
// of a call to the sign-in service; it comes on a worker thread.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
