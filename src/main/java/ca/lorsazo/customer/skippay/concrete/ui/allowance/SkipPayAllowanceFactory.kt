/*
 * Wraps SkipPayAllowanceComponent in a composable lambda that captures the amount, the unavailable
 * flag and the click handler. Callers can then render it later without knowing the component.
 */
package ca.lorsazo.customer.skippay.concrete.ui.allowance

import androidx.compose.runtime.Composable
import ca.lorsazo.customer.skippay.api.ui.factory.ISkipPayAllowanceFactory

class SkipPayAllowanceFactory() :
	ISkipPayAllowanceFactory {
	override fun invoke(
		allowanceAmount: String,
		unavailableMessage: Boolean,
		onClick: () -> Unit,
	): @Composable () -> Unit = {
		SkipPayAllowanceComponent(
			allowanceAmount = allowanceAmount,
			unavailableMessage = unavailableMessage,
			onClick = onClick,
		)
	}
}
