package ca.lorsazo.customer.theme

import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.openHome
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.server.ApiStandInServer

/** The theme choice of the account screen: the option picked is applied and kept. */
@RunWith(AppHostTestRunner::class)
class ThemeSelectionTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        server.stop()
    }

    @Test
    fun `choosing dark applies the dark theme and saves the choice`() {
        val main = openHome(server)
        AppHost.waitFor(server) { fragments(main).filterIsInstance<HomeFragment>().firstOrNull() }
        // as ProfileFragment opens it for ProfileNavigation.ThemeSelection
        main.navigationController!!.navigate(ProfileFragmentDirections.profileToDarkMode())
        val sheet = AppHost.waitFor(server) { fragments(main).filterIsInstance<ThemeSelectionFragment>().firstOrNull()?.view }
        assertTrue(sheet.findViewById<RadioButton>(R.id.fragment_theme_selection_radio_button_system).isChecked)

        sheet.findViewById<RadioButton>(R.id.fragment_theme_selection_radio_button_dark).performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, GlobalContext.get().get<IThemeResolver>().userSavedTheme)
    }
}
