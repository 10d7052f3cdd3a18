/*
 * Renders an icon button body and several layout, animation and screen helpers. IconBodyContent
 * shows either a spinner or a vector icon. It chooses the spinner size, spinner variant and icon
 * size through spinnerSize, spinnerVariant and iconSize, which switch on enum ordinals, so the
 * enum declaration order decides each visual choice. FadeInFadeOutItem computes one duration and
 * delay and hands both to animatedOpacity and animatedScale, whose Animatables are remembered per
 * item. The other composables feed remembered state into layout, drawing and semantics.
 */
package com.privomex.pie.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$2$1`
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.`TextFieldCursorKt$cursor$1$1`
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.`DrawerKt$ModalDrawer$1$2$6$1`
import androidx.compose.material.FadeInFadeOutState
import androidx.compose.material.SnackbarData
import androidx.compose.material.`SnackbarHostKt$FadeInFadeOutWithScale$1$1$1`
import androidx.compose.material.`SnackbarHostKt$animatedOpacity$2`
import androidx.compose.material.`SnackbarHostKt$animatedScale$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFilterNotNull
import androidx.navigation.NavController
import androidx.navigation.compose.`NavHostKt$NavHost$12`
import arrow.core.MapKKt
import arrow.core.OptionKt
import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.ui.privacycontrol.CookieSettingsSection
import ca.lorsazo.cookie.consent.ui.privacycontrol.IPrivacyControlScreenViewModel
import ca.lorsazo.cookie.consent.ui.privacycontrol.PrivacyPolicySection
import ca.lorsazo.customer.uikit.pie.compose.VerticalSpacer
import coil.compose.`UtilsKt$onStateOf$1`
import com.privomex.pie.semantics.tokenSemantics
import com.privomex.pie.theme.LocalJetSpacings
import kotlin.TuplesKt
import kotlinx.coroutines.CoroutineScope
import zendesk.belvedere.Utils

/**
 * Shows the privacy policy section on every composition, and adds the cookie settings section only
 * while the view model reports the cookie consent config as enabled; the check runs again on each
 * recomposition.
 */
@Composable
internal fun IconBodyPrivacyContent(
    innerPadding: PaddingValues,
    navigationDelegate: ICookieConsentNavigationDelegate,
    viewModel: IPrivacyControlScreenViewModel,
    analyticsDelegate: ICookieConsentAnalyticsDelegate,
    navController: NavController,
) {
    // Padding comes before verticalScroll in the chain, so the inset stays fixed and only the
    // content inside it scrolls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacing token is read from the composition local as a plain number and turned
            // into dp here.
            VerticalSpacer(
                LocalJetSpacings.current.spacingB.dp
            )

            PrivacyPolicySection(navigationDelegate)

            if (viewModel.isCookieConsentConfigEnabled()) {
                CookieSettingsSection(
                    navigationDelegate,
                    analyticsDelegate,
                    navController,
                )
            }
        }
    }
}

/**
 * Centers either a spinner or the icon in a box that fills the button. The loading and icon
 * branches carry different test tags, so tests can tell the two states apart.
 */
@Composable
internal fun IconBodyContent(
    loading: Boolean,
    size: IconButtonSize,
    variant: IconButtonVariant,
    icon: Icon,
    colors: MapKKt,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            // Spinner size and variant come from the ordinal tables below; for example, a size
            // with ordinal 3 gives a Small spinner.
            Utils.PieSpinner(
                spinnerSize(size),
                spinnerVariant(variant),
                Modifier.testTag("Pie::IconButton::Loading"),
            )
        } else {
            // contentDescription is null, so the icon adds no label of its own, and tokenSemantics
            // keys its semantics on the resource id. requiredSize forces the exact size whatever
            // the incoming constraints; for example, ordinal 0 gives 28 dp.
            androidx.compose.material.Icon(
                imageVector = ImageVector.vectorResource(icon.id),
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(iconSize(size).dp)
                    .tokenSemantics(icon.id)
                    .testTag("Pie::IconButton::Icon"),
                tint = colors.iconColor().value,
            )
        }
    }
}

// Spinner size shown in place of the icon while loading, by button size order.
internal fun spinnerSize(size: IconButtonSize): SpinnerSize = when (size.ordinal) {
    // Ordinals 0 to 2 share Medium, so changing the order of the size enum changes which buttons
    // get a Small spinner. Any ordinal not listed throws NoWhenBranchMatchedException.
    0, 1, 2 -> SpinnerSize.Medium
    3 -> SpinnerSize.Small
    else -> throw NoWhenBranchMatchedException()
}

// Spinner variant matching the button variant, by variant order.
internal fun spinnerVariant(variant: IconButtonVariant): SpinnerVariant = when (variant.ordinal) {
    // Ordinals 0 to 8 are each covered exactly once. A constant added to the variant enum throws
    // NoWhenBranchMatchedException here until it gets a branch.
    0, 7 -> SpinnerVariant.Inverse
    1, 4 -> SpinnerVariant.Secondary
    2, 3, 6 -> SpinnerVariant.Brand
    5 -> SpinnerVariant.Dark
    8 -> SpinnerVariant.InverseLight
    else -> throw NoWhenBranchMatchedException()
}

// Icon size in dp, by button size order.
internal fun iconSize(size: IconButtonSize): Int = when (size.ordinal) {
    // Shares its ordinal order with spinnerSize: ordinal 3 is both the 20 dp icon and the Small
    // spinner.
    0 -> 28
    1, 2 -> 24
    3 -> 20
    else -> throw NoWhenBranchMatchedException()
}

/**
 * The receiver must be an AnimatedVisibilityScopeImpl, because its target size is read through a
 * cast that throws for any other scope.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <S> AnimatedVisibilityScope.AnimatedContentItem(
    rootScope: AnimatedContentTransitionScopeImpl<S>,
    stateForContent: S,
    currentlyVisible: SnapshotStateList<S>,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    // The effect is keyed on this visibility scope, so it is disposed and started again when the
    // scope instance changes. It is given currentlyVisible, stateForContent and rootScope.
    DisposableEffect(
        this,
        `UtilsKt$onStateOf$1`(2, currentlyVisible, stateForContent, rootScope)
            as DisposableEffectScope.() -> DisposableEffectResult,
    )
    // Writes on every recomposition, so the map entry for this state always holds the latest
    // target size of this item's visibility scope.
    rootScope.targetSizeMap[stateForContent] = (this as AnimatedVisibilityScopeImpl).targetSize
    // Remembered without keys, so one content scope serves this item for as long as it stays in
    // composition.
    val contentScope = remember { AnimatedContentScopeImpl() }
    contentScope.content(stateForContent)
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyLayoutContent(
    saveableStateHolder: SaveableStateHolder,
    itemProviderState: State<LazyLayoutItemProvider>,
    measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
    modifier: Modifier,
    prefetchState: LazyLayoutPrefetchState?,
) {
    // Remembered without keys, so the saveable state holder from the first composition stays in
    // use. The provider is passed as a function built from the State object, not as a provider
    // value.
    val itemContentFactory = remember {
        LazyLayoutItemContentFactory(
            saveableStateHolder,
            `CoreTextFieldKt$CoreTextField$2$1`(itemProviderState, 2) as () -> LazyLayoutItemProvider,
        )
    }
    // The reuse policy is built on the same factory that supplies item content, so both are tied
    // to one remembered instance.
    val subcomposeLayoutState = remember {
        SubcomposeLayoutState(LazyLayoutItemReusePolicy(itemContentFactory))
    }
    // Prefetching is set up only when a prefetch state is given, and it shares the factory and
    // layout state with the layout below.
    if (prefetchState != null) {
        OptionKt.LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState)
    }
    // The measure lambda is remembered against both the factory and measurePolicy, so passing a
    // new measurePolicy instance rebuilds it.
    SubcomposeLayout(
        subcomposeLayoutState,
        modifier,
        remember(itemContentFactory, measurePolicy) {
            `ThemeKt$JetTheme$1$1`(7, itemContentFactory, measurePolicy)
                as SubcomposeMeasureScope.(Constraints) -> MeasureResult
        },
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun Modifier.cursorModifier(
    cursorBrush: Brush,
    state: TextFieldState,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
): Modifier {
    // Starts fully opaque and survives recomposition, so the effect and the draw block below work
    // on the same Animatable.
    val cursorAlpha = remember { Animatable(1f) }
    // A brush counts as unspecified only when it is a SolidColor of Color.Unspecified; any
    // gradient brush counts as specified.
    val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)
    // The cursor is drawn only when the field has focus and the selection is a single caret.
    // Because the effect is called only inside this branch, it leaves composition and is cancelled
    // as soon as any condition turns false.
    return if (state.hasFocus && value.selection.collapsed && isBrushSpecified) {
        // Keyed on the text and the selection, so each edit or caret move starts the effect again.
        LaunchedEffect(
            value.annotatedString,
            value.selection,
            `TextFieldCursorKt$cursor$1$1`(cursorAlpha, null) as suspend CoroutineScope.() -> Unit,
        )
        drawWithContent(
            `NavHostKt$NavHost$12`(cursorAlpha, offsetMapping, value, state, cursorBrush, 2)
                as ContentDrawScope.() -> Unit,
        )
    } else {
        Modifier
    }
}

/**
 * For example, with keys [A, B] and current B: A hides over 75 ms with no delay, and B shows over
 * 150 ms after a 75 ms delay, from 75 to 225 ms. With only B among the non-null keys, B starts at
 * once.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FadeInFadeOutItem(
    children: @Composable () -> Unit,
    key: SnackbarData?,
    current: SnackbarData?,
    keys: List<SnackbarData?>,
    state: FadeInFadeOutState<SnackbarData?>,
) {
    val isVisible = key == current
    val duration = if (isVisible) 150 else 75
    // No delay when hiding or when this is the only item.
    val delay = if (!isVisible || keys.fastFilterNotNull().size == 1) 0 else 75
    // Only the opacity animation gets the finish callback, built from this key and the shared
    // state. The scale animation has none.
    val opacity = animatedOpacity(
        animation = TweenSpec(duration, delay, LinearEasing),
        visible = isVisible,
        onAnimationFinish = `DrawerKt$ModalDrawer$1$2$6$1`(3, key, state) as () -> Unit,
    )
    val scale = animatedScale(
        animation = TweenSpec(duration, delay, FastOutSlowInEasing),
        visible = isVisible,
    )
    // Scale and alpha are applied in the graphics layer, so the animation changes drawing only and
    // never triggers a new layout.
    Box(
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                alpha = opacity.value,
            )
            .semantics(
                mergeDescendants = false,
                properties = `SnackbarHostKt$FadeInFadeOutWithScale$1$1$1`(key, 0)
                    as SemanticsPropertyReceiver.() -> Unit,
            ),
    ) {
        children()
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun animatedOpacity(
    animation: AnimationSpec<Float>,
    visible: Boolean,
    onAnimationFinish: () -> Unit,
): State<Float> {
    // An item first composed as visible starts transparent, and one composed as hidden starts
    // opaque. The value is remembered, so later changes to visible do not reset it.
    val alpha = remember { Animatable(if (!visible) 1f else 0f) }
    // Keyed on visible, so a flip cancels the running effect and starts a new one from the current
    // alpha.
    LaunchedEffect(
        visible,
        `SnackbarHostKt$animatedOpacity$2`(alpha, visible, animation, onAnimationFinish, null)
            as suspend CoroutineScope.() -> Unit,
    )
    // Exposes the animated value as read-only State for the graphics layer.
    return alpha.asState()
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun animatedScale(
    animation: AnimationSpec<Float>,
    visible: Boolean,
): State<Float> {
    // The scale starts at 0.8 for an item composed as visible and at 1 for one composed as hidden,
    // and it restarts on each visibility flip just as the opacity does.
    val scale = remember { Animatable(if (!visible) 1f else 0.8f) }
    LaunchedEffect(
        visible,
        `SnackbarHostKt$animatedScale$1`(scale, visible, animation, null)
            as suspend CoroutineScope.() -> Unit,
    )
    return scale.asState()
}

@Composable
internal fun SelectedItemContent(
    innerPadding: PaddingValues,
    primaryText: String,
    secondaryText: String,
    items: Array<Any?>,
    selectedIndex: MutableIntState,
) {
    Box(modifier = Modifier.padding(innerPadding)) {
        // Reading intValue subscribes this box to the selected index, so it recomposes when the
        // index changes. The index must be within the bounds of items, or the lookup throws.
        TuplesKt.invokeComposable(primaryText, secondaryText, items[selectedIndex.intValue])
    }
}
