/*
 * Holds an internal lazy-list item lambda rendering RewardsHistoryEmptyComponent with no
 * arguments, so it reads no screen state.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ca.lorsazo.customer.rewards.ui.components.empty.RewardsHistoryEmptyComponent

internal val rewardsScreenItem3: @Composable LazyItemScope.() -> Unit =
    {
        RewardsHistoryEmptyComponent()
    }
