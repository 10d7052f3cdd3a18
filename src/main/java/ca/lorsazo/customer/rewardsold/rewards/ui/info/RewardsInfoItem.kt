/*
 * Describes one label and value row on a colored background, with optional sized drawables beside
 * either text; each drawable defaults to None.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.info

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.core_android.utils.DrawableWithSize

data class RewardsInfoItem(
    val backgroundColor : Int,
    val labelText : String,
    val valueText : String,
    val labelDrawableLeft : Option<DrawableWithSize> = None,
    val labelDrawableRight : Option<DrawableWithSize> = None,
    val valueDrawableLeft : Option<DrawableWithSize> = None,
    val valueDrawableRight : Option<DrawableWithSize> = None,
    val isBasePointsRemovalEnabled: Boolean = false)
