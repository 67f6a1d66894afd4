/*
 * Generic item-click callback, where T is the type of the item passed back.
 */
package train.sr.android.util.callback;

public interface ILevelLink<T> {
    void onItemClick(T courseModel);
}
