/*
 * Internal lazy-list item lambda adding 140 dp of vertical space, 20 dp more than
 * rewardsScreenItem2.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

internal val rewardsScreenItem5: @Composable LazyItemScope.() -> Unit =
    { VerticalSpacer(140.dp) }
