/*
 * Renders a full-width placeholder screen with a square illustration followed by a centered header
 * and a description text, all styled from JetTheme composition locals. ApiMissingItemView hosts
 * the content in a Scaffold and calls the two private helpers in order, image first. The preview
 * wraps it in JetTheme so the theme locals resolve.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.view

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.uikit.pie.compose.ComposePreviews
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Side length of the square illustration. With the 77dp top margin below, the header text starts
 * 77 + 160 = 237dp plus spacingB below the top of the content.
 */
val itemViewImageDimension = 160.dp
val itemViewImageMargin = 77.dp

/**
 * The Scaffold content lambda does not use the padding values it receives, so the lint check for
 * that is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ApiMissingItemView() {
    // Both children are emitted into a shared Column inside the Scaffold content, so they stack
    // vertically.
    Scaffold {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NoPartnershipImage()
            // The helper emits its two Text calls straight into this Column, so they take its
            // horizontal centering instead of getting a container of their own.
            NoPartnershipDescription()
        }
    }
}

@ComposePreviews
@Composable
fun ApiMissingItemViewPreview() {
    // JetTheme has to wrap the view because the helpers read LocalJetSpacings, LocalJetColors and
    // LocalJetTypography.
    JetTheme {
        ApiMissingItemView()
    }
}

@Composable
private fun NoPartnershipDescription() {
    Text(
        text = stringResource(id = R.string.no_offer_screen_header),
        modifier = Modifier.padding(top = LocalJetSpacings.current.spacingB.dp),
        color = LocalJetColors.current.contentDefault,
        textAlign = TextAlign.Center,
        style = LocalJetTypography.current.interactiveL,
    )
    // Vertical padding puts spacingB both above and below this text. The header has only top
    // padding, so the gap between header and description is exactly spacingB.
    Text(
        text = stringResource(id = R.string.no_offer_screen_description),
        modifier = Modifier.padding(vertical = LocalJetSpacings.current.spacingB.dp),
        color = LocalJetColors.current.contentDefault,
        textAlign = TextAlign.Center,
        style = LocalJetTypography.current.bodyL,

        )
}

@Composable
private fun NoPartnershipImage() {
    // The wrapping Column carries the top margin, so the image itself keeps its fixed 160dp size.
    Column(
        modifier = Modifier.padding(top = itemViewImageMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_soon),
            contentDescription = stringResource(id = R.string.error_message),
            modifier = Modifier.size(itemViewImageDimension)
        )
    }
}
