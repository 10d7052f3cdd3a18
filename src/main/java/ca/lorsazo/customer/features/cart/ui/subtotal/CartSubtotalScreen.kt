/*
 * Renders the cart's subtotal breakdown as a column of line items, each driven by an RxJava
 * observable on CartSubtotalDetailsViewModel. CartSubtotalScreen stacks a divider and then five
 * sections in a fixed order. Each section reads its own observable through the local
 * collectAsState helper, which copies emissions into Compose state and disposes the subscription
 * when the section leaves composition. Delivery fee, referral bonus and skip credits show no row
 * when their condition fails, and every row except the subtotal uses the spacing from
 * lineItemModifier.
 */
package ca.lorsazo.customer.features.cart.ui.subtotal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ca.lorsazo.customer.uikit.extensions.getColorValueFromAttr
import ca.lorsazo.customer.uikit.pie.compose.lineitem.IconState
import ca.lorsazo.customer.uikit.pie.compose.lineitem.LineItem
import ca.lorsazo.customer.uikit.pie.compose.lineitem.LineItemState
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import com.privomex.pie.components.PieDivider

@Composable
internal fun CartSubtotalScreen(
    vm: CartSubtotalDetailsViewModel,
) {
    val context = LocalContext.current

    // The background colour comes from a theme attribute resolved through the current context.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = context.getColorValueFromAttr(ca.lorsazo.customer.uikit.R.attr.jetColorBackgroundElevation1)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PieDivider()

        FoodAndBeverageSubtotal(vm)
        DeliveryFee(vm)
        Offers(vm)
        ReferralBonus(vm)
        SkipCredits(vm)
    }
}

@Composable
private fun DeliveryFee(model: CartSubtotalDetailsViewModel) {
    // The initial value is an empty string, so no row appears until the observable emits. After
    // that, only the exact string "Free" produces a row, and any other fee value renders nothing
    // here.
    val fee = collectAsState(model.actualDeliveryFee, "").value
    if (fee == "Free") {
        val deliveryFeeTitle = stringResource(R.string.checkout_delivery_fee)
        // Delivery pass holders get the savings-pass icon in supportBrand05, and everyone else
        // gets the offers icon in contentBrand.
        val lineItemDivider = if (model.hasDeliveryPass) {
            IconState(
                ca.lorsazo.customer.uikit.R.drawable.ic_savings_pass_16,
                LocalJetColors.current.supportBrand05
            )
        } else IconState(
            ca.lorsazo.customer.uikit.R.drawable.ic_offers_14, LocalJetColors.current.contentBrand
        )
        // The row pairs the base delivery fee as price with the zero-fee string as newPrice.
        LineItem(
            LineItemState(
                title = deliveryFeeTitle,
                newPrice = LocalContext.current.getString(R.string.vpt_0_00_delivery_fee),
                price = model.baseDeliveryFee,
                iconState = lineItemDivider,
                modifier = Modifier.lineItemModifier()
            )
        )
    }
}

@Composable
private fun FoodAndBeverageSubtotal(
    model: CartSubtotalDetailsViewModel
) {
    val text by collectAsState(model.cartSubtotalText, "")
    // This row uses bodyStrongL text and top padding of spacingD, unlike the other rows, which get
    // spacingA from lineItemModifier.
    LineItem(
        LineItemState(
            title = stringResource(id = R.string.checkout_subtotal),
            price = text,
            textStyle = LocalJetTypography.current.bodyStrongL,
            modifier = Modifier.padding(
                start = LocalJetSpacings.current.spacingD.dp,
                top = LocalJetSpacings.current.spacingD.dp,
                end = LocalJetSpacings.current.spacingD.dp
            )
        )
    )
}

@Composable
private fun Offers(
    model: CartSubtotalDetailsViewModel
) {
    val offerValues by collectAsState(model.offerValues, mapOf())
    // Each map entry becomes one row, with the key as title and the value as price, in the map's
    // iteration order. An empty map renders no rows.
    offerValues.forEach {
        val offerTitle = it.key
        val offerPrice = it.value
        LineItem(
            LineItemState(
                title = offerTitle,
                price = offerPrice,
                iconState = IconState(
                    ca.lorsazo.customer.uikit.R.drawable.ic_offers_14,
                    LocalJetColors.current.contentBrand
                ),
                modifier = Modifier.lineItemModifier()
            )
        )
    }
}

@Composable
private fun ReferralBonus(
    model: CartSubtotalDetailsViewModel
) {
    val referralBonus by collectAsState(model.referralBonus, "")
    // An empty string means there is no bonus, so the row is skipped. A value such as "$5.00" is
    // shown as "-$5.00".
    if (referralBonus.isNotEmpty()) {
        LineItem(
            LineItemState(
                title = stringResource(id = R.string.checkout_referral_bonus),
                price = "-$referralBonus",
                iconState = IconState(
                    ca.lorsazo.customer.uikit.R.drawable.ic_offers_14,
                    LocalJetColors.current.contentBrand
                ),
                modifier = Modifier.lineItemModifier()
            )
        )
    }
}

@Composable
private fun SkipCredits(
    model: CartSubtotalDetailsViewModel
) {
    val text by collectAsState(model.skipCreditsValue, "")
    // Visibility and amount come from separate observables. The row stays hidden until
    // skipCreditsVisible emits true, even if a value has already arrived.
    val visible by collectAsState(model.skipCreditsVisible, false)

    if (visible) {
        LineItem(
            LineItemState(
                title = stringResource(id = R.string.checkout_skip_credits),
                price = text,
                modifier = Modifier.lineItemModifier()
            )
        )
    }
}

@Composable
private fun <T : Any> collectAsState(
    observable: Observable<T>,
    initial: T
): State<T> {
    // remember keeps one state object across recompositions, so initial is only used on first
    // composition.
    val state = remember { mutableStateOf(initial) }
    // The effect is keyed on the observable, so passing a different instance disposes the old
    // subscription and subscribes to the new one. The state keeps its last value during that
    // switch. Subscribing inside the effect instead of the composable body avoids a new
    // subscription on every recomposition.
    DisposableEffect(observable) {
        val disposable = observable.subscribe {
            state.value = it
        }
        onDispose {
            disposable.dispose()
        }
    }
    return state
}

/**
 * Adds start and end padding of spacingD and top padding of spacingA, with no bottom padding.
 */
@Composable
private fun Modifier.lineItemModifier() = padding(
    start = LocalJetSpacings.current.spacingD.dp,
    top = LocalJetSpacings.current.spacingA.dp,
    end = LocalJetSpacings.current.spacingD.dp
)
