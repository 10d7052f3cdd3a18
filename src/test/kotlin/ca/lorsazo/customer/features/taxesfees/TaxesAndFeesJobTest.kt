package ca.lorsazo.customer.features.taxesfees

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Taxes and fees: the checkout's payment details show the subtotal, the delivery fee, the taxes and fees
 * and the tip, which add up to its total; the taxes and fees row opens the breakdown sheet, which lists each tax and fee
 * that the server charged under it (the delivery fee has its own row).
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
    fun `the checkout's rows add up to its total, and its taxes and fees row opens the sheet of the tax the server charged`() {
        AppHost.useStandIn(server)
        CartAppHost.logIn(server)
        val main = CartAppHost.startMain(server)
        val checkout = CartAppHost.checkoutScreen(server, main)
        val total = CartAppHost.cents(CartAppHost.totalShown(server, checkout))
        val details = checkout.childFragmentManager.findFragmentById(R.id.paymentDetailsFragment)!!.requireView()
        // the amounts shown above the total: subtotal, delivery fee, taxes and fees (the 13% tax only), tip
        val texts = CartAppHost.texts(details)
        val rows = texts.take(texts.indexOf(main.getString(R.string.checkout_total))).filter { it.startsWith("$") }
        assertEquals(listOf("$24.00", "$2.99", "$3.12"), rows.take(3))
        assertEquals(texts.toString(), total, rows.sumOf { CartAppHost.cents(it) })

        val taxesRow = main.getString(R.string.checkout_taxes_and_fees)
        CartAppHost.nodes(details).single { taxesRow in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = CartAppHost.screen<TaxesAndFeesBottomSheet>(server, main, R.id.taxesAndFeesBottomSheet)

        val view = sheet.requireView()
        assertEquals("Taxes & fees", view.findViewById<TextView>(R.id.bottom_sheet_taxes_and_fees_title_text).text.toString())
        val sheetRows = AppHost.waitFor(server) {
            texts(view, R.id.item_tax_and_fees_title_text).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Sales tax"), sheetRows)
        val amounts = texts(view, R.id.item_tax_and_fees_amount_text)
        assertTrue(amounts.toString(), amounts.single().contains("3.12"))
    }

    private fun texts(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
        else -> emptyList()
    }
}
