// Stand-in for MaterialEditText (the served 2.1.4 lacks setInnerIconRight, setInnerRightIconClickListener and InnerRightIconClickListener): an EditText with helper text under it and a tappable icon at its right, only the members lorbedor calls.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that can show a helper line under its text and an icon at its right end that
 * reports taps.
 */
public class MaterialEditText extends EditText {

    /**
     * Told when the right icon is tapped.
     */
    public interface InnerRightIconClickListener {
        void click();
    }

    private InnerRightIconClickListener mInnerRightIconClickListener;
    private CharSequence mHelperText;
    private Paint mHelperPaint;
    private int mBasePaddingBottom;

    public MaterialEditText(Context context) {
        super(context);
        init();
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHelperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHelperPaint.setTextSize(getTextSize() * 0.75f);
        mBasePaddingBottom = getPaddingBottom();
    }

    /**
     * Shows text under the field; null or empty hides it.
     */
    public void setHelperText(CharSequence helperText) {
        mHelperText = helperText;
        int extra = TextUtils.isEmpty(helperText) ? 0 : (int) Math.ceil(mHelperPaint.getFontSpacing());
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBasePaddingBottom + extra);
        invalidate();
    }

    public CharSequence getHelperText() {
        return mHelperText;
    }

    /**
     * Sets the icon at the right end from a drawable resource; a value of 0 or less removes it.
     */
    public void setInnerIconRight(int resId) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = resId > 0 ? getContext().getResources().getDrawable(resId) : null;
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], right, drawables[3]);
    }

    public void setInnerRightIconClickListener(InnerRightIconClickListener listener) {
        mInnerRightIconClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && mInnerRightIconClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mInnerRightIconClickListener.click();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mHelperText)) {
            mHelperPaint.setColor(getCurrentHintTextColor());
            float y = getScrollY() + getHeight() - mBasePaddingBottom - mHelperPaint.descent();
            canvas.drawText(mHelperText, 0, mHelperText.length(), getScrollX() + getPaddingLeft(), y, mHelperPaint);
        }
    }
}
