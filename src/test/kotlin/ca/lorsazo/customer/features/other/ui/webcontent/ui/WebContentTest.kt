package ca.lorsazo.customer.features.other.ui.webcontent.ui

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.profile.ui.ProfileFragmentDirections
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentWebContentBinding
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The account screen's terms of service open the web content screen on the app's localized page (Robolectric loads no page). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebContentTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own started server;
     * stopServer shuts it down after the test.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `the account screen's terms of service open the web page screen with the localized terms address`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        // Reaching the address selection destination shows the log-in finished before the test
        // navigates on from it.
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // as the profile screen opens the account settings (ProfileNavigation.Settings)
        AccountAppHost.nav(main).navigate(ProfileFragmentDirections.profileToYourAccount())
        val account = AccountAppHost.screen<Fragment>(server, main, R.id.yourAccountFragment)
        // The row is a data-bound include, so the click goes to its container view; getBinding
        // returns null for a view not inflated through data binding, and the !! turns that into a
        // test failure.
        DataBindingUtil.getBinding<FragmentYourAccountBinding>(account.requireView())!!.termsOfService.container.performClick()

        val web = AccountAppHost.screen<WebContentFragment>(server, main, R.id.webContentFragment)
        val webView = DataBindingUtil.getBinding<FragmentWebContentBinding>(web.requireView())!!.webView
        // The shadow's last loaded URL is the only result the test can observe, so the assertion
        // compares the full address, including its language segment and query flag.
        assertEquals("https://mealapp.example/en/terms-of-service?appRender=true", shadowOf(webView).lastLoadedUrl)
    }
}
