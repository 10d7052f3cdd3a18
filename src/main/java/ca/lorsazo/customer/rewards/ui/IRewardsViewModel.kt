/*
 * Joins AndroidX ViewModel with IRewardsUiModel, so implementations are retained across
 * configuration changes.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.lifecycle.ViewModel

abstract class IRewardsViewModel : ViewModel(), IRewardsUiModel {}
