/*
 * Models the checkout payment footer as either hidden with empty fields or visible with a title,
 * an optional icon and color, and one text joined from two optional balance strings.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

internal fun combineMessageAndBalance(
		balanceMessage: Option<String>,
		balanceAfterThisOrder: Option<String>
): Option<String> {
	val balance = when (balanceMessage) {
		is None -> ""
		is Some -> balanceMessage.t
	}
	val balanceAfterThisOrderValue = when (balanceAfterThisOrder) {
		is None -> ""
		is Some -> balanceAfterThisOrder.t
	}

	// Always yields Some, since the interpolated string is never null; a None input becomes an
	// empty string, so Some("A") and None give Some("A ").
	return Option.fromNullable("$balance $balanceAfterThisOrderValue")
}

sealed class PaymentFooterStub(
		val visible: Boolean,
		val title: Option<String>,
		@DrawableRes val icon: Int?,
		@ColorRes val color: Int?,
		val descriptionAndBalance: Option<String>
) {
	object NotUsing : PaymentFooterStub(
			visible = false,
			title = None,
			icon = null,
			color = null,
			descriptionAndBalance = None
	)

	/**
	 * Always visible. descriptionAndBalance is computed once at construction and is never None.
	 */
	data class Using(
			val message: String,
			val iconColor: Int?,
			@DrawableRes val paymentIcon: Int? = null,
			val balanceMessage: Option<String>,
			val balanceAfterThisOrder: Option<String>
	) : PaymentFooterStub(
			visible = true,
			title = Some(message),
			icon = paymentIcon,
			color = iconColor,
			descriptionAndBalance = combineMessageAndBalance(balanceMessage, balanceAfterThisOrder)
	)
}
