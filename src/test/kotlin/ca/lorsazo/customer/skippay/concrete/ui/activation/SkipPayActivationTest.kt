package ca.lorsazo.customer.skippay.concrete.ui.activation

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.location.Coordinates
import org.koin.core.context.GlobalContext
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.order.OrderHost
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Skip Pay (the employer-paid meal allowance): an employee's invite link opens, for the signed-in customer, the
 * activation welcome screen with the invite and that customer's name and email, once the customer is in (home);
 * its activate button links the invite to the customer on the server and opens the activated screen, or the error
 * screen when the server refuses.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkipPayActivationTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        OrderHost.stop(server)
    }

    @Test
    fun `an invite link opens the activation welcome screen for the signed-in customer`() {
        val host = OrderHost(server)
        val welcome = openWelcome(host)
        val args = SkipPayActivationWelcomeFragmentArgs.fromBundle(welcome.requireArguments()).skipPayWelcomeArgs
        assertEquals(
            listOf("recipient-7", "invite-42", host.customerId, "Ada Lovelace", "ada@example.com"),
            listOf(args.recipientId, args.inviteId, args.customerId, args.customerName, args.customerEmail),
        )
        val heading = welcome.requireView().findViewById<TextView>(R.id.skip_pay_activation_welcome_fragment_heading)
        assertEquals(welcome.getString(R.string.skippay_welcome_screen_heading, "Ada Lovelace"), heading.text.toString())
    }

    @Test
    fun `activating the invite links it to the customer and opens the activated screen`() {
        val host = OrderHost(server)
        server.state.skipPayInvites["invite-42"] = mutableMapOf("benefitRecipientId" to "recipient-7")
        val welcome = openWelcome(host)
        welcome.requireView().findViewById<View>(R.id.skip_pay_activation_welcome_fragment_activate_btn).performClick()

        val activated = AccountAppHost.screen<SkipPayActivatedFragment>(server, welcome.requireActivity() as MainActivity, R.id.skipPayActivatedFragment)
        assertEquals(host.customerId, server.state.skipPayInvites["invite-42"]!!["activatedBy"])
        assertEquals(
            activated.getString(R.string.skippay_activated_screen_heading),
            activated.requireView().findViewById<TextView>(R.id.skippay_activated_heading_bottomsheet).text.toString(),
        )
    }

    @Test
    fun `an invite the server does not know opens the activation error screen`() {
        val welcome = openWelcome(OrderHost(server))
        welcome.requireView().findViewById<View>(R.id.skip_pay_activation_welcome_fragment_activate_btn).performClick()

        val error = AccountAppHost.screen<SkipPayActivationErrorFragment>(server, welcome.requireActivity() as MainActivity, R.id.skipPayActivationErrorFragment)
        assertTrue(server.served.any { it.startsWith("POST /v1/skip-pay/employees/activate") })
        assertEquals(
            error.getString(R.string.skippay_activation_error_dialog_title_text),
            error.requireView().findViewById<TextView>(R.id.skip_pay_activation_error_dialog_title).text.toString(),
        )
    }

    /** Opens the invite link as the app gets it and returns the welcome screen it leads to (the signed-in customer is in). */
    private fun openWelcome(host: OrderHost): SkipPayActivationWelcomeFragment {
        GlobalContext.get().get<IAddressPreferences>().setCurrentAddress(
            Address("addr-1", "10 Example Street", "Sample City", "ON", "K1A 0A1", null, Coordinates(45.0, -75.0), "10 Example Street, Sample City")
        ).blockingFirst()
        val main = host.launch(Uri.parse("https://www.mealapp.example/skip-pay/accept-invite/recipient-7/invite-42"))

        // the app keeps the invite and opens its start screen; once the customer's delivery address is set, the address
        // entry opens home (as it does after an address change with a cart), which takes up the kept invite
        AccountAppHost.screen<Fragment>(server, main, R.id.startFragment)
        val home = Robolectric.buildActivity(
            MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), MainActivity.Source.RESTAURANT, MainActivity.Destination.RESTAURANTS)
        ).setup().get()

        return AccountAppHost.screen(server, home, R.id.skipPayActivationWelcomeFragment)
    }
}
