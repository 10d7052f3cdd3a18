package ca.lorsazo.customer.features.help.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ca.lorsazo.customer.activities.PreChatActivity
import ca.lorsazo.customer.application.AppHost
import com.google.android.material.button.MaterialButton
import org.robolectric.Shadows.shadowOf
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    private fun buttonIn(view: View): MaterialButton? = when (view) {
        is MaterialButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `the tracker's help opens help for the order, whose chat button starts the support chat`() {
        val host = OrderHost(server)
        StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)

        tracker.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_help, 0)

        val help = host.shown<HelpFragment>(main)
        buttonIn(help.requireView())!!.performClick()
        val chat = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        // no chat session yet: Zendesk's pre-chat form first
        assertEquals(PreChatActivity::class.java.name, chat.component!!.className)
    }
}
