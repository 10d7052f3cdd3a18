/*
 * Keeps one courier's presence on a Google Map around a tracked order: a marker, route paths and
 * other stops, shown only while the courier's jobs involve that order. initialize must run first,
 * since it creates the marker that visibility, movement and rotation read. Assigning jobs
 * recomputes the interaction flag and reapplies visibility at once. Route drawing is handed to the
 * paths object, guarded by its setup state, and stop markers to the stops object. Two update
 * timestamps let callers measure the gap between location updates.
 */
package com.lorretor.lorsazo_android.utilities.ordertracker

import android.content.Context
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.moveTo
import com.annimon.stream.Optional
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.model.GoogleDirections
import com.lorretor.lorsazo_android.model.ordertracker.Courier
import com.lorretor.lorsazo_android.utilities.CourierUtilities

class CourierMapItems(
    private val trackedOrderNumber: Int,
    internal val paths: CourierPaths,
    internal val otherStops: CourierStops,
    isFestiveEnable: Boolean
) {
    private var initialized = false // generic identifier to know if everything is ready to be used 
    internal var isInteractingWithOrder = false // flag for when the courier is interacting with the tracked order
    internal val courierDrawableId: Int = if (isFestiveEnable) R.drawable.ic_skipmobile_marker_festive else R.drawable.ic_skipmobile_marker

    var location: Courier.Location? = null
    var previousLocation: Courier.Location? = null

    lateinit var marker: Marker // courier's position

    var lastCourierUpdate: Long = 0
    var currentCourierUpdate: Long = 0

    val routesDisplayed: Boolean
        get() = paths.isSetup && paths.isDisplayed

    val hasJobs: Boolean
        get() = jobs.isNotEmpty()

    val routesLatLng: List<LatLng>
        get() = paths.displayedPoints

    /**
     * Assigning jobs before initialize fails because updateItemsVisibility reads the lateinit
     * marker; visibility follows the new flag while the field still holds the old list.
     */
    var jobs: List<Courier.Job> = listOf()
        set(value) {
            isInteractingWithOrder = CourierUtilities.isCourierInteractingWithOrder(value, trackedOrderNumber)
            updateItemsVisibility()
            field = value
        }

    constructor(context: Context, trackedOrderNumber: Int, isFestiveEnable: Boolean) : this(
        trackedOrderNumber,
        CourierPaths(context),
        CourierStops(context),
        isFestiveEnable
    )

    val isSetUp: Boolean
        get() = initialized

    val isDisplayed: Boolean
        get() = isSetUp && isInteractingWithOrder

    fun initialize(googleMap: GoogleMap) {
        // The marker starts hidden at a default position with z-index 10; the centered anchor and
        // flat setting let rotateMarkerTo turn it about its middle on the map plane.
        marker = googleMap.addMarker(
            MarkerOptions()
                .position(LatLngUtils.DEFAULT_LATLNG)
                .icon(BitmapDescriptorFactory.fromResource(courierDrawableId))
                .flat(true)
                .anchor(0.5f, 0.5f)
                .zIndex(10f)
                .visible(false)
        )
        marker.tag = "courier_tag"
        paths.initialize(googleMap)
        // Stops are not built here; setUpOtherStops does that from whatever jobs are assigned when
        // it is called.
        initialized = true
    }

    fun getCameraOnCourier(cameraLevel: Float): CameraUpdate {
        val courierLatlng = marker.position ?: LatLngUtils.DEFAULT_LATLNG
        return CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                courierLatlng,
                cameraLevel
            )
        )
    }

    fun hasCollectedOrder(): Boolean {
        return CourierUtilities.hasCourierCollected(Optional.of(jobs), trackedOrderNumber)
    }

    fun resetRoutes(directions: GoogleDirections?) = paths.reset(directions, isInteractingWithOrder)

    fun setUpOtherStops(googleMap: GoogleMap) {
        // The interaction flag is applied to the new stop markers straight away.
        otherStops.initialize(googleMap, jobs, trackedOrderNumber)
        otherStops.updateVisibility(isInteractingWithOrder)
    }

    fun updateItemsVisibility() {
        marker.isVisible = isInteractingWithOrder
        otherStops.updateVisibility(isInteractingWithOrder)
        // Paths are shown or hidden only once set up; before that neither branch runs and only the
        // marker and stops change.
        if (isInteractingWithOrder && paths.isSetup) {
            paths.show()
        } else if (paths.isSetup) {
            paths.hide()
        }
    }

    fun hideItems() {
        marker.isVisible = false
        if (paths.isSetup) paths.hide()
        otherStops.updateVisibility(false)
    }

    fun setActivePoints(points: List<LatLng>) = paths.setActivePoints(points)

    fun setAnimationPoints(points: List<LatLng>) = paths.setAnimationPoints(points)

    private fun distanceFromMarker(point: LatLng): Float {
        return LatLngUtils.distanceBetweenLatLngs(point, marker.position)
    }

    fun moveTo(directions: GoogleDirections?, newPosition: LatLng, forceUpdate: Boolean = false) {
        // Filters small jitter: with minMoveDistance 10, a point 6 units from the marker leaves it
        // in place while one 12 units away moves it; forceUpdate skips the check.
        if (forceUpdate || distanceFromMarker(newPosition) > minMoveDistance) {
            marker.moveTo(directions.toOption(), newPosition)
        }
    }

    fun hideActiveRoute() {
        if (paths.isSetup) {
            paths.hideActive()
        }
    }

    fun rotateMarkerTo(nextPoint: LatLng) {
        // The heading is measured from where the marker is now to nextPoint and replaces any
        // earlier rotation.
        val angleDegrees = LatLngUtils.degreesBetweenLatLngs(marker.position, nextPoint)
        marker.rotation = angleDegrees
    }

    fun removeOtherStops() {
        otherStops.clear()
    }

    val updateDelta: Int
        get() = (currentCourierUpdate - lastCourierUpdate).toInt()

    companion object {
        const val minMoveDistance = 10
    }
}
