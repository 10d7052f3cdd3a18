package ca.lorsazo.customer.orderreview.concrete.ui.orderreview

import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.R
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewFragment
import ca.lorsazo.customer.orderreview.concrete.ui.customview.TogglingImageButton
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageStatusTileView
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.ReviewCompletedFragment
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.manager.ReviewsManager
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.orderreview.concrete.ui.restaurant.RestaurantReviewFragment
import ca.lorsazo.customer.views.ValidatingTextInput
import android.view.View
import ca.lorsazo.customer.features.authentication.AccountAppHost
import ca.lorsazo.customer.features.home.HomeRestaurantsTest
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorretor.lorsazo_android.R as AppR
import android.widget.TextView
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.adapter.OrderReviewAdapter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders

/**
 * Native graphics mode lets the first test save a screenshot of the review screen.
 */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderReviewTest {
    /**
     * A new server for each test instance.
     */
    private val server = ApiStandInServer().start()

    /**
     * Runs after every test, passing this instance's server to OrderHost.stop.
     */
    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `a delivered order not yet reviewed opens the app on its review, starting with the courier`() {
        // A delivered order's review is opened by host.launch below.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        // the restaurant accepts, a courier is assigned, picks the food up and delivers it
        repeat(4) { StandInOrders.advance(order) }

        // Launches the app with no destination; the shown fragments below are what it opened.
        val main = host.launch()
        // Both the review fragment and its courier step must be shown.
        val review = host.shown<OrderReviewFragment>(main)
        host.shown<CourierReviewFragment>(main)
        // The app must have asked the order tracker for this order number with reviewStatus=true.
        assertTrue(server.served.toString(), server.served.any { "/order-tracker/${order["orderNumber"]}?reviewStatus=true" in it })
        // The review fragment is still added once the courier step shows.
        assertTrue(review.isAdded)
        // Writes the screen to a file under target.
        AppHost.screenshot(main, File("target/review-screen.png"))
    }

    /** The list's row showing an item of type [T], scrolled to as the customer scrolls the review. */
    private inline fun <reified T : AdapterReviewItems> row(list: RecyclerView): View = AppHost.waitFor(server) {
        // When no item of type T is listed yet, at is -1 and no scroll happens; the wait goes on
        // until a view holder at the index is found.
        val at = (list.adapter as OrderReviewAdapter).currentList.indexOfFirst { it is T }
        if (at >= 0) list.scrollToPosition(at)
        // Right after a scroll the holder may not be laid out yet; a null result keeps the wait
        // going.
        list.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** Taps the review's thumb ([ThumbsHeaderState.pos] is the thumb's place in the header's toggle). */
    private fun rate(list: RecyclerView, thumb: ThumbsHeaderState) =
        row<AdapterReviewItems.ThumbsHeaderItem>(list).findViewById<TogglingImageButton>(R.id.vth_courier_thumbs).getChildAt(thumb.pos).performClick()

    @Test
    fun `rating the courier and the restaurant and tapping submit stores both reviews on the server, with the comment typed for a tag`() {
        // Same delivered-order setup as the first test.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        // The courier step's list, which row, rate and tick work on.
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)

        // A thumbs up shows the positive submit button that is tapped next.
        rate(courier, ThumbsHeaderState.THUMBS_UP)
        row<AdapterReviewItems.ReviewSubmitItem>(courier).findViewById<View>(R.id.submit_positive_review).performClick()
        // Waits until the server stores courierReviewDetails, so the courier review is saved
        // before the restaurant step is used.
        assertEquals("POSITIVE", AppHost.waitFor(server) { order["courierReviewDetails"] as Map<*, *>? }["score"])

        // then the restaurant: thumbs down, a tag, and the comment box that the tag opens
        val restaurant = host.shown<RestaurantReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.frr_recycler)
        // Thumbs down shows the negative tags and the negative submit button.
        rate(restaurant, ThumbsHeaderState.THUMBS_DOWN)
        // the thumbs-down tags read their names; the customer taps "Late" by its name
        row<AdapterReviewItems.ReviewTagsListItem>(restaurant)
        // Reads tag names from the children drawn now; the row call above waited for the tags row
        // to be on screen.
        val tags = (0 until restaurant.childCount).mapNotNull { restaurant.getChildAt(it).findViewById<TextView>(R.id.review_tag_name) }
        // The thumbs-down tags, in drawn order.
        assertEquals(listOf("Late", "Missing items"), tags.map { it.text.toString() })
        (tags.first { it.text.toString() == "Late" }.parent.parent as View).performClick()
        // The extra-text input appears once a tag is ticked; it is focused before typing, as a
        // customer's typing would be.
        row<AdapterReviewItems.ReviewExtraTextItem>(restaurant).findViewById<ValidatingTextInput>(R.id.extraText).editText.apply {
            requestFocus()
            setText("Cold when it came")
        }
        // Sends the negative restaurant review.
        row<AdapterReviewItems.ReviewSubmitItem>(restaurant).findViewById<View>(R.id.submit_negative_review).performClick()

        // Waits until the server stores the restaurant review.
        val review = AppHost.waitFor(server) { order["restaurantReviewDetails"] as Map<*, *>? }
        assertEquals("NEGATIVE", review["score"])
        assertEquals("Cold when it came", review["customerReview"])
        // Tags are keyed by code: LATE for the tag named Late.
        assertEquals(setOf("LATE"), (review["tagsWithDescription"] as Map<*, *>).keys)
        // With both reviews stored, the order no longer needs review.
        assertEquals(false, order["needsReview"])
    }

    /** Ticks the tag row of [list] that reads [name], tapping the row as the customer does. */
    private fun tick(list: RecyclerView, name: String) = AppHost.waitFor(server) {
        // Brings the tags row on screen, then looks among the drawn children for the named tag;
        // the tap goes to the name's grandparent, the tag's row.
        row<AdapterReviewItems.ReviewTagsListItem>(list)
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.review_tag_name) }
            .firstOrNull { it.text.toString() == name }
    }.let { (it.parent.parent as View).performClick() }

    /**
     * A 470 by 250 dp landscape screen is short, so scrolling to the submit and image rows can
     * take the tags row off screen and back.
     */
    @Test
    @Config(qualifiers = "w470dp-h250dp-land")
    fun `a courier tag ticked, scrolled off a short screen and back, then tapped again is left out of the review`() {
        // Same delivered-order setup as above.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)

        // Thumbs down, so the tags row is listed.
        rate(courier, ThumbsHeaderState.THUMBS_DOWN)
        // First tick: Late is selected.
        tick(courier, "Late")
        // Scrolling to the submit row and then the delivery image row moves the list away from the
        // tags and back.
        row<AdapterReviewItems.ReviewSubmitItem>(courier)
        row<AdapterReviewItems.DeliveryImageItem>(courier)
        // A second tap on the same tag unticks it.
        tick(courier, "Late")
        // Sends the courier review with the tag unticked.
        row<AdapterReviewItems.ReviewSubmitItem>(courier).findViewById<View>(R.id.submit_negative_review).performClick()

        val review = AppHost.waitFor(server) { order["courierReviewDetails"] as Map<*, *>? }
        // The tag was ticked and then unticked, so the stored review has no tag keys.
        assertEquals(emptySet<Any>(), (review["tagsWithDescription"] as Map<*, *>).keys)
    }

    /**
     * The header row is never rebound by a diff (OrderReviewAdapter's DIFF_CALLBACK), so its thumbs keep the callback of
     * the first header bound. Opened from the launcher, that is setUnSelectedItems' header; opened from the order
     * history's thumbs up, the restaurant review starts on thumbs up, and the thumbs keep loadSelectedThumbState's header.
     */
    @Test
    fun `switching the restaurant from thumbs up to thumbs down submits only the tag ticked under thumbs down`() {
        // Same delivered-order setup as above.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        // the order-history tab's thumbs up on the delivered order opens its review with the restaurant rated positive
        val main = HomeRestaurantsTest.openHome(server)
        // Closes the notification rationale before the tab is switched.
        AccountAppHost.closeNotificationRationale(server, main)
        (host.shown<HomeFragment>(main).bottomNavigation as BottomNavigationView).selectedItemId = AppR.id.action_order_history
        // The order history tab's list.
        val history = host.shown<OrderHistoryFragment>(main).requireView().findViewById<RecyclerView>(AppR.id.recycler_view)
        // mapNotNull skips rows without the positive button; firstOrNull waits until one of them
        // is shown.
        AppHost.waitFor(server) {
            (0 until history.childCount).mapNotNull { history.getChildAt(it).findViewById<View?>(AppR.id.order_rating_positive) }.firstOrNull { it.isShown }
        }.performClick()
        // The courier step comes first, even when the review opens from the history.
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)
        // Rates and submits the courier positively so the flow moves on to the restaurant.
        rate(courier, ThumbsHeaderState.THUMBS_UP)
        row<AdapterReviewItems.ReviewSubmitItem>(courier).findViewById<View>(R.id.submit_positive_review).performClick()

        // the restaurant opens on thumbs up: "On time" ticked, then the customer changes their mind: thumbs down and "Late"
        val restaurant = host.shown<RestaurantReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.frr_recycler)
        // On time is offered while the restaurant is at thumbs up.
        tick(restaurant, "On time")
        // The restaurant header's toggle must start at thumbs up, the starting state the doc
        // comment above describes.
        assertEquals(ThumbsHeaderState.THUMBS_UP.pos, row<AdapterReviewItems.ThumbsHeaderItem>(restaurant).findViewById<TogglingImageButton>(R.id.vth_courier_thumbs).selectedPosition)
        // Switches the restaurant to thumbs down.
        rate(restaurant, ThumbsHeaderState.THUMBS_DOWN)
        // Ticks a thumbs-down tag after the switch.
        tick(restaurant, "Late")
        // Sends the restaurant review negatively.
        row<AdapterReviewItems.ReviewSubmitItem>(restaurant).findViewById<View>(R.id.submit_negative_review).performClick()

        // Waits until the server stores the restaurant review.
        val review = AppHost.waitFor(server) { order["restaurantReviewDetails"] as Map<*, *>? }
        // The switch must give a negative review.
        assertEquals("NEGATIVE", review["score"])
        // Only LATE may be stored; ON_TIME from before the switch must not be.
        assertEquals(
            "the negative review must carry only the tag ticked after switching to thumbs down, not the thumbs-up tag ticked before",
            setOf("LATE"), (review["tagsWithDescription"] as Map<*, *>).keys,
        )
    }

    @Test
    fun `the delivery image tile on a delivered delco order's courier review pins its content to the tile's four edges`() {
        // Same delivered-order setup as above.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)

        // The delivery image tile inside the courier list's image row.
        val tile = row<AdapterReviewItems.DeliveryImageItem>(courier).findViewById<OrderDeliveryImageStatusTileView>(R.id.delivery_image_tile)
        // The tile's first child is its content; its ConstraintLayout params hold the edge
        // constraints.
        val content = tile.getChildAt(0).layoutParams as ConstraintLayout.LayoutParams
        // Top, start, end and bottom must each point at the tile's own id.
        assertEquals(listOf(tile.id, tile.id, tile.id, tile.id), listOf(content.topToTop, content.startToStart, content.endToEnd, content.bottomToBottom))
    }

    @Test
    fun `the delivery image tile asks for the order's image once, however often the list lays it out`() {
        // Same delivered-order setup as above.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)

        // The image row, scrolled to and bound.
        val tile = row<AdapterReviewItems.DeliveryImageItem>(courier)
        // the stand-in has no image: the tile settles on its not-available message
        AppHost.waitFor(server) { tile.findViewById<TextView>(R.id.status_message_text_view).text.takeIf { it.isNotEmpty() } }
        // Thumbs down adds rows, so the list lays out again.
        rate(courier, ThumbsHeaderState.THUMBS_DOWN)
        // Waits until the new tags row is there, so those layout passes have run.
        row<AdapterReviewItems.ReviewTagsListItem>(courier)
        // Counts every served request for this order's delivered image; exactly one is allowed.
        assertEquals(server.served.toString(), 1, server.served.count { "/orders/${order["orderNumber"]}/delivered-image" in it })
    }

    @Test
    fun `a first thumbs up for courier and restaurant counts one positive review`() {
        // Same delivered-order setup as above.
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        repeat(4) { StandInOrders.advance(order) }
        val main = host.launch()
        val courier = host.shown<CourierReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.fcr_recycler)
        // Thumbs up for the courier, then its positive submit.
        rate(courier, ThumbsHeaderState.THUMBS_UP)
        row<AdapterReviewItems.ReviewSubmitItem>(courier).findViewById<View>(R.id.submit_positive_review).performClick()
        val restaurant = host.shown<RestaurantReviewFragment>(main).requireView().findViewById<RecyclerView>(R.id.frr_recycler)
        // Thumbs up for the restaurant, then its positive submit.
        rate(restaurant, ThumbsHeaderState.THUMBS_UP)
        row<AdapterReviewItems.ReviewSubmitItem>(restaurant).findViewById<View>(R.id.submit_positive_review).performClick()

        // Waits until the review-completed screen is shown.
        host.shown<ReviewCompletedFragment>(main)
        // Two thumbs up in one order's review count as a single positive review.
        assertEquals(1, ReviewsManager.positiveReviewTotal)
    }
}
