package ca.lorsazo.customer.features.invite

import android.content.Intent
import androidx.fragment.app.Fragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/** Invite friends: a customer the server lets refer shares the referral text through the system's share sheet. */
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

        AccountAppHost.nav(main).navigate(WelcomeNavDirections.toInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT))
        val invite = AccountAppHost.screen<InviteFriendsFragment>(server, main, R.id.inviteFriendsFragment)
        AppHost.waitFor(server) { server.served.firstOrNull { "/customers/config" in it } }
        AccountAppHost.settle()
        AccountAppHost.views(invite.requireView()).filterIsInstance<MaterialButton>().first().performClick()

        val chooser = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // the stand-in's referee bonus and order minimum, and the customer's referral address
        assertEquals("fif share description \$5 \$10 https://fooddelivery.example/r/${customer["referralCode"]}", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
