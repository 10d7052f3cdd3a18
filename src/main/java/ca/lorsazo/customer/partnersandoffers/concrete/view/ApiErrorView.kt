/*
 * Draws a full-screen error state with an image, a header, a description and a refresh button.
 * ApiErrorView places everything in one column that fills the screen, calling ErrorImage first and
 * then ErrorDescriptionAndButton, so the image sits above the text. The onRefresh callback is
 * passed down unchanged and runs when the button is tapped. Colours, spacing and typography come
 * from the theme's composition locals, and the preview wraps the view in JetTheme to supply them.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.view

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.Image
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

import ca.lorsazo.customer.concrete.partnersandoffers.R

/**
 * The error image is drawn as a square of this size on each side.
 */
val errorViewImageDimension: Dp = 160.dp
/**
 * This is the gap above the image, measured from the top of the column.
 */
val errorViewImageMargin: Dp = 77.dp
val errorIconSize: Dp = 24.dp
val errorViewDefaultHeight: Dp = 104.dp

/**
 * Composable that displays a full screen error view.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ApiErrorView(
    onRefresh: () -> Unit,
) {
    // The content lambda ignores the padding that Scaffold supplies, which is why the lint warning
    // above is suppressed.
    Scaffold() {
        // fillMaxSize with a background paints the whole screen, and Top arrangement stacks the
        // children from the top edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = LocalJetColors.current.backgroundDefault,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorImage()
            // This call comes after ErrorImage so the header, description and button appear below
            // the image.
            ErrorDescriptionAndButton(onRefresh)
        }
    }
}

@ComposePreviews
@Composable
fun ApiErrorViewPreview() {
    JetTheme {
        // The empty lambda means the refresh button does nothing in the preview.
        ApiErrorView({})
    }
}

@Composable
private fun ErrorDescriptionAndButton(onRefresh: () -> Unit) {
    // The header is padded only at the top, while the description below is padded vertically, so
    // spacingB separates the image, header, description and button. spacingB is a plain number
    // turned into Dp here.
    Text(
        text = stringResource(id = R.string.error_message_header),
        modifier = Modifier
            .padding(top = LocalJetSpacings.current.spacingB.dp),
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.interactiveL,
        textAlign = TextAlign.Center,
    )
    Text(
        text = stringResource(id = R.string.error_message_description),
        modifier = Modifier
            .padding(vertical = LocalJetSpacings.current.spacingB.dp),
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.bodyL,
        textAlign = TextAlign.Center,
    )
    // The click lambda calls onRefresh on every tap, and wrapContentWidth keeps the button only as
    // wide as its content.
    ComposePieButton(
        modifier = Modifier.wrapContentWidth(),
        type = PIEButtonType.PRIMARY,
        text = stringResource(id = R.string.refresh),
        attributes = PieButtonAttributes.Medium,
        onClickParams = { onRefresh() },
    )
}

@Composable
private fun ErrorImage() {
    // A separate column lets the top margin apply only to the image and not to the text below it.
    Column(
        modifier = Modifier.padding(
            top = errorViewImageMargin,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description comes from a string resource, so screen readers announce the
        // image.
        Image(
            painterResource(R.drawable.ic_error_img),
            contentDescription = stringResource(id = R.string.error_message),
            modifier = Modifier
                .size(errorViewImageDimension),
        )
    }
}
