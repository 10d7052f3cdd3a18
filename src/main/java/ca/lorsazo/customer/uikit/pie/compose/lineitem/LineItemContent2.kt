/*
 * Preview of the fee line item with price $2.00 and no modifier passed, so no padding is set here.
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ca.lorsazo.customer.uikit.R
import com.privomex.pie.theme.LocalJetColors

@Composable
@Preview
fun LineItemContent2() {
    // Icon placement is left at its default, LEFT_OF_RIGHT_TEXT, and the size at 14 dp.
    LineItem(
        LineItemState(
            title = "Delivery Fee",
            newPrice = "$0.00",
            price = "$2.00",
            iconState = IconState(
                icon = R.drawable.ic_savings_pass_16,
                iconColor = LocalJetColors.current.supportBrand05
            )
        )
    )
}
