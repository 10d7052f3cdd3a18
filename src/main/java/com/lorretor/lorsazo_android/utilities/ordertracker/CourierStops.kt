/*
 * Draws one flat, centred map marker for each courier job and keeps those markers so they can be
 * shown, hidden or removed together. initialize picks a MarkerStatus for each job, and
 * createStopMarker turns that status into an icon and a tag. updateVisibility and clear then act
 * on the stored list, so they only reach markers added by initialize.
 */
package com.lorretor.lorsazo_android.utilities.ordertracker

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.extras.extensions.toBitmap

import com.annimon.stream.Optional
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.model.ordertracker.Courier.Job
import com.lorretor.lorsazo_android.utilities.CourierUtilities
import com.lorretor.lorsazo_android.utilities.ordertracker.CourierStops.MarkerStatus.ACTIVE
import com.lorretor.lorsazo_android.utilities.ordertracker.CourierStops.MarkerStatus.ACTIVE_BEFORE_RESTAURANT
import com.lorretor.lorsazo_android.utilities.ordertracker.CourierStops.MarkerStatus.INACTIVE
import com.lorretor.lorsazo_android.utilities.ordertracker.CourierStops.MarkerStatus.INACTIVE_BEFORE_RESTAURANT

class CourierStops(private val context: Context) {

    /**
     * Each marker's tag is set from this value. The two BEFORE_RESTAURANT statuses use the same
     * icons as their plain counterparts, so only the tag tells them apart.
     */
    enum class MarkerStatus(val tag: String) {
        ACTIVE("other_stop_active_tag"),
        INACTIVE("other_stop_tag"),
        ACTIVE_BEFORE_RESTAURANT("other_stop_before_resto_active_tag"),
        INACTIVE_BEFORE_RESTAURANT("other_stop_before_resto_tag")
    }

    private val activeStopDrawableId = R.drawable.ic_ot_otherstop
    private val inactiveStopDrawableId = R.drawable.ic_ot_otherstop_disabled
    /**
     * The drawable is loaded the first time a bitmap is requested and is then reused for every
     * later marker.
     */
    private val activeStopDrawable by lazy { ContextCompat.getDrawable(context, activeStopDrawableId) }
    private val inactiveStopDrawable by lazy { ContextCompat.getDrawable(context, inactiveStopDrawableId) }

    /**
     * Holds the markers added by initialize, in the same order as the jobs list.
     */
    private val markers = mutableListOf<Marker>()

    fun initialize(googleMap: GoogleMap, jobs: List<Job>, trackedOrder: Int) {
        markers.clear()
        // An empty jobs list leaves no markers, and getStopStatus is never reached in that case,
        // so jobs[0] is never read.
        jobs.forEach { markers.add(createStopMarker(it, googleMap, getStopStatus(it, jobs, trackedOrder))) }
    }

    private fun createStopMarker(job: Job, googleMap: GoogleMap, status: MarkerStatus): Marker =
        googleMap.addMarker(
            job.address.let { address ->
                MarkerOptions()
                    .position(LatLng(address.latitude, address.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmap(status)!!))
                    .flat(true)
                    .zIndex(5.0f)
                    .anchor(0.5f, 0.5f)
            }
        )!!.apply {
            // The `!!` on addMarker means a null result throws here instead of returning a marker
            // with no tag.
            tag = status.tag
        }

    /**
     * Returns null when the drawable could not be loaded, and createStopMarker's `!!` then throws.
     * Each call builds a new bitmap from the cached drawable.
     */
    internal fun getMarkerBitmap(status: MarkerStatus): Bitmap? =
        when (status) {
            ACTIVE -> activeStopDrawable?.toBitmap()
            INACTIVE -> inactiveStopDrawable?.toBitmap()
            ACTIVE_BEFORE_RESTAURANT -> activeStopDrawable?.toBitmap()
            INACTIVE_BEFORE_RESTAURANT -> inactiveStopDrawable?.toBitmap()
        }

    /**
     * Example: for jobs [A, B], job A counts as first. If the helper reports another stop between
     * restaurant and customer for trackedOrder, A gets ACTIVE, otherwise ACTIVE_BEFORE_RESTAURANT;
     * B gets the matching INACTIVE status. The check uses equals, so a job equal to jobs[0] also
     * counts as first.
     */
    internal fun getStopStatus(job: Job, jobs: List<Job>, trackedOrder: Int) =
        job.equals(jobs[0]).let { firstJob ->
            if (CourierUtilities.hasOtherStopBetweenRestaurantAndCustomer(Optional.ofNullable(jobs), job, trackedOrder)) {
                if (firstJob) ACTIVE
                else INACTIVE
            } else {
                if (firstJob) ACTIVE_BEFORE_RESTAURANT
                else INACTIVE_BEFORE_RESTAURANT
            }
        }

    /**
     * Only changes the visibility flag. The markers stay on the map and in the list.
     */
    fun updateVisibility(visible: Boolean) =
        markers.forEach {
            it.isVisible = visible
        }

    fun clear() {
        markers.forEach {
            it.remove()
        }
        // The list is emptied after each marker is removed from the map, so later updateVisibility
        // calls do nothing until initialize runs again.
        markers.clear()
    }

    /**
     * Returns the live mutable list itself, so changes made by the caller affect this class.
     */
    internal fun getMarkers() = markers
}
