/*
 * Draws an indeterminate progress arc inside a square area and animates it with nested
 * AnimatorSets. Each of the three steps first grows the arc from 15 to 255 degrees, then moves its
 * start angle forward so it shrinks back to 15, while a rotation offset turns the whole arc. The
 * animator listeners write the sweep, start angle and offset fields, and onDraw reads them. When
 * the full sequence ends without being cancelled it rebuilds and restarts itself. Becoming visible
 * starts it, and hiding or detaching stops it.
 */
package ca.lorsazo.customer.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class SkipProgressSpinner extends View {
    /**
     * Smallest arc sweep in degrees: the arc grows from this size and shrinks back to it.
     */
    private static final float INDETERMINANT_MIN_SWEEP = 15.0F;
    /**
     * Side length in pixels of the square the arc is drawn in. It is set by onMeasure and
     * onSizeChanged and stays 0 until the view is laid out.
     */
    private int size = 0;
    /**
     * Stroke width of 3dp in pixels, rounded; at density 2.0 it is 6 px. It also sets how far the
     * arc is inset from the padding.
     */
    private int thickness = Math.round(this.getResources().getDisplayMetrics().density * 3.0F);
    private RectF bounds;
    private Paint paint;
    /**
     * Canvas angles are in degrees, with 0 at three o'clock and positive values going clockwise,
     * so -90 puts the arc's start at twelve o'clock.
     */
    private float startAngle;
    private int color;
    private final int animDuration;
    private final int animSteps;
    /**
     * The animator listeners write these two values and onDraw reads them.
     */
    private float indeterminateSweep;
    private float indeterminateRotateOffset;
    /**
     * Null when no animation has been built or after stopAnimation.
     */
    private AnimatorSet indeterminateAnimator;

    public SkipProgressSpinner(Context context) {
        this(context, (AttributeSet)null);
    }

    public SkipProgressSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkipProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Looks up the colorAccent theme attribute by name in the app's own package. An id of 0
        // means the attribute is not defined, so no theme lookup is done.
        int colorAccentId = this.getContext().getResources().getIdentifier("colorAccent", "attr", this.getContext().getPackageName());
        if (colorAccentId != 0) {
            TypedValue colorAccent = new TypedValue();
            this.getContext().getTheme().resolveAttribute(colorAccentId, colorAccent, true);
            this.color = colorAccent.data;
        } else {
            // Fallback color used when the theme has no colorAccent attribute.
            this.color = -16777216;
        }

        this.startAngle = -90.0F;
        this.animDuration = 3000;
        this.animSteps = 3;
        // Flag 1 turns on anti-aliasing so the arc edges are smooth.
        this.paint = new Paint(1);
        this.updatePaint();
        this.bounds = new RectF();
    }

    /**
     * Builds one step of the cycle; step runs 0, 1, 2. With 3 steps and 3000 ms, maxSweep =
     * 360*2/3 + 15 = 255 and each sub-animation lasts 3000/3/2 = 500 ms. The start angle for each
     * step is -90 + 240*step, giving -90, 150 and 390. The rotation offset moves 240 degrees per
     * step, from 0 up to 720 over the whole cycle.
     */
    private AnimatorSet createIndeterminateAnimator(float step) {
        float maxSweep = 360.0F * (float)(this.animSteps - 1) / (float)this.animSteps + 15.0F;
        float start = -90.0F + (maxSweep - 15.0F) * step;
        ValueAnimator firstPointAnimator = ValueAnimator.ofFloat(new float[]{15.0F, maxSweep});
        firstPointAnimator.setDuration((long)(this.animDuration / this.animSteps / 2));
        firstPointAnimator.setInterpolator(new DecelerateInterpolator(1.0F));
        // Only the point animators call invalidate. The rotate animators run in parallel with the
        // same duration, so their offset changes are drawn on these redraws.
        firstPointAnimator.addUpdateListener((animation) -> {
            this.indeterminateSweep = (Float)animation.getAnimatedValue();
            this.invalidate();
        });
        ValueAnimator firstRotateAnimator = ValueAnimator.ofFloat(new float[]{step * 720.0F / (float)this.animSteps, (step + 0.5F) * 720.0F / (float)this.animSteps});
        firstRotateAnimator.setDuration((long)(this.animDuration / this.animSteps / 2));
        firstRotateAnimator.setInterpolator(new LinearInterpolator());
        firstRotateAnimator.addUpdateListener((animation) -> {
            this.indeterminateRotateOffset = (Float)animation.getAnimatedValue();
        });
        ValueAnimator secondPointAnimator = ValueAnimator.ofFloat(new float[]{start, start + maxSweep - 15.0F});
        secondPointAnimator.setDuration((long)(this.animDuration / this.animSteps / 2));
        secondPointAnimator.setInterpolator(new DecelerateInterpolator(1.0F));
        secondPointAnimator.addUpdateListener((animation) -> {
            this.startAngle = (Float)animation.getAnimatedValue();
            // The sweep is maxSweep minus the distance the start has moved. At step 0 the start
            // goes from -90 to 150, so the sweep shrinks from 255 to 15: the arc's trailing edge
            // catches up with its leading edge.
            this.indeterminateSweep = maxSweep - this.startAngle + start;
            this.invalidate();
        });
        ValueAnimator secondRotateAnimator = ValueAnimator.ofFloat(new float[]{(step + 0.5F) * 720.0F / (float)this.animSteps, (step + 1.0F) * 720.0F / (float)this.animSteps});
        secondRotateAnimator.setDuration((long)(this.animDuration / this.animSteps / 2));
        secondRotateAnimator.setInterpolator(new LinearInterpolator());
        secondRotateAnimator.addUpdateListener((animation) -> {
            this.indeterminateRotateOffset = (Float)animation.getAnimatedValue();
        });
        AnimatorSet iterationAnimator = new AnimatorSet();
        iterationAnimator.play(firstPointAnimator).with(firstRotateAnimator);
        // The second pair waits for the first rotate animator. That animator has the same 500 ms
        // duration as the first point animator, so the shrink phase starts when the grow phase
        // ends.
        iterationAnimator.play(secondPointAnimator).with(secondRotateAnimator).after(firstRotateAnimator);
        return iterationAnimator;
    }

    private void updateBounds() {
        int absolutePaddingLeft = this.getPaddingLeft();
        int absolutePaddingTop = this.getPaddingTop();
        // The left and top padding are used for the right and bottom edges as well, and the
        // rectangle is inset by a full stroke width on every side.
        this.bounds.set((float)(this.thickness + absolutePaddingLeft), (float)(this.thickness + absolutePaddingTop), (float)(this.size - absolutePaddingLeft - this.thickness), (float)(this.size - absolutePaddingTop - this.thickness));
    }

    private void updatePaint() {
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.thickness);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopAnimation();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(this.bounds, this.startAngle + this.indeterminateRotateOffset, this.indeterminateSweep, false, this.paint);
    }

    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int absolutePaddingWidth = this.getPaddingLeft() + this.getPaddingRight();
        int absolutePaddingHeight = this.getPaddingTop() + this.getPaddingBottom();
        int drawWidth = this.getMeasuredWidth() - absolutePaddingWidth;
        int drawHeight = this.getMeasuredHeight() - absolutePaddingHeight;
        // Keeps the view square by using the smaller inner side. For example, a 200x120
        // measurement with 10 px padding on each side gives an inner 180x100, so size is 100 and
        // the measured size becomes 120x120.
        this.size = drawWidth < drawHeight ? drawWidth : drawHeight;
        this.setMeasuredDimension(this.size + absolutePaddingWidth, this.size + absolutePaddingHeight);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Here size is taken from the full width and height given by the layout.
        this.size = w < h ? w : h;
        this.updateBounds();
    }

    public void resetAnimation() {
        // Cancelling the old set sets its listener's flag, so the old set does not start another
        // cycle.
        if (this.indeterminateAnimator != null && this.indeterminateAnimator.isRunning()) {
            this.indeterminateAnimator.cancel();
        }

        this.indeterminateSweep = 15.0F;
        this.indeterminateRotateOffset = 0.0F;
        this.startAngle = -90.0F;
        this.indeterminateAnimator = new AnimatorSet();
        AnimatorSet prevSet = null;

        // Chains the steps one after another, so one full cycle lasts 3 x 1000 ms.
        for(int i = 0; i < this.animSteps; ++i) {
            AnimatorSet animatorSet = this.createIndeterminateAnimator((float)i);
            AnimatorSet.Builder builder = this.indeterminateAnimator.play(animatorSet);
            if (prevSet != null) {
                builder.after(prevSet);
            }

            prevSet = animatorSet;
        }

        this.indeterminateAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per listener instance. Animator.cancel reports onAnimationCancel before
            // onAnimationEnd, so without this flag a cancel or stop would immediately restart the
            // loop.
            boolean wasCancelled;

            {
                this.wasCancelled = false;
            }

            public void onAnimationCancel(Animator animation) {
                this.wasCancelled = true;
            }

            public void onAnimationEnd(Animator animation) {
                if (!this.wasCancelled) {
                    // A natural end builds a fresh set from the reset state, so the spinner loops.
                    SkipProgressSpinner.this.resetAnimation();
                }

            }
        });
        this.indeterminateAnimator.start();
    }

    public void setColor(int color) {
        this.color = color;
        this.updatePaint();
        this.invalidate();
    }

    public void setVisibility(int visibility) {
        int origVisibility = this.getVisibility();
        super.setVisibility(visibility);
        // Acts only on a real change: 0 is VISIBLE and restarts the cycle, while 8 (GONE) or 4
        // (INVISIBLE) stop it.
        if (visibility != origVisibility) {
            if (visibility == 0) {
                this.resetAnimation();
            } else if (visibility == 8 || visibility == 4) {
                this.stopAnimation();
            }
        }

    }

    public void startAnimation() {
        this.resetAnimation();
    }

    public void stopAnimation() {
        if (this.indeterminateAnimator != null) {
            this.indeterminateAnimator.cancel();
            // Clearing the field makes the next resetAnimation build a fresh set.
            this.indeterminateAnimator = null;
        }

    }
}
