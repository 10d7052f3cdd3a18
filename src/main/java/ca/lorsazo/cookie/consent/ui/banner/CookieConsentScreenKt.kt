/*
 * Shows a cookie consent banner built with Jetpack Compose: a picture, a title, four reasons with
 * checkmarks, a privacy policy line and an explanation sit in the body, and three buttons are
 * pinned in the Scaffold's bottom bar. CookieConsentScreen logs a single view event and blocks the
 * back gesture. It then passes one view model and both delegates down to the buttons. Tapping
 * accept or reject updates the view model first, then calls the navigation delegate, then the
 * analytics delegate. Manage preferences bypasses both delegates and navigates the NavController
 * by route string.
 */
package ca.lorsazo.cookie.consent.ui.banner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ca.lorsazo.cookie.consent.R
import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.uikit.pie.compose.HorizontalSpacer
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import ca.lorsazo.customer.uikit.pie.compose.theme.SetStatusBarColor
import com.privomex.pie.theme.JetTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Fixed dp sizes for the layout below; every other gap comes from JetTheme spacings, so changing
 * one of these affects only this screen.
 */
val imageTopPadding: Dp = 82.dp
val imageSize: Dp = 144.dp
val iconSize: Dp = 18.dp
val cookieScreenTitleHeight: Dp = 35.dp
val textLineHeight: Dp = 24.dp
val cookieUsageReasonPadding: Dp = 28.dp
val cookieUsageReasonIconPadding: Dp = 6.dp
val cookieUsageReasonIconSpacing: Dp = 10.dp
val cookieDetailsBottomPadding: Dp = 12.dp

/**
 * When the caller passes no view model, Koin supplies one, and that same instance reaches both
 * accept and reject buttons.
 */
@Composable
fun CookieConsentScreen(
    navController: NavController,
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams,
    viewModel: ICookieConsentViewModel = koinViewModel()
) {
    SetStatusBarColor()
    // A Unit key runs this effect once each time the screen enters composition and not on
    // recomposition, so one view event is logged per visit.
    LaunchedEffect(key1 = Unit) {
        analyticsDelegate.onCookieBannerScreenViewed()
    }
    // The empty handler consumes system back presses, so the banner can only be left through one
    // of the bottom buttons.
    BackHandler { }
    // Applying paddingValues to the body Column keeps the text from being drawn under the pinned
    // bottom bar.
    Scaffold(
        bottomBar = {
            CookieControlButtons(navController, viewModel, navigationDelegate, analyticsDelegate, cookieNavigationParams)
        },
        backgroundColor = JetTheme.colors.containerDefault
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            CookieImage()
            CookieSettingsDescription(navigationDelegate)
        }
    }
}

@Composable
private fun CookieImage() {
    // The full-width Column exists only to center the 144dp image horizontally below its 82dp top
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = imageTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.cookies),
            contentDescription = stringResource(R.string.cookieImageDescription),
            modifier = Modifier.size(imageSize)
        )
    }
}

/**
 * The header and reasons list have no wrapper here, so they stack directly in the caller's Column;
 * only the link and explanation get the side-padded, centered Column.
 */
@Composable
private fun CookieSettingsDescription(navigationDelegate: ICookieConsentNavigationDelegate) {
    CookiesSettingsDescriptionHeader()
    CookieUsageReasonsList()
    VerticalSpacer(JetTheme.spacings.spacingC.dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = JetTheme.spacings.spacingD.dp, end = JetTheme.spacings.spacingD.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrivacyPolicyLinkSection(navigationDelegate)
        VerticalSpacer(JetTheme.spacings.spacingD.dp)
        CookieSettingsExplanations()
        VerticalSpacer(cookieDetailsBottomPadding)
    }
}

@Composable
fun CookieUsageReasonsList() {
    // The Box centers the padded Column as a block, while Alignment.Start inside keeps each reason
    // row left-aligned against the others.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = cookieUsageReasonPadding,
                    end = cookieUsageReasonPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // List order is display order. A spacingA gap follows every entry, including the last,
            // so that gap adds to the spacingC spacer the caller places after the list.
            listOf(
                R.string.cookieReasonOne,
                R.string.cookieReasonTwo,
                R.string.cookieReasonThree,
                R.string.cookieReasonFour
            ).forEach { stringId ->
                CookieUsageReasonEntry(stringResource(stringId))
                VerticalSpacer(JetTheme.spacings.spacingA.dp)
            }
        }
    }
}

@Composable
fun CookieUsageReasonEntry(reason: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // The icon is aligned to the Top of the Row, overriding the Row's centering, so it stays
        // beside the first line when a reason wraps. The spacingA top padding lines it up with
        // that first line, and its description embeds the reason text after a fixed English
        // prefix.
        Icon(
            painter = painterResource(R.drawable.ic_glyph_checkmark),
            contentDescription = "Icon for $reason",
            modifier = Modifier
                .defaultMinSize(minWidth = iconSize)
                .align(Alignment.Top)
                .padding(
                    start = cookieUsageReasonIconPadding,
                    top = JetTheme.spacings.spacingA.dp,
                    bottom = JetTheme.spacings.spacingA.dp
                ),
            tint = JetTheme.colors.contentDefault
        )
        // Gap between the checkmark and the reason text; the icon's own 6dp start padding sits on
        // the other side.
        HorizontalSpacer(cookieUsageReasonIconSpacing)
        Text(
            text = reason,
            color = JetTheme.colors.contentDefault,
            style = JetTheme.typography.bodyL,
        )
    }
}

@Composable
fun CookiesSettingsDescriptionHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same spacingD value is used above the title and below the details, so the header's
        // spacing is symmetric.
        val topSpacer = JetTheme.spacings.spacingD.dp
        VerticalSpacer(topSpacer)
        // Title and details get fixed heights (35dp and 24dp) instead of wrapping to their
        // content.
        Text(
            text = stringResource(id = R.string.cookieScreenTitle),
            modifier = Modifier.height(cookieScreenTitleHeight),
            color = JetTheme.colors.contentDefault,
            style = JetTheme.typography.headingL
        )
        VerticalSpacer(JetTheme.spacings.spacingB.dp)
        Text(
            text = stringResource(id = R.string.cookieScreenDetails),
            modifier = Modifier.height(textLineHeight),
            color = JetTheme.colors.contentDefault,
            style = JetTheme.typography.bodyL
        )
        VerticalSpacer(topSpacer)
    }
}

@Composable
fun PrivacyPolicyLinkSection(navigationDelegate: ICookieConsentNavigationDelegate) {

    // privacyPolicyLinkText turns the resource string into an AnnotatedString before display.
    val annotatedString: AnnotatedString =
        stringResource(id = R.string.cookieScreenPrivacyPolicy).privacyPolicyLinkText()


    // The clickable modifier covers the whole Text, so a tap anywhere on the sentence calls
    // onPrivacyPolicyClicked, not just on a marked span.
    Text(
        text = annotatedString,
        modifier = Modifier.clickable { navigationDelegate.onPrivacyPolicyClicked() },
        color = JetTheme.colors.contentDefault,
        textAlign = TextAlign.Center,
        style = JetTheme.typography.bodyL
    )
}

@Composable
fun CookieSettingsExplanations() {
    Text(
        text = stringResource(R.string.cookieScreenExplanations),
        color = JetTheme.colors.contentSubdued,
        textAlign = TextAlign.Center,
        style = JetTheme.typography.bodyS
    )
}

@Composable
private fun CookieControlButtons(
    navController: NavController,
    viewModel: ICookieConsentViewModel,
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams
) {
    // The bar uses the same containerDefault color as the Scaffold, so it blends into the screen
    // background. spacedBy puts spacingD between the three buttons.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(color = JetTheme.colors.containerDefault)) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(JetTheme.spacings.spacingD.dp),
            verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.spacingD.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This call relies on the default acceptAll = true; the next call passes false to
            // render the reject variant.
            AcceptOrRejectAllButton(
                navigationDelegate = navigationDelegate,
                analyticsDelegate = analyticsDelegate,
                params = cookieNavigationParams,
                viewModel = viewModel,
            )
            AcceptOrRejectAllButton(
                navigationDelegate = navigationDelegate,
                analyticsDelegate = analyticsDelegate,
                params = cookieNavigationParams,
                viewModel = viewModel,
                acceptAll = false,
            )
            ManagePreferencesButton(navController)
        }
    }
}

/**
 * Both variants are PRIMARY buttons that differ only in the flag. For example, acceptAll = false
 * shows rejectAllCookies, calls acceptAllCookies(false), still calls onAllCookiesAccepted(params),
 * and logs acceptedAll = false.
 */
@Composable
fun AcceptOrRejectAllButton(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    params: CookieConsentParams,
    viewModel: ICookieConsentViewModel,
    acceptAll: Boolean = true,
) {
    // Exhaustive when over the Boolean: true maps to the accept label and false to the reject
    // label.
    val id = when (acceptAll) {
        true -> R.string.acceptAllCookies
        false -> R.string.rejectAllCookies
    }


    // The click order is view model, then navigation, then analytics; the view model is updated
    // before any navigation starts.
    ComposePieButton(
        text = stringResource(id = id),
        type = PIEButtonType.PRIMARY,
        attributes = PieButtonAttributes.Medium,
        onClickParams = {
            viewModel.acceptAllCookies(acceptAll)
            navigationDelegate.onAllCookiesAccepted(params)
            analyticsDelegate.onCookieAcceptanceSelected(acceptedAll = acceptAll)
        }
    )
}

@Composable
fun ManagePreferencesButton(navController: NavController) {
    // The GHOST type gives this button lighter styling than the two PRIMARY ones. The
    // NavController must have a destination registered under "manage_preferences", or navigate
    // throws IllegalArgumentException.
    ComposePieButton(
        text = stringResource(id = R.string.managePreferences),
        type = PIEButtonType.GHOST,
        attributes = PieButtonAttributes.Medium,
        onClickParams = { navController.navigate("manage_preferences") }
    )
}
