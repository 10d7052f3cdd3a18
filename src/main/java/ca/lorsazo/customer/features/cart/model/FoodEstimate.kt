/*
 * Holds a minimum and maximum estimated time as integers; it is parcelable and readable from JSON
 * through its adapter.
 */
package ca.lorsazo.customer.features.cart.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class FoodEstimate(
    public val minEstimatedTime: Int,
    public val maxEstimatedTime: Int,
) : Parcelable
