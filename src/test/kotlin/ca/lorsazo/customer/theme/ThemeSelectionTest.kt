package ca.lorsazo.customer.theme

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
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
        val again = openSheet(openHome(server))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(again.findViewById<RadioButton>(R.id.fragment_theme_selection_radio_button_dark).isChecked)
    }
}
