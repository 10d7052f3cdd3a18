/*
 * Blends two colors in HSV space, either over time or at one fraction. Both methods convert the
 * endpoints to hue, saturation and value, interpolate each component linearly and convert back,
 * and the animator version sends each step to an AnimationStepListener.
 */
package com.lorsazo.android.utilities.helpers;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorHelper {
    public static ValueAnimator getColorAnimation(@ColorInt int startColor, @ColorInt int endColor, AnimationStepListener listener) {
        float[] startHSV = new float[3];
        float[] endHSV = new float[3];

        Color.colorToHSV(startColor, startHSV);
        Color.colorToHSV(endColor, endHSV);

        // The animator is returned unstarted and keeps its default duration, so the caller must
        // start it.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);

        // Reused by every update, which overwrites all three parts.
        float[] hsv = new float[3];

        valueAnimator.addUpdateListener(a -> {
            hsv[0] = startHSV[0] + (endHSV[0] - startHSV[0]) * a.getAnimatedFraction();
            hsv[1] = startHSV[1] + (endHSV[1] - startHSV[1]) * a.getAnimatedFraction();
            hsv[2] = startHSV[2] + (endHSV[2] - startHSV[2]) * a.getAnimatedFraction();

            listener.onAnimationStep(Color.HSVToColor(hsv));
        });

        return valueAnimator;
    }

    /**
     * For example, fraction 0.5 from hue 0 to hue 240 gives hue 120; HSVToColor makes the result
     * fully opaque.
     */
    public static @ColorInt int getColorAtStep(@ColorInt int startColor, @ColorInt int endColor, float percentComplete) {
        float[] startHSV = new float[3];
        float[] endHSV = new float[3];
        float[] hsv = new float[3];

        Color.colorToHSV(startColor, startHSV);
        Color.colorToHSV(endColor, endHSV);

        hsv[0] = startHSV[0] + (endHSV[0] - startHSV[0]) * percentComplete;
        hsv[1] = startHSV[1] + (endHSV[1] - startHSV[1]) * percentComplete;
        hsv[2] = startHSV[2] + (endHSV[2] - startHSV[2]) * percentComplete;

        return Color.HSVToColor(hsv);
    }

    public interface AnimationStepListener {
        void onAnimationStep(@ColorInt int colorInt);
    }
}
