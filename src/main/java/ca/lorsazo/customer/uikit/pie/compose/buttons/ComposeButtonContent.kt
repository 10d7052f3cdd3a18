package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/**
 * Button content used by the ComposePieBaseButton previews: a decorative icon, tinted by the
 * button's content colour.
 */
@Composable
fun ComposeIcon(@DrawableRes iconRes: Int) {
    Icon(painter = painterResource(id = iconRes), contentDescription = null)
}

/**
 * A one-line label that ends in an ellipsis when the button is too narrow for it.
 */
@Composable
fun ComposeResponsiveText(@StringRes stringRes: Int) {
    Text(text = stringResource(id = stringRes), maxLines = 1, overflow = TextOverflow.Ellipsis)
}
