package ca.lorsazo.customer.features.order

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.all
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.clickableAncestor
import ca.lorsazo.customer.features.home.HomeRestaurantsTest.Companion.fragments
import ca.lorsazo.customer.features.home.ui.header.HeaderFragment
import ca.lorsazo.customer.features.order.data.OrderManager
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentHeaderBinding
import com.lorretor.lorsazo_android.fragments.ChooseTimeSelectorDialogFragment
import com.lorretor.lorsazo_android.fragments.OrderParamsPageFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Ordering for later (issue 46): from home's header the customer opens the order params, picks "pre order for later",
 * sees the days and times the stand-in offers, taps OK with no time picked (nothing happens), picks a time and taps
 * OK; home's header says a later time is chosen, and the order placed and paid carries that time to the stand-in.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreOrderJobTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `a time picked for later in the order params reaches home's header and the order placed`() {
        AppHost.useStandIn(server)
        val customerId = CartAppHost.logIn(server)
        server.state.addresses[customerId] = mutableListOf(linkedMapOf( // the customer's saved address, as home starts with it
            "id" to "addr-1", "address" to "10 Sample Road, Sample City", "address1" to "10 Sample Road", "city" to "Sample City",
            "province" to "ON", "postalCode" to "K1A 0A1", "latitude" to 45.0, "longitude" to -75.0, "specialInstructions" to null,
        ))
        val main = CartAppHost.startMain(server)
        val header = DataBindingUtil.getBinding<FragmentHeaderBinding>(AppHost.waitFor(server) { fragments(main).filterIsInstance<HeaderFragment>().firstOrNull()?.view })!!
        val later = main.getString(R.string.fop_pre_order_for_later)
        val row = AppHost.waitFor(server) {
            header.address.performClick() // the delivery control opens it only on a collapsed header
            fragments(main).filterIsInstance<OrderParamsPageFragment>().firstNotNullOfOrNull { page -> page.view?.let { text(it, later) } }
        }
        clickableAncestor(row).performClick()

        val selector = AppHost.waitFor(server) { fragments(main).filterIsInstance<ChooseTimeSelectorDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        val window = selector.window!!.decorView
        val list = window.findViewById<ListView>(R.id.fots_time_picker)
        val days = AppHost.waitFor(server) { all(window.findViewById(R.id.fots_calendar)).filterIsInstance<RadioButton>().takeIf { it.size > 1 && list.childCount > 0 } }
        AppHost.screenshot(main, File("target/order-time-selector.png"), window)
        // the next day: no time picked there, OK does nothing
        days[1].performClick()
        val ok = window.findViewById<View>(R.id.fots_ok_button)
        AppHost.waitFor(server) { list.getChildAt(0)?.takeIf { list.checkedItemPosition == ListView.INVALID_POSITION } }
        tap(ok)
        assertTrue(selector.isShowing)
        val time = list.getChildAt(0) as CheckedTextView
        assertTrue(time.text.contains(" - "))
        list.performItemClick(time, 0, 0)
        tap(ok)
        AppHost.waitFor(server) { selector.takeIf { !it.isShowing } }
        val chosen = GlobalContext.get().get<OrderManager>().requestedTimeOrNull!!
        assertEquals(0L, chosen % 86_400_000L) // the next day's first slot, at its start in the stand-in's UTC
        assertTrue(chosen > System.currentTimeMillis())

        main.findViewById<View>(R.id.btn_close).performClick()
        AppHost.waitFor(server) { header.preOrderText.takeIf { it.alpha == 1f } }
        assertEquals(main.getString(R.string.header_pre_order), header.preOrderText.text.toString())

        val checkout = CartAppHost.checkoutScreen(server, main)
        // checkout's edit opens the same panel, whose pre-order row reads the chosen time
        checkout.requireView().findViewById<View>(R.id.vcop_edit_button).performClick()
        val page = AppHost.waitFor(server) { fragments(main).filterIsInstance<OrderParamsPageFragment>().firstOrNull { it.isResumed && it.view?.isShown == true } }
        val shown = all(page.requireView()).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(shown.toString(), later !in shown && shown.any { " – " in it }) // the row reads the chosen time, not "pre order for later"
        AppHost.screenshot(main, File("target/order-params-checkout.png"), page.requireParentFragment().requireView())
        main.findViewById<View>(R.id.btn_close).performClick()
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        assertEquals(chosen, order["requestedTime"])
    }

    private fun text(root: View, text: String) = all(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }

    /** A finger's tap: a disabled view takes it and does nothing. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        AppHost.waitFor(server) { true }
    }
}
