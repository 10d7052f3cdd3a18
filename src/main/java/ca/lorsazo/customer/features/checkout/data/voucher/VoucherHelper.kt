package ca.lorsazo.customer.features.checkout.data.voucher

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.OrderDetailed

/**
 * Returns None when the order has no voucher list or no non-empty codes. Otherwise it returns the
 * codes sorted and comma-joined, so codes ["B", "", "A"] give "A,B".
 */
public class VoucherHelper : IVoucherHelper {
    override fun getVouchers(order: OrderDetailed): Option<String> {
        return order.vouchers
            .toOption()
            .map { list -> list.map { it.code } }
            .map { it.filter { it.isNotEmpty() } }
            .map { it.sorted().joinToString(",") }
            .flatMap { if (it.isNotEmpty()) Some(it) else None }
    }
}
