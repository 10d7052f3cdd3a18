package ca.lorsazo.customer.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.cart.CartAppHost
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The checkout's phone number check, which the checkout opens for a customer whose number is not verified: a code sent
 * by text message, typed in, verifies the customer's number on the server.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneNumberVerifyTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    /** Logs in and opens the check as the checkout does (CheckoutNavigation.PhoneVerificationPending). */
    private fun openCheck(): Pair<String, PhoneNumberVerify> {
        // signUp returns the customer map first; its "id" keys both phoneChecks and
        // verifiedPhones.
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        // Waiting for the address selection screen makes sure the login has finished before the
        // check is built.
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        val intent = Intent(main, PhoneNumberVerify::class.java)
            .putExtra("restaurantCountry", "CA")
            .putExtra("message", "Verify your phone number to place this order")
        // The activity is built directly rather than started from main, so its result is read from
        // its own shadow.
        return customer["id"] as String to Robolectric.buildActivity(PhoneNumberVerify::class.java, intent).setup().get()
    }

    private fun sendText(customerId: String, check: PhoneNumberVerify): String {
        check.findViewById<TextView>(R.id.apnv_send_text_message).performClick()
        // The String? cast gives null while no code is stored, which keeps the wait going.
        return AppHost.waitFor(server) { server.state.phoneChecks[customerId]?.get("code") as String? }
    }

    @Test
    fun `the code sent by text message verifies the phone number and the check returns OK`() {
        val (customerId, check) = openCheck()
        val code = sendText(customerId, check)
        assertEquals("SMS", server.state.phoneChecks[customerId]!!["method"])

        // Setting the text is enough for the activity to send the code for checking.
        check.findViewById<EditText>(R.id.apnv_code_entry).setText(code)

        // Finishing is the sign the check has ended; its result code tells how.
        AppHost.waitFor(server) { check.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        assertEquals("6135550101", server.state.verifiedPhones[customerId])
    }

    @Test
    fun `the checkout of a customer whose number is not verified opens the check, and once verified the order goes on to its tracker`() {
        val customerId = CartAppHost.logIn(server)
        // Without a verified number the checkout's order request is refused, which makes the app
        // open the check.
        server.state.verifiedPhones.remove(customerId)
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")

        // the checkout answers 428: the app opens the check
        val opened = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PhoneNumberVerify::class.java.name } }
        // No order exists yet, so the refused checkout created none.
        assertTrue(server.state.orders[customerId].isNullOrEmpty())
        // Built from the very Intent main started, so it carries the extras the app itself set.
        val check = Robolectric.buildActivity(PhoneNumberVerify::class.java, opened).setup().get()
        check.findViewById<EditText>(R.id.apnv_code_entry).setText(sendText(customerId, check))
        AppHost.waitFor(server) { check.takeIf { it.isFinishing } }
        assertEquals("15555550123", server.state.verifiedPhones[customerId])

        CartAppHost.pressPay(server, checkout, "4242")
        val tracker = CartAppHost.trackerOpened(server, main)
        // single() also proves that only one order was placed, the one after verification.
        assertEquals(server.state.orders.getValue(customerId).single()["orderId"], tracker.orderId)
    }

    @Test
    fun `a wrong code is refused and the customer may type another`() {
        val (customerId, check) = openCheck()
        val code = sendText(customerId, check)
        val entry = check.findViewById<EditText>(R.id.apnv_code_entry)

        // A code sure to differ from the sent one: "1234" unless the sent code is "1234", then
        // "4321".
        entry.setText(if (code == "1234") "4321" else "1234")

        val description = check.findViewById<TextView>(R.id.apnv_code_description)
        AppHost.waitFor(server) { description.takeIf { it.text == check.getString(R.string.apnv_incorrect_code) } }
        // The field stays enabled so the customer can type another code.
        assertEquals(true, entry.isEnabled)
        assertEquals(2L, server.state.phoneChecks[customerId]!!["remainingAttempts"])
        assertEquals(null, server.state.verifiedPhones[customerId])
    }

    @Test
    fun `a wrong code on the last attempt ends the check with the attempts-exceeded choices`() {
        val (customerId, check) = openCheck()
        val code = sendText(customerId, check)
        // One attempt left makes the next wrong code the last.
        server.state.phoneChecks[customerId]!!["remainingAttempts"] = 1L

        check.findViewById<EditText>(R.id.apnv_code_entry).setText(if (code == "1234") "4321" else "1234")

        AppHost.waitFor(server) { check.findViewById<View>(R.id.apnv_attempts_exceeded_layout).takeIf { it.visibility == View.VISIBLE } }
        // The code entry is hidden once the attempts-exceeded choices show.
        assertEquals(View.GONE, check.findViewById<View>(R.id.apnv_entry_layout).visibility)
        assertEquals(0L, server.state.phoneChecks[customerId]!!["remainingAttempts"])
    }

    @Test
    fun `a code typed after it expired is refused as expired`() {
        val (customerId, check) = openCheck()
        val code = sendText(customerId, check)
        // the code's time to live passes
        server.state.phoneChecks[customerId]!!["expiresAt"] = System.currentTimeMillis() - 1

        // The correct code, typed after the expiry was moved into the past.
        check.findViewById<EditText>(R.id.apnv_code_entry).setText(code)

        val description = check.findViewById<TextView>(R.id.apnv_code_description)
        AppHost.waitFor(server) { description.takeIf { it.text == check.getString(R.string.apnv_expired_code) } }
        assertEquals(null, server.state.verifiedPhones[customerId])
    }

    @Test
    fun `a number verified on another account ends the check as a conflict`() {
        server.state.verifiedPhones["another-customer"] = "6135550101"
        val (_, check) = openCheck()
        // Only the text is requested; the conflict is answered at this request, before any code is
        // typed.
        check.findViewById<TextView>(R.id.apnv_send_text_message).performClick()

        val alert = AppHost.waitFor(server) {
            (check.supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as AlertDialogFragment?)?.dialog
        }
        // button1 is the dialog's positive button; pressing it ends the check.
        alert.findViewById<Button>(android.R.id.button1).performClick()
        AppHost.waitFor(server) { check.takeIf { it.isFinishing } }
        assertEquals(PhoneNumberVerify.RESULT_CONFLICT, shadowOf(check).resultCode)
    }
}
