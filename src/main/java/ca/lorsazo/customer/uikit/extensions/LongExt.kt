package ca.lorsazo.customer.uikit.extensions

import java.util.concurrent.TimeUnit

/**
 * @param duration if order time was less than [duration] hours ago
 */
fun Long.orderAcceptedLessThanSixHoursAgo(duration: Long): Boolean =
    System.currentTimeMillis() - this < TimeUnit.MILLISECONDS.convert(duration, TimeUnit.HOURS)
