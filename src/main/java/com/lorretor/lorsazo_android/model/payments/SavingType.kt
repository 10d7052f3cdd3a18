package com.lorretor.lorsazo_android.model.payments

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption

/**
 * Type of promo source of a saving.
 */
enum class SavingType {
    /**
     * Saving parcels these entries by ordinal, so reordering or inserting entries changes what a
     * parcel decodes to.
     */
    UNKNOWN,
    COMBO_DISCOUNT,
    OFFER;

    companion object {
        // Names that match no entry map to UNKNOWN.
        fun safeCheck(type: String): SavingType = when (val result = try {
            // valueOf needs an exact, case-sensitive name, so "offer" throws here and maps to
            // UNKNOWN.
            Either.Right(valueOf(type))
        } catch (ex: Throwable) {
            Either.Left(ex)
        }) {
            is Either.Right -> result.b
            is Either.Left -> UNKNOWN
        }

        // A null value gives None; names that match no entry map to UNKNOWN.
        fun safeCheck(value: common.model.SavingType?): Option<SavingType> = when (val result = try {
            Either.Right(value?.toString()?.let { valueOf(it) })
        } catch (ex: Throwable) {
            Either.Left(ex)
        }) {
            is Either.Right -> result.b
            is Either.Left -> UNKNOWN
        }.toOption()
    }
}
