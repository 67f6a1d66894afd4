/*
 * Two-outcome callback with no-argument success and failed methods.
 */
package train.sr.android.util.callback;

public interface IPermissionHasError{
    void success();
    void failed();
}
