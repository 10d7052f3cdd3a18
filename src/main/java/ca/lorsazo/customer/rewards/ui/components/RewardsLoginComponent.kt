/*
 * Renders the rewards login prompt: body text ending in a bold, underlined link phrase, then a
 * primary login button and a secondary sign-up button wired to caller callbacks. getDescription
 * tags the link phrase with a string annotation, and RewardsLogin checks tap offsets against that
 * annotation to decide whether to call onLearnMoreClick.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.uikit.pie.compose.ModePreviews
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer

import com.privomex.pie.components.ButtonSize
import com.privomex.pie.components.ButtonVariant
import com.privomex.pie.components.ButtonWidth
import com.privomex.pie.components.PieButton
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography

/**
 * Shared by the annotation pushed in getDescription and the lookup in the click handler, so link
 * taps only register while both use this same tag.
 */
private const val LEARN_MORE_TAG = "learn_more"

@Composable
fun RewardsLogin(
    onLoginClick: () -> Unit = {},
    onSignUpClick: () -> Unit = {},
    onLearnMoreClick: () -> Unit = {},
) {
    // Kept for hit-testing in onClick. ClickableText receives a second call's result, which has
    // the same annotation ranges because it reads the same resources.
    val description = getDescription()

    Box(
        modifier = Modifier.padding(
            horizontal = LocalJetSpacings.current.spacingD.dp,
            vertical = LocalJetSpacings.current.spacingE.dp,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ClickableText(
                text = getDescription(),
                style = LocalJetTypography.current.bodyL.copy(color = LocalJetColors.current.contentDefault),
                onClick = { offset ->
                    val annotation = description
                        .getStringAnnotations(LEARN_MORE_TAG, offset, offset)
                        .firstOrNull()

                    if (annotation != null) {
                        onLearnMoreClick()
                    }
                }
            )
            VerticalSpacer(LocalJetSpacings.current.spacingE.dp)
            PieButton(
                stringResource(R.string.rewards_login_page_login_button),
                ButtonVariant.Primary,
                size = ButtonSize.Medium,
                width = ButtonWidth.Fluid,
                onClick = onLoginClick,
            )
            VerticalSpacer(LocalJetSpacings.current.spacingD.dp)
            PieButton(
                stringResource(R.string.rewards_login_page_signup_button),
                ButtonVariant.Secondary,
                size = ButtonSize.Medium,
                width = ButtonWidth.Fluid,
                onClick = onSignUpClick,
            )
        }
    }
}

@ModePreviews
@Composable
private fun RewardsLoginPreview() {
    JetTheme {
        RewardsLogin()
    }
}

/**
 * Must run inside composition because it calls stringResource and reads theme colors.
 */
@Composable
fun getDescription(): AnnotatedString {
    return buildAnnotatedString {
        val learnMoreText = stringResource(R.string.rewards_login_page_learn_more)

        append(stringResource(R.string.rewards_login_page_subtext))
        // Opened after the subtext and closed by pop, so the annotation spans exactly the
        // learn-more phrase; the handler only checks that it exists, not its value.
        pushStringAnnotation(LEARN_MORE_TAG, learnMoreText)
        withStyle(
            SpanStyle(
                color = LocalJetColors.current.contentLinkDistinct,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(learnMoreText)
        }
        pop()
    }
}
