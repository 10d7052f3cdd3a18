/*
 * Three accuracy levels; safeLookup turns any string that is not an exact constant name into
 * UNSURE instead of throwing.
 */
package ca.lorsazo.customer.features.address.model

import arrow.core.Try
import arrow.core.getOrElse

enum class Accuracy {
    ACCURATE, INACCURATE, UNSURE;

    companion object {

        fun safeLookup(accuracy: String): Accuracy {
            return Try { valueOf(accuracy) }.getOrElse { UNSURE }
        }
    }
}
