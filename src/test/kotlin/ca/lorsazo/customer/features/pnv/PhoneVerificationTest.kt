package ca.lorsazo.customer.features.pnv

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPhoneVerficationBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandInServer

/** Log-in held for a phone number check: the code sent by text message verifies the number and signs the customer in. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneVerificationTest {

    private val server = ApiStandInServer().start()
    /**
     * Both lateinit fields are set by heldAtLogIn; a test that reads them before calling it gets
     * an UninitializedPropertyAccessException.
     */
    private lateinit var customerId: String
    private lateinit var main: MainActivity

    @After
    fun stop() {
        server.stop()
    }

    /** Logs in as a customer the server holds for a phone check; the check's screen. */
    private fun heldAtLogIn(): FragmentPhoneVerficationBinding {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        customerId = customer["id"] as String
        // The customer is registered before the app logs in, so the log-in below reaches the check
        // screen instead of completing.
        server.state.phoneCheckOnLogIn += customerId
        main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")

        val check = AccountAppHost.screen<PhoneVerificationFragment>(server, main, R.id.phoneVerificationFragment)
        AccountAppHost.settle()
        return DataBindingUtil.getBinding<FragmentPhoneVerficationBinding>(check.requireView())!!
    }

    /** Held at log-in, asks for the code by text message; returns the code sent. */
    private fun codeByText(): Pair<FragmentPhoneVerficationBinding, String> {
        val binding = heldAtLogIn()
        binding.buttonSMS.performClick()
        // The code is cast from the server's untyped check record; waitFor polls until the request
        // has arrived and the code is present.
        val code = AppHost.waitFor(server) { server.state.phoneChecks[customerId]?.get("code") as String? }
        AccountAppHost.settle()
        return binding to code
    }

    @Test
    fun `a customer held at log-in types the code sent by text message and is signed in`() {
        val (binding, code) = codeByText()
        // There is no submit click: setting the text alone is expected to start the check.
        binding.editTextValidateCodeInput.setText(code)

        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        assertEquals("6135550101", server.state.verifiedPhones[customerId])
        assertEquals(customerId, GlobalContext.get().get<IAuthenticationPreferences>().getCustomerId())
    }

    @Test
    fun `a wrong code is refused, the screen says so and the customer stays signed out`() {
        val (binding, code) = codeByText()
        // Picks a code that always differs from the one sent: 4321 when the real code is 1234, and
        // 1234 otherwise.
        binding.editTextValidateCodeInput.setText(if (code == "1234") "4321" else "1234")

        // The expected text is the incorrect-code string formatted with the number 2 and is
        // compared in full.
        val incorrect = String.format(main.getString(R.string.apnv_validate_code_input_info_incorrect_code), 2)
        AppHost.waitFor(server) { binding.textViewValidateCodeInputInfo.takeIf { it.text.toString() == incorrect } }
        assertEquals(R.id.phoneVerificationFragment, AccountAppHost.nav(main).currentDestination?.id)
        assertEquals(null, server.state.verifiedPhones[customerId])
        assertEquals(null, GlobalContext.get().get<IAuthenticationPreferences>().getCustomerId())
    }

    @Test
    fun `a number verified on another account is refused when the code is asked for, and the screen says so`() {
        // Another account already owns this number before the test customer signs up with the same
        // one.
        server.state.verifiedPhones["another-customer"] = "6135550101"
        val binding = heldAtLogIn()
        binding.buttonSMS.performClick()

        val dialog = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.ca_pnv_conflict_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // No check record exists for the customer, which shows the request was refused before any
        // code was sent.
        assertEquals(null, server.state.phoneChecks[customerId])
    }
}
