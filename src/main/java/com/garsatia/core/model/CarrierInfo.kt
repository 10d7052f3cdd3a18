/*
 * Holds a device's mobile carrier and SIM details, serializable with kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.garsatia.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable, and SerialName keeps the serialized keys the same even if a property is
 * renamed.
 */
@Serializable
@Keep
@Parcelize
data class CarrierInfo(
    @SerialName("carrierName")
    val carrierName: String?,
    @SerialName("carrierId")
    val carrierId: String?,
    @SerialName("simCountry")
    val simCountry: String?,
    @SerialName("simOperator")
    val simOperator: String?,
    @SerialName("worldPhone")
    val worldPhone: Boolean?
) : Parcelable
