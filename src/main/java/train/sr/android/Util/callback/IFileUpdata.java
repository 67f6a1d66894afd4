/*
 * Success-only callback that delivers the resulting FileUpdataModel to its caller.
 */
package train.sr.android.util.callback;

import train.sr.android.mvvm.login.model.FileUpdataModel;

public interface IFileUpdata {
    void onSuccess(FileUpdataModel fileUpdataModel);
}
