/*
 * Builds tile strings for restaurants: time estimates, a 0–100 score shown out of ten, and a time
 * label chosen from the open state and from ASAP versus scheduled ordering.
 */
package ca.lorsazo.customer.extras.restaurants

import android.content.res.Resources

import arrow.core.Either

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.restaurant.Restaurant

import com.lorretor.lorsazo_android.R

/**
 * Uses the single-value template when both bounds match, and otherwise the range template with min
 * first, then max.
 */
fun formatEstimatedTimeToString(resources: Resources, min: Int, max: Int): String {
    return if (min == max) {
        resources.getString(R.string.rvm_estimated_time).format(min)
    } else {
        resources.getString(R.string.rvm_estimated_time_range).format(min, max)
    }
}

fun formatScore(score: Int): String = when {
    // Scores run 0–100 and are shown as 0–10 with one decimal, so 73 becomes "7.3"; values at or
    // past either end clamp to "0" or "10".
    score <= 0 -> "0"
    score >= MAX_SCORE -> "10"
    else -> "%.1f".format(score / SCORE_DIVIDER)
}

private const val MAX_SCORE = 100
private const val SCORE_DIVIDER = 10f

fun Restaurant.getRestaurantTimeInfo(
    requestedTime: Either<ASAP, RequestedTime>,
    resources: Resources
): String {
    // Right is a chosen time and Left is ASAP; only ASAP while open shows the estimate.
    return when (requestedTime) {
        is Either.Right -> {
            when {
                isOpen -> {
                    resources.getString(R.string.rvm_pre_order)
                }
                else -> {
                    resources.getString(R.string.rvm_closed_for_advance_order)
                }
            }
        }
        is Either.Left -> {
            when {
                isOpen -> {
                    formatEstimatedTimeToString(
                        resources,
                        minEstimatedTime,
                        maxEstimatedTime
                    )
                }
                else -> {
                    resources.getString(R.string.rvm_pre_order)
                }
            }

        }
    }
}
