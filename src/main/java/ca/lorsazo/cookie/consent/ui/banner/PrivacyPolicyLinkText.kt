package ca.lorsazo.cookie.consent.ui.banner

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/**
 * The privacy-policy paragraph as link text: underlined, since a tap anywhere on it opens the
 * privacy policy.
 */
fun String.privacyPolicyLinkText(): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
        append(this@privacyPolicyLinkText)
    }
}
