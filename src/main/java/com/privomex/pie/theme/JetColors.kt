/*
 * Holds one palette's colour tokens as Compose snapshot state. The class takes each token as a
 * Color. The top-level JetColors function takes the same tokens, in the same order, as packed
 * Longs, converts each with Long.toColor and calls the class constructor. Because every property
 * is a mutableStateOf delegate, a composable that reads a token recomposes when that token is
 * written, which keeps the @Stable promise without replacing the instance. Java callers cross
 * between packed Longs and Color through SkeletonJava, ColorBoxing and BrushKt.
 */
package com.privomex.pie.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The colour tokens of one palette. Each token is observable state, so JetProviders can keep one
 * instance and write a new palette into it, and readers recompose. JetDarkColors and JetLightColors
 * hold their tokens as packed colour values (Long); the JetColors function below takes those.
 */
@Stable
class JetColors(
    backgroundDefault: Color,
    backgroundSubtle: Color,
    backgroundDark: Color,
    containerDefault: Color,
    containerSubtle: Color,
    containerStrong: Color,
    containerDark: Color,
    containerInverse: Color,
    containerInverseAlternative: Color,
    borderDefault: Color,
    borderSubtle: Color,
    borderStrong: Color,
    borderInverse: Color,
    borderSelected: Color,
    borderSelectedBrand: Color,
    dividerDefault: Color,
    dividerInverse: Color,
    interactiveBrand: Color,
    interactivePrimary: Color,
    interactiveSecondary: Color,
    interactiveInverse: Color,
    interactiveLight: Color,
    interactiveForm: Color,
    interactiveError: Color,
    overlay: Color,
    supportError: Color,
    supportWarning: Color,
    supportPositive: Color,
    supportInfo: Color,
    supportNeutral: Color,
    supportError02: Color,
    supportWarning02: Color,
    supportPositive02: Color,
    supportInfo02: Color,
    supportInfoInverse: Color,
    supportPositiveInverse: Color,
    supportNeutralPersistent: Color,
    supportErrorInverse: Color,
    supportWarningInverse: Color,
    supportBrand01: Color,
    supportBrand02: Color,
    supportBrand03: Color,
    supportBrand03Subtle: Color,
    supportBrand04: Color,
    supportBrand04Subtle: Color,
    supportBrand05: Color,
    supportBrand05Subtle: Color,
    supportBrand06: Color,
    supportBrand06Subtle: Color,
    supportBrand07: Color,
    supportBrand07Subtle: Color,
    contentDefault: Color,
    contentSubdued: Color,
    contentInteractiveBrand: Color,
    contentInteractiveLight: Color,
    contentInteractivePrimary: Color,
    contentInteractiveSecondary: Color,
    contentInteractiveTertiary: Color,
    contentInteractiveSubdued: Color,
    contentInteractiveInverse: Color,
    contentInteractiveDark: Color,
    contentInteractiveError: Color,
    contentLight: Color,
    contentDark: Color,
    contentInverse: Color,
    contentLink: Color,
    contentLinkDistinct: Color,
    contentLinkLight: Color,
    contentLinkInverse: Color,
    contentLinkVisited: Color,
    contentLinkVisitedInverse: Color,
    contentError: Color,
    contentPositive: Color,
    contentDisabled: Color,
    contentBrand: Color,
    hover01: Color,
    hover01Dark: Color,
    hover02: Color,
    hover02Light: Color,
    active01: Color,
    active01Dark: Color,
    active02: Color,
    active02Light: Color,
    resting: Color,
    focusInner: Color,
    focusOuter: Color,
    disabled01: Color,
    disabled01Inverse: Color,
    skeleton01: Color,
    skeleton02: Color,
    skeleton03: Color,
    skeletonShimmer01: Color,
    skeletonShimmer02: Color,
    skeletonShimmer03: Color,
    isLight: Boolean,
) {
    // Each initializer names the constructor parameter, which shadows the like-named property
    // here, so every property starts from the value passed in. Reading a property in composition
    // subscribes that scope. Writing it invalidates only the scopes that read this token, so a
    // palette swap that writes every token recomposes each reader on its next pass, not once per
    // write.
    var backgroundDefault by mutableStateOf(backgroundDefault)
    var backgroundSubtle by mutableStateOf(backgroundSubtle)
    var backgroundDark by mutableStateOf(backgroundDark)
    var containerDefault by mutableStateOf(containerDefault)
    var containerSubtle by mutableStateOf(containerSubtle)
    // PieButton uses this as the disabled background for every variant, including Loading.
    var containerStrong by mutableStateOf(containerStrong)
    var containerDark by mutableStateOf(containerDark)
    // Background of the Neutral toast, whose message and action label are drawn in contentInverse.
    var containerInverse by mutableStateOf(containerInverse)
    var containerInverseAlternative by mutableStateOf(containerInverseAlternative)
    var borderDefault by mutableStateOf(borderDefault)
    var borderSubtle by mutableStateOf(borderSubtle)
    var borderStrong by mutableStateOf(borderStrong)
    var borderInverse by mutableStateOf(borderInverse)
    var borderSelected by mutableStateOf(borderSelected)
    var borderSelectedBrand by mutableStateOf(borderSelectedBrand)
    // The PieDivider colour, filling a Box that is 1 dp thick.
    var dividerDefault by mutableStateOf(dividerDefault)
    var dividerInverse by mutableStateOf(dividerInverse)
    // MaterialJetTheme uses the like-named value of JetDarkColors or JetLightColors as Material's
    // primary, primaryVariant, secondary and secondaryVariant.
    var interactiveBrand by mutableStateOf(interactiveBrand)
    // Background of the enabled Primary button; its label and untinted icons use
    // contentInteractivePrimary.
    var interactivePrimary by mutableStateOf(interactivePrimary)
    // Background of the enabled Secondary button, paired with contentInteractiveSecondary.
    var interactiveSecondary by mutableStateOf(interactiveSecondary)
    // Background of the enabled Inverse button, paired with contentInteractiveInverse.
    var interactiveInverse by mutableStateOf(interactiveInverse)
    var interactiveLight by mutableStateOf(interactiveLight)
    var interactiveForm by mutableStateOf(interactiveForm)
    // Background of the enabled Destructive button, paired with contentInteractiveError.
    var interactiveError by mutableStateOf(interactiveError)
    var overlay by mutableStateOf(overlay)
    // The like-named palette value becomes Material's error colour in MaterialJetTheme.
    var supportError by mutableStateOf(supportError)
    var supportWarning by mutableStateOf(supportWarning)
    var supportPositive by mutableStateOf(supportPositive)
    var supportInfo by mutableStateOf(supportInfo)
    var supportNeutral by mutableStateOf(supportNeutral)
    // Background of the Error toast, with contentDefault text; the like-named palette value is
    // also Material's onError.
    var supportError02 by mutableStateOf(supportError02)
    // Background of the Warning toast, with contentDefault text.
    var supportWarning02 by mutableStateOf(supportWarning02)
    // Background of the Positive toast, with contentDefault text.
    var supportPositive02 by mutableStateOf(supportPositive02)
    var supportInfo02 by mutableStateOf(supportInfo02)
    var supportInfoInverse by mutableStateOf(supportInfoInverse)
    var supportPositiveInverse by mutableStateOf(supportPositiveInverse)
    var supportNeutralPersistent by mutableStateOf(supportNeutralPersistent)
    var supportErrorInverse by mutableStateOf(supportErrorInverse)
    var supportWarningInverse by mutableStateOf(supportWarningInverse)
    var supportBrand01 by mutableStateOf(supportBrand01)
    var supportBrand02 by mutableStateOf(supportBrand02)
    var supportBrand03 by mutableStateOf(supportBrand03)
    var supportBrand03Subtle by mutableStateOf(supportBrand03Subtle)
    var supportBrand04 by mutableStateOf(supportBrand04)
    var supportBrand04Subtle by mutableStateOf(supportBrand04Subtle)
    var supportBrand05 by mutableStateOf(supportBrand05)
    var supportBrand05Subtle by mutableStateOf(supportBrand05Subtle)
    var supportBrand06 by mutableStateOf(supportBrand06)
    var supportBrand06Subtle by mutableStateOf(supportBrand06Subtle)
    var supportBrand07 by mutableStateOf(supportBrand07)
    var supportBrand07Subtle by mutableStateOf(supportBrand07Subtle)
    // Text colour on the Positive, Warning and Error toasts; the like-named palette value is also
    // Material's onBackground and onSurface.
    var contentDefault by mutableStateOf(contentDefault)
    // Colour of the Secondary spinner, which PieButton's Loading state uses whatever the button's
    // variant.
    var contentSubdued by mutableStateOf(contentSubdued)
    var contentInteractiveBrand by mutableStateOf(contentInteractiveBrand)
    // The like-named palette value is Material's onPrimary and onSecondary.
    var contentInteractiveLight by mutableStateOf(contentInteractiveLight)
    // Label and untinted-icon colour of the enabled Primary button.
    var contentInteractivePrimary by mutableStateOf(contentInteractivePrimary)
    // Label and untinted-icon colour of the enabled Secondary button.
    var contentInteractiveSecondary by mutableStateOf(contentInteractiveSecondary)
    // The Tertiary button's only colour while enabled, since its background is Color.Transparent.
    var contentInteractiveTertiary by mutableStateOf(contentInteractiveTertiary)
    var contentInteractiveSubdued by mutableStateOf(contentInteractiveSubdued)
    // Label and untinted-icon colour of the enabled Inverse button.
    var contentInteractiveInverse by mutableStateOf(contentInteractiveInverse)
    var contentInteractiveDark by mutableStateOf(contentInteractiveDark)
    // Label and untinted-icon colour of the enabled Destructive button.
    var contentInteractiveError by mutableStateOf(contentInteractiveError)
    // Colour of the InverseLight spinner.
    var contentLight by mutableStateOf(contentLight)
    // Colour of the Dark spinner.
    var contentDark by mutableStateOf(contentDark)
    // Colour of the Inverse spinner, and of the Neutral toast's message and action label.
    var contentInverse by mutableStateOf(contentInverse)
    var contentLink by mutableStateOf(contentLink)
    var contentLinkDistinct by mutableStateOf(contentLinkDistinct)
    var contentLinkLight by mutableStateOf(contentLinkLight)
    var contentLinkInverse by mutableStateOf(contentLinkInverse)
    var contentLinkVisited by mutableStateOf(contentLinkVisited)
    var contentLinkVisitedInverse by mutableStateOf(contentLinkVisitedInverse)
    var contentError by mutableStateOf(contentError)
    var contentPositive by mutableStateOf(contentPositive)
    // Label colour of a button that is not Enabled; the Loading spinner sets its own colour, so
    // this doesn't reach it.
    var contentDisabled by mutableStateOf(contentDisabled)
    // Colour of the Brand spinner.
    var contentBrand by mutableStateOf(contentBrand)
    var hover01 by mutableStateOf(hover01)
    var hover01Dark by mutableStateOf(hover01Dark)
    var hover02 by mutableStateOf(hover02)
    var hover02Light by mutableStateOf(hover02Light)
    var active01 by mutableStateOf(active01)
    var active01Dark by mutableStateOf(active01Dark)
    var active02 by mutableStateOf(active02)
    var active02Light by mutableStateOf(active02Light)
    var resting by mutableStateOf(resting)
    var focusInner by mutableStateOf(focusInner)
    var focusOuter by mutableStateOf(focusOuter)
    var disabled01 by mutableStateOf(disabled01)
    var disabled01Inverse by mutableStateOf(disabled01Inverse)
    // SkeletonJava.skeleton01 hands this to Java as value.toLong(); SkeletonColor.Default, ordinal
    // 0, maps to it.
    var skeleton01 by mutableStateOf(skeleton01)
    // Crossed to Java by skeleton02; SkeletonColor.Strong, ordinal 1, maps to it.
    var skeleton02 by mutableStateOf(skeleton02)
    // Crossed to Java by skeleton03; SkeletonColor.Subtle, ordinal 2, maps to it.
    var skeleton03 by mutableStateOf(skeleton03)
    // Shimmer colour of the skeleton01 pair, crossed to Java as a packed Long by
    // skeletonShimmer01.
    var skeletonShimmer01 by mutableStateOf(skeletonShimmer01)
    // Shimmer colour of the skeleton02 pair, crossed to Java by skeletonShimmer02.
    var skeletonShimmer02 by mutableStateOf(skeletonShimmer02)
    // Shimmer colour of the skeleton03 pair, crossed to Java by skeletonShimmer03.
    var skeletonShimmer03 by mutableStateOf(skeletonShimmer03)
    // Held as state like the colours, so writing a light or dark palette into one instance also
    // updates readers of this flag.
    var isLight by mutableStateOf(isLight)
}

/** The palette from packed colour values, as JetDarkColors and JetLightColors hold them. */
fun JetColors(
    backgroundDefault: Long,
    backgroundSubtle: Long,
    backgroundDark: Long,
    containerDefault: Long,
    containerSubtle: Long,
    containerStrong: Long,
    containerDark: Long,
    containerInverse: Long,
    containerInverseAlternative: Long,
    borderDefault: Long,
    borderSubtle: Long,
    borderStrong: Long,
    borderInverse: Long,
    borderSelected: Long,
    borderSelectedBrand: Long,
    dividerDefault: Long,
    dividerInverse: Long,
    interactiveBrand: Long,
    interactivePrimary: Long,
    interactiveSecondary: Long,
    interactiveInverse: Long,
    interactiveLight: Long,
    interactiveForm: Long,
    interactiveError: Long,
    overlay: Long,
    supportError: Long,
    supportWarning: Long,
    supportPositive: Long,
    supportInfo: Long,
    supportNeutral: Long,
    supportError02: Long,
    supportWarning02: Long,
    supportPositive02: Long,
    supportInfo02: Long,
    supportInfoInverse: Long,
    supportPositiveInverse: Long,
    supportNeutralPersistent: Long,
    supportErrorInverse: Long,
    supportWarningInverse: Long,
    supportBrand01: Long,
    supportBrand02: Long,
    supportBrand03: Long,
    supportBrand03Subtle: Long,
    supportBrand04: Long,
    supportBrand04Subtle: Long,
    supportBrand05: Long,
    supportBrand05Subtle: Long,
    supportBrand06: Long,
    supportBrand06Subtle: Long,
    supportBrand07: Long,
    supportBrand07Subtle: Long,
    contentDefault: Long,
    contentSubdued: Long,
    contentInteractiveBrand: Long,
    contentInteractiveLight: Long,
    contentInteractivePrimary: Long,
    contentInteractiveSecondary: Long,
    contentInteractiveTertiary: Long,
    contentInteractiveSubdued: Long,
    contentInteractiveInverse: Long,
    contentInteractiveDark: Long,
    contentInteractiveError: Long,
    contentLight: Long,
    contentDark: Long,
    contentInverse: Long,
    contentLink: Long,
    contentLinkDistinct: Long,
    contentLinkLight: Long,
    contentLinkInverse: Long,
    contentLinkVisited: Long,
    contentLinkVisitedInverse: Long,
    contentError: Long,
    contentPositive: Long,
    contentDisabled: Long,
    contentBrand: Long,
    hover01: Long,
    hover01Dark: Long,
    hover02: Long,
    hover02Light: Long,
    active01: Long,
    active01Dark: Long,
    active02: Long,
    active02Light: Long,
    resting: Long,
    focusInner: Long,
    focusOuter: Long,
    disabled01: Long,
    disabled01Inverse: Long,
    skeleton01: Long,
    skeleton02: Long,
    skeleton03: Long,
    skeletonShimmer01: Long,
    skeletonShimmer02: Long,
    skeletonShimmer03: Long,
    isLight: Boolean,
): JetColors = JetColors(
    backgroundDefault.toColor(),
    backgroundSubtle.toColor(),
    backgroundDark.toColor(),
    containerDefault.toColor(),
    containerSubtle.toColor(),
    containerStrong.toColor(),
    containerDark.toColor(),
    containerInverse.toColor(),
    containerInverseAlternative.toColor(),
    borderDefault.toColor(),
    borderSubtle.toColor(),
    borderStrong.toColor(),
    borderInverse.toColor(),
    borderSelected.toColor(),
    borderSelectedBrand.toColor(),
    dividerDefault.toColor(),
    dividerInverse.toColor(),
    interactiveBrand.toColor(),
    interactivePrimary.toColor(),
    interactiveSecondary.toColor(),
    interactiveInverse.toColor(),
    interactiveLight.toColor(),
    interactiveForm.toColor(),
    interactiveError.toColor(),
    overlay.toColor(),
    supportError.toColor(),
    supportWarning.toColor(),
    supportPositive.toColor(),
    supportInfo.toColor(),
    supportNeutral.toColor(),
    supportError02.toColor(),
    supportWarning02.toColor(),
    supportPositive02.toColor(),
    supportInfo02.toColor(),
    supportInfoInverse.toColor(),
    supportPositiveInverse.toColor(),
    supportNeutralPersistent.toColor(),
    supportErrorInverse.toColor(),
    supportWarningInverse.toColor(),
    supportBrand01.toColor(),
    supportBrand02.toColor(),
    supportBrand03.toColor(),
    supportBrand03Subtle.toColor(),
    supportBrand04.toColor(),
    supportBrand04Subtle.toColor(),
    supportBrand05.toColor(),
    supportBrand05Subtle.toColor(),
    supportBrand06.toColor(),
    supportBrand06Subtle.toColor(),
    supportBrand07.toColor(),
    supportBrand07Subtle.toColor(),
    contentDefault.toColor(),
    contentSubdued.toColor(),
    contentInteractiveBrand.toColor(),
    contentInteractiveLight.toColor(),
    contentInteractivePrimary.toColor(),
    contentInteractiveSecondary.toColor(),
    contentInteractiveTertiary.toColor(),
    contentInteractiveSubdued.toColor(),
    contentInteractiveInverse.toColor(),
    contentInteractiveDark.toColor(),
    contentInteractiveError.toColor(),
    contentLight.toColor(),
    contentDark.toColor(),
    contentInverse.toColor(),
    contentLink.toColor(),
    contentLinkDistinct.toColor(),
    contentLinkLight.toColor(),
    contentLinkInverse.toColor(),
    contentLinkVisited.toColor(),
    contentLinkVisitedInverse.toColor(),
    contentError.toColor(),
    contentPositive.toColor(),
    contentDisabled.toColor(),
    contentBrand.toColor(),
    hover01.toColor(),
    hover01Dark.toColor(),
    hover02.toColor(),
    hover02Light.toColor(),
    active01.toColor(),
    active01Dark.toColor(),
    active02.toColor(),
    active02Light.toColor(),
    resting.toColor(),
    focusInner.toColor(),
    focusOuter.toColor(),
    disabled01.toColor(),
    disabled01Inverse.toColor(),
    skeleton01.toColor(),
    skeleton02.toColor(),
    skeleton03.toColor(),
    skeletonShimmer01.toColor(),
    skeletonShimmer02.toColor(),
    skeletonShimmer03.toColor(),
    isLight,
)

/**
 * Reads the Long as Color's packed 64 bits, not as an ARGB number: toULong keeps every bit, so
 * Color.value.toLong() followed by toColor() gives back the same Color. An opaque sRGB colour
 * keeps its alpha in the top bits, so its packed Long is negative; that is expected. Input must
 * already be packed, for example by BrushKt.Color, because a raw ARGB Long would be misread.
 */
internal fun Long.toColor(): Color = Color(toULong())
