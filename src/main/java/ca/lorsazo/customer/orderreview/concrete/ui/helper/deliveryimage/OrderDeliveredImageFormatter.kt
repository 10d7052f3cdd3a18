/*
 * Formats dates and times in the default locale and tells whether a date falls on the current day.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.helper.deliveryimage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OrderDeliveredImageFormatter {
  fun getFormattedDate(date: Date): String =
    SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)

  fun getFormattedTime(date: Date): String =
    SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

  fun isToday(date: Date): Boolean {
    val today = Date()
    // Comparing year-month-day strings ignores the time of day.
    val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return format.format(date) == format.format(today)
  }
}
