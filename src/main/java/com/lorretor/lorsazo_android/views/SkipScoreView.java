/*
 * Shows a score as text inside a rounded rectangle with an optional outline, using colours from
 * styled attributes. The constructor reads the attributes, then initUI configures the paints and
 * turns the score attribute into text through setScore. onMeasure sizes the view from the text
 * bounds and stores the centre and rectangle that onDraw uses. setScore and setText only request a
 * redraw, so the size and text bounds stay as last measured until another measure pass.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import java.util.Locale;

import ca.lorsazo.customer.core_android.utils.ViewHelper;

public class SkipScoreView extends View {

    private static final int DEFAULT_TRACK_WIDTH = 1;
    private static final int RADIUS = 8;
    private final Rect textBounds = new Rect();
    private final int trackColor;
    private final int backgroundColor;
    private final int trackSize;
    private final int rounding;
    private final int defaultScore;
    private int textSize;
    private int vertPadding;
    private int horzPadding;
    private int centerX, centerY;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectF = new RectF();
    private Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private String text = "0";

    public SkipScoreView(Context context) {
        this(context, null);
    }

    public SkipScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkipScoreView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public SkipScoreView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);

        TypedArray ta;
        ta = context.getTheme().obtainStyledAttributes(attrs, com.lorretor.lorsazo_android.R.styleable.SkipScoreView, defStyle, defStyleRes);

        try {
            backgroundColor = ta.getColor(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_backgroundColor, Color.TRANSPARENT);
            // The text also uses the track colour, so by default both follow the theme's
            // support_brand_01 attribute.
            trackColor = ta.getColor(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_trackColor, ContextExtKt.getColorFromAttr(context, R.attr.support_brand_01));
            trackSize = ta.getDimensionPixelSize(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_trackWidth, ViewHelper.INSTANCE.dpToPx(getResources(), DEFAULT_TRACK_WIDTH));
            defaultScore = ta.getInt(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_score, 0);
            textSize = ta.getDimensionPixelSize(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_android_textSize, DEFAULT_TRACK_WIDTH);
            vertPadding = ta.getDimensionPixelSize(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_vertPadding, DEFAULT_TRACK_WIDTH);
            horzPadding = ta.getDimensionPixelSize(com.lorretor.lorsazo_android.R.styleable.SkipScoreView_horzPadding, DEFAULT_TRACK_WIDTH);

            // The corner radius is a fixed 8 dp converted to pixels, not an attribute.
            rounding = ViewHelper.INSTANCE.dpToPx(getResources(), RADIUS);

        } finally {
            ta.recycle();
        }

        initUI();
    }

    private void initUI() {
        // A track width of 0 leaves the outline paint unconfigured; onDraw and onMeasure skip the
        // outline and its space in the same case.
        if (trackSize > 0) {
            paint.setStrokeWidth(trackSize);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(trackColor);
        }

        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setColor(backgroundColor);

        textPaint.setColor(trackColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.jet_sans_digital_regular));

        // Replaces the field's initial text with the formatted score attribute, which defaults to
        // 0 and so shows 0.0.
        setScore(defaultScore);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw background
        canvas.drawRoundRect(mRectF, rounding, rounding, paintBackground);

        if (trackSize > 0) {
            canvas.drawRoundRect(mRectF, rounding, rounding, paint);
        }

        // textBounds is relative to the baseline with a negative top, so subtracting its centre
        // centres the glyphs. Example: bounds -20..0 give exactCenterY -10, and with centerY 24
        // the baseline is 34, placing the glyphs at 14..34.
        canvas.drawText(this.text,
                centerX - textBounds.exactCenterX(),
                centerY - textBounds.exactCenterY(), textPaint
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Without an outline no space is reserved for it; with trackSize 2 the width and height
        // each grow by 4.
        final int trackDiff = trackSize > 0 ? (trackSize << 1) : 0;

        int desiredWidth = textBounds.width() + (horzPadding << 1) + trackDiff;
        int desiredHeight = textBounds.height() + (vertPadding << 1) + trackDiff;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        centerX = width >> 1;
        centerY = height >> 1;

        // Inset by trackSize so the outline, centred on these edges, stays inside the view; with
        // trackSize 0 the rectangle fills the view.
        mRectF.set(trackSize, trackSize, width - trackSize, height - trackSize);

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    public void setPaintBackgroundColor(int color) {
        // Changes only the fill paint; the final backgroundColor field keeps the attribute value.
        paintBackground.setColor(color);
        invalidate();
    }

    public void setScore(int score) {
        // Scores are in tenths: 87 becomes 8.7 and 5 becomes 0.5, with the CANADA locale giving a
        // dot as the decimal separator; exactly 100 is shown as 10 rather than 10.0.
        if (score == 100) {
            this.text = "10";
        } else {
            this.text = String.format(Locale.CANADA, "%.1f", score / 10f);
        }
        invalidate();
    }

    /**
     * Shows the string as given, without the score formatting.
     */
    public void setText(String t) {
        this.text = t;
        invalidate();
    }
}
