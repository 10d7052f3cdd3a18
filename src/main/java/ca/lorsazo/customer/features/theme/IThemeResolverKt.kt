/*
 * Tells whether dark mode is in effect. An app-wide forced night mode takes priority over the
 * system setting.
 */
package ca.lorsazo.customer.features.theme

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

public fun FragmentActivity.isSystemInDarkMode(): Boolean =
    resources.configuration.isSystemInDarkMode()

public fun Configuration.isSystemInDarkMode(): Boolean =
    when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
