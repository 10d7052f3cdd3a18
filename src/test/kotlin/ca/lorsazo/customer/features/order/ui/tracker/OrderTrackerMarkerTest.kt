package ca.lorsazo.customer.features.order.ui.tracker

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ca.lorsazo.customer.application.AppHost
import ca.lorsazo.customer.application.AppHostTestRunner
import ca.lorsazo.customer.features.order.OrderHost
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerUpdateTest.Companion.tileTexts
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.lorretor.lorsazo_android.R
import common.feature.orderTracker.model.MarkerType
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiStandInServer
import stubs.server.StandInOrders
import stubs.server.StandInPusher

/** The tracker's map markers and the card they open (its own class: the app keeps statics from its first start). */
@RunWith(AppHostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderTrackerMarkerTest {
    private val server = ApiStandInServer().start()

    @After
    fun stop() = OrderHost.stop(server)

    @Test
    fun `the card keeps the customer's own place she tapped last when the restaurant's step changes`() {
        val host = OrderHost(server)
        val order = StandInOrders.store(server.state, host.customerId, "rest-0001", listOf("item-0001-1" to 1))
        val main = host.launch()
        val tracker = host.shown<OrderTrackerFragment>(main)
        val tap = mapLoaded(tracker)
        val pager = tracker.requireView().findViewById<ViewPager2>(R.id.tilesPager)
        val card = tracker.requireView().findViewById<View>(R.id.detail_tile)
        AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.any { "Sample Pizzeria is confirming your order" in it } } }
        AppHost.waitFor(server) { StandInPusher.isSubscribed("private-order-tracker-1001").takeIf { it } }

        // the restaurant's marker, then her own: the card shows her place
        tap(MarkerType.RESTAURANT)
        AppHost.waitFor(server) { host.texts(card).takeIf { t -> t.any { "Sample Pizzeria" in it } } }
        tap(MarkerType.CUSTOMER)
        val own = AppHost.waitFor(server) { host.texts(card).takeIf { t -> t.any { "10 Example Street" in it } } }

        // the restaurant confirms while she looks at the card
        StandInOrders.advance(order)
        AppHost.waitFor(server) { tileTexts(host, pager).takeIf { t -> t.none { "is confirming your order" in it } } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(own, host.texts(card))
    }

    /**
     * The map SDK has no Play services here, so the tracker's map never loads (as in AddressSelectionTest); the map it
     * asked for is handed over, on a delegate that keeps the markers the tracker adds. A tap is what the SDK does on
     * one: the tracker's marker click listener called with the marker the tracker added for that place. (play-services-maps
     * 18.0's names: zzx a marker's delegate, its zzx/zzh the tag's setter/getter; zzat the map's click listener, zzb its call.)
     */
    private fun mapLoaded(tracker: OrderTrackerFragment): (MarkerType) -> Unit {
        fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args) ?: when (val returned = method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Float.TYPE -> 0f
                    Integer.TYPE -> 0
                    IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
                    else -> if (returned.isInterface) fake(returned) else null
                }
            })
        val markers = mutableListOf<zzx>()
        var clicks: zzat? = null
        fun marker(): zzx {
            var tag: Any? = null
            return fake(zzx::class.java) { name, args -> when (name) { "zzx" -> { tag = args!![0]; Unit }; "zzh" -> tag; else -> null } }
        }
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(zzi::class.java))
        val map = GoogleMap(fake(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "addMarker" -> marker().also { markers += it }
                "setOnMarkerClickListener" -> { clicks = args!![0] as zzat; Unit }
                else -> null
            }
        })
        val sdk = tracker.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        val helper = SupportMapFragment::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(sdk)
        @Suppress("UNCHECKED_CAST")
        val waiting = helper.javaClass.declaredFields.single { it.type == List::class.java }.apply { isAccessible = true }.get(helper) as List<OnMapReadyCallback>
        waiting.toList().forEach { it.onMapReady(map) }
        return { place -> clicks!!.zzb(AppHost.waitFor { markers.lastOrNull { ObjectWrapper.unwrap<Any?>(it.zzh()) == place } }) }
    }
}
