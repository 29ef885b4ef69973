/*
 * An edit text that plays one of two roles inside a parent ViewGroup of tags: a fixed pill-shaped
 * tag or the input box. Each user action is reported to a TagActionListener rather than changing
 * the group; the view itself only flips its own checked flag or, once an added tag is accepted,
 * its state. applyState rebuilds focusability, hint, padding, background and text colour from
 * mState, mChecked and mShowOval, so the state, checked and oval setters call it after changing
 * their field. onDraw adds the coloured dot on top of the normal text drawing.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;

/**
 * One tag of a TagGroup. State 0 is a tag (tap checks it, a tap on a checked tag deletes it);
 * state 1 is the input box (Enter adds the text as a tag, Delete on an empty box first checks and
 * then deletes the tag before it).
 */
public class TagView extends AppCompatEditText {
    private static final int STATE_TAG = 0;
    private static final int STATE_INPUT = 1;

    /**
     * Starts as a tag; the constructor's applyState call keeps it non-focusable until setState(1)
     * is called.
     */
    private int mState = STATE_TAG;
    private boolean mChecked;
    private boolean mShowOval;
    private int mTagColor;
    private TagActionListener mListener;
    private final Paint mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot size and padding are fixed pixel values derived from density; at density 3 the dot
     * is 24px and the padding 30px.
     */
    private final int mOvalSize;
    private final int mPadding;

    public TagView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mOvalSize = (int) (8 * density);
        mPadding = (int) (10 * density);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setSingleLine(true);
        setGravity(android.view.Gravity.CENTER);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        applyState();
        // Taps count only in tag state. The first tap checks the tag and reports onChecked; a
        // second tap on the checked tag asks the listener to delete it, and the view never removes
        // itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState != STATE_TAG || mListener == null) {
                    return;
                }
                if (mChecked) {
                    mListener.onDeleteTag(TagView.this);
                } else {
                    setChecked(true);
                    mListener.onChecked(TagView.this);
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (mState == STATE_INPUT && mListener != null) {
                    // Surrounding whitespace is trimmed, so typing only spaces adds nothing. The
                    // view turns into a tag only when the listener accepts the text; otherwise it
                    // stays an input box and keeps its text. Returning true consumes the action
                    // even when nothing was added.
                    String text = getText() == null ? "" : getText().toString().trim();
                    if (!TextUtils.isEmpty(text) && mListener.onAddTag(TagView.this, text)) {
                        setState(STATE_TAG);
                    }
                    return true;
                }
                return false;
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down Delete on an empty input box counts. Deleting typed characters
                // therefore works as usual, and the matching key-up does not act a second time.
                if (mState == STATE_INPUT && keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && TextUtils.isEmpty(getText()) && getParent() instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) getParent();
                    int index = group.indexOfChild(TagView.this);
                    // The TagView just before this one in the parent is checked on the first
                    // Delete and deleted on the second. If no TagView comes before this one, the
                    // key falls through to the editor.
                    if (index > 0 && group.getChildAt(index - 1) instanceof TagView) {
                        TagView previous = (TagView) group.getChildAt(index - 1);
                        if (previous.isChecked()) {
                            mListener.onDeleteTag(previous);
                        } else {
                            previous.setChecked(true);
                            mListener.onChecked(previous);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change in input state is passed on unfiltered, including the empty
                // string left after clearing.
                if (mState == STATE_INPUT && mListener != null) {
                    mListener.onInputting(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus is reported only in input state; a tag cannot take focus anyway,
                // because applyState makes it non-focusable.
                if (hasFocus && mState == STATE_INPUT && mListener != null) {
                    mListener.onInputState(TagView.this);
                }
            }
        });
    }

    public void setTagActionListener(TagActionListener listener) {
        mListener = listener;
    }

    public int getState() {
        return mState;
    }

    /**
     * 0 for a tag, 1 for the input box.
     */
    public void setState(int state) {
        mState = state;
        applyState();
    }

    public boolean isInputTag() {
        return mState == STATE_INPUT;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        applyState();
    }

    /**
     * Whether a small dot of the tag's colour is drawn before the text.
     */
    public void setShowOval(boolean showOval) {
        mShowOval = showOval;
        applyState();
    }

    /**
     * The tag's colour as an RGB or ARGB value; a value without alpha is taken as opaque.
     */
    public void setTagColor(int color) {
        // Same alpha rule as TagLabel: 0x00FF00 becomes 0xFF00FF00. Only a redraw is needed,
        // because the colour changes the dot and not the layout.
        mTagColor = (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
        mOvalPaint.setColor(mTagColor);
        invalidate();
    }

    private void applyState() {
        boolean input = mState == STATE_INPUT;
        setFocusable(input);
        setFocusableInTouchMode(input);
        setCursorVisible(input);
        setHint(input ? getResources().getString(R.string.add_tag) : null);
        // In tag state with the dot shown, the left padding leaves room for the dot plus half a
        // padding. At density 2 it is 20 + 16 + 10 = 46px instead of 20px.
        int left = mPadding + (!input && mShowOval ? mOvalSize + mPadding / 2 : 0);
        setPadding(left, mPadding / 2, mPadding, mPadding / 2);
        // A new drawable is built on each call, and the large corner radius gives fully rounded
        // ends. A checked tag is filled blue with white text, an unchecked tag gets only a grey
        // outline at least 1px wide, and the input box has neither.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100f);
        if (input) {
            background.setColor(Color.TRANSPARENT);
            setTextColor(Color.DKGRAY);
        } else if (mChecked) {
            background.setColor(getResources().getColor(R.color.blue_lorbedor));
            setTextColor(Color.WHITE);
        } else {
            background.setColor(Color.TRANSPARENT);
            background.setStroke(Math.max(1, mPadding / 10), Color.LTGRAY);
            setTextColor(Color.DKGRAY);
        }
        setBackground(background);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mState == STATE_TAG && mShowOval) {
            float radius = mOvalSize / 2f;
            // Adding getScrollX keeps the dot in place on screen when the single-line text
            // scrolls. The dot's left edge sits at mPadding, inside the space that applyState
            // reserves.
            canvas.drawCircle(getScrollX() + mPadding + radius, getHeight() / 2f, radius, mOvalPaint);
        }
    }
}
