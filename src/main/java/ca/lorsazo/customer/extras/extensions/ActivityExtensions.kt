package ca.lorsazo.customer.extras.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import arrow.core.toOption
import com.lorretor.lorsazo_android.R

fun Activity.setStatusBarColor(@ColorRes color: Int = android.R.color.transparent, isStatusBarLight: Boolean) =
    setStatusBarColor(this, window, color, isStatusBarLight)

/**
 * A dialog without a window is left untouched.
 */
fun Dialog.setStatusBarColor(@ColorRes color: Int = android.R.color.transparent, isStatusBarLight: Boolean) =
    window.toOption().ifPresent { window -> setStatusBarColor(context, window, color, isStatusBarLight) }

/**
 * Below API 21 nothing changes; on API 21-22 the requested color and light flag are ignored.
 */
private fun setStatusBarColor(context: Context, window: Window, @ColorRes color: Int, isStatusBarLight: Boolean) {
    var flags: Int
    when {
        // Fix status bar icons color and status bar translucent
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {

            // Start from the current flags so other system UI flags survive; only the light status
            // bar bit is toggled.
            flags = window.decorView.systemUiVisibility // get current flag
            flags = if (isStatusBarLight)
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // add LIGHT_STATUS_BAR to flag
            else
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // clear LIGHT_STATUS_BAR from flag

            window.decorView.systemUiVisibility = flags

            window.statusBarColor = ContextCompat.getColor(context, color)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
            // The light status bar flag needs API 23, so use the translucent status bar color.
            window.statusBarColor = ContextCompat.getColor(context, R.color.colorTranslucentStatusBar)
        }
    }
}
