package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.CheckoutPreparation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import io.reactivex.functions.Consumer

/**
 * Tracks an Adjust event once checkout has been prepared.
 */
internal object CheckoutPreparationTracker : Consumer<CheckoutPreparation> {
    /**
     * Fires the same Adjust event for every prepared checkout, whatever its contents.
     */
    override fun accept(preparation: CheckoutPreparation) {
        Adjust.trackEvent(
            AdjustEvent("ADJUST_EVENT_TOKEN")
        )
    }
}
