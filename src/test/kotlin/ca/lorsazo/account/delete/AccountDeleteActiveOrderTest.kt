package ca.lorsazo.account.delete

import ca.lorsazo.account.delete.ui.ActiveOrderErrorDialog
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/** Deleting the account while an order is under way: the server refuses and the app says why. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountDeleteActiveOrderTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun `with an order under way the server keeps the account and the app says why`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountDeleteTest.confirmDeletion(server, "ann@example.com") {
            // Runs after login and before the account screen opens, so the order already exists
            // when the deletion is confirmed.
            StandInOrders.store(server.state, customer["id"] as String, "rest-0001", listOf("item-0001-1" to 1))
        }

        AppHost.waitFor(server) { AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<ActiveOrderErrorDialog>().firstOrNull() }
        // The check matches the method and a path prefix because the account id follows in the
        // path; on failure, the message lists every request served.
        assertTrue(server.served.toString(), server.served.any { it.startsWith("DELETE /customer-experience/bff/v1/account/") })
        assertTrue(server.state.customers.containsKey(customer["id"]))
        // The saved customer id still matching shows that the app did not log the customer out.
        assertEquals(customer["id"], GlobalContext.get().get<IAuthenticationPreferences>().getCustomerId())
    }
}
