/*
 * Shows and hides the soft keyboard for fragments, activities and windows through
 * InputMethodManager. Each variant targets the focused view, falls back to the root of the content
 * view, and does nothing if neither exists. Fragment variants delegate to their activity and do
 * nothing when the fragment is detached.
 */
package ca.lorsazo.customer.core_android.extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() = activity?.hideKeyboard()

fun Fragment.showKeyboard() = activity?.showKeyboard()

/**
 * Posts the hide on a Handler tied to the calling thread's Looper and returns the Runnable so the
 * caller can cancel it with removeCallbacks. The activity is looked up when the Runnable runs, not
 * when it is posted.
 */
fun Fragment.hideKeyboard(delay: Long): Runnable =
    Handler().run {
        val runnable = Runnable {
            activity?.hideKeyboard()
        }
        this.postDelayed(runnable, delay)
        runnable
    }

fun Activity.showKeyboard() {
    // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
    val view = currentFocus ?: findViewById<View>(android.R.id.content)?.rootView
    if (view != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.hideKeyboard() {
    val view = currentFocus ?: findViewById<View>(android.R.id.content)?.rootView
    if (view != null) {
        val inputMethodManager = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        inputMethodManager?.run {
            hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }
}

fun Window.showKeyboard() {
    val view = currentFocus ?: findViewById<View>(android.R.id.content)?.rootView
    if (view != null) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            view, InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun Window.hideKeyboard(clearFocus: Boolean = true) {
    val view = currentFocus ?: findViewById<View>(android.R.id.content)?.rootView
    if(view != null) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.run {
            // clearFocus defaults to true; passing false hides the keyboard while the view keeps
            // focus.
            hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            if (clearFocus) {
                view.clearFocus()
            }
        }
    }
}
