package ca.lorsazo.customer.features.permissions.notifications

import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationRationaleBottomSheet
import com.lorretor.lorsazo_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer

/**
 * The notification permission's rationale: a signed-in customer reaching the home screen is asked, continues, allows
 * notifications in the system's prompt, and the server keeps push as the way order updates reach the customer.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationRationaleTest {

    private val server = ApiStandInServer().start()

    @After
    fun stop() {
        OrderHost.stop(server)
    }

    @Test
    fun `a signed-in customer allows notifications from the rationale and the server keeps push for order updates`() {
        val host = OrderHost(server)
        val main = host.launch()
        val sheet = AppHost.waitFor(server) {
            AccountAppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<NotificationRationaleBottomSheet>()
                .firstOrNull()?.takeIf { it.isResumed && it.view != null }
        }
        AccountAppHost.settle()
        // the sheet says what it asks for before the customer continues
        assertEquals(listOf("page notifications rationale title", "page notifications rationale description"), host.texts(sheet.requireView()))

        tap(sheet.requireView().findViewById(R.id.notification_rationale_bottom_sheet_continue_btn))
        val request = AppHost.waitFor(server) { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        // the customer allows it in the system's prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        AppHost.waitFor(server) {
            (server.state.customers[host.customerId]!!["notificationPreferences"] as Map<*, *>)["receiveOrderUpdates"].takeIf { it == "MOBILE_PUSH" }
        }
        AppHost.waitFor(server) { (sheet as DialogFragment).takeIf { it.dialog == null || !it.isAdded } }
    }

    /** A finger's tap in the middle of [view] (the sheet's button is drawn by Compose). */
    private fun tap(view: View) {
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val x = view.width / 2f
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        AccountAppHost.settle()
    }
}
