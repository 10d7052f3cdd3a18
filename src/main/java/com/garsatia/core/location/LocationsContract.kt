/*
 * Exposes last-location lookup as a suspend call that may return null.
 */
package com.garsatia.core.location

import android.location.Location

interface LocationsContract {
    suspend fun getLastLocation(): Location?
}
