/*
 * Contract for choosing, saving and applying the app's light or dark theme and setting the status
 * bar to match. ThemeResolver implements it with AppCompatDelegate night-mode values.
 */
package ca.lorsazo.customer.features.theme

import androidx.fragment.app.FragmentActivity

public interface IThemeResolver {
    public var userSavedTheme: Int
    public fun configureAppTheme(activity: FragmentActivity)
    public val chosenTheme: Int
    public fun overrideAppTheme(theme: Int)
    public fun shouldStatusBarBeDark(activity: FragmentActivity): Boolean
    public fun configureStatusBar(activity: FragmentActivity)
    public fun isThemeSelectionEnabled(): Boolean
}
