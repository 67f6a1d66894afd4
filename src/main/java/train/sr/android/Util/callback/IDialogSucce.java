/*
 * Callback with one no-argument onSuccess method for success-only results.
 */
package train.sr.android.util.callback;

public interface IDialogSucce {
    void onSuccess();
}
