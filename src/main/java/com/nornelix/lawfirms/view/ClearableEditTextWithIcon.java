/*
 * Adds a tap-to-clear icon to an EditText. Text changes and focus changes both call
 * updateClearIcon, which puts the icon in the right compound-drawable slot or removes it.
 * onTouchEvent then checks whether a finger lifted over that slot while the icon is shown.
 */
package com.nornelix.lawfirms.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空。左侧图标由布局的 drawableLeft 给出。
 */
public class ClearableEditTextWithIcon extends EditText {

    /**
     * Its identity is compared in onTouchEvent to tell whether the right-hand slot currently holds
     * this icon.
     */
    private Drawable clearIcon;

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized as a square equal to the text size in pixels, so it scales with the
        // font.
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // 父类构造时 onTextChanged 已被调用，此时图标尚未创建
        if (clearIcon == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // Both conditions are needed: an unfocused field with text shows no icon.
        boolean show = isFocused() && length() > 0;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width inside the right padding: with width 600, right padding
        // 20 and a 42 px icon, a tap counts at x ≥ 538.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            // Consuming the event stops the parent from moving the cursor or opening a selection
            // on that tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
