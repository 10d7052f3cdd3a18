/*
 * Static helpers that show or hide the soft keyboard for an Activity or a Window, and one that
 * runs code once just before a view draws. Each keyboard method resolves a target view, falling
 * back to the content root view when nothing has focus. It then gets the InputMethodManager and
 * skips the call when the service is absent or of another type. The hide variants differ only in
 * whether focus is cleared afterwards.
 */
package com.lorretor.lorsazo_android.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.annimon.stream.Optional;

public class ViewUtilities {

    public static void hideKeyboard(Activity activity) {
        // orElse takes a value, so the content root view is looked up even when a focused view
        // exists.
        View currentFocus = Optional.ofNullable(activity.getCurrentFocus())
                .orElse(activity.findViewById(android.R.id.content).getRootView());
        // select yields an empty Optional unless the service object is an InputMethodManager, so
        // the call is skipped instead of throwing a cast error.
        InputMethodManager imm = Optional.ofNullable(activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .select(InputMethodManager.class)
                .orElse(null);
        if (imm != null) {
            hideSoftInputAndClearFocus(currentFocus, imm);
        }
    }

    /**
     * Keeps focus where it is, so a focused field keeps its cursor after the keyboard closes.
     */
    public static void hideKeyboardWithoutClearFocus(Window window) {
        View currentFocus = Optional.ofNullable(window.getCurrentFocus())
                .orElse(window.findViewById(android.R.id.content).getRootView());
        InputMethodManager imm = Optional.ofNullable(window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .select(InputMethodManager.class)
                .orElse(null);
        if (imm != null) {
            hideSoftInput(currentFocus, imm);
        }
    }

    private static void hideSoftInputAndClearFocus(View currentFocus, InputMethodManager imm) {
        // Hiding uses the view's window token, so the fallback root view works as well as the
        // focused view, because it belongs to the same window.
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        // Clearing focus after hiding keeps the focused field from holding focus once the keyboard
        // is gone.
        currentFocus.clearFocus();
    }

    private static void hideSoftInputAndClearFocusFromWindow(View currentFocus, InputMethodManager imm) {
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        currentFocus.clearFocus();
    }

    private static void hideSoftInput(View currentFocus, InputMethodManager imm) {
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    private static void showSoftInput(View currentFocus, InputMethodManager imm) {
        // SHOW_IMPLICIT asks for the keyboard as an implicit request and not a forced one.
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void showSoftInputFromWindow(View currentFocus, InputMethodManager imm) {
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Defers the runnable to the next pre-draw pass, when layout has sizes but nothing is drawn
     * yet.
     */
    public static void runJustBeforeBeingDrawn(final View view, final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener preDrawListener =
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself before running, so the runnable fires only
                        // once, even if drawing repeats.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        runnable.run();
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                };
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public static void showKeyboard(Activity activity) {
        View currentFocus = Optional.ofNullable(activity.getCurrentFocus())
                .orElse(activity.findViewById(android.R.id.content).getRootView());
        InputMethodManager imm = Optional.ofNullable(activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .select(InputMethodManager.class)
                .orElse(null);
        if (imm != null) {
            showSoftInput(currentFocus, imm);
        }
    }

    public static void hideKeyboard(Window window) {
        View currentFocus = Optional.ofNullable(window.getCurrentFocus())
                .orElse(window.findViewById(android.R.id.content).getRootView());
        InputMethodManager imm = Optional.ofNullable(window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .select(InputMethodManager.class)
                .orElse(null);
        if (imm != null) {
            hideSoftInputAndClearFocusFromWindow(currentFocus, imm);
        }
    }

    public static void showKeyboard(Window window) {
        View currentFocus = Optional.ofNullable(window.getCurrentFocus())
                .orElse(window.findViewById(android.R.id.content).getRootView());
        InputMethodManager imm = Optional.ofNullable(window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .select(InputMethodManager.class)
                .orElse(null);
        if (imm != null) {
            showSoftInputFromWindow(currentFocus, imm);
        }
    }
}
