package ca.lorsazo.customer.features.playstorereview

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.analytics.RecordingAnalytics
import ca.lorsazo.customer.analytics.events.AppReviewDialog
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewFragment
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter.OrderReviewAdapter
import ca.lorsazo.customer.orderreview.concrete.ui.restaurant.RestaurantReviewFragment
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.ReviewCompletedFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.fragment.app.Fragment
import android.os.Looper
import ca.lorsazo.customer.features.playstorereview.preferences.IPlayStorePreferences
import java.time.Duration
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/**
 * The Play Store review prompt: a positive order review ends on ReviewCompletedFragment, which asks
 * PlayStoreReviewService for it; where Remote Config allows it MainActivity asks Play Core's ReviewManager for the review flow.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayStoreReviewTest {
    private val server = ApiStandInServer().start()
    private var events: List<Any> = emptyList()

    @After
    fun stop() {
        GlobalContext.getOrNull()?.getOrNull<FirebaseRemoteConfig>()?.setDefaultsAsync(emptyMap())
        OrderHost.stop(server)
    }

    @Test
    fun `a thumbs up for courier and restaurant asks Play Core for the review flow, whose failure on a device without the Play Store is tracked`() {
        val host = OrderHost(server)
        reviewPositively(host)

        val error = AppHost.waitFor(server) { events.filterIsInstance<AppReviewDialog.Error>().firstOrNull() }
        assertEquals("Unknown", error.errorCode)
        assertTrue(error.errorMessage, "bind" in error.errorMessage)
        // the request failed, so no date is kept: the next positive review asks again
        assertEquals(0L, GlobalContext.get().get<IPlayStorePreferences>().inAppReviewLastDate)
    }

    @Test
    fun `a customer asked within the months Remote Config sets is not asked again after a positive review`() {
        val host = OrderHost(server)
        // asked a month ago
        GlobalContext.get().get<IPlayStorePreferences>().inAppReviewLastDate = ZonedDateTime.now().minusMonths(1).toEpochSecond()
        reviewPositively(host)
        // the screen asks after its 2 s delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertNull(GlobalContext.get().get<IPlayStoreReviewService>().playStoreReviewEvent.value)
        assertTrue(events.toString(), events.none { it is AppReviewDialog })
    }

    /**
     * Remote Config allows the prompt every 3 months; the customer's delivered order is rated thumbs up for courier and
     * restaurant, as the app opens its review. Robolectric's device has no Play Store: binding its in-app review service
     * fails, as on such a device.
     */
    private fun reviewPositively(host: OrderHost) {
        events = RecordingAnalytics.install()
        GlobalContext.get().get<FirebaseRemoteConfig>()
            .setDefaultsAsync(mapOf("json_in_app_review_control" to """{"isEnabled":true,"monthsUntilNextRequest":3}"""))
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) } // delivered

        val main = host.launch()
        thumbsUpAndSubmit(host.shown<CourierReviewFragment>(main), R.id.fcr_recycler)
        thumbsUpAndSubmit(host.shown<RestaurantReviewFragment>(main), R.id.frr_recycler)
        host.shown<ReviewCompletedFragment>(main)
        assertEquals("POSITIVE", AppHost.waitFor(server) { order["restaurantReviewDetails"] as Map<*, *>? }["score"])
    }

    private fun thumbsUpAndSubmit(screen: Fragment, list: Int) {
        val adapter = screen.requireView().findViewById<RecyclerView>(list).adapter as OrderReviewAdapter
        AppHost.waitFor(server) { adapter.currentList.filterIsInstance<AdapterReviewItems.ThumbsHeaderItem>().firstOrNull() }
            .clickListener.thumbsClick(ThumbsHeaderState.THUMBS_UP.pos)
        AppHost.waitFor(server) { adapter.currentList.filterIsInstance<AdapterReviewItems.ReviewSubmitItem>().firstOrNull() }
            .clickListener.onSubmitReviewClicked()
    }
}
