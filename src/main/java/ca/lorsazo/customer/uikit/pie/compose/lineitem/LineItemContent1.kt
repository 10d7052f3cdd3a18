/*
 * Preview of a fee line item that shows two prices and an icon in its default placement, padded
 * with theme spacing.
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ca.lorsazo.customer.uikit.R
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings

@Composable
@Preview
fun LineItemContent1() {
    // newPrice is $0.00 and price is $5.00. The icon keeps its default placement and size and is
    // tinted with the theme's supportBrand05 colour.
    LineItem(
        LineItemState(
            title = "Delivery Fee",
            newPrice = "$0.00",
            price = "$5.00",
            iconState = IconState(
                icon = R.drawable.ic_savings_pass_16,
                iconColor = LocalJetColors.current.supportBrand05
            ),
            modifier = Modifier.padding(horizontal = LocalJetSpacings.current.spacingD.dp,vertical = LocalJetSpacings.current.spacingA.dp)
        )
    )
}
