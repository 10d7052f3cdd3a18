/*
 * Extension helpers for activity-level window behaviour: back-press handling, the no-limits layout
 * flag, dark-mode detection and status bar colouring. The public status bar functions on Activity
 * and Dialog all funnel into two private Window helpers. The resource variant resolves a colour
 * id, then calls the ColorInt variant, which sets icon appearance and colour together.
 */
package ca.lorsazo.customer.core_android.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The callback is created enabled and tied to the lifecycle owner, so it only receives back events
 * while that owner is started and is removed when it is destroyed.
 */
fun FragmentActivity.handleBackEvent(viewLifecycleOwner: LifecycleOwner, onBackPressed: () -> Unit) {
    this.onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
}
@Suppress("DEPRECATION")
fun Activity.handleWindowsNoLimitFlag(clearFlag: Boolean) {
    // True removes FLAG_LAYOUT_NO_LIMITS and false sets it, letting the window lay out beyond the
    // screen decorations.
    if (clearFlag)
        window.clearFlags(FLAG_LAYOUT_NO_LIMITS)
    else
        window.setFlags(FLAG_LAYOUT_NO_LIMITS, FLAG_LAYOUT_NO_LIMITS)
}

/**
 * Masks uiMode down to its night bits; an undefined night mode is treated as not dark.
 */
fun Context.isSystemInDarkMode(): Boolean = when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
    Configuration.UI_MODE_NIGHT_NO -> {
        false
    }
    Configuration.UI_MODE_NIGHT_YES -> {
        true
    }
    else -> false
}

fun Activity.setStatusBarColor(@ColorInt color: Int = Color.TRANSPARENT, isStatusBarLight: Boolean) {
  window.setStatusBarColor(color, isStatusBarLight)
}

/**
 * A Dialog's window can be null, in which case nothing is changed and the expression yields null.
 */
fun Dialog.setStatusBarColorRes(
    @ColorRes color: Int = android.R.color.transparent,
    isStatusBarLight: Boolean,
) = window?.setStatusBarColorRes(context, color, isStatusBarLight)

/**
 * Setting isAppearanceLightStatusBars to true gives dark status bar icons, meant for a light bar
 * colour.
 */
private fun Window.setStatusBarColor(@ColorInt color: Int = Color.TRANSPARENT, isStatusBarLight: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = isStatusBarLight

    statusBarColor = color
}

fun Activity.setStatusBarColorRes(
    @ColorRes color: Int = android.R.color.transparent,
    isStatusBarLight: Boolean,
) {
    window.setStatusBarColorRes(this, color, isStatusBarLight)
}

/**
 * ContextCompat.getColor throws Resources.NotFoundException if the id is not a colour resource.
 */
private fun Window.setStatusBarColorRes(context: Context, @ColorRes color: Int = android.R.color.transparent, isStatusBarLight: Boolean) {
    setStatusBarColor(ContextCompat.getColor(context, color), isStatusBarLight)
}
