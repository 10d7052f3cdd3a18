/*
 * Adapts one shared mutable map to three callback roles. As a Consumer it stores a referral code,
 * as a cursor function it groups metadata rows by id, and as a Predicate it filters restaurant
 * summaries through RestaurantUtils.filterSummary with that same map.
 */
package com.lorretor.lorsazo_android.api

import android.database.Cursor

import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Predicate
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.lorretor.lorsazo_android.utilities.restaurantList.RestaurantUtils
import com.lorretor.lorsazo_android.viewmodels.restaurantList.JRestaurantListSummary

import java.util.HashSet

class SkipApiMetadataCallbacks(
    private val map: MutableMap<Any?, Any?>,
) : SQLiteEventStore.Function<Cursor, Any?>, Consumer<String>, Predicate<JRestaurantListSummary> {

    override fun accept(t: String?) {
        map["referralCode"] = t
    }

    // Groups the metadata rows of the cursor by the id in the first column.
    override fun apply(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            // Column 0 is the Long key, and columns 1 and 2 form the Metadata pair added to that
            // key's set.
            val l = cursor.getLong(0)
            @Suppress("UNCHECKED_CAST")
            var set = map[l] as MutableSet<Any?>?
            if (set == null) {
                set = HashSet()
                map[l] = set
            }
            set.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun test(summary: JRestaurantListSummary?): Boolean {
        return RestaurantUtils.filterSummary(map, summary!!)
    }
}
