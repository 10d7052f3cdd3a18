/*
 * Holds one rewards info row: background color, label and value text, four optional drawables
 * beside them, and a base-points-removal flag.
 */
package ca.lorsazo.customer.features.rewards.ui.info

import arrow.core.None
import arrow.core.Option

data class RewardsInfoItem(
    val backgroundColor: Int,
    val labelText: String,
    val valueText: String,
    val labelDrawableLeft: Option<*> = None,
    val labelDrawableRight: Option<*> = None,
    val valueDrawableLeft: Option<*> = None,
    val valueDrawableRight: Option<*> = None,
    val isBasePointsRemovalEnabled: Boolean = false,
)
