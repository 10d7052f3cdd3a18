package ca.lorsazo.customer.uikit.pie.compose.theme

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import com.google.accompanist.systemuicontroller.BlackScrimmed
import com.privomex.pie.theme.LocalJetColors

/**
 * Runs on every recomposition. The suppression covers the deprecated Window.statusBarColor setter.
 */
@Composable
@Suppress("DEPRECATION")
fun SetStatusBarColor() {
    // Ensures the status bar color is automatically set based on the background color.
    val view = LocalView.current

    // finds a suitable window from the dialog else from the activity
    val window = (view.parent as? DialogWindowProvider)?.window ?: run {
        // Unwraps ContextWrapper layers until an Activity; if the chain ends elsewhere, the window
        // is null.
        var context = view.context
        var found: Window? = null
        while (true) {
            when (context) {
                is Activity -> {
                    found = context.window
                    break
                }
                is ContextWrapper -> context = context.baseContext
                else -> break
            }
        }
        found
    }

    // The controller is rebuilt only when the view or window changes.
    val systemUiController = remember(view, window) {
        AndroidSystemUiController(
            view = view,
            window = window
        )
    }

    val statusBarColor = LocalJetColors.current.containerDefault
    // Luminance above 0.5 counts as a light background, which needs dark icons.
    val useDarkIcons = statusBarColor.luminance() > 0.5f
    val systemUiControllerDefault = BlackScrimmed

    // sets status bar icon color
    systemUiController.windowInsetsController?.isAppearanceLightStatusBars = useDarkIcons

    // Skipped when no window was found.
    systemUiController.window?.let {
        // sets color behind status bar
        var targetStatusBarColor = statusBarColor

        // sets proper scrim if icons can not be colored and is light color
        if (useDarkIcons && systemUiController.windowInsetsController?.isAppearanceLightStatusBars != true) {
            // Dark icons were requested but not applied, so the color is darkened to keep light
            // icons readable.
            targetStatusBarColor = systemUiControllerDefault(statusBarColor)
        }

        it.statusBarColor = targetStatusBarColor.toArgb()
    }
}
