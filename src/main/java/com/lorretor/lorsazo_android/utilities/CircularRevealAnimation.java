/*
 * Runs a circular reveal on a mask view layered over a root view, swapping their backgrounds
 * between a "from" and a "to" colour or drawable. start reads the direction, paints both views,
 * then grows or shrinks the mask's clip circle around a centre fixed at construction. The
 * animator's end callback calls handleAnimationEnd, which leaves both views on the target
 * background, hides the mask and notifies the optional listener. With ANIMATE_NONE, start skips
 * straight to that end state.
 */
package com.lorretor.lorsazo_android.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.annimon.stream.Optional;
import com.lorretor.lorsazo_android.R;

/**
 * Helper class for circular reveal animation
 */

public class CircularRevealAnimation {

    public enum AnimationDirection {
        ANIMATE_IN,
        ANIMATE_OUT,
        ANIMATE_NONE
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Picks the start and end radius and the interpolator; it starts as ANIMATE_NONE, so a default
     * start jumps to the end state.
     */
    private AnimationDirection animationDirection;

    private View rootView;
    private View maskView;

    private Drawable drawableToAnimateTo;
    private Drawable drawableToAnimateFrom;
    private int colorToAnimateTo;
    private int colorToAnimateFrom;

    /**
     * When true the drawable fields are applied; otherwise the colour fields are used.
     */
    private boolean useDrawables;
    private long duration;

    private Point centerPoint;
    private int maxRadius;

    private AnimationEndListener animationEndListener;

    /**
     * Holds the animator made by the latest start call; it stays null until a reveal actually
     * runs.
     */
    public Animator maskAnimator;

    public CircularRevealAnimation(View rootView, View maskView) {
        animationDirection = AnimationDirection.ANIMATE_NONE;
        // Both colours default to the same white resource, so by default a colour reveal shows no
        // visible change.
        colorToAnimateFrom = maskView.getResources().getColor(R.color.white);
        colorToAnimateTo = maskView.getResources().getColor(R.color.white);
        useDrawables = false;
        duration = 400;
        this.rootView = rootView;
        this.maskView = maskView;
        // Centre and radius come from the mask's size at this moment: a 200×100 mask gives centre
        // (100, 50) and a maximum radius of 100.
        int x = maskView.getWidth() / 2;
        int y = maskView.getHeight() / 2;
        centerPoint = new Point(x, y);
        maxRadius = maskView.getWidth() / 2;
    }

    private void handleAnimationColor(int rootColor, int maskColor, int visibility) {
        rootView.setBackgroundColor(rootColor);
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(visibility);
    }

    private void handleAnimationDrawable(Drawable rootDrawable, Drawable maskDrawable, int visibility) {
        rootView.setBackground(rootDrawable);
        maskView.setBackground(maskDrawable);
        maskView.setVisibility(visibility);
    }

    /**
     * Final state: both views get the target background and the mask is hidden, so only the root
     * shows it; the listener is called only if one is set.
     */
    public void handleAnimationEnd() {
        if (useDrawables) {
            handleAnimationDrawable(drawableToAnimateTo, drawableToAnimateTo, View.INVISIBLE);
        } else {
            handleAnimationColor(colorToAnimateTo, colorToAnimateTo, View.INVISIBLE);
        }

        Optional.ofNullable(animationEndListener)
                .ifPresent(AnimationEndListener::onAnimationEnd);
    }

    public void start() {
        if(animationDirection == AnimationDirection.ANIMATE_NONE) {
            handleAnimationEnd();
            return;
        }
        // OUT keeps the old background on the root while the mask, carrying the new one, grows
        // over it; IN puts the new background on the root and the mask, carrying the old one,
        // shrinks away to uncover it.
        if(animationDirection == AnimationDirection.ANIMATE_OUT) {
            if(useDrawables) {
                handleAnimationDrawable(drawableToAnimateFrom, drawableToAnimateTo, View.VISIBLE);
            } else {
                handleAnimationColor(colorToAnimateFrom, colorToAnimateTo, View.VISIBLE);
            }
        } else {
            if(useDrawables) {
                handleAnimationDrawable(drawableToAnimateTo, drawableToAnimateFrom, View.VISIBLE);
            } else {
                handleAnimationColor(colorToAnimateTo, colorToAnimateFrom, View.VISIBLE);
            }
        }

        // For a 200-wide mask, OUT runs the radius from 0 to 100 and IN from 100 to 0.
        float startRadius = animationDirection == AnimationDirection.ANIMATE_OUT ? 0.0f : maxRadius;
        float endRadius = animationDirection == AnimationDirection.ANIMATE_OUT ? maxRadius : 0.0f;

        // When the mask is detached, the backgrounds set above stay as they are and neither
        // handleAnimationEnd nor the listener runs.
        if(maskView.isAttachedToWindow()) {
            // The reveal can only run on a view that is still attached to its window.
            maskAnimator = ViewAnimationUtils.createCircularReveal(maskView,
                    centerPoint.x,
                    centerPoint.y,
                    startRadius,
                    endRadius);

            maskAnimator.setDuration(duration);
            if(animationDirection == AnimationDirection.ANIMATE_OUT) {
                maskAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            } else {
                maskAnimator.setInterpolator(new DecelerateInterpolator());
            }
            // Applies the final backgrounds and hides the mask once the clip finishes.
            maskAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    handleAnimationEnd();
                }
            });
            maskView.setVisibility(View.VISIBLE);
            maskAnimator.start();
        }
    }

    /**
     * Returns this so calls can be chained before start; it only affects animators created by
     * later start calls.
     */
    public CircularRevealAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
