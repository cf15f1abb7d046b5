/*
 * Fixed-length code entry field built on an EditText. It hides the caret and draws its own cells
 * as rounded boxes, underlines or slanted strokes, then draws either the typed characters or
 * filled dots on top. The view is its own TextWatcher: every edit refreshes mCurrentPosition,
 * posts a redraw, forwards the change to the listener and cuts any text beyond mFigures. It also
 * reports completion when exactly mFigures characters are present. onMeasure derives the per-cell
 * width that onDraw lays the cells out with.
 */
package com.qualedex.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.qualedex.component.R;

/**
 * 多种样式的验证输入框
 */
public class NumberInputView extends AppCompatEditText implements TextWatcher {

    /**
     * Number of cells; it is the divisor in onMeasure and onDraw, so it must be positive or the
     * integer division throws.
     */
    private int mFigures;
    /**
     * Length of the current text, i.e. the index of the next empty cell; refreshed in onDraw and
     * in every watcher callback.
     */
    private int mCurrentPosition = 0;
    /**
     * Cell width from onMeasure, e.g. width 1000, margin 20, 4 figures gives (1000 - 60) / 4 = 235
     * px.
     */
    private int mEachRectLength = 0;

    private int mInputMargin;   //输入框格子间距

    private int mBottomSelectedColor;    //下划线选中时的颜色
    private int mBottomNormalColor;      //下划线未选中时的颜色
    private float mBottomLineHeight;           //下划线的高度

    private int mBackgroundColor;   //背景色
    private int mSelectedBackgroundColor;   //选中背景色

    private Paint mSelectedBackgroundPaint;
    private Paint mNormalBackgroundPaint;

    private Paint mBottomSelectedPaint;
    private Paint mBottomNormalPaint;

    /**
     * Overwritten by initAttrs, which falls back to UNDERLINE when the attribute is absent.
     */
    private int mViewType = ViewType.ROUNDRECT;
    private boolean mShadowPasswords = false; //是否有阴影密码，true-是

    /**
     * Overwritten by initAttrs with a default of true; when false, onTouchEvent swallows every
     * touch.
     */
    private boolean mKeyboard = false; //true-点击时弹出软键盘

    private OnInputChangedListener mOnInputChangedListener;

    /**
     * Values matched by onDraw's switch; any other value draws no cell shapes, only the characters
     * or dots.
     */
    public interface ViewType {
        int ROUNDRECT = 1;
        int UNDERLINE = 2;
        int BIASLINE = 3;
    }

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Registered through super so the view receives its own edits as a TextWatcher.
        super.addTextChangedListener(this);

        // initAttrs must run first because initPaint copies the colors and line height it reads.
        initAttrs(attrs);
        initPaint();
    }

    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);

        mNormalBackgroundPaint = new Paint();
        mNormalBackgroundPaint.setColor(mBackgroundColor);

        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);

        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
    }

    private void initAttrs(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NumberInputView);
        // Dimensions come back in pixels; the line height default is 5dp converted by dp2px.
        mFigures = array.getInteger(R.styleable.NumberInputView_niv_figures, 4);
        mViewType = array.getInteger(R.styleable.NumberInputView_niv_viewType, ViewType.UNDERLINE);
        mKeyboard = array.getBoolean(R.styleable.NumberInputView_niv_keyboard, true);
        mInputMargin = (int) array.getDimension(R.styleable.NumberInputView_niv_verCodeMargin, 0);
        mBottomSelectedColor = array.getColor(R.styleable.NumberInputView_niv_bottomLineSelectedColor, getCurrentTextColor());
        mBottomNormalColor = array.getColor(R.styleable.NumberInputView_niv_bottomLineNormalColor, getColor(android.R.color.darker_gray));
        mBottomLineHeight = array.getDimension(R.styleable.NumberInputView_niv_bottomLineHeight, dp2px(5));
        mBackgroundColor = array.getColor(R.styleable.NumberInputView_niv_backgroundColor, getColor(android.R.color.darker_gray));
        mSelectedBackgroundColor = array.getColor(R.styleable.NumberInputView_niv_selectedBackgroundColor, getColor(android.R.color.darker_gray));
        array.recycle();

        // Forced left-to-right because every cell position in onDraw is measured from the left
        // edge.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // Calls super because this class overrides setBackgroundColor to store only the box color.
        super.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (mKeyboard) {
            setFocusableInTouchMode(true);
        }
    }

    @Override
    public final void setCursorVisible(boolean visible) {
        // The argument is ignored so the caret is never shown; final keeps subclasses from
        // re-enabling it.
        super.setCursorVisible(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Without an exact width the full screen width is used, even under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            totalWidth = getScreenWidth(getContext());
        }

        // Integer division drops the remainder, so the cells may leave a few pixels unused at the
        // right.
        mEachRectLength = (totalWidth - mInputMargin * (mFigures - 1)) / mFigures;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int totalHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the view is one cell tall, making cells square.
            totalHeight = mEachRectLength;
        }

        setMeasuredDimension(totalWidth, totalHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mKeyboard) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                requestFocus();
                // Moves the selection to the end so new input always appends to the last filled
                // cell.
                setSelection(getText().length());
                showKeyBoard(getContext());
                // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to
                // this view.
                return false;
            } else {
                return super.onTouchEvent(event);
            }
        } else {
            // Consuming every touch without calling super keeps the field from gaining focus by
            // touch.
            return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mCurrentPosition = getText().length();
        // Horizontal padding shrinks each cell, and cells start at i * (boxWidth + margin); e.g. a
        // 235 px cell with 10 px padding each side gives boxWidth 215, so cell 1 starts at 215 +
        // margin.
        final int boxWidth = mEachRectLength - getPaddingLeft() - getPaddingRight();
        final int measuredHeight = getMeasuredHeight();
        // Integer division runs before the float conversion, so an odd height is rounded down.
        final float y1 = getMeasuredHeight() / 2;
        // Half of an evenly divided cell, ignoring margin and padding; 1000 px wide with 4 figures
        // gives 125.
        final float xOffset = getMeasuredWidth() / mFigures / 2;

        switch (mViewType) {
            case ViewType.ROUNDRECT:
                for (int i = 0; i < mFigures; i++) {
                    canvas.save();

                    final int startX = i * boxWidth + mInputMargin * i;
                    final int stopX = startX + boxWidth;

                    // Only the next empty cell is highlighted; once all cells are filled, none is.
                    if (i == mCurrentPosition) {
                        final RectF rectF = new RectF(new Rect(startX, 0, stopX, measuredHeight));
                        canvas.drawRoundRect(rectF, 8, 8, mSelectedBackgroundPaint);
                    } else {
                        final RectF rectF = new RectF(new Rect(startX, 0, stopX, measuredHeight));
                        canvas.drawRoundRect(rectF, 8, 8, mNormalBackgroundPaint);
                    }
                    canvas.restore();
                }
                break;
            case ViewType.UNDERLINE:
                for (int i = 0; i < mFigures; i++) {
                    canvas.save();

                    // Raised by half the stroke width so the full line thickness stays inside the
                    // view.
                    final float startYLineY = measuredHeight - mBottomLineHeight / 2;
                    final int startX = i * boxWidth + mInputMargin * i;
                    final int stopX = startX + boxWidth;

                    // Filled cells use the selected paint and empty ones the normal paint.
                    if (i < mCurrentPosition) {
                        canvas.drawLine(startX, startYLineY, stopX, startYLineY, mBottomSelectedPaint);
                    } else {
                        canvas.drawLine(startX, startYLineY, stopX, startYLineY, mBottomNormalPaint);
                    }
                    canvas.restore();
                }
                break;
            case ViewType.BIASLINE:
                // Starts at mCurrentPosition, so only empty cells get a slash.
                for (int i = mCurrentPosition; i < mFigures; i++) {
                    canvas.save();
                    //偏移中心点
                    final float offset = getMeasuredWidth() * i / mFigures + xOffset;
                    // The stroke is centred on the cell centre and leans right; with width 1000
                    // and 4 figures, cell 1 centres at 375, so it runs from (390.625, y1 - 31.25)
                    // to (359.375, y1 + 31.25).
                    if (i < mCurrentPosition) {  //当前输入的密码数位 范围内的分割线用mBottomSelectedPaint 画笔
                        canvas.drawLine(offset + xOffset / 8, y1 - xOffset / 4, offset - xOffset / 8, getMeasuredHeight() / 2 + xOffset / 4, mBottomSelectedPaint);
                    } else {   //超出当前输入的密码位 范围内的分割线用mBottomNormalPaint 画笔
                        canvas.drawLine(offset + xOffset / 8, y1 - xOffset / 4, offset - xOffset / 8, getMeasuredHeight() / 2 + xOffset / 4, mBottomNormalPaint);
                    }
                    canvas.restore();
                }
                break;
        }

        // True draws the real characters; false draws a dot per character.
        if (mShadowPasswords) {
            String mText = getText().toString();
            TextPaint textPaint = getPaint();
            // Alters the view's shared TextPaint, so centre alignment persists for later drawing.
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getCurrentTextColor());
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

            for (int i = 0; i < mText.length(); i++) {
                canvas.save();
                float textX = i * boxWidth + mInputMargin * i + boxWidth / 2;
                // Baseline that centres the glyph box vertically; height 200 with top -40 and
                // bottom 10 gives 115, so the text spans 75 to 125.
                float textY = (measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

                canvas.drawText(String.valueOf(mText.charAt(i)), textX, textY, textPaint);
                canvas.restore();
            }
        } else {
            // 6dp, e.g. 18 px at density 3.
            final int radius = dp2px(6);
            final int count = getText().toString().length();

            Paint p = getPaint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            p.setColor(getCurrentTextColor());
            for (int i = 0; i < count; i++) {
                canvas.save();
                // Dots follow the even division of the measured width, like the slashes, not the
                // margin and padding grid.
                canvas.drawCircle(getMeasuredWidth() * i / mFigures + xOffset, y1, radius,p);
                canvas.restore();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // All three callbacks resync the position and post a redraw, so the cells track the text
        // after each stage of an edit.
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCurrentPosition = getText().length();
        postInvalidate();
        if (mOnInputChangedListener != null) {
            // Passes the whole current text, not only the changed range.
            mOnInputChangedListener.onInputChanged(getText(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        mCurrentPosition = getText().length();
        postInvalidate();
        if (getText().length() == mFigures) {
            if (mOnInputChangedListener != null) {
                mOnInputChangedListener.onInputCompleted(getText());
            }
        } else if (getText().length() > mFigures) {
            // Deleting re-enters this callback; on that pass the length equals mFigures, so
            // pasting 6 characters into 4 cells keeps 4 and still fires onInputCompleted.
            getText().delete(mFigures, getText().length());
        }
    }

    /**
     * onInputChanged runs on every edit; onInputCompleted runs each time an edit leaves exactly
     * mFigures characters.
     */
    public interface OnInputChangedListener {
        void onInputChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }

    public void setFigures(int figures) {
        // Only redraws; mEachRectLength keeps its old value until the next measure pass.
        this.mFigures = figures;
        postInvalidate();
    }

    public void setInputMargin(int inputMargin) {
        this.mInputMargin = inputMargin;
        postInvalidate();
    }

    public void setBottomSelectedColor(int color) {
        // Takes a color resource id, resolved through getColor.
        this.mBottomSelectedColor = getColor(color);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();
    }

    public void setBottomNormalColor(int color) {
        this.mBottomNormalColor = getColor(color);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();
    }

    public void setBackgroundColor(int color) {
        // Takes a raw color and only stores it; the view's own background stays transparent.
        mBackgroundColor = color;
    }

    public void setSelectedBackgroundColor(int color) {
        this.mSelectedBackgroundColor = getColor(color);
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        postInvalidate();
    }

    public void setBottomLineHeight(int height) {
        // Height in pixels.
        this.mBottomLineHeight = height;
        postInvalidate();
    }

    public void setOnInputChangedListener(OnInputChangedListener onInputChangedListener) {
        // Holds a single listener, replacing any earlier one; null stops the callbacks.
        this.mOnInputChangedListener = onInputChangedListener;
    }

    private int getColor(int color) {
        // Resolves a color resource id for this view's context.
        return ContextCompat.getColor(getContext(), color);
    }

    private int dp2px(int dpVal) {
        // The cast truncates the fractional pixel value.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return 屏幕宽度
     */
    static int getScreenWidth(Context context) {
        // Full width of the default display in pixels, used by onMeasure when no exact width is
        // given.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * 显示键盘
     *
     * @param context
     */
    public void showKeyBoard(Context context) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                this, InputMethodManager.SHOW_FORCED);
    }

    /**
     * @param inputViewType 显示样式
     */
    public void setInputViewType(int inputViewType) {
        // Expects a ViewType constant; no redraw is posted, so it shows on the next draw.
        this.mViewType = inputViewType;
    }

    /**
     * 是否有阴影密码
     *
     * @param shadowPasswords true-是
     */
    public void setShadowPasswords(boolean shadowPasswords) {
        // True draws the entered characters, false draws dots; no redraw is posted, so it shows on
        // the next draw.
        this.mShadowPasswords = shadowPasswords;
    }
}
