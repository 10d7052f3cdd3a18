package ca.lorsazo.customer.features.address

import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAddressSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** The delivery address entry: search, pick a suggestion, confirm; the server keeps it as the customer's address. */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressSelectionTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun `a customer searches an address, picks the suggestion and confirms it, and the server keeps it as the delivery address`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        val selection = AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        val binding = DataBindingUtil.getBinding<FragmentAddressSelectionBinding>(selection.requireView())!!

        binding.searchEditText.setText("Example Street")
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val row = AppHost.waitFor(server) { binding.addressesRecyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        row.performClick()
        // the picked address fills the search bar once the server has geocoded it
        AppHost.waitFor(server) { binding.confirmButton.takeIf { binding.searchEditText.text.toString() == "10 Example Street" && it.isEnabled } }
            .performClick()

        val saved = AppHost.waitFor(server) { server.state.addresses[customer["id"]]?.firstOrNull() }
        assertEquals("10 Example Street", saved["address1"])
        assertEquals("Sample City", saved["city"])
        assertEquals(saved["id"], server.state.customers[customer["id"]]!!["defaultAddressId"])
    }
}
