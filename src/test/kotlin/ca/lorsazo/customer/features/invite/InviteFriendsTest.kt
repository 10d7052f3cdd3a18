package ca.lorsazo.customer.features.invite

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.CartAppHost
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ApiStandInServer

/**
 * Invite friends: a customer the server lets refer shares the referral text through the system's share sheet, and a
 * friend who opens its link gets the referral voucher on the cart.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteFriendsTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a logged-in customer who may refer shares the invitation through the share sheet`() {
        val (customer, _) = server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)
        // she takes a moment before opening the invitation, so the splash's guest in the customer cache is older than its
        // 3 s when the screen asks for her (a quicker run found it fresh, and nothing asked again)
        Thread.sleep(3000)

        AccountAppHost.nav(main).navigate(WelcomeNavDirections.toInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT))
        val invite = AccountAppHost.screen<InviteFriendsFragment>(server, main, R.id.inviteFriendsFragment)
        AppHost.waitFor(server) { server.served.firstOrNull { "/customers/config" in it } }
        // log-in leaves the splash's guest in the customer cache until the screen's refresh fetches her profile (the cache
        // lasts 3 s), as a customer who takes a moment before tapping finds it
        AppHost.waitFor(server) { GlobalContext.get().get<Authentication>().currentCustomer.orNull()?.takeIf { it.referralCode == customer["referralCode"] } }
        AccountAppHost.settle()
        AccountAppHost.views(invite.requireView()).filterIsInstance<MaterialButton>().first().performClick()

        val chooser = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // the stand-in's referee bonus and order minimum, and the customer's referral address
        assertEquals("fif share description \$5 \$10 https://mealapp.example/r/${customer["referralCode"]}", share.getStringExtra(Intent.EXTRA_TEXT))

        // she logs out and hands the phone to a friend, who signs in and opens that link, which Android hands to the activity
        // whose filter takes it: the app keeps the code for the cart, the stand-in makes the cart's referral voucher of it,
        // and the restaurant's cart button draws its message
        GlobalContext.get().get<Authentication>().logout().blockingGet()
        OrderHost(server)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast(' '))).addCategory(Intent.CATEGORY_BROWSABLE)
        @Suppress("UNCHECKED_CAST")
        val opened = Class.forName(RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name) as Class<Activity>
        val splash = Robolectric.buildActivity(opened, link).setup().get()
        val friend = Robolectric.buildActivity(MainActivity::class.java, AppHost.waitFor(server) { shadowOf(splash).nextStartedActivity }).setup().get()
        ShadowChoreographer.setPaused(true) // frames follow the clock, as on a device: the message stays its 2 s
        CartAppHost.add(server, friend, "Sample Pizzeria", "Cheese Pizza")
        AppHost.waitFor(server) {
            friend.findViewById<View>(R.id.cart_message)?.takeIf { m -> m.alpha == 1f && m.findViewById<TextView>(R.id.text).text.contains("\$5.00") && Rect().let { m.getGlobalVisibleRect(it) && it.height() > 0 } }
        }
        assertEquals(setOf("${customer["referralCode"]}_REFER"), (server.state.carts.values.single()["vouchers"] as Map<*, *>).keys)
    }

    @Test
    fun `leaving the invitation opened from the order review starts the app over on the restaurant list`() {
        server.state.signUp("Ann Example", "ann@example.com", "6135550101", "Secret-pass1")
        val main = AccountAppHost.startMain(server)
        AccountAppHost.logIn(server, main, "ann@example.com", "Secret-pass1")
        AccountAppHost.screen<Fragment>(server, main, R.id.addressSelectionFragment)

        // as the order review opens the invitation, and she taps its back arrow
        AccountAppHost.nav(main).navigate(WelcomeNavDirections.toInviteFriends(InviteFriendsFragment.Source.ORDER_REVIEW))
        val invite = AccountAppHost.screen<InviteFriendsFragment>(server, main, R.id.inviteFriendsFragment)
        val toolbar = invite.requireView().findViewById<Toolbar>(R.id.toolbar)
        AppHost.waitFor(server) { (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().firstOrNull() }.performClick()

        val next = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(MainActivity.Destination.RESTAURANTS.ordinal, next.getIntExtra(MainActivity.PARAM_DESTINATION, -1))
    }
}
