/*
 * Holds one customer profile flag, parcelable so it fits in Android bundles and saved state.
 */
package ca.lorsazo.customer.features.profile.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class CustomerFlags(val hasCompletedOrderWithAlcohol: Boolean) : Parcelable
