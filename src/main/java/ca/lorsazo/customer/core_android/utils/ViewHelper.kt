/*
 * Converts density-independent pixel values to physical pixels, rounded to the nearest whole
 * pixel.
 */
package ca.lorsazo.customer.core_android.utils

import android.content.res.Resources

import kotlin.math.roundToInt

object ViewHelper {

  fun dpToPx(resources: Resources, dps: Int): Int {
    return (resources.displayMetrics.density * dps).roundToInt()
  }

}
