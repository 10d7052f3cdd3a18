/*
 * Builds a privacy control screen in Jetpack Compose: a top bar with back navigation above a
 * column of cards, each with a title, a subtitle, a divider and a tappable row that leads
 * elsewhere. The privacy policy card is always shown, while the cookie settings card is shown only
 * when the view model reports the cookie consent config as enabled. Both cards use the shared
 * PrivacyControlSection layout, filled with string resources and a click action. Navigation and
 * analytics calls go through the delegates that the caller passes in. Colours, spacing and type
 * come from the theme's composition locals.
 */
package ca.lorsazo.cookie.consent.ui.privacycontrol

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.DividerSection
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.theme.SetStatusBarColor
import ca.lorsazo.customer.uikit.pie.compose.toolbar.ComposeToolbar
import com.privomex.pie.theme.LocalJetColors
import com.privomex.pie.theme.LocalJetSpacings
import com.privomex.pie.theme.LocalJetTypography
import org.koin.androidx.compose.koinViewModel

/**
 * The model parameter defaults to an instance resolved through Koin, so a caller such as a test or
 * preview can pass its own implementation instead.
 */
@Composable
fun PrivacyControlScreen(
    navController: NavController,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    navigationDelegate: ICookieConsentNavigationDelegate,
    model: IPrivacyControlScreenViewModel = koinViewModel<IPrivacyControlScreenViewModel>()
) {
    SetStatusBarColor()
    // The Scaffold's innerPadding is applied to the content column so the cards start below the
    // top bar instead of under it.
    Scaffold(
        topBar = { PrivacyControlToolbar(navigationDelegate) },
        backgroundColor = LocalJetColors.current.backgroundDefault,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // The order of calls sets the order on screen: the privacy policy card is on top
                // and the optional cookie settings card is below it.
                PrivacyPolicySection(navigationDelegate = navigationDelegate)
                // When the check is false, the cookie settings card is left out of the composition
                // entirely rather than hidden, so no space is reserved for it.
                if (model.isCookieConsentConfigEnabled()) {
                    CookieSettingsSection(
                        navigationDelegate = navigationDelegate,
                        analyticsDelegate = analyticsDelegate,
                        navController = navController
                    )
                }
            }
        }
    )
}

@Composable
private fun PrivacyControlToolbar(
    navigationDelegate: ICookieConsentNavigationDelegate
) {
    // The back action is passed as a function reference to the delegate, so this toolbar itself
    // holds no navigation logic.
    ComposeToolbar(
        text = stringResource(R.string.cookie_consent_privacy_control_screen_toolbar),
        onBackClicked = navigationDelegate::navigateBackFromPrivacyControl,
        icon = painterResource(R.drawable.ic_arrow_left)
    )
    VerticalSpacer(LocalJetSpacings.current.spacingB.dp)
}

@Composable
fun PrivacyPolicySection(
    navigationDelegate: ICookieConsentNavigationDelegate
) {
    // The click only forwards to the delegate and records no analytics event, unlike the cookie
    // settings card.
    PrivacyControlSection(
        title = stringResource(R.string.cookie_consent_privacy_policy_section_title),
        subtitle = stringResource(R.string.cookie_consent_privacy_policy_section_subtitle),
        buttonText = stringResource(R.string.cookie_consent_privacy_policy_section_button_text),
        iconContentDesc = stringResource(R.string.cookie_consent_privacy_policy_section_icon_desc),
        onClick = { navigationDelegate.onPrivacyPolicyClicked() }
    )
}

@Composable
fun CookieSettingsSection(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    navController: NavController
) {
    // On each tap the analytics event is logged before the navigation request. This navigation
    // call takes navController, while the policy card's call takes none.
    PrivacyControlSection(
        title = stringResource(R.string.cookie_consent_cookie_settings_section_title),
        subtitle = stringResource(R.string.cookie_consent_cookie_settings_section_subtitle),
        buttonText = stringResource(R.string.cookie_consent_cookie_settings_section_button_text),
        iconContentDesc = stringResource(R.string.cookie_consent_cookie_settings_section_icon_desc),
        onClick = {
            analyticsDelegate.logCookiePreferenceTapped()
            navigationDelegate.showCookieConsentMgmtScreen(navController)
        }
    )
}

/**
 * The card's column fills the width on the container colour. The spacer at the end sits outside
 * that column, so the gap below each card shows the screen background and separates stacked cards.
 */
@Composable
fun PrivacyControlSection(
    title: String,
    subtitle: String,
    buttonText: String,
    iconContentDesc: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = LocalJetColors.current.containerDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrivacyControlSectionTitle(text = title)
        PrivacyControlSectionSubtitle(text = subtitle)
        // This divider separates the text from the action row, using the 1 dp value and the
        // theme's divider colour.
        DividerSection(paddingXXSmall, LocalJetColors.current.dividerDefault)
        // Every card uses the same link-out icon, and only the label, the icon description and the
        // action change.
        ButtonSection(
            text = buttonText,
            icon = painterResource(R.drawable.ic_link_out_24px),
            iconContentDesc = iconContentDesc,
            onClick = onClick
        )
    }
    VerticalSpacer(LocalJetSpacings.current.spacingB.dp)
}

/**
 * The bottom padding here is spacingB rather than spacingD, which keeps the title closer to its
 * subtitle.
 */
@Composable
private fun PrivacyControlSectionTitle(text: String) =
    Text(
        text = text,
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.headingS,
        modifier = Modifier
            .defaultMinSize(minHeight = LocalJetSpacings.current.spacingE.dp)
            .padding(start = LocalJetSpacings.current.spacingD.dp, top = LocalJetSpacings.current.spacingD.dp, bottom = LocalJetSpacings.current.spacingB.dp)
    )

@Composable
private fun PrivacyControlSectionSubtitle(text: String) =
    Text(
        text = text,
        color = LocalJetColors.current.contentDefault,
        style = LocalJetTypography.current.bodyL.merge(TextStyle(lineHeight = lineHeight)),
        modifier = Modifier
            .padding(start = LocalJetSpacings.current.spacingD.dp, end = LocalJetSpacings.current.spacingD.dp, bottom = LocalJetSpacings.current.spacingD.dp)
    )

/**
 * Both the row and the IconButton call the same onClick. A tap on the icon is handled by the
 * IconButton, and a tap anywhere else in the row is handled by the row itself.
 */
@Composable
fun ButtonSection(
    text: String,
    icon: Painter,
    iconContentDesc: String,
    onClick: () -> Unit
) =
    Row(
        modifier = Modifier
            .heightIn(min = arrowSectionHeight)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the text all the width the icon leaves free, which pushes the icon to
        // the end of the row.
        Text(
            text = text,
            color = LocalJetColors.current.contentDefault,
            style = LocalJetTypography.current.bodyL,
            modifier = Modifier
                .padding(start = LocalJetSpacings.current.spacingD.dp)
                .weight(1F)
                .defaultMinSize(minHeight = LocalJetSpacings.current.spacingE.dp)
        )
        IconButton(onClick = onClick) {
            Image(painter = icon, contentDescription = iconContentDesc)
        }
    }

/**
 * This line height is used only by the subtitle style.
 */
private val lineHeight = 24.sp
private val paddingXXSmall = 1.dp
/**
 * This sets the minimum height of each action row, so the row is at least 56 dp tall even with a
 * short label.
 */
private val arrowSectionHeight = 56.dp
