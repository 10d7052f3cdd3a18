/*
 * Holds one cuisine as a Parcelable value that can pass between Android components.
 */
package ca.lorsazo.customer.features.cuisine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cuisine(
    val id: String,
    val title: String,
    val spotlight: Boolean,
    val enabled: Boolean,
    val backgroundUrl: String?,
    val occurrences: Int = 0,
    val pinnedPosition: Int?
) : Parcelable {
  /**
   * Example: enabled with occurrences 2 and a null pin gives false, while pin 1 gives true.
   */
  fun isDisplayable() = enabled && (occurrences > 2 || ((pinnedPosition ?: 0) > 0))
}
