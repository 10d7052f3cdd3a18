package ca.lorsazo.customer.features.address

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import android.view.inputmethod.EditorInfo
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams
import ca.lorsazo.customer.features.authentication.data.Authentication
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAddressSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.start.StartFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsFragment
import java.lang.reflect.Proxy
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The delivery address entry: search, pick a suggestion, confirm; the server keeps it as the customer's address, and a
 * guest who gets started from the start screen goes on to home with it. Saved
 * addresses: an earlier one picked becomes the delivery address; one deleted is dropped by the server.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressSelectionTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a customer searches an address, picks the suggestion and confirms it, and the server keeps it as the delivery address`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        addAddressThroughSearch(main, ::mapLoaded)

        val saved = AppHost.waitFor(server) { server.state.addresses[customer["id"]]?.firstOrNull() }
        assertEquals("10 Example Street", saved["address1"])
        assertEquals("Sample City", saved["city"])
        assertEquals("K1A 0A1", saved["postalCode"])
        assertEquals(saved["id"], server.state.customers[customer["id"]]!!["defaultAddressId"])

        // then home (the app starts again from its splash screen) lists the restaurants near the address
        val home = AccountAppHost.restartedFrom(server, main)
        val list = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(home).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val shown = AppHost.waitFor(server) { HomeRestaurantsTest.texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        assertTrue(shown.toString(), "10 Example Street" in shown)
    }

    @Test
    fun `a guest gets started, enters an address and lands on home with the restaurants near it`() {
        val main = AccountAppHost.startMain(server)
        val start = AccountAppHost.screen<StartFragment>(server, main, R.id.startFragment)
        // the start screen's buttons come in after its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        start.requireView().findViewById<View>(R.id.getStartedButton).performClick()
        enterAddress(main, ::mapLoaded)

        // kept on the device (a guest has no account), with the geocoder's postal code
        val current = AppHost.waitFor(server) { GlobalContext.get().get<IAddressPreferences>().unsafeGetCurrentAddress().orNull() }
        assertEquals("K1A 0A1", current.postalCode)
        val home = AccountAppHost.restartedFrom(server, main)
        val list = AppHost.waitFor(server) { HomeRestaurantsTest.fragments(home).filterIsInstance<RestaurantsFragment>().firstOrNull() }
        val shown = AppHost.waitFor(server) { HomeRestaurantsTest.texts(list.requireView()).takeIf { "Sample Pizzeria" in it } }
        assertTrue(shown.toString(), "10 Example Street" in shown)
    }

    /** A customer with the address just added and one saved earlier, on the saved addresses screen. */
    private fun openSavedAddresses(): Pair<String, Fragment> {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        addAddressThroughSearch(main) {
            // an address saved earlier, on another device, while the customer is on the address entry
            server.state.addresses[customer["id"] as String] = mutableListOf(linkedMapOf(
                "id" to "addr-old", "address" to "25 Maple Avenue, Sample City, ON", "address1" to "25 Maple Avenue", "city" to "Sample City",
                "province" to "ON", "postalCode" to "K1A 0B2", "latitude" to 45.0105, "longitude" to -75.0190, "specialInstructions" to null,
            ))
        }
        AppHost.waitFor(server) { server.state.addresses[customer["id"]]?.takeIf { it.size == 2 } }

        // opened as the account screen opens it, with the customer the app holds
        val current = AppHost.waitFor(server) { GlobalContext.get().get<Authentication>().currentCustomer.orNull()?.takeIf { it.addresses.isNotEmpty() } }
        AccountAppHost.nav(main).navigate(WelcomeNavDirections.toSavedAddresses(SavedAddressesParams(current.id, current.addresses)))
        return customer["id"] as String to AccountAppHost.screen(server, main, R.id.savedAddressesFragment)
    }

    @Test
    fun `a customer picks an earlier address on the saved addresses screen and it becomes the delivery address`() {
        val (_, screen) = openSavedAddresses()
        val maple = AppHost.waitFor(server) {
            AccountAppHost.views(screen.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("25 Maple Avenue") }
        }
        // each address under its header, then the add row's words
        assertEquals(listOf(screen.getString(R.string.fsa_current_order_address), "10 Example Street, Sample City, ON",
            screen.getString(R.string.fsa_other_saved_addresses), "25 Maple Avenue, Sample City, ON", screen.getString(R.string.fop_add_new_address)),
            HomeRestaurantsTest.texts(screen.requireView().findViewById(R.id.fsa_addresses)))
        (maple.parent as View).performClick()

        val current = AppHost.waitFor(server) {
            GlobalContext.get().get<IAddressPreferences>().getCurrentAddress().blockingFirst().orNull()?.takeIf { it.id == "addr-old" }
        }
        assertEquals("25 Maple Avenue", current.shortAddress)
    }

    @Test
    fun `a customer deletes an earlier address from the saved addresses screen and the server drops it`() {
        val (customerId, screen) = openSavedAddresses()
        val delete = AppHost.waitFor(server) { AccountAppHost.views(screen.requireView()).firstOrNull { it.id == R.id.vsa_delete && it.isShown } }
        assertTrue("the delete control shows nothing", (delete as ImageView).drawable != null)
        delete.performClick()
        val dialog = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the earlier address is the one with a delete button (the current one has none)
        AppHost.waitFor(server) { server.state.addresses[customerId]?.takeIf { it.size == 1 } }
        assertEquals("10 Example Street", server.state.addresses[customerId]!!.single()["address1"])
    }

    @Test
    fun `deleting an address the server no longer has shows the delete error`() {
        val (customerId, screen) = openSavedAddresses()
        val delete = AppHost.waitFor(server) { AccountAppHost.views(screen.requireView()).firstOrNull { it.id == R.id.vsa_delete && it.isShown } }
        delete.performClick()
        val confirm = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // removed meanwhile on another device
        server.state.addresses[customerId]!!.removeIf { it["id"] == "addr-old" }
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val error = AppHost.waitFor(server) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== confirm && it.isShowing } }
        assertEquals(screen.getString(R.string.fsa_delete_address_error_message), error.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /** Logs in (the customer has no address, so the app opens the address entry), then enters the address. */
    private fun addAddressThroughSearch(main: MainActivity, onAddressEntry: (Fragment) -> Unit = {}) {
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        enterAddress(main, onAddressEntry)
    }

    /** On the address entry: searches, picks the suggestion, confirms. */
    private fun enterAddress(main: MainActivity, onAddressEntry: (Fragment) -> Unit) {
        val selection = AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        val binding = DataBindingUtil.getBinding<FragmentAddressSelectionBinding>(selection.requireView())!!
        onAddressEntry(selection)

        binding.searchEditText.setText("Example Street")
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val row = AppHost.waitFor(server) { binding.addressesRecyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        row.performClick()
        // the picked address fills the search bar once the server has geocoded it
        val confirm = AppHost.waitFor(server) { binding.confirmButton.takeIf { binding.searchEditText.text.toString() == "10 Example Street" && it.isEnabled } }
        // the button draws its words on its colour (left of its words)
        val drawn = Bitmap.createBitmap(confirm.width, confirm.height, Bitmap.Config.ARGB_8888).also { confirm.draw(Canvas(it)) }
        assertEquals(main.getColor(R.color.confirm_address_button_normal_background_tint), drawn.getPixel(confirm.width / 10, confirm.height / 2))
        confirm.performClick()

    }

    /**
     * The map SDK has no Play services here, so the address entry's map never loads; a map over a delegate that does
     * nothing is handed to the screen as the SDK hands a loaded one (onMapReady, which wires the screen's navigation).
     */
    private fun mapLoaded(selection: Fragment) {
        fun <T> inert(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (val returned = method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                Integer.TYPE -> 0
                IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
                else -> if (returned.isInterface) inert(returned) else null
            }
        })
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        (selection as OnMapReadyCallback).onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java)))
    }
}
