/*
 * Draws a speech bubble: a white rounded rectangle with a dark grey outline, bold dark grey text
 * centred inside it, and a filled triangular tail pointing down from its bottom edge. Sizes and
 * text come from styled attributes in the constructor, and setText can replace the text later.
 * onMeasure derives the size from the text bounds and stores the centre point and bubble rectangle
 * that onDraw and drawTail use, so drawing relies on a measure pass having run first.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lorretor.lorsazo_android.R;

import ca.lorsazo.customer.core_android.utils.ViewHelper;

public class InfoWindowBubbleView extends View {

    public static final int DEFAULT_TRACK_WIDTH = 1;

    private final int trackSize;

    private final int textSize;

    private final int tailSize;

    private final int vertPadding;

    private final int horzPadding;

    private int centerX;

    private int centerY;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint paintTail = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF mRectF = new RectF();

    private String text;

    private Rect textBounds = new Rect();

    private Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);


    public InfoWindowBubbleView(Context context) {
        this(context, null);
    }

    public InfoWindowBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoWindowBubbleView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public InfoWindowBubbleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);

        TypedArray ta;
        // Every value read here except text goes into a final field, so each must be assigned
        // inside the try; the TypedArray is recycled even if a read throws.
        ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InfoWindowBubbleView, defStyle, defStyleRes);

        try {
            trackSize = ta.getDimensionPixelSize(R.styleable.InfoWindowBubbleView_trackWidth, ViewHelper.INSTANCE.dpToPx(getResources(), DEFAULT_TRACK_WIDTH));
            text = ta.getString(R.styleable.InfoWindowBubbleView_android_text);
            textSize = ta.getDimensionPixelSize(R.styleable.InfoWindowBubbleView_android_textSize, DEFAULT_TRACK_WIDTH);
            vertPadding = ta.getDimensionPixelSize(R.styleable.InfoWindowBubbleView_vertPadding, DEFAULT_TRACK_WIDTH);
            horzPadding = ta.getDimensionPixelSize(R.styleable.InfoWindowBubbleView_horzPadding, DEFAULT_TRACK_WIDTH);
            tailSize = ta.getDimensionPixelSize(R.styleable.InfoWindowBubbleView_tailSize, DEFAULT_TRACK_WIDTH);
        } finally {
            ta.recycle();
        }

        initUI();
    }

    private void drawTail(Canvas canvas) {
        // The tail is a triangle tailSize wide at the bubble's bottom edge, with its tip half that
        // distance below, centred on centerX. Example: rect height 36, trackSize 2 and tailSize 16
        // give a base from centerX-8 to centerX+8 at y 38 and a tip at y 46.
        int halfSize = tailSize >> 1;
        int fromX = centerX - halfSize;
        int toX = centerX + halfSize;
        int toXMid = centerX;
        int fromY = (int) mRectF.height() + trackSize;
        int toY = fromY;
        int toYMid = (int) mRectF.height() + trackSize + (tailSize >> 1);

        Point pointFromA = new Point(fromX, fromY);
        Point pointToA = new Point(toX, toY);
        Point pointToB = new Point(toXMid, toYMid);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(pointFromA.x, pointFromA.y);
        path.lineTo(pointToA.x, pointToA.y);
        path.lineTo(pointToB.x, pointToB.y);
        path.close();

        canvas.drawPath(path, paintTail);
    }

    private void initUI() {
        paint.setStrokeWidth(trackSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);

        paintBackground.setStyle(Paint.Style.FILL);
        paintBackground.setColor(Color.WHITE);

        paintTail.setStyle(Paint.Style.FILL);
        paintTail.setColor(Color.DKGRAY);

        textPaint.setColor(Color.DKGRAY);

        textPaint.setTextSize(textSize);

        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw background
        canvas.drawRoundRect(mRectF, horzPadding + trackSize, (int) mRectF.bottom >> 1, paintBackground);

        // The stroke is drawn after the fill with the same corner radii, so the outline sits on
        // top; the horizontal radius is horzPadding plus trackSize and the vertical radius is half
        // the rectangle's bottom coordinate.
        canvas.drawRoundRect(mRectF, horzPadding + trackSize, (int) mRectF.bottom >> 1, paint);

        // The x offset subtracts the bounds' own centre, which allows for the glyphs' side
        // bearing, and the y value puts the baseline where the ascent-descent span is centred on
        // centerY.
        canvas.drawText(this.text,
                centerX - textBounds.exactCenterX(),
                centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint
        );

        drawTail(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // text must be set before measuring, from the attribute or setText, because its bounds
        // drive the whole size calculation.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        int desiredWidth = textBounds.width() + (horzPadding << 1) + (trackSize << 1);
        // Example: text 100 by 20 px, horzPadding 12, vertPadding 8, trackSize 2 and tailSize 16
        // give 128 by 48, with half the tail height added below the bubble.
        int desiredHeight = textBounds.height() + (vertPadding << 1) + (trackSize << 1) + (tailSize >> 1);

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
        // Moved up by a quarter of the tail so the text centres in the rectangle above the tail:
        // with height 48 and tailSize 16 this gives 24 - 4 = 20, the middle of 2..38.
        centerY = (height >> 1) - (tailSize >> 2);

        // Inset by trackSize on each side so the stroke, centred on these edges, stays inside the
        // view; the bottom also leaves half the tail height free for drawTail.
        mRectF.set(trackSize, trackSize, width - trackSize, height - trackSize - (tailSize >> 1));

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    public void setText(CharSequence t) {
        // t must not be null. A layout is requested as well as a redraw, since onMeasure sizes the
        // view from the text bounds.
        this.text = t.toString();
        requestLayout();
        invalidate();
    }
}
