/*
 * Provides an EditText with a right-hand compound drawable that clears the text when a finger
 * lifts inside that drawable's horizontal band. The drawable is taken from the XML drawableRight
 * or falls back to ic_down. Callers show or hide it through setDrawableRightVisible. A
 * drawableRight set in XML is visible from the start, while the fallback is only stored until it
 * is shown. The view registers itself as its own focus listener and TextWatcher. It forwards all
 * three text callbacks to one optional OnTextChangedListener and records the focus state in
 * hasFocus.
 */
package com.calmeto.smartclient.ess.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.calmeto.smartclient.ess.R;

public class RightShowEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The drawable that setDrawableRightVisible(true) puts back on the right side. The hit test
     * reads the drawable actually set, not this field.
     */
    private Drawable mClearDrawable;
    private boolean hasFocus;
    private OnTextChangedListener mOnTextChangedListener;


    public RightShowEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RightShowEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RightShowEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.ic_down);
        }

        //准备顶部图标（未设置到控件上）
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawableTop = getResources().getDrawable(R.drawable.ic_login_pwd_v3);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());

        // setCompoundDrawables draws with the drawable's own bounds. Without these intrinsic
        // bounds it would have zero size and never appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());

        // 设置焦点改变的监听
        setOnFocusChangeListener(this);

        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                //当图标可见
                if (getCompoundDrawables()[2] != null) {
                    // getTotalPaddingRight includes the padding, the drawable width and the
                    // drawable padding. With width 300, paddingRight 10, a 24-pixel drawable and
                    // no drawable padding, the total is 34, so a lift clears the text for x
                    // strictly between 266 and 290.
                    boolean isInnerWidth_right = event.getX() > (getWidth() - getTotalPaddingRight());
                    boolean isInnerWidth_left = event.getX() < (getWidth() - getPaddingRight());
                    //如果触摸点的x在图标上则清空编辑框中的内容
                    if (isInnerWidth_right && isInnerWidth_left) {
                        // Clearing goes through the TextWatcher, so the listener sees it as an
                        // ordinary change to empty text.
                        setText("");
                    }
                }
                break;
            default:
                break;
        }

        // The event is always passed on, so cursor placement and focus still happen, including
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 改变清除Drawable的可见性
     */
    public void setDrawableRightVisible(boolean isShow) {
        // Passing false removes only the right drawable. The left, top and bottom drawables are
        // read back and kept.
        Drawable right = isShow ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //记录有无焦点
        this.hasFocus = hasFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text callbacks are dropped silently while no listener is set.
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.afterTextChanged(s);
        }
    }

    /**
     * Holds a single listener, and a new one replaces the old. Passing null stops the forwarding.
     */
    public void setOnTextChangedListener(OnTextChangedListener mOnTextChangedListener) {
        this.mOnTextChangedListener = mOnTextChangedListener;
    }

    public interface OnTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
