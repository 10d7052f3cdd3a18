/*
 * Orders restaurants by chaining single-key comparators, where each subtype compares one attribute
 * and getComparator tries the keys in order, so later keys only break ties left by earlier ones.
 * The companion vals are built once as plain Comparator<Restaurant> instances.
 * getPrimaryComparator builds a new chain for each cuisine string it is given.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.reactive.compareTo
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Restaurant

sealed class RestaurantComparator : Comparator<Restaurant> {
    companion object {
        // Uses the first comparator that tells the two restaurants apart
        fun getComparator(
            vararg multipleOptions: RestaurantComparator
        ): Comparator<Restaurant> =
            Comparator { r1, r2 ->
                multipleOptions
                    .firstOrNull { it.compare(r1, r2) != 0 }
                    ?.compare(r1, r2) ?: 0
            }

        val SKIP_SCORE_COMPARATOR = getComparator(
            IS_NEW_SORT,
            SKIP_SCORE_SORT,
            DISTANCE_SORT,
            ALPHABETICAL_SORT
        )

        val TIME_ESTIMATE_COMPARATOR = getComparator(
            TIME_SORT,
            DISTANCE_SORT,
            ALPHABETICAL_SORT
        )

        /**
         * Lowest best fee comes first, then the lower minimum spend, then the lower base fee, then
         * defaultSort, distance and name.
         */
        val DELIVERY_FEE_COMPARATOR = getComparator(
            BEST_DELIVERY_FEE_SORT,
            BEST_ORDER_MINIMUM_SORT,
            BASE_DELIVERY_FEE_SORT,
            DEFAULT_SORT,
            DISTANCE_SORT,
            ALPHABETICAL_SORT
        )

        val DELIVERY_FEE_COMPARATOR_V2 = getComparator(
            BEST_DELIVERY_FEE_SORT,
            BEST_ORDER_MINIMUM_SORT,
            BASE_DELIVERY_FEE_SORT,
            DEFAULT_SORT_V2,
            DISTANCE_SORT,
            ALPHABETICAL_SORT
        )

        /**
         * This chain has no name fallback, so restaurants tied on distance, score and time compare
         * equal.
         */
        val DEFAULT_COMPARATOR_PICKUP = getComparator(
            DISTANCE_SORT,
            SKIP_SCORE_SORT,
            TIME_SORT
        )

        val DEFAULT_COMPARATOR_DELIVERY = getComparator(
            DEFAULT_SORT,
            ALPHABETICAL_SORT
        )

        val DEFAULT_COMPARATOR_DELIVERY_V2 = getComparator(
            DEFAULT_SORT_V2,
            ALPHABETICAL_SORT
        )

        val DISTANCE_COMPARATOR = getComparator(
            DISTANCE_SORT,
            TIME_SORT,
            ALPHABETICAL_SORT
        )

        /**
         * The cuisine must match exactly, including case; "Thai" does not match "thai".
         */
        fun getPrimaryComparator(cuisineSearch: String) = getComparator(
            PRIMARY_CUISINE_SORT(cuisineSearch),
            DEFAULT_SORT_V2,
            ALPHABETICAL_SORT
        )
    }

    data object ALPHABETICAL_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // The true argument ignores case, so "Pizza" and "pizza" tie and fall through to the
            // next key.
            return r1.name.compareTo(r2.name, true)
        }
    }

    data object TIME_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // compareValues ranks null below any value, so a restaurant with no estimate sorts
            // first.
            return compareValues(r1.minEstimatedTime, r2.minEstimatedTime)
        }
    }

    data object SKIP_SCORE_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // The swapped arguments put higher scores first: r1 at 8 and r2 at 5 gives
            // compareValues(5, 8) < 0, so r1 leads. A null score ranks below any value, so it
            // sorts last.
            return compareValues(r2.score, r1.score)
        }
    }

    data class PRIMARY_CUISINE_SORT(val cuisineSearch: String) : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            val r2Primary = r2.primaryCuisine
            val r1Primary = r1.primaryCuisine
            val r2Secondary = r2.secondaryCuisine
            val r1Secondary = r1.secondaryCuisine

            val r1PrimaryMatch = r1Primary == cuisineSearch
            val r2PrimaryMatch = r2Primary == cuisineSearch
            val r1SecondaryMatch = r1Secondary == cuisineSearch
            val r2SecondaryMatch = r2Secondary == cuisineSearch

            // A primary match outranks any secondary match. If r1 matches only as its secondary
            // cuisine and r2 as its primary, the result is 1. If both match as primary, the
            // secondary check still decides.
            return when {
                r1PrimaryMatch && !r2PrimaryMatch -> -1
                !r1PrimaryMatch && r2PrimaryMatch -> 1
                r1SecondaryMatch && !r2SecondaryMatch -> -1
                !r1SecondaryMatch && r2SecondaryMatch -> 1
                else -> 0
            }
        }
    }

    data object DISTANCE_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            val r1Distance = r1.distance.toOption().map(Distance::value)
            val r2Distance = r2.distance.toOption().map(Distance::value)
            return r1Distance.compareTo(r2Distance)
        }
    }

    data object IS_NEW_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // Uses the natural ascending order of isNew.
            return r1.isNew.compareTo(r2.isNew)
        }
    }

    data object DEFAULT_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            return r1.defaultSort.compareTo(r2.defaultSort)
        }
    }

    data object DEFAULT_SORT_V2 : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            val r1DefaultSort = r1.defaultSortV2
            val r2DefaultSort = r2.defaultSortV2

            // Higher values first, restaurants without a value last
            return when {
                // With r1 at 3 and r2 at 7, 7.compareTo(3) > 0 puts r2 first.
                r1DefaultSort != null && r2DefaultSort != null -> r2DefaultSort.compareTo(r1DefaultSort)
                r1DefaultSort == null && r2DefaultSort != null -> 1
                r1DefaultSort != null && r2DefaultSort == null -> -1
                else -> 0
            }

        }
    }

    data object BASE_DELIVERY_FEE_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // A missing base fee counts as 0, so it ties with a free restaurant and sorts before
            // any paid one.
            val r1Fee = r1.getBaseDeliveryFee().map(DeliveryFee::fee).getOrElse { 0 }
            val r2Fee = r2.getBaseDeliveryFee().map(DeliveryFee::fee).getOrElse { 0 }
            return r1Fee.compareTo(r2Fee)
        }
    }

    data object BEST_DELIVERY_FEE_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // A missing best fee also counts as 0, so it is ranked with free delivery.
            val r1Fee = r1.bestDeliveryFee.map(DeliveryFee::fee).getOrElse { 0 }
            val r2Fee = r2.bestDeliveryFee.map(DeliveryFee::fee).getOrElse { 0 }
            return r1Fee.compareTo(r2Fee)
        }
    }

    data object BEST_ORDER_MINIMUM_SORT : RestaurantComparator() {
        override fun compare(r1: Restaurant, r2: Restaurant): Int {
            // The minimum spend comes from the same best fee record. A missing one counts as 0, so
            // such restaurants sort first here.
            val r1OrderMin = r1.bestDeliveryFee.map(DeliveryFee::minSpend).getOrElse { 0 }
            val r2OrderMin = r2.bestDeliveryFee.map(DeliveryFee::minSpend).getOrElse { 0 }
            return r1OrderMin.compareTo(r2OrderMin)
        }
    }
}
