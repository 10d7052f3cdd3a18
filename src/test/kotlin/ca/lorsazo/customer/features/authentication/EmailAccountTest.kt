/*
 * Exercises email login, sign-up and password reset end to end in the started app, against a local
 * API server whose state each test seeds and inspects. Accounts are seeded with
 * server.state.signUp, and the app is driven through AccountAppHost's navigation and typing
 * helpers. Results are read back from the server's state and from the token the app stored.
 * signUp, assertOnScreen and assertMasked are the shared form steps and view checks. userToken
 * reads the token through Koin's global context, so it is only called after startMain.
 */
package ca.lorsazo.customer.features.authentication

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountFragment
import ca.lorsazo.customer.features.authentication.ui.forgotpassword.ForgotPasswordFragment
import com.google.android.material.button.MaterialButton
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout
import ca.lorsazo.customer.features.authentication.ui.login.LoginFragment
import ca.lorsazo.customer.fragments.SignUpWithEmailFragment
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import org.robolectric.Shadows.shadowOf
import com.lorretor.lorsazo_android.databinding.FragmentCreateAccountBinding
import com.lorretor.lorsazo_android.databinding.FragmentLoginBinding
import com.lorretor.lorsazo_android.databinding.FragmentPasswordComponentBinding
import com.lorretor.lorsazo_android.databinding.FragmentSignupWithEmailBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Log in and sign up with email, from the start screen through the app's forms to the server: the server issues a
 * token, the app keeps it and sends it with its later calls; a customer without an address goes on to the address entry.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailAccountTest {

    /**
     * A fresh server per test instance, so customers and tokens from one test never reach another.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a customer logs in with email and password and the app keeps the token the server issued`() {
        // The token signUp returns is dropped; what matters is the token the app gets from its own
        // login.
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")

        // Reaching address selection shows that login finished for a customer without a saved
        // address, before the token is read.
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // customerIdFor maps the app's stored token back to a customer, so equal ids show the app
        // kept the token the server issued to this customer.
        assertEquals(customer["id"], server.state.customerIdFor(userToken()))
    }

    @Test
    fun `a customer with a delivery address on the server goes on to the restaurants, which the app starts again from its splash`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        // One address stored under the customer's id is what sets this test apart from the first:
        // the login ends by starting another activity, not at address selection.
        server.state.addresses[customer["id"] as String] = mutableListOf(linkedMapOf(
            "id" to "addr-1", "address" to "10 Example Street, Sample City, ON", "address1" to "10 Example Street", "city" to "Sample City",
            "province" to "ON", "postalCode" to "K1A 0A1", "latitude" to 45.0015, "longitude" to -75.0015, "specialInstructions" to null,
        ))
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")

        // nextStartedActivity stays null until the main activity starts another one, so waitFor
        // polls until the login has routed onward.
        val next = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertEquals(customer["id"], server.state.customerIdFor(userToken()))
    }

    @Test
    fun `a wrong password is refused by the server, the login screen shows its error dialog and the app keeps no token`() {
        // The account exists, so the refusal below can only come from the wrong password typed at
        // login.
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Wrong-pass1")

        // the server's 401 reaches the screen as the login-failed dialog (AuthenticationImplCredentialsSignIn3)
        val dialog = AppHost.waitFor(server) {
            // The failure shows as an AlertDialogFragment among the nav host's child fragments, so
            // it is found by type rather than by destination.
            AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        }
        // The dialog's text lives in its arguments bundle, under "title" here and "message" in the
        // email-taken test.
        assertEquals(main.getString(R.string.lf_login_failed), dialog.requireArguments().getString("title"))
        assertEquals(R.id.loginFragment, AccountAppHost.nav(main).currentDestination?.id)
        // orEmpty turns a null token into the empty string, so this holds whether nothing was
        // stored or an empty value was.
        assertEquals("", userToken().orEmpty())
        // the login screen, its password's rules shown, holds its button on the screen
        val login = AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        // The button must be inside the window's visible height, not merely present in the view
        // tree.
        assertOnScreen(main, DataBindingUtil.getBinding<FragmentLoginBinding>(login.requireView())!!.loginButton)
        // The password was typed by logIn, so the masked check sees a non-empty drawn text.
        assertMasked(login.childFragmentManager.findFragmentById(R.id.loginPasswordComponent)!!)
    }

    @Test
    fun `a new customer signs up with email, gets an account and token from the server and goes on to the address entry`() {
        val main = AccountAppHost.startMain(server)
        // A new email, so the server has no account for it until the form is sent.
        signUp(main, "bob@example.com")

        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // customerIdByEmail gives null when the server created no customer, which assertNotNull
        // catches.
        val id = server.state.customerIdByEmail("bob@example.com")
        assertNotNull(id)
        // The name typed by signUp must reach the server unchanged.
        assertEquals("Bob Example", server.state.customers[id]!!["name"])
        // The app's stored token must map to the newly created customer.
        assertEquals(id, server.state.customerIdFor(userToken()))
    }

    @Test
    fun `signing up with an email that has an account shows the email-taken dialog and adds no customer`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        // Ann's email is taken, so the server refuses this sign-up.
        signUp(main, "ann@example.com")

        val dialog = AppHost.waitFor(server) {
            AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()
        }
        assertEquals(main.getString(R.string.sign_up_error_email_taken), dialog.requireArguments().getString("message"))
        // The app stays on the sign-up form rather than moving on.
        assertEquals(R.id.signUpWithEmailFragment, AccountAppHost.nav(main).currentDestination?.id)
        // Only Ann's seeded customer exists, so the refused sign-up created no record.
        assertEquals(1, server.state.customers.size)
    }

    @Test
    fun `a customer asks for a password reset from the login screen and the server sends it to the email typed there`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        val login = AccountAppHost.openLogin(server, main)
        // The reset is sent to whatever email the login screen holds, so it is typed before
        // leaving.
        AccountAppHost.type(login.childFragmentManager.findFragmentById(R.id.loginEmailComponent)!!, "ann@example.com")
        val binding = DataBindingUtil.getBinding<FragmentLoginBinding>(login.requireView())!!
        // the "forgot password" button is the login screen's third button (the social buttons sit in their progress layouts)
        val forgot = AppHost.waitFor(server) {
            // Found by elimination: the one MaterialButton that is neither login nor sign-up and
            // whose parent is not a MaterialProgressLayout; singleOrNull keeps waitFor polling
            // while none or several match.
            AccountAppHost.views(login.requireView()).filterIsInstance<MaterialButton>()
                .singleOrNull { it != binding.loginButton && it != binding.signUpButton && it.parent !is MaterialProgressLayout }
        }
        // the email field validates the typed text after a pause
        AccountAppHost.settle()
        // Clicked only after settle, so the email field's delayed validation has run on the typed
        // address.
        forgot.performClick()

        val reset = AccountAppHost.screen<ForgotPasswordFragment>(server, main, R.id.forgotPasswordFragment)
        // single() throws if the reset screen ever shows more than one MaterialButton; takeIf
        // keeps polling while the button is disabled.
        AppHost.waitFor(server) { AccountAppHost.views(reset.requireView()).filterIsInstance<MaterialButton>().single().takeIf { it.isEnabled } }
            .performClick()

        // passwordResets records the emails the server was asked to reset, and Ann's must appear
        // there.
        AppHost.waitFor(server) { server.state.passwordResets.takeIf { "ann@example.com" in it } }
        // The app confirms the request by navigating to its customDialog destination.
        AppHost.waitFor(server) { AccountAppHost.nav(main).currentDestination?.takeIf { it.id == R.id.customDialog } }
    }

    /** From the start screen through login and create account to the sign-up form, filled in and sent. */
    private fun signUp(main: MainActivity, email: String) {
        // Sign-up starts from the login screen's sign-up button, then goes through create account
        // to the email form.
        val login = AccountAppHost.openLogin(server, main)
        DataBindingUtil.getBinding<FragmentLoginBinding>(login.requireView())!!.signUpButton.performClick()
        val createAccount = AccountAppHost.screen<CreateAccountFragment>(server, main, R.id.createAccountFragment)
        DataBindingUtil.getBinding<FragmentCreateAccountBinding>(createAccount.requireView())!!.signupWithEmailButton.performClick()

        val signUp = AccountAppHost.screen<SignUpWithEmailFragment>(server, main, R.id.signUpWithEmailFragment)
        // Each entry is typed into the first EditText of the component fragment with that id; both
        // password fields get the same value, so they match.
        mapOf(
            R.id.nameComponent to "Bob Example", R.id.phoneComponent to "613-555-0102", R.id.emailComponent to email,
            R.id.passwordComponent1 to "Secret-pass2", R.id.passwordComponent2 to "Secret-pass2",
        ).forEach { (id, text) -> AccountAppHost.type(signUp.childFragmentManager.findFragmentById(id)!!, text) }
        // Both password fields are checked after typing, so their drawn text is non-empty.
        listOf(R.id.passwordComponent1, R.id.passwordComponent2).forEach { assertMasked(signUp.childFragmentManager.findFragmentById(it)!!) }
        val signUpButton = DataBindingUtil.getBinding<FragmentSignupWithEmailBinding>(signUp.requireView())!!.signUpButton
        // The button is waited on until it is enabled, meaning the form accepted the inputs, and
        // checked on screen before it is clicked.
        AppHost.waitFor(server) { signUpButton.takeIf { it.isEnabled } }.also { assertOnScreen(main, it) }.performClick()
    }

    private fun assertOnScreen(main: MainActivity, view: View) {
        // getLocationOnScreen fills the array with x then y.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // Requires a non-zero size and the bottom edge within the decor view; for example, y 1800
        // plus height 150 against a 1920 decor gives 1950 and fails, and the message prints the
        // location and size.
        assertTrue("${at.toList()} ${view.width}x${view.height}", view.width > 0 && view.height > 0 && at[1] + view.height <= main.window.decorView.height)
    }

    /** A password field as drawn: inside its layout, which shows the hint, and the typed text drawn as dots. */
    private fun assertMasked(component: Fragment) {
        val field = DataBindingUtil.getBinding<FragmentPasswordComponentBinding>(component.requireView())!!
        // layout.text is the text as drawn, after the field's transformation, not what was typed.
        val drawn = field.passwordEditText.layout.text
        // The layout must wrap this very EditText and show a non-blank hint, and every drawn
        // character must be U+2022; an empty field fails because drawn must not be empty.
        assertTrue("${field.passwordTextLayout.hint} '$drawn'", field.passwordTextLayout.editText === field.passwordEditText &&
            !field.passwordTextLayout.hint.isNullOrBlank() && drawn.isNotEmpty() && drawn.all { it == '\u2022' })
    }

    /**
     * unsafeGetUserToken is read as it stands; null means the app stored no token.
     */
    private fun userToken(): String? = GlobalContext.get().get<IAuthenticationPreferences>().unsafeGetUserToken()
}
