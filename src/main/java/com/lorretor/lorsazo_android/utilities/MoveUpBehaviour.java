/*
 * Lifts a CoordinatorLayout child so it stays above a Snackbar: any SnackbarLayout is declared a
 * dependency, and each time that view moves or resizes, the child is translated up by the part of
 * the snackbar currently on screen.
 */
package com.lorretor.lorsazo_android.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpBehaviour extends CoordinatorLayout.Behavior {

    public MoveUpBehaviour(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        //This matches the way the snack bar minimizes and grows
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        // E.g. height 120: at translation 120 (hidden) this gives 0, at translation 0 (fully
        // shown) it gives -120; min stops the child from moving down.
        child.setTranslationY(translationY);
        return true;
    }

}
