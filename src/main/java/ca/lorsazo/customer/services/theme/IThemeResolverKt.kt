/*
 * Decides whether the app is dark. An explicit AppCompat night mode of yes or no wins; otherwise
 * the night bits of the configuration's uiMode decide. For an activity, its resources' current
 * configuration is used.
 */
@file:JvmName("IThemeResolverKt")

package ca.lorsazo.customer.services.theme

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.isSystemInDarkMode() = resources.configuration.isSystemInDarkMode()

fun Configuration.isSystemInDarkMode() : Boolean {
    return when(AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> (this.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
