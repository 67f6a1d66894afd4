/*
 * Two-outcome dialog callback with no-argument onSuccess and onFail methods.
 */
package train.sr.android.util.callback;

public interface IDialogBack {

    void onSuccess();

    void onFail();
}
