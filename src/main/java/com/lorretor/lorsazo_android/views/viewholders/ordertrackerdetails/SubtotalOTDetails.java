/*
 * Binds the price-breakdown row of the order details: subtotal, delivery fee, combo discount,
 * taxes and fees, voucher and offer savings, referral savings and credits. The adapter builds a
 * ViewHolder from LAYOUT. bindView then reads the OrderDetailed, PaymentType and flag captured in
 * the constructor and shows or hides each container. Savings rows are inflated into
 * voucherDiscountContainer at bind time, while referral vouchers are summed into one separate row.
 * Taps on the taxes-and-fees row go to every TaxesAndFeesItemClickListener registered through the
 * shared ListenerHelper.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;
import ca.lorsazo.customer.extras.extensions.TextViewExtensionsKt;
import ca.lorsazo.customer.features.checkout.model.Voucher;
import ca.lorsazo.customer.features.order.model.OrderDetailed;
import ca.lorsazo.customer.features.payment.model.PaymentType;
import ca.lorsazo.customer.features.payment.model.SavingType;
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener;
import ca.lorsazo.customer.kotlin.IListenerHelper;
import ca.lorsazo.customer.kotlin.ListenerHelper;
import ca.lorsazo.customer.shim.order.OrderType;
import ca.lorsazo.customer.shim.restaurant.Offers;
import ca.lorsazo.customer.shim.restaurant.OffersOrigin;
import ca.lorsazo.customer.uikit.extensions.ContextExtKt;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.databinding.ItemOrderDetailsSavingsViewBinding;

import common.services.taxInformation.TaxInformationUseCase;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import ca.lorsazo.customer.uikit.text.CurrencyKt;

public class SubtotalOTDetails implements SkipFlexHolder<SubtotalOTDetails.ViewHolder>, IListenerHelper<TaxesAndFeesItemClickListener> {

    static final int LAYOUT = R.layout.view_order_details;
    /**
     * Constant item id that getItemId returns for every instance of this row.
     */
    public static final long ID = 202L;
    /**
     * Holds the listeners added through addListener and removed by removeListener or
     * clearListeners; the tax row click in bindView posts to them.
     */
    private final ListenerHelper<TaxesAndFeesItemClickListener> helper = new ListenerHelper<>();
    private final OrderDetailed order;
    private final PaymentType paymentType;
    /**
     * When false, the credits row is hidden whatever the totals or payment type are.
     */
    private final boolean isSkipRowOn;
    private TaxInformationUseCase taxInformationUseCase;

    public SubtotalOTDetails(OrderDetailed order,
                             PaymentType paymentType,
                             boolean isSkipRowOn,
                             TaxInformationUseCase taxInformationUseCase) {

        this.order = order;
        this.paymentType = paymentType;
        this.isSkipRowOn = isSkipRowOn;
        this.taxInformationUseCase = taxInformationUseCase;

    }

    /**
     * Content equality compares only the order and the payment type; isSkipRowOn and the tax use
     * case are not part of it, so items that differ only in those count as the same content.
     */
    @Override
    public boolean areContentsTheSame(Object o) {
        if (!(o instanceof SubtotalOTDetails)) {
            return false;
        }
        SubtotalOTDetails other = (SubtotalOTDetails) o;
        return this.order.equals(other.order)
                && this.paymentType.equals(other.paymentType);
    }

    @Override
    public void clearListeners() {
        helper.clearListeners();
    }

    @Override
    public int getLayout() {
        return LAYOUT;
    }

    @Override
    public Collection<TaxesAndFeesItemClickListener> getListeners() {
        return helper.getListeners();
    }

    @Override
    public void addListener(TaxesAndFeesItemClickListener listener) {
        helper.addListener(listener);
    }

    /**
     * Each section sets its visibility in both branches because the holder may have been bound to
     * another order before; a branch that left visibility alone would keep stale rows on screen.
     */
    @Override
    public void bindView(ViewHolder holder) {

        holder.subtotal.setText(CurrencyKt.centsToStringDollars(order.getCentsSubtotal()));

        // The delivery fee row exists only for DELIVERY orders.
        if (order.getType() == OrderType.DELIVERY) {
            holder.deliveryFeeContainer.setVisibility(View.VISIBLE);
            // A fee of 0 shows the uppercased free-delivery string with value and label in
            // content_positive. Any other fee is formatted and drawn in content_subdued, and both
            // colours are set each time so the previous bind's colour does not stick.
            if (order.getDeliveryFee() == 0) {
                holder.deliveryFee.setText(holder.itemView
                        .getResources()
                        .getString(R.string.order_details_free_delivery)
                        .toUpperCase());
                holder.deliveryFee.setTextColor(ContextExtKt.getColorFromAttr(holder.itemView.getContext(),
                        ca.lorsazo.customer.uikit.R.attr.content_positive));
                holder.deliveryFeeLabel.setTextColor(ContextExtKt.getColorFromAttr(holder.itemView.getContext(),
                        ca.lorsazo.customer.uikit.R.attr.content_positive));
            } else {
                holder.deliveryFee.setText(CurrencyKt.centsToStringDollars(order.getDeliveryFee()));
                holder.deliveryFee.setTextColor(ContextExtKt.getColorFromAttr(holder.itemView.getContext(),
                        ca.lorsazo.customer.uikit.R.attr.content_subdued));
                holder.deliveryFeeLabel.setTextColor(ContextExtKt.getColorFromAttr(holder.itemView.getContext(),
                        ca.lorsazo.customer.uikit.R.attr.content_subdued));
            }
        } else {
            holder.deliveryFeeContainer.setVisibility(View.GONE);
        }

        // this is for combo discounts

        if (!order.getSavings().isEmpty() && TextViewExtensionsKt.isDiscountDisplayed(holder.comboDiscount,
                order.getSavings(),
                SavingType.COMBO_DISCOUNT)) {
            // Shown only when savings are non-empty and TextViewExtensionsKt.isDiscountDisplayed
            // returns true. That helper is handed the comboDiscount view, the savings and
            // COMBO_DISCOUNT, and the empty check short-circuits so it isn't called for orders
            // without savings.
            holder.comboDiscountConainer.setVisibility(View.VISIBLE);
        } else {
            holder.comboDiscountConainer.setVisibility(View.GONE);
        }

        // A null taxes-and-fees object hides the whole row, including its click handling;
        // otherwise the title, total and info icon are shown and the row becomes tappable.
        final TaxesAndFeesDetails taxesAndFeesDetails = order.getTaxesAndFeesDetails();
        if (taxesAndFeesDetails == null) {
            holder.taxContainer.setVisibility(View.GONE);
        } else {
            holder.taxContainer.setVisibility(View.VISIBLE);
            holder.taxLabel.setText(taxesAndFeesDetails.getTitle());
            holder.taxValue.setText(CurrencyKt.centsToStringDollars(taxesAndFeesDetails.getTaxAndFeeTotal()));
            holder.iconInfo.setVisibility(View.VISIBLE);
            // Taps go through a DebounceOnClickListener built with 1000L, and doClick hands the
            // TaxesAndFeesDetails captured at bind time to every registered listener.
            holder.taxContainer.setOnClickListener(new DebounceOnClickListener(1000L) {
                @Override
                public void doClick(View v) {
                    helper.postListeners(l -> {
                        l.onTaxesAndFeesClicked(taxesAndFeesDetails);
                        // The callback is a Kotlin function returning Unit, so the Java lambda
                        // must return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
                }
            });
        }

        // Valid referral vouchers are only counted here; they feed the referral row below instead
        // of the per-voucher savings rows.
        int voucherCount = (int) Stream.of(order.getVouchers())
                .filter(SubtotalOTDetails::isVoucherValid)
                .filter(SubtotalOTDetails::isVoucherReferral)
                .count();

        // Valid non-referral vouchers each become a row labelled with the voucher code; referral
        // vouchers are left out so their savings are not shown twice.
        Stream<OfferStub> voucherOfferStubs = Stream.of(order.getVouchers())
                .filter(SubtotalOTDetails::isVoucherValid)
                .filter(v -> !isVoucherReferral(v))
                .map(this::toOfferStub);

        // getOffers yields a single Offers object, so Stream.ofNullable gives at most one stub,
        // and none when it is null or its discount amount is not above zero.
        Stream<OfferStub> offersStubs = Stream.ofNullable(order.getOffers()).filter(SubtotalOTDetails::hasDiscount)
                .map(offers -> offerStubFor(holder, offers));

        // Voucher rows come first, then the offer row; for example two valid non-referral vouchers
        // and one discounted offer give three rows in that order.
        final List<OfferStub> offers = Stream.concat(voucherOfferStubs, offersStubs)
                .collect(Collectors.<OfferStub>toList());

        if (!offers.isEmpty()) {
            holder.voucherDiscountContainer.setVisibility(View.VISIBLE);

            // Clears rows from an earlier bind before inflating new ones; without this a reused
            // holder would pile up duplicate savings rows.
            holder.voucherDiscountContainer.removeAllViews();

            // add a savings row for each voucher or offer

            for (OfferStub offer : offers) {
                // The one-argument binding inflate creates the row without a parent; addView below
                // attaches it to the container.
                ItemOrderDetailsSavingsViewBinding binding =
                        ItemOrderDetailsSavingsViewBinding.inflate(LayoutInflater.from(holder.voucherDiscountContainer.getContext()));
                binding.textLabel.setText(offer.name);
                binding.textValue.setText(offer.savings);

                holder.voucherDiscountContainer.addView(binding.getRoot());

            }
        } else {
            holder.voucherDiscountContainer.setVisibility(View.GONE);
        }

        // The sum starts at 0L and adds each valid referral voucher's savings; for example
        // referral vouchers saving 500 and 300 give 800, which is passed to
        // centsToStringNegativeDollars.
        if (voucherCount > 0) {
            holder.referralContainer.setVisibility(View.VISIBLE);
            final Long referralTotal = Stream.of(order.getVouchers())
                    .filter(SubtotalOTDetails::isVoucherValid)
                    .filter(SubtotalOTDetails::isVoucherReferral)
                    .map(SubtotalOTDetails::voucherSavings)
                    .reduce(0L, SubtotalOTDetails::sumLongs);
            holder.referralDiscount.setText(CurrencyKt.centsToStringNegativeDollars(referralTotal));
        } else {
            holder.referralContainer.setVisibility(View.GONE);
        }

        // The credits row needs isSkipRowOn, a non-cash payment and a total after credits that
        // differs from the subtotal. The amount shown is the difference: a subtotal of 2500 with
        // 2000 after credits gives 500 through centsToStringNegativeDollars.
        if (isSkipRowOn) {
            if (order.getCentsTotalAfterCredits() == order.getCentsSubtotal() || paymentType == PaymentType.CASH) {
                holder.skipCreditsContainer.setVisibility(View.GONE);
            } else {
                holder.skipCreditsContainer.setVisibility(View.VISIBLE);
                final long creditAmountApplied = order.getCentsSubtotal() - order.getCentsTotalAfterCredits();
                holder.skipCredits.setText(CurrencyKt.centsToStringNegativeDollars(creditAmountApplied));
            }
        } else {
            holder.skipCreditsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeListener(TaxesAndFeesItemClickListener listener) {
        helper.removeListener(listener);
    }

    @Override
    public long getItemId() {
        return ID;
    }

    /**
     * Small static helpers used as method references in the voucher filters, map and reduce.
     */
    private static boolean isVoucherValid(Voucher voucher) {
        return voucher.isValid();
    }

    private static boolean isVoucherReferral(Voucher voucher) {
        return voucher.isReferral();
    }

    private static Long voucherSavings(Voucher voucher) {
        return voucher.getSavings();
    }

    /**
     * Unboxes both arguments, so a null savings value on a referral voucher makes the reduce throw
     * NullPointerException.
     */
    private static Long sumLongs(Long x, Long y) {
        return x + y;
    }

    private OfferStub toOfferStub(Voucher voucher) {
        return new OfferStub(voucher.getCode(), CurrencyKt.centsToStringNegativeDollars(voucher.getSavings()));
    }

    /**
     * Offers with a zero or negative discount amount produce no savings row.
     */
    private static boolean hasDiscount(Offers originOffers) {
        return originOffers.getDiscountAmount() > 0;
    }

    private static boolean isRetentionCredits(OffersOrigin origin) {
        return origin == OffersOrigin.RETENTION_CREDITS;
    }

    /**
     * Reads the label from the holder's resources; the origin argument does not change the result.
     */
    private static String makeGoodOfferName(ViewHolder holder, OffersOrigin originOfRetentionCredits) {
        return holder.itemView.getResources().getString(R.string.offers_make_good_offer);
    }

    /**
     * A RETENTION_CREDITS origin replaces the offer's own name with the offers_make_good_offer
     * string. A null or any other origin keeps getName(), and the savings text is the discount
     * amount through centsToStringNegativeDollars.
     */
    private OfferStub offerStubFor(ViewHolder holder, Offers originOffers) {
        final Optional<OffersOrigin> origin = Optional.ofNullable(originOffers.getOrigin());
        final Optional<String> map = origin.filter(SubtotalOTDetails::isRetentionCredits)
                .map(retentionCreditsOrigin -> makeGoodOfferName(holder, retentionCreditsOrigin));
        final String name = map.orElse(originOffers.getName());
        return new OfferStub(name, CurrencyKt.centsToStringNegativeDollars(originOffers.getDiscountAmount()));
    }

    /**
     * Resolves every child view once in the constructor. The tax label, value and info icon are
     * searched inside taxContainer, so those generic ids resolve to the views in that row.
     */
    public static abstract class ViewHolder extends SkipFlexViewHolder {

        final TextView comboDiscount;
        final View comboDiscountConainer;
        final View taxContainer;
        final ImageView iconInfo;
        final TextView taxLabel;
        final TextView taxValue;
        final TextView subtotal;
        final View deliveryFeeContainer;
        final TextView deliveryFee;
        final TextView deliveryFeeLabel;
        final LinearLayout voucherDiscountContainer;
        final View skipCreditsContainer;
        final TextView skipCredits;
        final ViewGroup tableContainer;
        final View referralContainer;
        final TextView referralDiscount;

        public ViewHolder(View itemView) {

            super(itemView);
            taxContainer = itemView.findViewById(R.id.taxes_and_fees_container);
            taxLabel = taxContainer.findViewById(R.id.text_label);
            taxValue = taxContainer.findViewById(R.id.text_value_2);
            iconInfo = taxContainer.findViewById(R.id.icon_info);
            subtotal = itemView.findViewById(R.id.order_details_subtotal);
            deliveryFeeContainer = itemView.findViewById(R.id.order_details_delivery_fee_container);
            deliveryFee = itemView.findViewById(R.id.order_details_delivery_fee);
            deliveryFeeLabel = itemView.findViewById(R.id.order_details_delivery_fee_label);
            voucherDiscountContainer = itemView.findViewById(R.id.order_details_voucher_discount_container);
            skipCreditsContainer = itemView.findViewById(R.id.order_details_skip_credits_container);
            skipCredits = itemView.findViewById(R.id.order_details_skip_credits);
            tableContainer = itemView.findViewById(R.id.order_details_tax_container);
            referralContainer = itemView.findViewById(R.id.order_details_referral_container);
            referralDiscount = itemView.findViewById(R.id.order_details_referral_discount);
            comboDiscountConainer = itemView.findViewById(R.id.order_details_combo_discount_container);
            comboDiscount = itemView.findViewById(R.id.order_details_combo_discount);
        }
    }

    /**
     * Display-ready pair for one savings row: the label and the already formatted negative amount.
     * As an inner class, each instance holds a reference to the SubtotalOTDetails that created it.
     */
    public class OfferStub {
        String name;
        String savings;

        public OfferStub(String name, String savings) {
            this.name = name;
            this.savings = savings;
        }
    }


}
