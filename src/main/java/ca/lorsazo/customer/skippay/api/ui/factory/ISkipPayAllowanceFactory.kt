package ca.lorsazo.customer.skippay.api.ui.factory

import androidx.compose.runtime.Composable

/**
 * Builds the SkipPay allowance component: the amount (or the unavailable message), whether it is
 * disabled, and what a click does. The result is composed by the caller.
 */
interface ISkipPayAllowanceFactory {
    operator fun invoke(allowance: String, isDisabled: Boolean, click: () -> Unit): @Composable () -> Unit
}
