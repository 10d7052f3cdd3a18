package ca.lorsazo.customer.rewardsold.rewards.ui.info

import arrow.core.None
import arrow.core.Option

/**
 * All four drawable slots default to None, so a row sets only the icons it shows.
 */
data class RewardsInfoItem(
    val backgroundColor : Int,
    val labelText : String,
    val valueText : String,
    val labelDrawableLeft : Option<Int> = None,
    val labelDrawableRight : Option<Int> = None,
    val valueDrawableLeft : Option<Int> = None,
    val valueDrawableRight : Option<Int> = None,
    val isBasePointsRemovalEnabled: Boolean = false)
