/*
 * Extends the AppCompat edit text with a clear icon drawn in one compound-drawable slot. For
 * phone, bank card and ID card types, it also groups the entry with spaces as the user types. Each
 * constructor that takes attributes runs parseAttributeSet, which registers the view as its own
 * touch and focus listener, reads the type, applies limits, installs the text watcher and captures
 * the icon. The watcher saves edit positions in onTextChanged, then regroups the text and places
 * the cursor in afterTextChanged using isSpace. onTouch clears the field when the icon is tapped,
 * and checkTextRight checks the space-free text on demand.
 */
package com.bridatix.commonlib.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bridatix.commonlib.R;
import com.bridatix.commonlib.Util.CommonUtils;

public class CommonEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener{

    /**
     * Content types come from the format_type attribute or from setmContentType; any other value
     * gets no grouping, and checkTextRight returns false for it.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_BANK_CARD = 2;
    public static final int TYPE_ID_CARD = 3;

    Location mLoc = Location.RIGHT;  // X is default
    Drawable mClearDrawable;
    /**
     * External listeners: the view registers itself with super, so these are reached only by
     * forwarding from onFocusChange and onTouch.
     */
    OnFocusChangeListener mOnFocusChangeListener;
    OnTouchListener mOnTouchListener;
    int mContentType;
    /**
     * Upper limit on the formatted length, spaces included; initType sets it per type and
     * afterTextChanged trims anything longer.
     */
    int mMaxLength = 100;
    String mDigits;
    Listener mListener;
    /**
     * Edit range from the latest onTextChanged, read by afterTextChanged to tell an append from a
     * middle edit and a delete (mCount 0) from an insert.
     */
    int mStart, mBefore, mCount;

    public CommonEditText(Context context) {
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributeSet(context, attrs);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributeSet(context, attrs);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            setClearIconVisible(!CommonUtils.isNull(getText().toString()));
        } else {
            setClearIconVisible(false);
        }
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(view, b);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l; // 为防止在superClass中调用 listener，内部初始化
    }

    /**
     * Hit-tests the icon's strip over the full height: for RIGHT it runs from width minus right
     * padding minus the icon's intrinsic width to the right edge, e.g. width 600, padding 20, icon
     * 48 gives x 532..600. Every event in the strip is consumed so the ACTION_UP arrives, and only
     * that UP clears the text and notifies mListener; other touches go to the external listener or
     * return false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getDisplayedDrawable() != null) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            int left = (mLoc == Location.LEFT) ? 0 : (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth());
            int right = (mLoc== Location.LEFT) ? (getPaddingLeft() + mClearDrawable.getIntrinsicWidth()) : getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            if (tappedX) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (mListener != null) {
                        mListener.didClearText();
                    }
                }
                return true;
            }
        }
        if (mOnTouchListener != null) {
            return mOnTouchListener.onTouch(view, motionEvent);
        }
        return false;
    }

    /**
     * Shared watcher instance; afterTextChanged removes and re-adds this same reference so that
     * its own rewrite of the Editable does not call it again.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit resets the typeface to bold; the positions are saved because
            // afterTextChanged receives only the Editable.
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mStart = start;
            mBefore = before;
            mCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("ContentEdit:", "afterTextChanged");
            if (isFocused()) {
                setClearIconVisible(!CommonUtils.isNull(s.toString()));
            }
            if (s == null) {
                return;
            }
            int len = s.toString().length();
            // The type's cap (13, 31, 22, or 100 for a normal field). The setText call re-enters
            // this watcher with mMaxLength characters, so it returns at most once more.
            if (len > mMaxLength) {
                // set max input number
                setText(s.toString().substring(0, mMaxLength));
                setSelection(mMaxLength);
                CommonUtils.makeToast(getContext(), "输入字数达到上限");
                return;
            }
            // needSpace means an edit away from the end, which needs a full regroup (never in a
            // normal field, which keeps its own spaces). endSpace means typing at the end reached a
            // separator position.
            boolean needSpace = mContentType != TYPE_NORMAL && (mStart + mCount < s.length());
            boolean endSpace = !needSpace && isSpace(s.length());
            // Example: typing a fourth phone digit at the end gives 1381, length 4, where
            // isSpace(4) is true, so it is rewritten as 138 1.
            if (needSpace || endSpace) {
                int k = 0;
                String str = s.toString().replace(" ", "");
                StringBuilder ss = new StringBuilder();
                for (int i = 0; i < str.length(); i++) {
                    ss.append(str.substring(i, i + 1));
                    // Rebuilds from the space-free text. After appending character i the builder
                    // holds i+k+1 chars, so isSpace(i+k+2) asks whether the next slot is a
                    // separator; for a phone, i=2 hits isSpace(4), and the result groups as 138
                    // 1234 5678.
                    if (isSpace(i + k + 2)) {
                        k += 1;
                        ss.append(" ");
                    }
                }
                //需要先清除，中间复制，接着覆盖，否则就卡死了
                removeTextChangedListener(watcher);
                s.replace(0, s.length(), ss);
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // A regroup triggered at the end, or a multi-character insert such as a paste,
                // puts the cursor at the end, capped at mMaxLength.
                if (!needSpace || mCount > 1) {
                    if (s.length() <= mMaxLength) {
                        setSelection(s.length());
                    } else {
                        setSelection(mMaxLength);
                    }
                } else {
                    if (needSpace) {
                        // For a deletion, the cursor goes where the deleted text began, stepping
                        // back before a separator and clamped to 0..ss.length().
                        if (mCount == 0) { // DELETE
                            if (isSpace(mStart)) {
                                setSelection((mStart - 1) > 0 ? (mStart - 1) : 0);
                            } else {
                                setSelection((mStart > ss.length()) ? ss.length() : mStart);
                            }
                        }else {
                            // After the typed character, which replaced any selected text.
                            if (isSpace(mStart + mCount)) {
                                setSelection(((mStart + mCount + 1) < ss.length()) ?
                                        (mStart + mCount + 1) : ss.length());
                            } else {
                                setSelection(mStart + mCount);
                            }
                        }
                    }
                }
                addTextChangedListener(watcher);
            }
        }
    };

    /**
     * Strips every space, e.g. 138 1234 5678 becomes 13812345678; checkTextRight validates this
     * form.
     */
    public String getTextWithoutSpace() {
        return super.getText().toString().replace(" ", "");
    }

    /**
     * Checks only a minimum length per type (11 phone, 14 bank card, 18 ID card) and shows a toast
     * for empty or short input; a normal field returns false without a toast.
     */
    public boolean checkTextRight() {
        boolean result = false;
        String text = getTextWithoutSpace();
        if (mContentType == TYPE_PHONE) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "手机号不能为空，请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else if (text.length() >= 11) {
                result = true;
            } else {
                Toast.makeText(getContext(), "手机号不足11位，请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else if (mContentType == TYPE_BANK_CARD) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "银行卡号不能为空，请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            } else if (text.length() >= 14) {
                result = true;
            } else {
                Toast.makeText(getContext(), "银行卡号位数不正确，请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
            }
        } else if (mContentType == TYPE_ID_CARD) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "身份证号不能为空，请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            } else if (text.length() >= 18) {
                result = true;
            } else {
                Toast.makeText(getContext(), "身份证号不正确，请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    /**
     * Re-runs initType so the new type's length cap, input type and filter apply; the current text
     * is not reformatted here.
     */
    public void setmContentType(int mContentType) {
        this.mContentType = mContentType;
        initType();
    }

    /**
     * Slot for the clear icon; idx indexes the left, top, right, bottom array returned by
     * getCompoundDrawables.
     */
    public enum Location {
        LEFT(0), RIGHT(2);

        Location(int idx) {
            this.idx = idx;
        }
        final int idx;
    }

    public interface Listener {
        void didClearText();
    }

    /**
     * Returns whatever drawable sits in the icon's slot; onTouch and setClearIconVisible treat
     * non-null as the icon being shown.
     */
    Drawable getDisplayedDrawable() {
        return mLoc != null ? getCompoundDrawables()[mLoc.idx] : null;
    }

    void parseAttributeSet(Context context, AttributeSet attrs) {
        //获取属性数组
        //super中设置会触发自定义的函数，注意setTouchListener和setFocusListener触发的自定义函数
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.CommonEditText, 0, 0);
        int contentType = a.getInt(R.styleable.CommonEditText_format_type, 0);
        this.mContentType = contentType;

        a.recycle();

        // Order matters: initIcon must run before setClearIconVisible(false), because it captures
        // any drawable the layout put in the icon's slot, which the hide call then removes.
        initType();
        setSingleLine();
        addTextChangedListener(watcher);
        initIcon();
        setClearIconVisible(false);
    }

    void initIcon() {
        // Prefers a drawable already in the icon's slot, falling back to the bundled cancel image,
        // and fixes its bounds at 60 by 60 pixels; the minimum height is raised so padding plus
        // those 60 pixels fit.
        mClearDrawable = null;
        if (mLoc != null) {
            mClearDrawable = getCompoundDrawables()[mLoc.idx];
        }
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_cancle);
        }
        mClearDrawable.setBounds(0, 0, 60, 60);

        final int minHeight = getPaddingTop() + 60 + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            setMinimumHeight(minHeight);
        }
    }

    /**
     * Sets the formatted-length cap: 13 is 11 phone digits plus two spaces, 22 is 18 ID characters
     * plus four spaces, and bank cards get 31. Phone and card also get numeric input and a
     * LengthFilter; the ID type uses text input with no filter, so only the watcher's trim
     * enforces its cap. A normal type changes nothing here.
     */
    void initType() {
        if (mContentType == TYPE_PHONE) {
            mMaxLength = 13;
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
        } else if (mContentType == TYPE_BANK_CARD) {
            mMaxLength = 31;
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
        } else if (mContentType == TYPE_ID_CARD) {
            mMaxLength = 22;
            mDigits = "0123456789xX ";
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Tells whether the 1-based position len in the formatted text is a separator for the current
     * type; for a normal field it is always false.
     */
    boolean isSpace(int len) {
        if (mContentType == TYPE_PHONE) {
            return this.isSpacePhone(len);
        } else if (mContentType == TYPE_BANK_CARD) {
            return this.isSpaceCard(len);
        } else if (mContentType == TYPE_ID_CARD) {
            return this.isSpaceIDCard(len);
        }

        return false;
    }

    /**
     * Separators at positions 4, 9, 14 and so on, giving groups of 3, 4, 4.
     */
    boolean isSpacePhone(int len) {
        if (len < 4) {
            return false;
        } else  if (len == 4) {
            return true;
        } else if ((len + 1) % 5 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Separators at every fifth position (5, 10, 15 and so on), giving groups of four.
     */
    boolean isSpaceCard(int len) {
        if (len % 5 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Separators at 4 and 8, then 13, 18, 23, giving groups of 3, 3, 4, 4, 4 for an 18-character
     * ID.
     */
    boolean isSpaceIDCard(int len) {
        if (len <= 3) {
            return false;
        } else if (len == 4) {
            return true;
        } else if (len <= 7) {
            return false;
        } else if (len == 8) {
            return true;
        } else if ((len - 3) % 5 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Replaces only the icon's slot and keeps the other three compound drawables; it does nothing
     * when the shown state already matches the request.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable x[] = getCompoundDrawables();
        boolean vis = getDisplayedDrawable() != null;
        if (visible != vis) {
            Drawable dl = visible ? mClearDrawable : null;
            super.setCompoundDrawables(
                    (mLoc == Location.LEFT) ? dl : x[0],
                    x[1],
                    (mLoc == Location.RIGHT) ? dl : x[2],
                    x[3]);
        }
    }

}
