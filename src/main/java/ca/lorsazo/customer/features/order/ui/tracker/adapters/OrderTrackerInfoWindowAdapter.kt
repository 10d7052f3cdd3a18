/*
 * Supplies a single custom info-window view for map markers. The view is inflated once in the
 * constructor and returned for every marker, so every marker's window shows the same view.
 */
package ca.lorsazo.customer.features.order.ui.tracker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.lorretor.lorsazo_android.databinding.ViewOtInfoWindowBinding

class OrderTrackerInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

  private val infoWindowView = ViewOtInfoWindowBinding.inflate(LayoutInflater.from(context)).root

  override fun getInfoWindow(p0: Marker): View {
    return infoWindowView
  }

  /**
   * Because getInfoWindow never returns null, the map uses that full window and does not fall back
   * to these contents.
   */
  override fun getInfoContents(p0: Marker): View? {
    return null
  }
}
