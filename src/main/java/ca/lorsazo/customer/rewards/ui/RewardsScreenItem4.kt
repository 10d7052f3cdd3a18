/*
 * Same body as rewardsScreenItem1: a lazy-list item showing only PieCircularLoader.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val rewardsScreenItem4: @Composable LazyItemScope.() -> Unit =
    {
        PieCircularLoader()
    }
