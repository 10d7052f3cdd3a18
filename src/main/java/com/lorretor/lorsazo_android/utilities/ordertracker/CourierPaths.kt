/*
 * Draws a courier route on a GoogleMap as three stacked polylines: an animation layer on top, an
 * active layer beneath it, and an inactive layer at the bottom in a second brand color. initialize
 * must run before any method other than isSetup, because the polylines are lateinit and reading
 * them earlier throws. Callers replace the animation and active points and toggle visibility,
 * while isDisplayed and getDisplayedPoints read back the current map state.
 */
package com.lorretor.lorsazo_android.utilities.ordertracker

import android.content.Context
import ca.lorsazo.customer.location.LatLngUtils
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

internal class CourierPaths(context: Context) {

    private var initialized: Boolean = false

    /**
     * Six density-independent pixels rounded to whole pixels, so a density of 2.625 gives 15.75,
     * which rounds to 16f.
     */
    private val pathWidth = Math.round(6f * context.resources.displayMetrics.density).toFloat()

    private val activeRouteColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_brand_01)
    private val inactiveRouteColor = context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_brand_02)

    internal lateinit var animationPathPoly: Polyline
    internal lateinit var activePathPoly: Polyline
    internal lateinit var inactivePathPoly: Polyline

    fun isSetup() = initialized

    /**
     * The animation layer's visibility is not checked, so calling hideActive on its own is enough
     * to make this false.
     */
    fun isDisplayed() = isSetup() && activePathPoly.isVisible && inactivePathPoly.isVisible

    /**
     * Concatenates points in z-order from top to bottom, so right after initialize it returns six
     * copies of the default point.
     */
    fun getDisplayedPoints(): List<LatLng> {
        val list = ArrayList<LatLng>()
        list.addAll(animationPathPoly.points)
        list.addAll(activePathPoly.points)
        list.addAll(inactivePathPoly.points)
        return list
    }

    fun initialize(googleMap: GoogleMap) {
        // Each layer starts hidden with two placeholder points at the default location, and a
        // higher zIndex draws on top.
        animationPathPoly = googleMap.addPolyline(
            PolylineOptions()
                .color(activeRouteColor)
                .addAll(listOf(LatLngUtils.DEFAULT_LATLNG, LatLngUtils.DEFAULT_LATLNG))
                .zIndex(4f)
                .visible(false)
                .width(pathWidth)
        )
        activePathPoly = googleMap.addPolyline(
            PolylineOptions()
                .color(activeRouteColor)
                .addAll(listOf(LatLngUtils.DEFAULT_LATLNG, LatLngUtils.DEFAULT_LATLNG))
                .zIndex(3f)
                .visible(false)
                .width(pathWidth)
        )
        inactivePathPoly = googleMap.addPolyline(
            PolylineOptions()
                .color(inactiveRouteColor)
                .addAll(listOf(LatLngUtils.DEFAULT_LATLNG, LatLngUtils.DEFAULT_LATLNG))
                .zIndex(2f)
                .visible(false)
                .width(pathWidth)
        )

        initialized = true
    }

    fun setAnimationPoints(points: List<LatLng>) {
        animationPathPoly.points = points
    }

    fun setActivePoints(points: List<LatLng>) {
        activePathPoly.points = points
    }

    fun show() {
        activePathPoly.isVisible = true
        animationPathPoly.isVisible = true
        inactivePathPoly.isVisible = true
    }

    fun hideActive() {
        activePathPoly.isVisible = false
    }

    fun hide() {
        animationPathPoly.isVisible = false
        activePathPoly.isVisible = false
        inactivePathPoly.isVisible = false
    }
}
