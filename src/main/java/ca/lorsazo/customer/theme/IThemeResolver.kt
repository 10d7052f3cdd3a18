/*
 * Declares the app-wide theme contract and a helper that decides whether dark mode is in effect.
 * An explicit AppCompat night mode takes priority over the system configuration.
 */
package ca.lorsazo.customer.theme

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

interface IThemeResolver {
	var userSavedTheme: Int
	val chosenTheme: Int
	val isThemeSelectionEnabled: Boolean
	fun overrideAppTheme(theme: Int)
	fun configureAppTheme(activity: FragmentActivity)
	fun shouldStatusBarBeDark(activity: FragmentActivity): Boolean
	fun configureStatusBar(activity: FragmentActivity)
}

fun FragmentActivity.isSystemInDarkMode(): Boolean = resources.configuration.isSystemInDarkMode()

fun Configuration.isSystemInDarkMode(): Boolean = let { configuration ->
	when (AppCompatDelegate.getDefaultNightMode()) {
		AppCompatDelegate.MODE_NIGHT_NO -> false
		AppCompatDelegate.MODE_NIGHT_YES -> true
		else -> {
			// Any other default mode, such as follow-system, falls back to the night bits of the
			// configuration's uiMode.
			@Suppress("DEPRECATION")
			configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
		}
	}
}
