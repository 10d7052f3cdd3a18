package ca.lorsazo.customer.features.profile.ui.savedcards

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandInServer

/**
 * Saved cards (payment methods): the account screen's saved cards screen lists the cards the server
 * keeps for the customer; removing one (after its confirmation dialog) removes it on the server.
 */
@RunWith(AppHostTestRunner::class)
class SavedCreditCardsTest {

    private val server = ApiStandInServer().start()
    private lateinit var customerId: String

    @Before
    fun logInWithASavedCard() {
        AppHost.useStandIn(server)
        // a card kept from an earlier order (as the order payment route saves it)
        customerId = CartAppHost.logIn(
            server, listOf(
                linkedMapOf(
                    "cardId" to "card-1", "token" to "card-1", "cardType" to "VISA", "currency" to "CAD",
                    "maskedNumber" to "************4242", "validated" to true, "createdTime" to 1L, "bin" to "424242",
                )
            )
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash screen's start, as AppStartTest runs it
    fun `a saved card removed on the saved cards screen is gone from the server, and the empty list goes back`() {
        val main = CartAppHost.startMain(server)
        // opened as the account screen opens it, with the customer the app holds
        val customer = GlobalContext.get().get<Authentication>().customer.blockingFirst().orNull()!!
        CartAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToSavedCards(SavedCreditCardsParams(customer.id, customer.creditCards)))
        val screen = CartAppHost.screen<SavedCreditCardsFragment>(server, main, R.id.savedCreditCardsFragment)

        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fscc_credit_cards)
        val row = AppHost.waitFor(server) { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(views(row).any { "4242" in it.text })
        // the row's delete control asks first; the dialog's delete button removes the card
        row.findViewById<android.view.View>(R.id.vcccr_delete).performClick()
        val dialog = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppHost.waitFor(server) { (server.state.customers.getValue(customerId)["creditCards"] as List<*>).takeIf { it.isEmpty() } }
        assertEquals(emptyList<Any>(), GlobalContext.get().get<Authentication>().customer.blockingFirst().orNull()!!.creditCards)
        AppHost.waitFor(server) { CartAppHost.nav(main).currentDestination?.takeIf { it.id != R.id.savedCreditCardsFragment } }
    }

    private fun views(root: android.view.View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else -> emptyList()
    }
}
