/*
 * Builds the cookie preferences screen in Jetpack Compose, with a toolbar, a scrolling list of
 * cookie categories with switches and an allow-all checkbox, and a bottom bar holding a save
 * button. Content collects the view model's manageCookieState and passes that snapshot into each
 * section. Every switch or checkbox change builds a modified copy of the snapshot and hands it to
 * updateScreenState, so the sections hold no state of their own. The entry composable seeds
 * defaults once, only when opened from the banner, and the save button persists
 * viewModel.screenState before passing navigation to the analytics delegate.
 */
package ca.lorsazo.cookie.consent.ui.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.banner.privacyPolicyLinkText
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieComponentId
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentImpliedStatus
import ca.lorsazo.customer.cookie.consent.api.domain.model.CookieConsentInfo
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes
import ca.lorsazo.customer.uikit.pie.compose.theme.checkboxColors
import ca.lorsazo.customer.uikit.pie.compose.theme.switchColors
import ca.lorsazo.customer.uikit.pie.compose.toolbar.ComposeToolbar

import com.privomex.pie.theme.JetTheme

import org.koin.androidx.compose.koinViewModel

/**
 * Line height merged into bodyL for the privacy subtitle and for every category description.
 */
private val lineHeight = 24.sp
private val checkboxSize = 20.dp
private val checkboxCornerSize = 2.dp
/**
 * Gap between the checkbox and its label text.
 */
private val checkboxLabelStartPadding = 10.dp

/**
 * The switch is always shown on and disabled, and no callback is passed, so the default no-op is
 * used. Necessary cookies cannot be changed here and never reach updateScreenState.
 */
@Composable
fun NecessaryCookiesSection() {
    CookieTypeSection(
        title = stringResource(R.string.cookie_consent_necessary_title),
        switchEnabled = false,
        switchState = true,
        subtitle = stringResource(R.string.cookie_consent_necessary_description)
    )
}

@Composable
fun AllowAllCookiesCheckbox(
    viewModel: IManageYourPreferencesViewModel,
    states: CookieConsentInfo,
) {
    // The box is checked only when isAllConsentGiven() is true. The click ignores the Boolean that
    // Checkbox supplies and inverts isAllConsentGiven() instead. For example, with functional and
    // analytics on but targeted off, the box is unchecked, and a tap sets all three to
    // mapExplicitConsent(true). Tapping again then sets all three to mapExplicitConsent(false).
    CheckboxRow(
        text = stringResource(R.string.cookie_consent_allow_all_cookies),
        checked = states.isAllConsentGiven(),
        onCheckedChange = {
            val consentUpdate = !states.isAllConsentGiven()
            viewModel.updateScreenState(
                states.copy(
                    functional = CookieConsentImpliedStatus.mapExplicitConsent(consentUpdate),
                    analytics = CookieConsentImpliedStatus.mapExplicitConsent(consentUpdate),
                    targeted = CookieConsentImpliedStatus.mapExplicitConsent(consentUpdate),
                )
            )
        }
    )
}

/**
 * Stateless row: the checked value comes from the caller, and a tap only reports the new value
 * through onCheckedChange, so the caller must update state for the box to change.
 */
@Composable
fun CheckboxRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Starts at spacingD with no end padding, and has spacingC above and below.
    Row(
        modifier = Modifier
            .padding(
                start = JetTheme.spacings.spacingD.dp,
                end = 0.dp,
                top = JetTheme.spacings.spacingC.dp, bottom = JetTheme.spacings.spacingC.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed to checkboxSize and clipped to checkboxCornerSize rounded corners.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .size(checkboxSize)
                .clip(RoundedCornerShape(checkboxCornerSize)),
            colors = JetTheme.checkboxColors(),
        )
        Text(
            text = text,
            color = JetTheme.colors.contentDefault,
            modifier = Modifier
                .padding(start = checkboxLabelStartPadding),
            style = JetTheme.typography.bodyL,
        )
    }
}

@Composable
fun ManageCookiesSubtitle(
    onNavigationDelegate: ICookieConsentNavigationDelegate
) {
    // The description string goes through privacyPolicyLinkText before it is shown.
    val cookieSubtitle = stringResource(R.string.cookie_consent_description).privacyPolicyLinkText()

    // The clickable modifier covers the whole Text. A tap anywhere on the paragraph, not only on
    // the link wording, calls onPrivacyPolicyClicked.
    Text(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = JetTheme.spacings.spacingD.dp,
                vertical = JetTheme.spacings.spacingC.dp
            )
            .clickable {
                onNavigationDelegate.onPrivacyPolicyClicked()
            },
        text = cookieSubtitle,
        color = JetTheme.colors.contentDefault,
        style = JetTheme.typography.bodyL.merge(
            TextStyle(
                lineHeight = lineHeight
            )
        ),
    )
}

/**
 * Shared row for one cookie category: title and description on the left, switch on the right. The
 * switch shows switchState as given, and it only changes when the caller's onSwitchStateChange
 * leads to a new switchState. The defaults give an enabled switch with a no-op callback.
 */
@Composable
fun CookieTypeSection(
    title: String,
    switchState: Boolean,
    subtitle: String,
    switchEnabled: Boolean = true,
    onSwitchStateChange: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                horizontal = JetTheme.spacings.spacingD.dp,
                vertical = JetTheme.spacings.spacingC.dp
            ),
        verticalAlignment = Alignment.Top
    )
    {
        // weight(1f) gives the text column all width left after the switch, so long descriptions
        // wrap instead of pushing the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            // Height is fixed at spacingE, so a title that needs more space is cut with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .height(JetTheme.spacings.spacingE.dp),
                color = JetTheme.colors.contentDefault,
                overflow = TextOverflow.Ellipsis,
                style = JetTheme.typography.headingS
            )
            // The gap between title and description is this spacer plus the description's own top
            // padding, spacingA twice in total.
            VerticalSpacer(JetTheme.spacings.spacingA.dp)
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = JetTheme.spacings.spacingA.dp),
                color = JetTheme.colors.contentDefault,
                style = JetTheme.typography.bodyL.merge(
                    TextStyle(
                        lineHeight = lineHeight
                    )
                )
            )
        }
        // The row aligns children to the top, but the switch overrides this to sit vertically
        // centred beside the text.
        Switch(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            checked = switchState,
            onCheckedChange = onSwitchStateChange,
            enabled = switchEnabled,
            colors = JetTheme.switchColors()
        )

    }
}

/**
 * The switch reads isEnabled(states.functional). A toggle copies the snapshot with only functional
 * replaced by mapExplicitConsent(isOn), so analytics and targeted keep their current values.
 */
@Composable
fun FunctionalCookiesSection(
    viewModel: IManageYourPreferencesViewModel,
    states: CookieConsentInfo
) {
    CookieTypeSection(
        title = stringResource(R.string.cookie_consent_functional_title),
        switchEnabled = true,
        switchState = CookieConsentImpliedStatus.isEnabled(states.functional),
        subtitle = stringResource(R.string.cookie_consent_functional_description),
        onSwitchStateChange = { isOn ->
            viewModel.updateScreenState(
                states.copy(
                    functional = CookieConsentImpliedStatus.mapExplicitConsent(
                        isOn
                    )
                )
            )
        }
    )
}

/**
 * Same pattern as the functional section, but it reads and replaces analytics; the switch stays
 * enabled by default.
 */
@Composable
fun AnalyticalCookiesSection(
    viewModel: IManageYourPreferencesViewModel,
    states: CookieConsentInfo
) {
    CookieTypeSection(
        title = stringResource(R.string.cookie_consent_analytical_title),
        switchState = CookieConsentImpliedStatus.isEnabled(states.analytics),
        subtitle = stringResource(R.string.cookie_consent_analytical_description),
        onSwitchStateChange = { isOn ->
            viewModel.updateScreenState(
                states.copy(
                    analytics = CookieConsentImpliedStatus.mapExplicitConsent(
                        isOn
                    )
                )
            )
        }
    )
}

/**
 * Same pattern, reading and replacing only targeted.
 */
@Composable
fun TargetedCookiesSection(
    viewModel: IManageYourPreferencesViewModel,
    states: CookieConsentInfo
) {
    CookieTypeSection(
        title = stringResource(R.string.cookie_consent_targeted_title),
        switchState = CookieConsentImpliedStatus.isEnabled(states.targeted),
        subtitle = stringResource(R.string.cookie_consent_targeted_description),
        onSwitchStateChange = { isOn ->
            viewModel.updateScreenState(
                states.copy(
                    targeted = CookieConsentImpliedStatus.mapExplicitConsent(
                        isOn
                    )
                )
            )
        }
    )
}

/**
 * The back arrow calls navigateUp on the given controller.
 */
@Composable
private fun Toolbar(
    navController: NavController,
) {
    ComposeToolbar(
        text = stringResource(R.string.cookie_manage_prefs_title),
        onBackClicked = { navController.navigateUp() },
        icon = painterResource(id = R.drawable.ic_arrow_left)
    )
}

@Composable
fun ManageYourPreferencesScreen(
    navController: NavController,
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams,
    origin: CookieComponentId,
    viewModel: IManageYourPreferencesViewModel = koinViewModel()
) {
    // A Unit key makes this run once when the screen enters composition, not on each
    // recomposition. Only the banner origin seeds default consent and reports a screen view; for
    // any other origin neither happens here.
    LaunchedEffect(Unit) {
        if (origin == CookieComponentId.COOKIE_BANNER_SCREEN) {
            viewModel.setDefaultCookieConsentInfo(origin)
            // The view event is reported with the preferences screen id, not with the origin.
            analyticsDelegate.onManageCookiesScreenViewed(CookieComponentId.COOKIE_PREFERENCES_SCREEN)
        }
    }
    // Content receives the Scaffold's padding so the list is not drawn under the toolbar or the
    // save bar.
    Scaffold(
        topBar = {
            Toolbar(navController)
        },
        bottomBar = {
            BottomBar(
                navigationDelegate,
                analyticsDelegate,
                cookieNavigationParams,
                viewModel,
                navController,
                origin
            )
        },
        content = { paddingValues ->
            Content(paddingValues, viewModel, navigationDelegate)
        },
    )
}

@Composable
private fun BottomBar(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams,
    viewModel: IManageYourPreferencesViewModel,
    navController: NavController,
    origin: CookieComponentId
) {
    // Fills the width, scrolls vertically and uses the container background behind the save
    // button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(JetTheme.colors.containerDefault),
        contentAlignment = Alignment.TopStart
    )
    {
        SaveButton(
            navigationDelegate,
            analyticsDelegate,
            cookieNavigationParams,
            viewModel,
            navController,
            origin
        )
    }
}

/**
 * The click first persists the state, then onSaveClicked gets the origin, navigation delegate,
 * params and controller to handle what follows.
 */
@Composable
fun SaveButton(
    navigationDelegate: ICookieConsentNavigationDelegate,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    cookieNavigationParams: CookieConsentParams,
    viewModel: IManageYourPreferencesViewModel,
    navController: NavController,
    origin: CookieComponentId
) {
    ComposePieButton(
        modifier = Modifier
            .fillMaxWidth(),
        type = PIEButtonType.PRIMARY,
        text = stringResource(R.string.cookie_consent_save_choice_button),
        attributes = PieButtonAttributes.Medium,
        onClickParams = {
            viewModel.persistExplicitUserConsent(viewModel.screenState)
            analyticsDelegate.onSaveClicked(
                cookieComponentId = origin,
                onNavigationDelegate = navigationDelegate,
                cookieNavigationParams = cookieNavigationParams,
                navController = navController
            )
        },
        paddingValues = PaddingValues(
            start = JetTheme.spacings.spacingD.dp,
            end = JetTheme.spacings.spacingD.dp,
            top = JetTheme.spacings.spacingD.dp,
            bottom = JetTheme.spacings.spacingE.dp
        ),
    )
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    vm: IManageYourPreferencesViewModel,
    onNavigationDelegate: ICookieConsentNavigationDelegate
) {
    // Padding is applied before verticalScroll, so the scrolling area starts inside the Scaffold
    // bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .background(JetTheme.colors.containerDefault),
        contentAlignment = Alignment.TopStart
    )
    {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
        // new value recomposes every section below.
        val screenState by vm.manageCookieState.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        )
        {
            // The call order sets the top-to-bottom layout. Each section gets the same snapshot,
            // so an edit in one section keeps the other categories' values.
            ManageCookiesSubtitle(onNavigationDelegate)
            NecessaryCookiesSection()
            AllowAllCookiesCheckbox(vm, screenState)
            FunctionalCookiesSection(vm, screenState)
            AnalyticalCookiesSection(vm, screenState)
            TargetedCookiesSection(vm, screenState)
        }
    }
}
