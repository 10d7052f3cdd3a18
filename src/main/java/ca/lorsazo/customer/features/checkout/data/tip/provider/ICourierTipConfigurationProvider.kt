/*
 * Contract for checkout tip state: read-only flows of subtotal, choice, options, text and amount,
 * and two update calls that feed them.
 */
package ca.lorsazo.customer.features.checkout.data.tip.provider

import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import kotlinx.coroutines.flow.Flow

public interface ICourierTipConfigurationProvider {
    public val subtotal: Flow<Int>
    public val selected: Flow<CourierTip>
    public val options: Flow<List<CourierTip>>
    public val totalText:Flow<String?>
    public val tip: Flow<Int>
    /**
     * Unlike tip, this is a current snapshot rather than a flow.
     */
    public val tipCents: Int
    public fun updateSubtotal(newSubtotal: Int)
    public fun updateSelected(newSelected: CourierTip)
}
