package ca.lorsazo.customer.features.order

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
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
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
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
 * Ordering for later: from home's header the customer opens the order params, picks "pre order for later",
 * sees the days and times the stand-in offers, taps OK with no time picked (nothing happens), picks a time and taps
 * OK; home's header says a later time is chosen, its words whole beside the profile icon. At checkout the
 * customer picks another time in the same panel, which the stand-in's cart takes with no warning, and the order placed
 * and paid carries that time to the stand-in.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreOrderJobTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `a time picked for later in the order params reaches home's header, and one picked at checkout the order placed`() {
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

        val list = selectorList(main)
        val window = list.rootView
        AppHost.screenshot(main, File("target/order-time-selector.png"), window)
        // the next day: no time picked there, OK does nothing
        all(window.findViewById(R.id.fots_calendar)).filterIsInstance<RadioButton>()[1].performClick()
        AppHost.waitFor(server) { list.getChildAt(0)?.takeIf { list.checkedItemPosition == ListView.INVALID_POSITION } }
        tap(window.findViewById(R.id.fots_ok_button))
        assertTrue(window.isShown)
        pick(list, 0)
        val chosen = requested()
        assertEquals(0L, chosen % 86_400_000L) // the next day's first slot, at its start in the stand-in's UTC
        assertTrue(chosen > System.currentTimeMillis())

        main.findViewById<View>(R.id.btn_close).performClick()
        val words = AppHost.waitFor(server) { header.preOrderText.takeIf { it.alpha == 1f } }
        assertEquals(main.getString(R.string.header_pre_order), words.text.toString())
        // drawn whole, beside the profile icon rather than under it
        val (at, icon) = listOf(words, header.profileIcon).map { IntArray(2).also(it::getLocationInWindow)[0] }
        assertTrue("${words.layout.getLineWidth(0)} in ${words.width} at $at, icon at $icon", words.layout.getEllipsisCount(0) == 0 &&
            words.layout.getLineWidth(0) <= words.width - words.totalPaddingLeft - words.totalPaddingRight && at + words.width <= icon)

        val checkout = CartAppHost.checkoutScreen(server, main)
        // checkout's edit opens the same panel, whose pre-order row reads the chosen time
        checkout.requireView().findViewById<View>(R.id.vcop_edit_button).performClick()
        val page = AppHost.waitFor(server) { fragments(main).filterIsInstance<OrderParamsPageFragment>().firstOrNull { it.isResumed && it.view?.isShown == true } }
        val shown = all(page.requireView()).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue(shown.toString(), later !in shown && shown.any { " – " in it }) // the row reads the chosen time, not "pre order for later"
        AppHost.screenshot(main, File("target/order-params-checkout.png"), page.requireParentFragment().requireView())
        // a later slot of that day, picked at checkout: the stand-in's cart takes it, and no warning shows
        clickableAncestor(all(page.requireView()).first { it is android.widget.TextView && " – " in it.text && it.isShown }).performClick()
        pick(selectorList(main), 1)
        val validated = AppHost.waitFor(server) { server.answered.lastOrNull { it.startsWith("POST /legacy/v3/") && it.contains("/validate") } }
        val picked = AppHost.waitFor(server) { requested().takeIf { it != chosen } }
        assertTrue(validated, validated.endsWith(" 200") && picked > chosen && fragments(main).none { it is OrderParamsFragment.AlertWarningDialogFragment })
        main.findViewById<View>(R.id.btn_close).performClick()
        CartAppHost.payWithNewCard(server, checkout, "4242424242424242")
        val order = AppHost.waitFor(server) { server.state.orders[customerId]?.singleOrNull()?.takeIf { it["status"] == "PENDING" } }
        assertEquals(picked, order["requestedTime"])
    }

    /** The time list of the time selector, once it shows the days and times the stand-in offers. */
    private fun selectorList(main: FragmentActivity): ListView = AppHost.waitFor(server) {
        val window = fragments(main).filterIsInstance<ChooseTimeSelectorDialogFragment>()
            .firstOrNull()?.dialog?.takeIf { it.isShowing }?.window?.decorView
        window?.findViewById<ListView>(R.id.fots_time_picker)?.takeIf { it.childCount > 0 && all(window.findViewById(R.id.fots_calendar)).count { it is RadioButton } > 1 }
    }

    /** Picks the time at [position] of [list] and taps OK. */
    private fun pick(list: ListView, position: Int) {
        val time = list.getChildAt(position) as CheckedTextView
        assertTrue(time.text.contains(" - "))
        list.performItemClick(time, position, position.toLong())
        tap(list.rootView.findViewById(R.id.fots_ok_button))
        AppHost.waitFor(server) { list.takeIf { !it.isShown } }
    }

    private fun requested() = GlobalContext.get().get<OrderManager>().requestedTimeOrNull!!

    private fun text(root: View, text: String) = all(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }

    /** A finger's tap: a disabled view takes it and does nothing. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        AppHost.waitFor(server) { true }
    }
}
