/*
 * Holds a detailed order response, extending Order with line items, cent amounts, a tax map,
 * vouchers, payments and cart messages. The full constructor passes the base fields to Order and
 * copies the rest by reference. The no-arg constructor leaves every field at its default except
 * offers, which starts as an empty list. The public read helpers derive values from these fields
 * through annimon streams: the type of the first completed payment, the list of completed
 * payments, the summed tax map in cents and a joined voucher string. Small private static
 * predicates and reducers do the per-element work inside those streams.
 */
package com.lorretor.lorsazo_android.api.response;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.features.payment.model.PriceDetails;
import ca.lorsazo.customer.payment.api.model.PaymentStatus;
import ca.lorsazo.customer.shim.offer.Offers;
import ca.lorsazo.customer.shim.order.OrderType;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import ca.lorsazo.customer.cart.api.domain.model.CartMessage;
import com.lorretor.lorsazo_android.model.Voucher;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderDetailed extends Order {
    public List<PurchaseItem> lineItems;
    public long centsSubtotal;
    public long deliveryFee;
    public TaxesAndFeesDetails taxesAndFeesDetails;
    public Map<String, Voucher> vouchers;
    public D3SecureResponse form;
    public String foodHandler;
    public long acceptedTime;
    public long acceptedAt;
    public long availableCredits;
    public long centsTotalAfterCredits;
    public long availableCorporateCredits;
    public List<Payment> payments;
    public List<CartMessage> messages;
    public boolean alcoholDelivery;

    public List<String> verificationRequiredForPaymentTypes;
    /**
     * Defaults to an immutable empty list, so objects built with the no-arg constructor have
     * non-null offers. The full constructor replaces it with whatever is passed, null included.
     */
    public List<Offers> offers = Collections.emptyList();
    /**
     * Tax amounts keyed by name. getTaxesInCents adds the values, so each value must be non-null
     * or the unboxing in addTax throws.
     */
    public Map<String, Long> taxes;


    public OrderDetailed() {
    }

    public OrderDetailed(
        String orderId,
        int displayId,
        DetailedOrderInformation statusInfo,
        OrderType orderType,
        long timeInPosix,
        long scheduledTimeInPosix,
        Status status,
        String encodedOrderId,
        long centsTotal,
        Restaurant restaurant,
        boolean isConcurrent,
        String template,
        long templateInPosix,
        PriceDetails priceDetails,
        List<PurchaseItem> lineItems,
        long centsSubtotal,
        long availableCredits,
        long centsTotalAfterCredits,
        long availableCorporateCredits,
        long deliveryFee,
        Map<String, Long> taxes,
        TaxesAndFeesDetails taxesAndFeesDetails,
        Map<String, Voucher> vouchers,
        D3SecureResponse form,
        String foodHandler,
        long acceptedTime,
        long acceptedAt,
        List<Payment> payments,
        List<CartMessage> messages,
        List<String> verificationRequiredForPaymentTypes,
        RejectedReason rejectedReason,
        List<ca.lorsazo.customer.shim.offer.Offers> offers,
        boolean alcoholDelivery
    )
    {
        super(orderId, displayId, statusInfo, orderType, timeInPosix, scheduledTimeInPosix, status,
            encodedOrderId, centsTotal, restaurant, isConcurrent, template, templateInPosix, priceDetails, rejectedReason);
        this.lineItems = lineItems;
        this.centsSubtotal = centsSubtotal;
        this.availableCredits = availableCredits;
        this.centsTotalAfterCredits = centsTotalAfterCredits;
        this.availableCorporateCredits = availableCorporateCredits;
        this.deliveryFee = deliveryFee;
        this.taxes = taxes;
        this.taxesAndFeesDetails = taxesAndFeesDetails;
        this.vouchers = vouchers;
        this.form = form;
        this.foodHandler = foodHandler;
        this.acceptedTime = acceptedTime;
        this.acceptedAt = acceptedAt;
        this.payments = payments;
        this.messages = messages;
        this.verificationRequiredForPaymentTypes = verificationRequiredForPaymentTypes;
        this.offers = offers;
        this.alcoholDelivery = alcoholDelivery;
    }

    /**
     * Takes payments in list order and maps only the first COMPLETED one to its type, or returns
     * an empty Optional if none is completed. For example, payments [pending A, completed B,
     * completed C] yield B's type.
     */
    public Optional<PaymentType> getPaymentType() {
        return Stream.of(payments).filter(OrderDetailed::isCompleted).map(OrderDetailed::paymentTypeOf).findFirst();
    }

    /**
     * Keeps every COMPLETED payment in its original order. The result is a new list, and it is
     * empty when no payment completed.
     */
    public List<Payment> getSuccessfulPaymentMethod() {
        return Stream.of(payments).filter(OrderDetailed::isCompletedPayment).collect(Collectors.toList());
    }

    public long getTaxesInCents() {
        // A null map and an empty map both give 0: ofNullable handles null, and reducing no values
        // leaves an empty Optional. For example, {a: 150, b: 275} gives 425.
        return Optional.ofNullable(taxes).flatMap(OrderDetailed::sumTaxes).orElse(0L);
    }

    // Joins the vouchers into one comma-separated string, or null when there are none.
    public String printVouchers() {
        // Wraps the possibly null map in a stream of zero or one element, flattens it to the
        // voucher values and formats each one as "savings, code". The reduce places each later
        // string before the accumulated one. So values v1, v2, v3 in map iteration order come out
        // as "v3, v2, v1".
        return Optional.ofNullable(vouchers).stream()
            .flatMap(voucherMap -> Stream.of(voucherMap.values()))
            .map(voucher -> String.format("%s, %s", voucher.getSavings(), voucher.getCode()))
            .reduce((strA, strB) -> String.format("%s, %s", strB, strA))
            .orElse(null);
    }

    /**
     * Predicate behind getPaymentType; it compares the enum constant by identity.
     */
    private static boolean isCompleted(Payment payment) {
        return payment.paymentStatus == PaymentStatus.COMPLETED;
    }

    private static PaymentType paymentTypeOf(Payment payment) {
        return payment.paymentType;
    }

    /**
     * The same COMPLETED test, used as the filter in getSuccessfulPaymentMethod.
     */
    private static boolean isCompletedPayment(Payment payment) {
        return payment.paymentStatus == PaymentStatus.COMPLETED;
    }

    /**
     * Unboxes both operands, so a null tax value throws NullPointerException. A sum past
     * Long.MAX_VALUE wraps around as long addition does.
     */
    private static Long addTax(Long taxA, Long taxB) {
        return taxA + taxB;
    }

    private static Optional<Long> sumTaxes(Map<String, Long> taxMap) {
        // Pairwise reduce over the values. It gives an empty Optional for an empty map, the single
        // value for one entry, and otherwise the running sum.
        return Stream.of(taxMap.values()).reduce(OrderDetailed::addTax);
    }
}
