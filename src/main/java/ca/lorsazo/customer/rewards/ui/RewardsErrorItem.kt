/*
 * Takes a LazyItemScope, matching a lazy list item's content shape, and draws
 * RewardsErrorComponent wired to the stored retry callback.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ca.lorsazo.customer.rewards.ui.components.error.RewardsErrorComponent

internal class RewardsErrorItem(private val onErrorRetryClick: () -> Unit) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        RewardsErrorComponent(onErrorRetryClick)
    }
}
