package train.sr.android.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import train.sr.android.Model.NoticeModel;

/**
 * One-line notice ticker: shows the titles of the notices one after another, each scrolling in
 * from below. getPosition() tells which notice is showing, so a click can open it.
 */
public class ScrollTextView extends TextSwitcher {
    // Time each title stays on screen, in ms.
    static final long INTERVAL = 3000;
    static final long ANIMATION_DURATION = 500;

    List<NoticeModel> mList = new ArrayList<>();
    int mPosition;

    Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                mPosition = (mPosition + 1) % mList.size();
                setText(mList.get(mPosition).getInfoTitle());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return textView;
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Replaces the notices and shows the first one. A null list clears the ticker.
     */
    public void setList(List<NoticeModel> list) {
        removeCallbacks(mScrollRunnable);
        mList = list == null ? new ArrayList<NoticeModel>() : list;
        mPosition = 0;
        setCurrentText(mList.isEmpty() ? "" : mList.get(0).getInfoTitle());
    }

    /**
     * Starts switching to the next notice every few seconds; calling it again restarts the
     * timer.
     */
    public void startScroll() {
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, INTERVAL);
    }

    /** Index in the list of the notice now showing. */
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}
