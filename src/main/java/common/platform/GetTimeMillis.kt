/*
 * Returns milliseconds since boot, leaving out deep sleep, from SystemClock.
 */
package common.platform

import android.os.SystemClock

fun getTimeMillis() = SystemClock.uptimeMillis()
