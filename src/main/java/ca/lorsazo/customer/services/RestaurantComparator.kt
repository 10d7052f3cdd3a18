/*
 * Sorts restaurants for display. Each enum entry compares one field: estimated time, a delivery
 * fee, the order minimum, score, newness, default rank, distance or name. getComparator chains
 * entries, so later keys only break ties left by earlier ones, and the companion's ready-made
 * comparators fix the key order for each sort mode.
 */
package ca.lorsazo.customer.services

import arrow.core.getOrElse
import ca.lorsazo.customer.extras.extensions.compareTo
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.Distance
import ca.lorsazo.customer.model.Restaurant

/**
 * Comparators for restaurant sorting
 */
enum class RestaurantComparator : Comparator<Restaurant> {
    TIME_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r1.minEstimatedTime compareTo r2.minEstimatedTime
    },
    BASE_DELIVERY_FEE_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int {
            // A restaurant with no base delivery fee counts as a fee of 0. It ties with free
            // delivery and sorts before any paid fee, e.g. none vs 250 gives -1.
            val r1Value = r1.baseDeliveryFee.map(DeliveryFee::fee).getOrElse { 0L }
            val r2Value = r2.baseDeliveryFee.map(DeliveryFee::fee).getOrElse { 0L }
            // A three-way comparison instead of subtraction, so extreme Long fees cannot overflow
            // the result; cheaper fees come first.
            return if (r1Value < r2Value) -1 else if (r1Value == r2Value) 0 else 1
        }
    },
    BEST_DELIVERY_FEE_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int {
            val r1Value = r1.bestDeliveryFee.map(DeliveryFee::fee).getOrElse { 0L }
            val r2Value = r2.bestDeliveryFee.map(DeliveryFee::fee).getOrElse { 0L }
            return if (r1Value < r2Value) -1 else if (r1Value == r2Value) 0 else 1
        }
    },
    BEST_ORDER_MINIMUM_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int {
            // Reads the minimum spend that belongs to the best delivery fee, not a separate field.
            // With no best fee, the minimum counts as 0.
            val r1Value = r1.bestDeliveryFee.map(DeliveryFee::minSpend).getOrElse { 0L }
            val r2Value = r2.bestDeliveryFee.map(DeliveryFee::minSpend).getOrElse { 0L }
            return if (r1Value < r2Value) -1 else if (r1Value == r2Value) 0 else 1
        }
    },
    /**
     * The arguments are swapped compared with the other entries, so this entry sorts in reverse
     * and the larger score comes first.
     */
    SKIP_SCORE_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r2.score compareTo r1.score
    },
    IS_NEW_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r1.isNew compareTo r2.isNew
    },
    DEFAULT_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r1.defaultSort compareTo r2.defaultSort
    },
    /**
     * Both sides are Option-wrapped distances. How a missing distance orders against a present one
     * depends on the imported compareTo extension.
     */
    DISTANCE_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r1.distance.map(Distance::value).compareTo(r2.distance.map(
            Distance::value
        ))
    },
    /**
     * The comparison ignores case, so "pizza" and "Pizza" compare equal and fall through to any
     * later key.
     */
    ALPHABETICAL_SORT {
        override fun compare(
            r1: Restaurant, r2: Restaurant
        ): Int = r1.name.compareTo(r2.name, true)
    };

    companion object {
        /**
         * Keys are tried in argument order. With no arguments, every pair compares equal.
         */
        fun getComparator(vararg multipleOptions: RestaurantComparator): Comparator<Restaurant> {
            return object : Comparator<Restaurant> {
                override fun compare(r1: Restaurant, r2: Restaurant): Int {
                    for (comparator in multipleOptions) {
                        val result = comparator.compare(r1, r2)
                        // For example, in SKIP_SCORE_COMPARATOR, equal newness and score with
                        // distances 1.2 and 3.4 returns the DISTANCE_SORT result.
                        if (result != 0) {
                            return result
                        }
                    }
                    return 0
                }
            }
        }

        val SKIP_SCORE_COMPARATOR =
            getComparator(IS_NEW_SORT, SKIP_SCORE_SORT, DISTANCE_SORT, ALPHABETICAL_SORT)

        val TIME_ESTIMATE_COMPARATOR = getComparator(TIME_SORT, DISTANCE_SORT, ALPHABETICAL_SORT)

        val DELIVERY_FEE_COMPARATOR = getComparator(
            BEST_DELIVERY_FEE_SORT,
            BEST_ORDER_MINIMUM_SORT,
            BASE_DELIVERY_FEE_SORT,
            DEFAULT_SORT,
            DISTANCE_SORT,
            ALPHABETICAL_SORT
        )

        /**
         * Unlike the other presets, pickup ends on time rather than name, so restaurants tying on
         * all three keys compare equal.
         */
        val DEFAULT_COMPARATOR_PICKUP = getComparator(DISTANCE_SORT, SKIP_SCORE_SORT, TIME_SORT)

        val DEFAULT_COMPARATOR_DELIVERY = getComparator(DEFAULT_SORT, ALPHABETICAL_SORT)

        val DISTANCE_COMPARATOR = getComparator(DISTANCE_SORT, TIME_SORT, ALPHABETICAL_SORT)
    }
}
