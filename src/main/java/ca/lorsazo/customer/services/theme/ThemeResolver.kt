/*
 * Picks the app's night mode from a remote-config flag and a saved user choice, then applies it to
 * AppCompat, the status bar and the courier chat theme. The saved choice is used only while remote
 * config enables theme selection; otherwise the light theme is forced. The saved choice is kept in
 * preferences, and the status bar and chat darkness are both derived from chosenTheme.
 * overrideAppTheme saves and applies a new mode, but does not touch the status bar or chat state.
 */
package ca.lorsazo.customer.services.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.core_android.extensions.setStatusBarColorRes
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatThemeUseCase
import ca.lorsazo.customer.preferences.preference
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.theme.IThemeResolver
import ca.lorsazo.customer.theme.isSystemInDarkMode

class ThemeResolver(
    val remoteConfig: RemoteConfigService,
    private val courierChatThemeUseCase: ICourierChatThemeUseCase,
) : IThemeResolver {

    /**
     * Night mode is set first; the status bar and the chat then both call shouldStatusBarBeDark,
     * which rereads chosenTheme, so all three agree.
     */
    override fun configureAppTheme(activity: FragmentActivity) {
        AppCompatDelegate.setDefaultNightMode(chosenTheme)
        configureStatusBar(activity)
        courierChatThemeUseCase.setIsThemeDarkMode(shouldStatusBarBeDark(activity = activity))
    }

    /**
     * The status bar is marked light exactly when shouldStatusBarBeDark is false, for example
     * under MODE_NIGHT_NO.
     */
    override fun configureStatusBar(activity: FragmentActivity) {
        activity.setStatusBarColorRes(
            isStatusBarLight = !shouldStatusBarBeDark(activity = activity),
        )
    }

    /**
     * Returns the theme that should be used in the app. The order of preference is the following:
     * 1 - User choice
     * 2 - If theme selection is not enabled, return MODE_NIGHT_NO
     */
    override val chosenTheme: Int
        get() {
            // With the flag off, a saved MODE_NIGHT_YES is ignored and MODE_NIGHT_NO is returned.
            return if (isThemeSelectionEnabled) {
                userSavedTheme
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        }

    /**
     * Remote config is read on every access.
     */
    override val isThemeSelectionEnabled: Boolean
        get() = remoteConfig.isThemeSelectionEnabled()

    /**
     * The choice is persisted before it is applied.
     */
    override fun overrideAppTheme(theme: Int) {
        userSavedTheme = theme
        AppCompatDelegate.setDefaultNightMode(theme)
    }

    // Dark Status bar should also take into account the `auto` choice when OS is dark
    override fun shouldStatusBarBeDark(activity: FragmentActivity): Boolean =
        chosenTheme == AppCompatDelegate.MODE_NIGHT_YES ||
            (chosenTheme == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && activity.isSystemInDarkMode())

    /**
     * When nothing has been saved, this defaults to following the system.
     */
    override var userSavedTheme by preference(SELECTED_THEME_PREF_KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    companion object {
        const val SELECTED_THEME_PREF_KEY = "SELECTED_THEME_PREF_KEY"
    }
}
