package ca.lorsazo.customer.uikit.pie.compose.theme

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.google.accompanist.systemuicontroller.rememberSystemUiController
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

    // The controller is rebuilt only when the window changes.
    val systemUiController = rememberSystemUiController(window)

    val statusBarColor = LocalJetColors.current.containerDefault
    // Luminance above 0.5 counts as a light background, which needs dark icons.
    val useDarkIcons = statusBarColor.luminance() > 0.5f

    // Sets the status bar icon color and the color behind the status bar; where dark icons can not
    // be applied, the color is darkened (the default scrim) to keep light icons readable.
    systemUiController.setStatusBarColor(color = statusBarColor, darkIcons = useDarkIcons)
}
