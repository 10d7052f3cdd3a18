/*
 * Contract for turning an order's vouchers into one optional string.
 */
package ca.lorsazo.customer.features.checkout.data.voucher

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderDetailed

public interface IVoucherHelper {
    public fun getVouchers(order: OrderDetailed): Option<String>
}
