package ca.lorsazo.customer.features.d3ds.ui

import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import com.lorretor.lorsazo_android.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AlertDialog
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.payment.ui.PaymentCompletionFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import stubs.server.ApiStandInServer

/**
 * 3-D Secure: a card whose bank asks the customer to confirm gets, at checkout, the bank's page in the 3DS
 * dialog (a tap beside it leaves it open); once the bank has posted its answer to the term URL the app goes on to the order's tracker, or, declined, payment
 * completion says the payment failed.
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
        val (order, dialog) = payWithThreeDSecureCard(main)
        assertEquals("AWAITING_PAYMENT", order["status"])
        assertEquals("${server.gatewayRoot}3ds/acs", D3DSDialogArgs.fromBundle(dialog.requireArguments()).params.postUrl)

        // a finger's tap on the checkout below the bank's page does not close the page: the bank's answer is still awaited
        val window = dialog.requireDialog().window!!.decorView
        val below = window.height + (main.window.decorView.height - window.height) / 4f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, window.width / 2f, below, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the bank's page closed", dialog.dialog?.isShowing == true)
        assertTrue(dialog.isResumed)

        bankAnswers(order, dialog, paRes = "pares-ok")

        val tracker = CartAppHost.trackerOpened(server, main)
        assertEquals(order["orderId"], tracker.orderId)
        assertEquals("PENDING", order["status"])                  // paid: placed for the restaurant
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a payment the bank declines leaves the order unpaid, and payment completion says the payment failed`() {
        val main = CartAppHost.startMain(server)
        val (order, dialog) = payWithThreeDSecureCard(main)

        bankAnswers(order, dialog, paRes = "")

        CartAppHost.screen<PaymentCompletionFragment>(server, main, R.id.paymentCompletionFragment)
        val error = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.payment_error_message), error.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals("AWAITING_PAYMENT", order["status"])
        assertTrue((order["payments"] as List<*>).isEmpty())
    }

    /** A logged-in customer's checkout paid with a card the stand-in's bank checks: the order and the 3DS dialog it opens. */
    private fun payWithThreeDSecureCard(main: MainActivity): Pair<MutableMap<String, Any?>, D3DSDialog> {
        val checkout = CartAppHost.checkoutScreen(server, main)
        CartAppHost.payWithNewCard(server, checkout, "4000000000003220")

        // the 3DS dialog opens the bank's page with the form the server answered
        val dialog = AppHost.waitFor(server) {
            checkout.childFragmentManager.findFragmentByTag(D3DSDialog::class.java.name)?.takeIf { it.isResumed } as D3DSDialog?
        }
        return server.state.orders.getValue(customerId).single() to dialog
    }

    /** The bank's page: the bank posts the customer's answer to the term URL and the dialog's web view goes there. */
    private fun bankAnswers(order: Map<String, Any?>, dialog: D3DSDialog, paRes: String) {
        val web = dialog.requireDialog().findViewById<D3DSWebView>(R.id.dialog_3ds_webview_authenticator)
        @Suppress("UNCHECKED_CAST")
        val md = (order["threeDSecure"] as Map<String, Any?>)["md"] as String
        val termUrl = "${server.gatewayRoot}3ds/postback"
        OkHttpClient().newCall(Request.Builder().url(termUrl).post(FormBody.Builder().add("MD", md).add("PaRes", paRes).build()).build())
            .execute().close()
        shadowOf(web).webViewClient.onPageStarted(web, termUrl, null)
        shadowOf(web).webViewClient.onPageFinished(web, termUrl)
    }
}
