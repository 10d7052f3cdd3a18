/*
 * Declares the theme service: whether users may choose a theme, the chosen and saved modes,
 * overriding the mode, and status bar styling.
 */
package ca.lorsazo.customer.services.theme

import androidx.fragment.app.FragmentActivity

interface IThemeResolver {
    val isThemeSelectionEnabled : Boolean
    fun configureAppTheme(activity: FragmentActivity)
    val chosenTheme : Int
    val userSavedTheme : Int
    fun setUserSavedTheme(mode : Int)
    fun overrideAppTheme(mode : Int)
    fun configureStatusBar(activity: FragmentActivity)
    fun shouldStatusBarBeDark(activity: FragmentActivity): Boolean
}
