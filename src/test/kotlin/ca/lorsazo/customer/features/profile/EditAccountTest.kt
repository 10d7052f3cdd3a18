package ca.lorsazo.customer.features.profile

import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountParams
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragmentDirections
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The account's details: edited on their screen and saved on the server. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditAccountTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a logged-in customer changes the name on the edit account screen and the server saves it`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)

        // opened as the account screen opens it, with the customer the app fetches with its token
        val current = GlobalContext.get().get<Authentication>().customer.blockingFirst().orNull()!!
        AccountAppHost.nav(main).navigate(YourAccountFragmentDirections.yourAccountToEditAccount(EditAccountParams(current.name, current.phone, current.email)))
        val edit = AccountAppHost.screen<Fragment>(server, main, R.id.editAccountFragment)
        // The name field is a child fragment looked up by its id, and AccountAppHost.type enters
        // the new text into it.
        AccountAppHost.type(edit.childFragmentManager.findFragmentById(R.id.nameComponent)!!, "Ann Newname")
        AccountAppHost.settle()
        // The single save button is polled until it is enabled before it is clicked, so the click
        // is not lost on a disabled button.
        AppHost.waitFor(server) { AccountAppHost.views(edit.requireView()).filterIsInstance<MaterialButton>().single().takeIf { it.isEnabled } }
            .performClick()

        // The server's customer record is keyed by the id from signUp; polling covers the time the
        // save request takes.
        AppHost.waitFor(server) { server.state.customers[customer["id"]]!!["name"].takeIf { it == "Ann Newname" } }
        // the phone number goes back as the phone field shows it
        assertEquals("(613) 555-0101", server.state.customers[customer["id"]]!!["phoneNumber"])
        // After the save, the app is expected to navigate back to the address selection
        // destination.
        AppHost.waitFor(server) { AccountAppHost.nav(main).currentDestination?.takeIf { it.id == R.id.addressSelectionFragment } }
    }
}
