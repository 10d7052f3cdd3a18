/*
 * Shows the cart savings banner by filling a LargeIconTwoTextBanner state from a SavingsInfoModel.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui.list.items

import ca.lorsazo.customer.uikit.text.centsToStringDollars

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ca.lorsazo.customer.features.cart.ui.cart.model.SavingsInfoModel
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBanner
import ca.lorsazo.customer.uikit.pie.compose.cart.LargeIconTwoTextBannerState
import com.lorretor.lorsazo_android.R

@Composable
fun CartSavingsInfoItem(item: SavingsInfoModel, modifier: Modifier = Modifier) {
    // The state arguments are positional: the fixed title, the total savings turned from cents
    // into a dollar string, the offer count that picks the plural form of the discounts text, and
    // then the plural and icon resources.
    LargeIconTwoTextBanner(
        LargeIconTwoTextBannerState(
            stringResource(R.string.cart_savings_card_youre_saving),
            item.totalSavingsValue.centsToStringDollars(),
            item.offersApplied,
            R.plurals.cart_savings_card_n_discounts_applied,
            // banner icon drawable resource
            R.drawable.ic_cart_savings_banner
        ),
        modifier
    )
}
