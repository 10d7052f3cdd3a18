/*
 * Renders the checkout payment breakdown as a vertical stack of line items, each reading its
 * values from the view model and turning them into Compose state with a starting value. That
 * happens through Compose's collector or through the private Observable extension at the end,
 * depending on each property's type. Most rows first collect a visibility flag that starts false
 * and return early while it is false, so they stay hidden until the view model emits true. The
 * SkipPay row instead turns a LiveData into a Flow and switches on its view state. Taxes and fees
 * is the one row that formats cents itself and the one row with a click action.
 */
package ca.lorsazo.customer.features.cart.ui.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.features.checkout.ui.SkipPayPaymentDetailViewState
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentDetailsViewModel
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.pie.compose.lineitem.IconPlacement
import ca.lorsazo.customer.uikit.pie.compose.lineitem.IconState
import ca.lorsazo.customer.uikit.pie.compose.lineitem.LineItem
import ca.lorsazo.customer.uikit.pie.compose.lineitem.LineItemState
import ca.lorsazo.customer.uikit.pie.compose.lineitem.standardLineItemPadding
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import com.privomex.pie.components.PieDivider
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * Rows are drawn in the order called below, and that order is the on-screen order. The tap
 * callback is handed only to the taxes and fees row.
 */
@Composable
fun CheckoutPaymentDetailsSectionScreen(
    vm: CheckoutPaymentDetailsViewModel,
    formatter: ICurrencyFormatter,
    onClickForTaxesAndFees: () -> Unit,
) {
    // The background colour comes from a theme attribute resolved through the current Context
    // rather than from the Jet colour locals used by the rows.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(LocalContext.current.getColorValueFromAttr(R.attr.colorSurfaceGroup)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ComboDiscount(vm)
        FoodAndBeverageSubtotal(vm)
        DeliveryFee(vm)
        TaxesAndFees(vm, formatter, onClick = onClickForTaxesAndFees)
        ReferralBonus(vm)
        CourierTip(vm)
        Offers(vm)
        SkipCredits(vm)
        SkipRewardPoints(vm)
        SkipPayPaymentDetails(vm)
        // The spacer and divider set the total apart from the breakdown above it, so they must
        // stay between the last breakdown row and TotalPrice.
        Spacer(modifier = Modifier.height(LocalJetSpacings.current.spacingD.dp))
        PieDivider()
        TotalPrice(vm)
    }
}

/**
 * Unlike most rows, the default padding here adds bottom spacing and no top or vertical padding.
 */
@Composable
fun ComboDiscount(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.padding(
        start = LocalJetSpacings.current.spacingD.dp,
        end = LocalJetSpacings.current.spacingD.dp,
        bottom = LocalJetSpacings.current.spacingB.dp,
    ),
) {
    val isComboDiscountVisible by vm.discountVisible.collectAsState(false)
    // Returning before the amount is collected means the amount subscription exists only while the
    // row is visible. When the flag turns true again, collection starts over from the empty
    // initial string.
    if (!isComboDiscountVisible) return

    val discountAmount by vm.discountValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_discount),
            price = discountAmount,
            iconState = IconState(
                UikitR.drawable.ic_offers_14,
                iconColor = LocalJetColors.current.contentBrand
            ),
            modifier = padding
        )
    )
}

@Composable
fun CourierTip(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    val isCourierTipVisible by vm.courierTipVisible.collectAsState(false)
    if (!isCourierTipVisible) return

    // Collected only after the visibility check, so a hidden tip row holds no subscription to the
    // tip value.
    val courierTip by vm.courierTipValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_courier_tip),
            textStyle = LocalJetTypography.current.bodyS,
            price = courierTip,
            modifier = padding,
        )
    )
}

@Composable
fun DeliveryFee(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    val isDeliveryFeeVisible by vm.deliveryFeeVisible.collectAsState(false)
    if (!isDeliveryFeeVisible) return

    // All three values are collected before any branching, so they stay subscribed whenever the
    // row is visible.
    val isDeliveryPassApplied by vm.deliveryPassApplied.collectAsState(false)
    val deliveryFeeOriginalValue by vm.deliveryFeeOriginalValue.collectAsState("")
    val deliveryFeeSubtitleValue by vm.deliveryFeeValue.collectAsState("")
    // Free delivery is detected by exact text equality, so the view model must emit exactly this
    // localized string for the free-delivery branch to apply.
    val freeDeliveryKeyword = LocalContext.current.getString(R.string.checkout_free_delivery)

    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_delivery_fee),
            newPrice = if (deliveryFeeSubtitleValue == freeDeliveryKeyword) {
                LocalContext.current.getString(R.string.vpt_0_00_delivery_fee)
            } else {
                deliveryFeeSubtitleValue
            },
            price = deliveryFeeOriginalValue,
            iconState = if (deliveryFeeSubtitleValue == freeDeliveryKeyword) {
                // When the fee is free, a delivery pass takes precedence and shows the
                // savings-pass icon. Otherwise the offers icon is shown.
                if (isDeliveryPassApplied) {
                    IconState(
                        UikitR.drawable.ic_savings_pass_16,
                        iconColor = LocalJetColors.current.supportBrand05
                    )
                } else {
                    IconState(
                        UikitR.drawable.ic_offers_14,
                        iconColor = LocalJetColors.current.contentBrand,
                    )
                }
            } else {
                null
            },
            modifier = padding
        )
    )
}

/**
 * No visibility flag is checked, so the subtotal row is always shown, with an empty price until a
 * value arrives.
 */
@Composable
fun FoodAndBeverageSubtotal(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.padding(
        horizontal = LocalJetSpacings.current.spacingD.dp,
    ),
) {
    val subtotalAmount by vm.subtotalValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_subtotal),
            textStyle = LocalJetTypography.current.bodyS,
            price = subtotalAmount,
            modifier = padding,
        )
    )
}

@Composable
fun Offers(vm: CheckoutPaymentDetailsViewModel) {
    val vouchersAndOffers by vm.vouchersAndOffersValues.collectAsState(emptyList())
    // The empty initial list keeps the whole block absent until at least one voucher or offer is
    // emitted.
    if (vouchersAndOffers.isEmpty()) return

    Column {
        // Each entry is destructured into a label and a value and becomes its own row. Top padding
        // on every row spaces the rows apart.
        vouchersAndOffers.forEach { (label, value) ->
            val modifier = Modifier.padding(
                start = LocalJetSpacings.current.spacingD.dp,
                end = LocalJetSpacings.current.spacingD.dp,
                top = LocalJetSpacings.current.spacingB.dp,
            )

            LineItem(
                LineItemState(
                    title = label,
                    price = value,
                    iconState = IconState(
                        icon = UikitR.drawable.ic_offers_14,
                        iconColor = LocalJetColors.current.contentBrand
                    ),
                    modifier = modifier
                )
            )
        }
    }

}

@Composable
fun ReferralBonus(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    val isReferralBonusVisible by vm.referralVisible.collectAsState(false)
    if (!isReferralBonusVisible) return

    val referralBonus by vm.referralValue.collectAsState("")
    // The row is hidden both when the flag is false and when the value is blank. So a true flag
    // alone, with the initial empty string, still draws nothing.
    if (referralBonus.isBlank()) return

    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_referral_bonus),
            price = referralBonus,
            iconState = IconState(UikitR.drawable.ic_offers_14, iconColor = LocalJetColors.current.contentBrand),
            textStyle = LocalJetTypography.current.bodyS,
            modifier = padding,
        )
    )
}

@Composable
fun SkipCredits(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    val isSkipCreditsVisible by vm.skipCreditsVisible.collectAsState(false)
    // Credit and reward rows use the positive content colour and no icon, unlike the offer-style
    // rows.
    if (!isSkipCreditsVisible) return

    val skipCredits by vm.skipCreditsValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_skip_credits),
            price = skipCredits,
            textColor = LocalJetColors.current.contentPositive,
            modifier = padding,
        )
    )
}

@Composable
fun SkipPayPaymentDetails(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    // The LiveData is converted to a Flow so Compose can collect it. Starting as NotApplicable
    // keeps the row hidden until an applied state arrives.
    val skipPayPaymentDetail by vm.skipPayPaymentDetailState.asFlow().collectAsState(
        SkipPayPaymentDetailViewState.SkipPayPaymentDetailNotApplicable
    )
    // Only the applied state draws a row, using the deductible amount it carries. The
    // not-applicable state draws nothing.
    when (val detail = skipPayPaymentDetail) {
        is SkipPayPaymentDetailViewState.SkipPayPaymentDetailApplied ->
            LineItem(
                LineItemState(
                    title = stringResource(R.string.checkout_skip_pay_title),
                    price = detail.skipPayDeductible,
                    textColor = LocalJetColors.current.contentPositive,
                    modifier = padding
                )
            )

        SkipPayPaymentDetailViewState.SkipPayPaymentDetailNotApplicable -> {}
    }
}

@Composable
fun SkipRewardPoints(
    vm: CheckoutPaymentDetailsViewModel,
    padding: Modifier = Modifier.standardLineItemPadding(),
) {
    val isSkipRewardsVisible by vm.skipRewardsVisible.collectAsState(false)
    // Same pattern as the other flagged rows: the points value is collected only while the flag is
    // true.
    if (!isSkipRewardsVisible) return

    val skipRewards by vm.skipRewardsValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_rewards),
            price = skipRewards,
            textColor = LocalJetColors.current.contentPositive,
            modifier = padding,
        )
    )
}

@Composable
fun TaxesAndFees(
    vm: CheckoutPaymentDetailsViewModel,
    formatter: ICurrencyFormatter,
    padding: Modifier = Modifier.standardLineItemPadding(),
    onClick: () -> Unit = {},
) {
    // A default TaxesAndFeesDetails stands in until the first emission. Its taxAndFeeTotal is a
    // cent amount, such as 1250, that is turned into a dollar string by the injected formatter.
    val taxesAndFeesDetails by vm.taxesAndFeesDetailsValue.collectAsState(TaxesAndFeesDetails())
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_taxes_and_fees),
            price = formatter.formatCentsToDollars(taxesAndFeesDetails.taxAndFeeTotal),
            iconState = IconState(
                R.drawable.ic_chevron_right,
                iconColor = LocalJetColors.current.contentDefault,
                iconPlacement = IconPlacement.RIGHT_OF_LEFT_TEXT,
            ),
            textStyle = LocalJetTypography.current.bodyS,
            iconClickAction = onClick,
            modifier = padding
        )
    )
}

@Composable
fun TotalPrice(vm: CheckoutPaymentDetailsViewModel) {
    // Both totals start empty. The amount after savings becomes the new price, and the amount
    // without savings is passed as the plain price.
    val totalValueWithoutSavings by vm.totalValueWithoutSavings.collectAsState("")
    val totalAmount by vm.totalValue.collectAsState("")
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_total),
            newPrice = totalAmount,
            price = totalValueWithoutSavings,
            textStyle = LocalJetTypography.current.bodyStrongL,
            modifier = Modifier.padding(
                top = LocalJetSpacings.current.spacingD.dp,
                start = LocalJetSpacings.current.spacingD.dp,
                end = LocalJetSpacings.current.spacingD.dp,
                bottom = LocalJetSpacings.current.spacingNone.dp
            )
        )
    )
}

// Holds the latest emitted value; the subscription lives as long as the observable stays in composition.
@Composable
private fun <T> Observable<T>.collectAsState(initial: T): State<T> {
    // The state is not keyed on the receiver, so if a different observable arrives, the last value
    // from the old one stays shown until the new one emits.
    val state = remember { mutableStateOf(initial) }
    // Keying the effect on the receiver disposes the old subscription and subscribes afresh
    // whenever a different observable instance is passed.
    DisposableEffect(this) {
        // Each emission writes the state, which recomposes whatever reads it. Only onNext is
        // handled here.
        val disposable = subscribe { state.value = it }
        // Disposal runs when the caller leaves composition or the key changes, so a row that
        // returns early no longer receives updates.
        onDispose { disposable.dispose() }
    }
    return state
}
