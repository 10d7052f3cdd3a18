/*
 * Resolves the app theme from the user's saved choice, gated by a remote config flag, applies it
 * through AppCompatDelegate and sets the status bar to match. configureAppTheme applies the
 * resolved theme and then sets the status bar. overrideAppTheme saves a new choice and applies it.
 */
package ca.lorsazo.customer.features.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.core_android.extensions.setStatusBarColorRes
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService
import ca.lorsazo.customer.user_preferences.preference

public class ThemeResolver(public val remoteConfig: RemoteConfigService) :
    IThemeResolver {

    public companion object {
        public const val SELECTED_THEME_PREF_KEY: String = "SELECTED_THEME_PREF_KEY"
    }

    /**
     * Stored under SELECTED_THEME_PREF_KEY. It follows the system until the user picks a theme.
     */
    override var userSavedTheme: Int by preference(SELECTED_THEME_PREF_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    override fun configureAppTheme(activity: FragmentActivity) {
        AppCompatDelegate.setDefaultNightMode(chosenTheme)
        configureStatusBar(activity)
    }

    /**
     * With the flag off this is always light (MODE_NIGHT_NO). The saved choice is kept for when
     * the flag turns back on.
     */
    override val chosenTheme: Int
        get() = if (isThemeSelectionEnabled()) userSavedTheme else AppCompatDelegate.MODE_NIGHT_NO

    override fun overrideAppTheme(theme: Int) {
        userSavedTheme = theme
        AppCompatDelegate.setDefaultNightMode(theme)
    }

    /**
     * For example, follow-system while the system is dark gives a dark bar, and a forced light
     * theme gives a light bar.
     */
    override fun shouldStatusBarBeDark(activity: FragmentActivity): Boolean =
        chosenTheme == AppCompatDelegate.MODE_NIGHT_YES ||
            (chosenTheme == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && activity.isSystemInDarkMode())

    override fun configureStatusBar(activity: FragmentActivity) {
        activity.setStatusBarColorRes(isStatusBarLight = !shouldStatusBarBeDark(activity))
    }

    override fun isThemeSelectionEnabled(): Boolean = remoteConfig.isThemeSelectionEnabled()
}
