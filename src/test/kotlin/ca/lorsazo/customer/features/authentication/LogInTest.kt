package ca.lorsazo.customer.features.authentication

import android.os.Looper
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.ui.login.LoginFragment
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import androidx.databinding.DataBindingUtil
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentLoginBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Log in with email: from the start screen's "log in" through the login form to the server's token. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogInTest {

    private val server = ApiStandInServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun `a customer logs in with email and password and the app keeps the token the server issued`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        val start = AccountAppHost.screen<StartFragment>(server, main, R.id.startFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        start.requireView().findViewById<android.view.View>(R.id.signUpButton).performClick()

        val login = AccountAppHost.screen<LoginFragment>(server, main, R.id.loginFragment)
        AccountAppHost.type(login.childFragmentManager.findFragmentById(R.id.loginEmailComponent)!!, "ann@example.com")
        AccountAppHost.type(login.childFragmentManager.findFragmentById(R.id.loginPasswordComponent)!!, "Secret-pass1")
        val loginButton = DataBindingUtil.getBinding<FragmentLoginBinding>(login.requireView())!!.loginButton
        AppHost.waitFor(server) { loginButton.takeIf { it.isEnabled } }.performClick()

        // a customer without an address is taken to the address entry
        AccountAppHost.screen<androidx.fragment.app.Fragment>(server, main, R.id.addressSelectionFragment)
        val preferences = GlobalContext.get().get<IAuthenticationPreferences>()
        val token = preferences.unsafeGetUserToken()
        assertEquals(customer["id"], server.state.customerIdFor(token))
        println("Served: ${server.served}")
    }
}
