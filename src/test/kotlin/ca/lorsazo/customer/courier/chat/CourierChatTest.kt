/*
 * Drives the courier chat from the order tracker: OrderHost signs a customer in, an order is
 * stored in the server state and advanced three steps, and the tracker's chat widget is clicked.
 * The activity that the click starts is built from its recorded intent. A message typed and sent
 * there must appear on the SendbirdChat group channel named by the order's chatChannel. A message
 * received on that channel must show in the rows of the screen's RecyclerView. The chat is then
 * left, opened again, and the first one destroyed, and the new screen must still show the
 * courier's message. The helpers all and rowTexts read views and list rows without relying on
 * layout.
 */
package ca.lorsazo.customer.courier.chat

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment
import com.lorretor.lorsazo_android.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import ca.lorsazo.customer.features.authentication.data.Authentication
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourierChatTest {
    /**
     * A new server for each test instance, stopped through OrderHost.stop after the test.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    /** The views of [type] in [view]'s tree, depth first. */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        listOfNotNull(view.takeIf { type.isInstance(it) }?.let(type::cast)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList()

    /** The texts of the list's rows as its adapter makes and binds them. */
    private fun rowTexts(host: OrderHost, list: RecyclerView): List<String> {
        // A list with no adapter has no rows; the cast lets createViewHolder and bindViewHolder
        // accept any holder type.
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder of its own view type, bound without layout, so rows
        // off screen are read too; an adapter with 3 items gives the texts of 3 holders, flattened
        // in position order.
        return (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            host.texts(holder.itemView)
        }
    }

    @Test
    fun `the tracker opens the chat with the courier carrying the order, which sends and shows messages, also once closed and opened again`() {
        val host = OrderHost(server)
        // the sign-in also leaves the customer's profile in Authentication's cache
        GlobalContext.get().get<Authentication>().customer.blockingFirst()
        // One unit of a single item from restaurant rest-0001, for the signed-in customer.
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(3) { StandInOrders.advance(order) } // confirmed, courier assigned, food picked up
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)

        // Kept so the same widget can be clicked again after the chat is left.
        val widget = tracker.requireView().findViewById<View>(R.id.courierChat)
        // Waited on until it is shown and has a click listener, since the tracker may wire it
        // after it first lays out.
        AppHost.waitFor(server) { widget.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        // nextStartedActivity consumes the intent, so the wait after the second click reads only
        // the second launch.
        val open = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val opened = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<FragmentActivity>, open).setup()
        val chat = opened.get()

        // The chat's screen is the first fragment's view, which may not exist right after setup.
        val screen = AppHost.waitFor(server) { chat.supportFragmentManager.fragments.firstOrNull()?.view }
        AppHost.waitFor(server) { all(screen, EditText::class.java).firstOrNull() }.setText("Please ring the bell")
        // The last Button in the tree, depth first, is clicked as the send control.
        all(screen, Button::class.java).last().performClick()
        val channel = SendbirdChat.groupChannel(order["chatChannel"] as String)
        val sent = AppHost.waitFor(server) { channel.messages.firstOrNull() }
        assertEquals("Please ring the bell", sent.message)
        assertEquals(host.customerId, sent.sender.userId)

        // A message from another user arrives on the channel, as the courier's would.
        channel.receiveUserMessage(User("courier-1", "Casey Courier", ""), "On my way, 5 minutes")
        val list = all(screen, RecyclerView::class.java).first()
        AppHost.waitFor(server) { rowTexts(host, list).takeIf { t -> t.any { "On my way, 5 minutes" in it } } }

        // back on the tracker, the customer opens the chat again; then the chat closed before is destroyed
        chat.onBackPressedDispatcher.onBackPressed()
        // The tracker's widget from before is clicked again; the chat it opens is a new activity.
        widget.performClick()
        val reopen = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val again = Robolectric.buildActivity(Class.forName(reopen.component!!.className) as Class<FragmentActivity>, reopen).setup().get()
        // The first chat is destroyed only after the second is built, so the check below sees the
        // new screen after the old one's teardown.
        opened.pause().stop().destroy()
        val shown = AppHost.waitFor(server) { again.supportFragmentManager.fragments.firstOrNull()?.view }
        AppHost.waitFor(server) { rowTexts(host, all(shown, RecyclerView::class.java).first()).takeIf { t -> t.any { "On my way, 5 minutes" in it } } }
    }
}
