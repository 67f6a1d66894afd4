/*
 * Callback with only a success method and no failure path.
 */
package train.sr.android.util.callback;

public interface IPermission {
    void success();
}
