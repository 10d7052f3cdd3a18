/*
 * Holds two stateless composable lambdas: one receives padding values and builds the
 * no-partnership screen body from two child composables, and the other renders ApiMissingItemView
 * with no arguments.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.privomex.pie.theme.LocalJetColors

/**
 * Full-size, centered column on the default background showing the
 * no-partnership image and description. The padding values are not used.
 */
internal val apiMissingItemContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalJetColors.current.backgroundDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children stack top-down in call order because of Arrangement.Top, so swapping these two
        // calls would put the description above the image; both stay horizontally centered.
        NoPartnershipImage()
        NoPartnershipDescription()
    }
}

/**
 * Shows [ApiMissingItemView].
 */
internal val apiMissingItemViewLambda: @Composable () -> Unit = {
    ApiMissingItemView()
}
