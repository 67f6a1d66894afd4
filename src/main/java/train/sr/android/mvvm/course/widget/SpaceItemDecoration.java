/*
 * Reserves a gap of mDividerHeight pixels after every item in a RecyclerView and paints that gap
 * with mPaint to form a thin divider. getItemOffsets makes the room and onDraw fills it, so both
 * must use the same orientation test and height.
 */
package train.sr.android.mvvm.course.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Divider thickness in pixels, used both for the offset and for the drawn rectangle.
     */
    private int mDividerHeight = 1;
    private int mOrientation;
    private Paint mPaint;
    private int mDividerColor = 0xff999999;

    public SpaceItemDecoration(int mOrientation) {
        this.mOrientation = mOrientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mDividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal,
        // reserving space on the right instead of below.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines are drawn along each child's bottom edge across the full parent width in vertical lists,
        // and along each child's right edge across the full parent height otherwise.
        c.save();
        int childSize =  parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child =  parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int width =  parent.getWidth();
                // With a child bottom of 200 and a height of 1, the rectangle spans y 200 to 201,
                // exactly the space reserved below that child.
                c.drawRect(0, child.getBottom(), width, (child.getBottom() + mDividerHeight),  mPaint);
            } else {
                int height =  parent.getHeight();
                c.drawRect(child.getRight(), 0, (child.getRight() + mDividerHeight), height,  mPaint);
            }
        }
        c.restore();
    }
}
