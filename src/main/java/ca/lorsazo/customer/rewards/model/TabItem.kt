package ca.lorsazo.customer.rewards.model

import androidx.compose.runtime.Composable

/**
 * One tab: its title and composable content, which renders nothing by default.
 */
internal data class TabItem(
    val title: String,
    val component: @Composable () -> Unit = {}
)
