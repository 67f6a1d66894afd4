/*
 * Failure-only callback with a single no-argument onFail method.
 */
package train.sr.android.util.callback;

public interface IHolderFail {
    void onFail();
}
