package ca.lorsazo.customer.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment
import com.lorretor.lorsazo_android.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The theme choice of the account screen: the option picked is applied and kept. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeSelectionTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        server.stop()
    }

    /** The theme sheet, opened as ProfileFragment opens it for ProfileNavigation.ThemeSelection. */
    private fun openSheet(main: MainActivity): View {
        AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        main.navigationController!!.navigate(ProfileFragmentDirections.profileToDarkMode())
        return AppHost.waitFor(server) { fragments(main).filterIsInstance<ThemeSelectionFragment>().firstOrNull()?.view }
    }

    @Test
    fun `choosing dark by its words applies the dark theme and keeps it after a relaunch`() {
        val main = openHome(server)
        val sheet = openSheet(main)
        assertTrue(sheet.findViewById<RadioButton>(R.id.fragment_theme_selection_radio_button_system).isChecked)
        AppHost.screenshot(main, File("target/theme-selection-sheet.png"), sheet.rootView)

        AppHost.tap(sheet, "dark mode dark")

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, GlobalContext.get().get<IThemeResolver>().userSavedTheme)
        // the app started again (its night mode not yet set, as in a new process) opens dark, the sheet showing dark
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val home = openHome(server)
        val again = openSheet(home)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(again.findViewById<RadioButton>(R.id.fragment_theme_selection_radio_button_dark).isChecked)
        assertDrawn(home, dark = true)
        // light, chosen from the account screen's row, brings the light screens back after the next relaunch
        AppHost.tap(home.window.decorView, "fya dark mode")
        AppHost.tap(AppHost.waitFor(server) { fragments(home).filterIsInstance<ThemeSelectionFragment>().firstOrNull()?.view }, "dark mode light")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        assertDrawn(openHome(server), dark = false)
    }

    /** Home and the account screen draw a [dark] (or light) background, and their words read on it. */
    private fun assertDrawn(main: MainActivity, dark: Boolean) {
        for (account in listOf(false, true)) {
            if (account) main.navigationController!!.navigate(ProfileFragmentDirections.profileToYourAccount())
            val screen = AppHost.waitFor(server) {
                fragments(main).firstOrNull { if (account) it is YourAccountFragment else it is HomeFragment }?.view
            }
            AppHost.screenshot(main, File("target/theme-${if (dark) "dark" else "light"}-${if (account) "account" else "home"}.png"))
            val background = (main.window.decorView.background as ColorDrawable).color
            assertEquals(dark, ColorUtils.calculateLuminance(background) < 0.2)
            val words = all(screen).filterIsInstance<TextView>().filter { it !is Button && it.isShown && it.text.isNotBlank() }
            assertTrue(words.isNotEmpty() && words.all { ColorUtils.calculateContrast(it.currentTextColor, under(it, background)) >= 3.0 })
            // home's account button: its word is among those and its card shows on the window
            if (!account) assertTrue(words.any { it.text == main.getString(R.string.your_account) } &&
                ColorUtils.calculateContrast(screen.findViewById<CardView>(R.id.accountButton).cardBackgroundColor.defaultColor, background) >= 3.0)
        }
    }

    /** The opaque colour a [word] is drawn on: its nearest ancestor's card or colour background, else the [window]'s. */
    private fun under(word: View, window: Int): Int = generateSequence(word.parent as? View) { it.parent as? View }.firstNotNullOfOrNull {
        ((it as? CardView)?.cardBackgroundColor?.defaultColor ?: (it.background as? ColorDrawable)?.color)?.takeIf { Color.alpha(it) == 255 }
    } ?: window
}
