/*
 * Holds an internal lazy-list item lambda that shows only PieCircularLoader.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val rewardsScreenItem1: @Composable LazyItemScope.() -> Unit =
    {
        PieCircularLoader()
    }
