/*
 * Builds one row of an order's payment list for a SkipFlex adapter, from a payment, its order and
 * three formatters. bindView fills the row with the payment method label, the amount without sign,
 * the processed time in the restaurant's time zone and a paid or refunded label. It also shows a
 * purchase/refund row for non-credit or negative payments, and a transaction table only when
 * completed transaction details exist. Each view gets a tag built from the payment's sign and
 * type. getItemId mixes a fixed base with a hash of the payment, and areContentsTheSame reports
 * any other item as equal.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter;
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter;
import ca.lorsazo.customer.extras.utilities.Formatter;
import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.features.payment.model.Payment;
import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.payment.api.model.TransactionInformation;
import ca.lorsazo.customer.payment.api.model.TransactionType;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import com.annimon.stream.Collectors;

@SuppressWarnings("deprecation")
@Deprecated
public class PaymentDetailHolder implements SkipFlexHolder {

    /**
     * Base of the item id; getItemId combines it with the payment's fields so each payment row is
     * its own stable item.
     */
    private static final long ID = 204;
    static final int layout = R.layout.view_payment_detail;
    private final Formatter formatter;
    private final ICurrencyFormatter currencyFormatter;
    private final IDateFormatter dateFormatter;
    private final OrderDetailed order;
    private final Payment payment;

    public PaymentDetailHolder(Formatter formatter, IDateFormatter dateFormatter, ICurrencyFormatter currencyFormatter, Payment payment, OrderDetailed order) {
        this.currencyFormatter = currencyFormatter;
        this.dateFormatter = dateFormatter;
        this.formatter = formatter;
        this.payment = payment;
        this.order = order;
    }

    /**
     * Trims, splits on single whitespace characters, drops empty pieces left by runs of spaces and
     * capitalizes each word, joining with one space; e.g. "credit card" becomes "Credit Card", and
     * an empty input gives "".
     */
    private String formatPaymentType(String paymentType) {
        return Stream.of(paymentType.trim().split("\\s"))
                .filter(PaymentDetailHolder::isNotEmpty)
                .map(PaymentDetailHolder::capitalize)
                .collect(Collectors.joining(" "));
    }

    /**
     * Yields GOOGLE_PAY whenever the payment was paid by Android Pay, otherwise the payment's own
     * type.
     */
    private PaymentType resolvePaymentType(PaymentType paymentType) {
        return payment.getPaidByAndroidPay() ? PaymentType.GOOGLE_PAY : payment.getPaymentType();
    }

    /**
     * CORPORATE is shown with the skip_pay_title string; any other type uses its toString with
     * underscores turned into spaces, e.g. CREDIT_CARD gives "CREDIT CARD".
     */
    private static String paymentTypeLabel(Resources resources, PaymentType paymentType) {
        if (paymentType == PaymentType.CORPORATE) {
            return resources.getString(ca.lorsazo.customer.skippay.concrete.R.string.skip_pay_title);
        }
        return paymentType.toString().replace("_", " ");
    }

    private static boolean isNotEmpty(final String s) {
        return !s.isEmpty();
    }

    /**
     * Needs a non-empty string, since substring(0, 1) throws on ""; formatPaymentType filters
     * empties out first.
     */
    private static String capitalize(final String s) {
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    @Override
    public long getItemId() {
        // The upper 32 bits hold 204 (0xCC) and the lower 32 the hash. The mask stops a negative
        // hash from sign-extending over the base: a hash of -1 gives 0x000000CCFFFFFFFF.
        return (ID << 32) | (Objects.hash(payment.getAmount(), payment.getPaymentType(),
                payment.getProcessedTime()) & 0xffffffffL);
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public void bindView(SkipFlexViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {

        // Only a positive amount counts as paid, so zero and negative amounts are tagged as
        // refunds; e.g. -500 with CREDIT_CARD gives "refund_credit_card", or "refund_unknown" if
        // the type is null.
        String paymentRef = payment.getAmount() > 0 ? "paid" : "refund";

        paymentRef += "_" + Optional.ofNullable(payment.getPaymentType())
            .map(PaymentType::toString)
            .orElse("unknown").toLowerCase();

        holder.paidType.setTag(paymentRef + "_type");
        holder.paidWith.setTag(paymentRef + "_with");
        holder.amount.setTag(paymentRef + "_amount");
        holder.dateTime.setTag(paymentRef + "_date");
        holder.transactionType.setTag(paymentRef + "_transaction_type");
        holder.referenceNumber.setTag(paymentRef + "_transaction_number");
        holder.authorizationCode.setTag(paymentRef + "_transaction_auth");
        holder.message.setTag(paymentRef + "_transaction_message");

        Resources resource = holder.itemView.getResources();
        // A null payment type leaves the label empty, so the type text is blank.
        String paid = Optional.ofNullable(payment.getPaymentType())
                .map(this::resolvePaymentType)
                .map(pType -> paymentTypeLabel(resource, pType))
                .orElse("");

        // Lowercased so formatPaymentType can give title case, whatever the label's casing was.
        paid = paid.toLowerCase();
        holder.paidType.setText(formatPaymentType(paid));
        holder.paidWith.setText(resource.getString(R.string.vpd_paid_with));
        // The amount is in cents and shown without sign; the paid/refunded label carries the
        // direction.
        holder.amount.setText(currencyFormatter.formatCentsToDollars(Math.abs(payment.getAmount())));
        holder.dateTime.setText(dateFormatter.formatLongDateTime(payment.getProcessedTime(), order.getRestaurant().getTimeZone().toString()));
        // Reset on every bind so a view that earlier showed a transaction table does not keep it
        // for a payment without transaction details.
        holder.hideTransactionTable.setVisibility(View.GONE);
        // A zero amount takes the refunded label, matching the tag rule above.
        holder.paidWith.setText(resource.getString(payment.getAmount() > 0 ? R.string.vpd_paid_with : R.string.vpd_refunded_with));
        // The extra row is hidden only for a credit card payment with a non-negative amount. Any
        // other type, or a negative credit card amount, shows it as purchase when the amount is
        // positive and refund otherwise.
        if (payment.getPaymentType() == PaymentType.CREDIT_CARD && payment.getAmount() >= 0){
            holder.transactionRowNonCredit.setVisibility(View.GONE);
        } else {
            holder.transactionRowNonCredit.setVisibility(View.VISIBLE);
            holder.transactionTypeNonCredit.setText(resource.getString(payment.getAmount() > 0 ?
                    R.string.vpd_transaction_purchase : R.string.vpd_transaction_refund));
        }

        if (payment.getCompletedTransactionInformation() != null) {
            TransactionInformation transactionInfo = payment.getCompletedTransactionInformation();
            holder.hideTransactionTable.setVisibility(View.VISIBLE);
            // Only a COMPLETION transaction reads as a purchase; every other transaction type is
            // labelled a refund.
            holder.transactionType.setText(resource.getString(transactionInfo.getTransactionType() == TransactionType.COMPLETION ?
                    R.string.vpd_transaction_purchase : R.string.vpd_transaction_refund));
            holder.referenceNumber.setText(transactionInfo.getReferenceNumber());
            holder.authorizationCode.setText(transactionInfo.getAuthCode());
            holder.responseCode.setText(transactionInfo.getResponseCode() + "/" +
                    transactionInfo.getIsoCode());
            // Removes each double space outright, so "A  B" becomes "AB" while single spaces stay.
            holder.message.setText(transactionInfo.getMessage().replace("  ", ""));
        }

    }

    @Override
    public boolean areContentsTheSame(Object otherItem) {
        return true;
    }

    /**
     * Looks up every row view once at construction; the two plain View fields are only shown or
     * hidden.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {
        final TextView amount, paidWith, paidType, dateTime, transactionType,
                transactionTypeNonCredit, referenceNumber, authorizationCode, responseCode, message;
        final View hideTransactionTable, transactionRowNonCredit;

        public ViewHolder(View itemView) {
            super(itemView);

            amount = (TextView) itemView.findViewById(R.id.vpd_Amount);
            paidWith = (TextView) itemView.findViewById(R.id.vpd_paid_with);
            paidType = (TextView) itemView.findViewById(R.id.vpd_paid_type);
            dateTime = (TextView) itemView.findViewById(R.id.vpd_date_format);
            transactionType = (TextView) itemView.findViewById(R.id.vpd_transaction_type);
            transactionTypeNonCredit = (TextView) itemView.findViewById(R.id.vpd_transaction_type_non_credit);
            transactionRowNonCredit = itemView.findViewById(R.id.transaction_row_non_credit);
            referenceNumber = (TextView) itemView.findViewById(R.id.vpd_reference_number);
            authorizationCode = (TextView) itemView.findViewById(R.id.vpd_authorization_code);
            responseCode = (TextView) itemView.findViewById(R.id.vpd_response_code);
            message = (TextView) itemView.findViewById(R.id.vpd_message);
            hideTransactionTable = itemView.findViewById(R.id.vpd_transaction_detail);
        }
    }
}
