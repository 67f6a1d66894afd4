/*
 * A ScrollView that passes each scroll position change to one optional listener, giving the new
 * and old horizontal and vertical offsets.
 */
package train.sr.android.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    /**
     * Holds at most one listener: setting another replaces it, and null stops forwarding.
     */
    private OnObservableScrollViewScrollChanged mOnObservableScrollViewScrollChanged;

    public ObservableScrollView(Context context) {
        // The shorter constructors chain to the three-argument one with null attributes and
        // default style 0.
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewScrollChanged(OnObservableScrollViewScrollChanged mOnObservableScrollViewScrollChanged) {
        this.mOnObservableScrollViewScrollChanged = mOnObservableScrollViewScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the change first, so the listener is told afterwards.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnObservableScrollViewScrollChanged != null) {
            mOnObservableScrollViewScrollChanged.onObservableScrollViewScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Arguments are the new left and top scroll offsets followed by the previous ones.
     */
    public interface OnObservableScrollViewScrollChanged {
        public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt);
    }
}
