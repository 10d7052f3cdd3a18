/*
 * Drives the help path under Robolectric against an ApiStandInServer. An order stored on the
 * server is opened in the tracker, and the tracker's toolbar help action shows HelpFragment. That
 * screen's first button starts PreChatActivity, and the filled-in form then starts
 * MessagingActivity. The form's start button is polled rather than checked once, so the test waits
 * while the form reacts to each text change. The chat provider's logs are then read through
 * Chat.providers() to check that the typed message arrives once and that the first log line
 * carries the order.
 */
package ca.lorsazo.customer.features.help.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ca.lorsazo.customer.activities.PreChatActivity
import ca.lorsazo.customer.application.AppHost
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.features.authentication.AccountAppHost
import com.lorretor.lorsazo_android.databinding.ActivityPreChatBinding
import org.robolectric.Robolectric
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
import zendesk.chat.Chat
import zendesk.messaging.MessagingActivity

/**
 * Native graphics mode makes Robolectric measure and draw views with real graphics rather than
 * stubs.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpTest {
    /**
     * JUnit builds one instance per test method, so each test gets a freshly started server, and
     * OrderHost.stop tears it down afterwards.
     */
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    /**
     * Depth-first search for a MaterialButton: the view itself if it is one, else the first match
     * in its child subtrees in order, else null.
     */
    private fun buttonIn(view: View): MaterialButton? = when (view) {
        is MaterialButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `the tracker's help opens help for the order, whose chat button opens the pre-chat form, which starts no chat while a field is empty and then sends the typed message once`() {
        val host = OrderHost(server)
        // The order is stored in the server's state for the host's customer before launch, so the
        // tracker has an order to show.
        StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)

        // The help entry is triggered through the toolbar menu's item action, as a tap on it
        // would, without opening the menu.
        tracker.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_help, 0)

        val help = host.shown<HelpFragment>(main)
        // The !! fails the test at once if the help screen holds no button.
        buttonIn(help.requireView())!!.performClick()
        // Each waitFor lambda returns null until its condition holds; nextStartedActivity removes
        // the intent it returns, so each started activity is read once.
        val chat = AppHost.waitFor(server) { shadowOf(main).nextStartedActivity }
        // no chat session yet: Zendesk's pre-chat form first, for the order's general issue (no message of its own)
        assertEquals(PreChatActivity::class.java.name, chat.component!!.className)

        // The captured intent is given to a real PreChatActivity, so the form runs with whatever
        // extras the help screen put on it.
        val form = Robolectric.buildActivity(PreChatActivity::class.java, chat).setup().get()
        // The form's data binding is recovered from the content frame's root view, giving typed
        // access to its fields and start button.
        val fields = DataBindingUtil.getBinding<ActivityPreChatBinding>(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        fields.editTextName.setText("Ada Lovelace")
        // Phone and email are fragments on the form, filled through AccountAppHost.type rather
        // than by setText on a field.
        AccountAppHost.type(form.supportFragmentManager.findFragmentById(R.id.phoneComponent)!!, "613-555-0100")
        AccountAppHost.type(form.supportFragmentManager.findFragmentById(R.id.emailComponent)!!, "ada@example.com")
        // The button must be seen enabled with all three fields filled before clearing the name
        // can show anything.
        AppHost.waitFor(server) { fields.buttonStartChat.takeIf { it.isEnabled } }
        // a field left empty keeps the chat from starting
        fields.editTextName.setText("")
        // Also polled, since a direct check could run before the form has reacted to the cleared
        // name.
        AppHost.waitFor(server) { fields.buttonStartChat.takeIf { !it.isEnabled } }

        // filled in again, with a message, it opens the chat, which sends the message once
        fields.editTextName.setText("Ada Lovelace")
        fields.editTextMessage.setText("Where is my order?")
        // The click is only made once the button has been seen enabled again.
        AppHost.waitFor(server) { fields.buttonStartChat.takeIf { it.isEnabled } }.performClick()
        // The next activity is read from the form, not from main, because the form is what starts
        // the chat.
        val opened = AppHost.waitFor(server) { shadowOf(form).nextStartedActivity }
        assertEquals(MessagingActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(MessagingActivity::class.java, opened).setup()
        val chatProvider = Chat.providers()!!.chatProvider()
        // chatState and chatLogs are null-checked because either can be null before any log
        // arrives; the wait ends once some line holds the typed message.
        val logs = AppHost.waitFor(server) { chatProvider.chatState?.chatLogs?.takeIf { l -> l.any { it.message == "Where is my order?" } } }
        // Counting after the wait checks that the message was sent once and not repeated.
        assertEquals(1, logs.count { it.message == "Where is my order?" })
        assertEquals("Ada Lovelace", logs.first().displayName)
        // the chat's first line names the order (the stand-in's first, 1001)
        assertEquals("hf order number 1001", logs.first().message)
    }
}
