package ca.lorsazo.customer.features.d3ds.ui

import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.payment.api.model.CreditCardType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutPaymentFooterBinding
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * 3-D Secure (issue 14): a card whose bank asks the customer to confirm gets, at checkout, the bank's page in the 3DS
 * dialog; once the bank has posted its answer to the term URL the app goes on to the order's tracker.
 */
@RunWith(AppHostTestRunner::class)
class D3DSJobTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String

    @Before
    fun logIn() {
        AppHost.useStandIn(server)
        customerId = CartAppHost.logIn(server)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `a card that needs its bank's confirmation opens the bank's page, and the confirmed payment reaches the tracker`() {
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        // what the card entry form hands on
        GlobalContext.get().get<CheckoutPaymentManager>().addNewAndPayWithCreditCardTemp(
            CreditCardTemp(id = "local-1", type = CreditCardType.VISA, cardNumber = "4000000000003220", cvvNumber = "123", monthExp = 12, yearExp = 2030, saveCard = false)
        )
        val footer = DataBindingUtil.getBinding<FragmentCheckoutPaymentFooterBinding>(
            checkout.childFragmentManager.findFragmentById(R.id.paymentFooterFragment)!!.requireView()
        )!!
        AppHost.waitFor(server) { footer.textViewPaymentSelectorHint.text.toString().takeIf { "3220" in it } }
        // pressed as the customer can: enabled, and not under its progress spinner (the card's payment type being saved)
        AppHost.waitFor(server) { footer.button.takeIf { it.isEnabled && it.isClickable } }.performClick()

        // the 3DS dialog opens the bank's page with the form the server answered
        val dialog = AppHost.waitFor(server) {
            checkout.childFragmentManager.findFragmentByTag(D3DSDialog::class.java.name)?.takeIf { it.isResumed } as D3DSDialog?
        }
        val web = dialog.requireDialog().findViewById<D3DSWebView>(R.id.dialog_3ds_webview_authenticator)
        val order = server.state.orders.getValue(customerId).single()
        assertEquals("AWAITING_PAYMENT", order["status"])
        assertEquals("${server.gatewayRoot}3ds/acs", D3DSDialogArgs.fromBundle(dialog.requireArguments()).params.postUrl)

        // the bank's page: the customer confirms, the bank posts its answer to the term URL and the web view goes there
        @Suppress("UNCHECKED_CAST")
        val md = (order["threeDSecure"] as Map<String, Any?>)["md"] as String
        val termUrl = "${server.gatewayRoot}3ds/postback"
        OkHttpClient().newCall(Request.Builder().url(termUrl).post(FormBody.Builder().add("MD", md).add("PaRes", "pares-ok").build()).build())
            .execute().close()
        shadowOf(web).webViewClient.onPageStarted(web, termUrl, null)
        shadowOf(web).webViewClient.onPageFinished(web, termUrl)

        val tracker = CartAppHost.trackerOpened(server, main)
        assertEquals(order["orderId"], tracker.orderId)
        assertEquals("PENDING", order["status"])                  // paid: placed for the restaurant
    }
}
