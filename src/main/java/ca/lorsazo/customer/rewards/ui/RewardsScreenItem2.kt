/*
 * Holds an internal lazy-list item lambda that adds 120 dp of vertical space and nothing else.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

internal val rewardsScreenItem2: @Composable LazyItemScope.() -> Unit =
    { VerticalSpacer(120.dp) }
