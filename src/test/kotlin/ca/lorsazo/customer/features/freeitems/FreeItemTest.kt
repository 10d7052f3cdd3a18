package ca.lorsazo.customer.features.freeitems

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.freeitems.ui.FreeItemBottomSheet
import ca.lorsazo.customer.features.order.model.OrderItem
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentFreeItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * Free items (issue 14): a cart whose order reaches the restaurant's free item offer (the server's
 * restaurantOffers.freeItems) opens the free item sheet over the cart, showing the offered item as the server
 * describes it; adding it opens the item's menu screen.
 */
@RunWith(AppHostTestRunner::class)
class FreeItemTest {

    private val server = ApiStandInServer().start()

    @Before
    fun useStandIn() = AppHost.useStandIn(server)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a cart that reaches the offer's minimum shows the free item sheet with the offered item`() {
        val main = CartAppHost.startMain(server)
        val restaurant = CartAppHost.openRestaurant("rest-0002")
        val cart = CartAppHost.add(server, OrderItem("item-0002-2", "", "Avocado Roll", 3, 2400, 0, emptyList(), null, 800, 2400))
        // the server's offer: $20 reached, the Cucumber Roll not yet in the cart
        val offer = cart.restaurantOffers!!.freeItems.single()
        assertEquals("offer-0002-1" to 0L, offer.offerId to offer.remainderToQualify)

        CartAppHost.nav(main).navigate(WelcomeNavDirections.actionOpenCartFragment(restaurant))
        val sheet = CartAppHost.screen<FreeItemBottomSheet>(server, main, R.id.freeItemBottomSheet)
        val name = AppHost.waitFor(server) { sheet.requireView().findViewById<TextView>(R.id.free_item_preview_name).takeIf { it.text.isNotEmpty() } }
        assertEquals("Cucumber Roll", name.text.toString())
        assertEquals("$7.00", sheet.requireView().findViewById<TextView>(R.id.free_item_preview_actual_price).text.toString())

        DataBindingUtil.getBinding<FragmentFreeItemBinding>(sheet.requireView())!!.freeItemPositive.performClick()
        CartAppHost.screen<Fragment>(server, main, R.id.menuFragment)
    }
}
