/*
 * Records one fixed Adjust event for each checkout preparation it receives, ignoring the
 * preparation's contents.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal object CheckoutPreparationTracker : Function1<CheckoutPreparation, Unit> {
    override fun invoke(p1: CheckoutPreparation) = Adjust.trackEvent(AdjustEvent("eq1rmb"))
}
