package ca.lorsazo.customer.features.taxesfees

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Taxes and fees (issue 14): the breakdown sheet that the checkout's payment details open (its info button, with
 * the cart's taxes-and-fees details) lists each tax and fee the server charged on the cart.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
class TaxesAndFeesJobTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the taxes and fees sheet lists the tax and the delivery fee the server charged on the cart`() {
        AppHost.useStandIn(server)
        val main = CartAppHost.startMain(server)
        CartAppHost.openRestaurant()
        val cart = CartAppHost.add(server, CartAppHost.pizza(quantity = 2))

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(cart.taxesAndFeesDetails))
        val sheet = CartAppHost.screen<TaxesAndFeesBottomSheet>(server, main, R.id.taxesAndFeesBottomSheet)

        val view = sheet.requireView()
        assertEquals("Taxes & fees", view.findViewById<TextView>(R.id.bottom_sheet_taxes_and_fees_title_text).text.toString())
        val rows = AppHost.waitFor(server) {
            texts(view, R.id.item_tax_and_fees_title_text).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Sales tax", "Delivery fee"), rows)
        val amounts = texts(view, R.id.item_tax_and_fees_amount_text)
        assertTrue(amounts.toString(), amounts[0].contains("3.12") && amounts[1].contains("2.99"))
    }

    private fun texts(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
        else -> emptyList()
    }
}
