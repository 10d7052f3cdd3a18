/*
 * Supplies the app's design tokens to Compose UI. JetTheme picks light or dark colors and
 * elevations from fixed token sets and switches the Material color set to the same mode. It then
 * hands everything to JetProviders, which keeps one long-lived colors object and one elevations
 * object. JetProviders copies the current tokens into those objects on every pass and publishes
 * them, with shapes, spacings, typography and the dark flag, through static composition locals. UI
 * inside JetTheme reads tokens from those locals. Reading any of them outside JetTheme throws,
 * except the window size class, which is null.
 */
package com.privomex.pie.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Unlike the other locals this one has a null default, so reading it with no provider above
 * returns null instead of throwing. JetTheme also provides null for it, so code under JetTheme
 * must cope with a missing WindowSizeClass.
 */
val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass?> { null }
/**
 * Each error default runs only when its local is read with no provider above it. error() then
 * throws IllegalStateException; for example, reading LocalDarkTheme.current outside JetTheme fails
 * with the message built for "dark theme". Because these are static locals, providing a changed
 * value recomposes the whole provided content rather than only the places that read it.
 */
val LocalDarkTheme = staticCompositionLocalOf<Boolean> { error(noTokensProvidedErrorMessage("dark theme")) }
/**
 * JetProviders always provides the same remembered JetColors object here. New token values arrive
 * by rewriting that object's fields, not by providing a different instance.
 */
val LocalJetColors = staticCompositionLocalOf<JetColors> { error(noTokensProvidedErrorMessage("colors")) }
/**
 * Like the colors local, this receives one remembered JetElevations object whose fields are
 * rewritten on each pass instead of being replaced.
 */
val LocalJetElevations = staticCompositionLocalOf<JetElevations> { error(noTokensProvidedErrorMessage("elevations")) }
/**
 * JetTheme provides the same shapes value in light and dark mode; this group does not depend on
 * darkTheme.
 */
val LocalJetShapes = staticCompositionLocalOf<JetShapes> { error(noTokensProvidedErrorMessage("shapes")) }
/**
 * Spacings are passed unchanged in both modes, so a theme switch never changes what this local
 * holds.
 */
val LocalJetSpacings = staticCompositionLocalOf<JetSpacings> { error(noTokensProvidedErrorMessage("spacings")) }
/**
 * Typography is passed unchanged in both modes, so, like shapes and spacings, it has no dark
 * variant here.
 */
val LocalJetTypography = staticCompositionLocalOf<JetTypography> { error(noTokensProvidedErrorMessage("typography")) }

/**
 * Entry point for themed screens. darkTheme defaults to the system setting, read during
 * composition, so a caller that passes nothing follows the device mode. Only colors, elevations
 * and the Material color set vary with darkTheme. Shapes, spacings and typography are passed as
 * fixed values. The token locals cover only the content lambda, so any UI that reads tokens must
 * sit inside it.
 */
@Composable
fun JetTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Builds a fresh JetColors each time JetTheme recomposes, copying every field from
    // JetDarkColors or JetLightColors. isLight is not taken from the token sets but set by hand,
    // false for dark and true for light, so it always agrees with darkTheme. A token added to
    // JetColors has to be added in both branches here and in JetProviders' remembered copy and
    // assignment block. If the assignment block misses it, that token keeps its first-pass value
    // after a theme switch.
    val colors = if (darkTheme) JetColors(
        backgroundDefault = JetDarkColors.backgroundDefault,
        backgroundSubtle = JetDarkColors.backgroundSubtle,
        backgroundDark = JetDarkColors.backgroundDark,
        containerDefault = JetDarkColors.containerDefault,
        containerSubtle = JetDarkColors.containerSubtle,
        containerStrong = JetDarkColors.containerStrong,
        containerDark = JetDarkColors.containerDark,
        containerInverse = JetDarkColors.containerInverse,
        containerInverseAlternative = JetDarkColors.containerInverseAlternative,
        borderDefault = JetDarkColors.borderDefault,
        borderSubtle = JetDarkColors.borderSubtle,
        borderStrong = JetDarkColors.borderStrong,
        borderInverse = JetDarkColors.borderInverse,
        borderSelected = JetDarkColors.borderSelected,
        borderSelectedBrand = JetDarkColors.borderSelectedBrand,
        dividerDefault = JetDarkColors.dividerDefault,
        dividerInverse = JetDarkColors.dividerInverse,
        interactiveBrand = JetDarkColors.interactiveBrand,
        interactivePrimary = JetDarkColors.interactivePrimary,
        interactiveSecondary = JetDarkColors.interactiveSecondary,
        interactiveInverse = JetDarkColors.interactiveInverse,
        interactiveLight = JetDarkColors.interactiveLight,
        interactiveForm = JetDarkColors.interactiveForm,
        interactiveError = JetDarkColors.interactiveError,
        overlay = JetDarkColors.overlay,
        supportError = JetDarkColors.supportError,
        supportWarning = JetDarkColors.supportWarning,
        supportPositive = JetDarkColors.supportPositive,
        supportInfo = JetDarkColors.supportInfo,
        supportNeutral = JetDarkColors.supportNeutral,
        supportError02 = JetDarkColors.supportError02,
        supportWarning02 = JetDarkColors.supportWarning02,
        supportPositive02 = JetDarkColors.supportPositive02,
        supportInfo02 = JetDarkColors.supportInfo02,
        supportInfoInverse = JetDarkColors.supportInfoInverse,
        supportPositiveInverse = JetDarkColors.supportPositiveInverse,
        supportNeutralPersistent = JetDarkColors.supportNeutralPersistent,
        supportErrorInverse = JetDarkColors.supportErrorInverse,
        supportWarningInverse = JetDarkColors.supportWarningInverse,
        supportBrand01 = JetDarkColors.supportBrand01,
        supportBrand02 = JetDarkColors.supportBrand02,
        supportBrand03 = JetDarkColors.supportBrand03,
        supportBrand03Subtle = JetDarkColors.supportBrand03Subtle,
        supportBrand04 = JetDarkColors.supportBrand04,
        supportBrand04Subtle = JetDarkColors.supportBrand04Subtle,
        supportBrand05 = JetDarkColors.supportBrand05,
        supportBrand05Subtle = JetDarkColors.supportBrand05Subtle,
        supportBrand06 = JetDarkColors.supportBrand06,
        supportBrand06Subtle = JetDarkColors.supportBrand06Subtle,
        supportBrand07 = JetDarkColors.supportBrand07,
        supportBrand07Subtle = JetDarkColors.supportBrand07Subtle,
        contentDefault = JetDarkColors.contentDefault,
        contentSubdued = JetDarkColors.contentSubdued,
        contentInteractiveBrand = JetDarkColors.contentInteractiveBrand,
        contentInteractiveLight = JetDarkColors.contentInteractiveLight,
        contentInteractivePrimary = JetDarkColors.contentInteractivePrimary,
        contentInteractiveSecondary = JetDarkColors.contentInteractiveSecondary,
        contentInteractiveTertiary = JetDarkColors.contentInteractiveTertiary,
        contentInteractiveSubdued = JetDarkColors.contentInteractiveSubdued,
        contentInteractiveInverse = JetDarkColors.contentInteractiveInverse,
        contentInteractiveDark = JetDarkColors.contentInteractiveDark,
        contentInteractiveError = JetDarkColors.contentInteractiveError,
        contentLight = JetDarkColors.contentLight,
        contentDark = JetDarkColors.contentDark,
        contentInverse = JetDarkColors.contentInverse,
        contentLink = JetDarkColors.contentLink,
        contentLinkDistinct = JetDarkColors.contentLinkDistinct,
        contentLinkLight = JetDarkColors.contentLinkLight,
        contentLinkInverse = JetDarkColors.contentLinkInverse,
        contentLinkVisited = JetDarkColors.contentLinkVisited,
        contentLinkVisitedInverse = JetDarkColors.contentLinkVisitedInverse,
        contentError = JetDarkColors.contentError,
        contentPositive = JetDarkColors.contentPositive,
        contentDisabled = JetDarkColors.contentDisabled,
        contentBrand = JetDarkColors.contentBrand,
        hover01 = JetDarkColors.hover01,
        hover01Dark = JetDarkColors.hover01Dark,
        hover02 = JetDarkColors.hover02,
        hover02Light = JetDarkColors.hover02Light,
        active01 = JetDarkColors.active01,
        active01Dark = JetDarkColors.active01Dark,
        active02 = JetDarkColors.active02,
        active02Light = JetDarkColors.active02Light,
        resting = JetDarkColors.resting,
        focusInner = JetDarkColors.focusInner,
        focusOuter = JetDarkColors.focusOuter,
        disabled01 = JetDarkColors.disabled01,
        disabled01Inverse = JetDarkColors.disabled01Inverse,
        skeleton01 = JetDarkColors.skeleton01,
        skeleton02 = JetDarkColors.skeleton02,
        skeleton03 = JetDarkColors.skeleton03,
        skeletonShimmer01 = JetDarkColors.skeletonShimmer01,
        skeletonShimmer02 = JetDarkColors.skeletonShimmer02,
        skeletonShimmer03 = JetDarkColors.skeletonShimmer03,
        isLight = false
    ) else JetColors(
        backgroundDefault = JetLightColors.backgroundDefault,
        backgroundSubtle = JetLightColors.backgroundSubtle,
        backgroundDark = JetLightColors.backgroundDark,
        containerDefault = JetLightColors.containerDefault,
        containerSubtle = JetLightColors.containerSubtle,
        containerStrong = JetLightColors.containerStrong,
        containerDark = JetLightColors.containerDark,
        containerInverse = JetLightColors.containerInverse,
        containerInverseAlternative = JetLightColors.containerInverseAlternative,
        borderDefault = JetLightColors.borderDefault,
        borderSubtle = JetLightColors.borderSubtle,
        borderStrong = JetLightColors.borderStrong,
        borderInverse = JetLightColors.borderInverse,
        borderSelected = JetLightColors.borderSelected,
        borderSelectedBrand = JetLightColors.borderSelectedBrand,
        dividerDefault = JetLightColors.dividerDefault,
        dividerInverse = JetLightColors.dividerInverse,
        interactiveBrand = JetLightColors.interactiveBrand,
        interactivePrimary = JetLightColors.interactivePrimary,
        interactiveSecondary = JetLightColors.interactiveSecondary,
        interactiveInverse = JetLightColors.interactiveInverse,
        interactiveLight = JetLightColors.interactiveLight,
        interactiveForm = JetLightColors.interactiveForm,
        interactiveError = JetLightColors.interactiveError,
        overlay = JetLightColors.overlay,
        supportError = JetLightColors.supportError,
        supportWarning = JetLightColors.supportWarning,
        supportPositive = JetLightColors.supportPositive,
        supportInfo = JetLightColors.supportInfo,
        supportNeutral = JetLightColors.supportNeutral,
        supportError02 = JetLightColors.supportError02,
        supportWarning02 = JetLightColors.supportWarning02,
        supportPositive02 = JetLightColors.supportPositive02,
        supportInfo02 = JetLightColors.supportInfo02,
        supportInfoInverse = JetLightColors.supportInfoInverse,
        supportPositiveInverse = JetLightColors.supportPositiveInverse,
        supportNeutralPersistent = JetLightColors.supportNeutralPersistent,
        supportErrorInverse = JetLightColors.supportErrorInverse,
        supportWarningInverse = JetLightColors.supportWarningInverse,
        supportBrand01 = JetLightColors.supportBrand01,
        supportBrand02 = JetLightColors.supportBrand02,
        supportBrand03 = JetLightColors.supportBrand03,
        supportBrand03Subtle = JetLightColors.supportBrand03Subtle,
        supportBrand04 = JetLightColors.supportBrand04,
        supportBrand04Subtle = JetLightColors.supportBrand04Subtle,
        supportBrand05 = JetLightColors.supportBrand05,
        supportBrand05Subtle = JetLightColors.supportBrand05Subtle,
        supportBrand06 = JetLightColors.supportBrand06,
        supportBrand06Subtle = JetLightColors.supportBrand06Subtle,
        supportBrand07 = JetLightColors.supportBrand07,
        supportBrand07Subtle = JetLightColors.supportBrand07Subtle,
        contentDefault = JetLightColors.contentDefault,
        contentSubdued = JetLightColors.contentSubdued,
        contentInteractiveBrand = JetLightColors.contentInteractiveBrand,
        contentInteractiveLight = JetLightColors.contentInteractiveLight,
        contentInteractivePrimary = JetLightColors.contentInteractivePrimary,
        contentInteractiveSecondary = JetLightColors.contentInteractiveSecondary,
        contentInteractiveTertiary = JetLightColors.contentInteractiveTertiary,
        contentInteractiveSubdued = JetLightColors.contentInteractiveSubdued,
        contentInteractiveInverse = JetLightColors.contentInteractiveInverse,
        contentInteractiveDark = JetLightColors.contentInteractiveDark,
        contentInteractiveError = JetLightColors.contentInteractiveError,
        contentLight = JetLightColors.contentLight,
        contentDark = JetLightColors.contentDark,
        contentInverse = JetLightColors.contentInverse,
        contentLink = JetLightColors.contentLink,
        contentLinkDistinct = JetLightColors.contentLinkDistinct,
        contentLinkLight = JetLightColors.contentLinkLight,
        contentLinkInverse = JetLightColors.contentLinkInverse,
        contentLinkVisited = JetLightColors.contentLinkVisited,
        contentLinkVisitedInverse = JetLightColors.contentLinkVisitedInverse,
        contentError = JetLightColors.contentError,
        contentPositive = JetLightColors.contentPositive,
        contentDisabled = JetLightColors.contentDisabled,
        contentBrand = JetLightColors.contentBrand,
        hover01 = JetLightColors.hover01,
        hover01Dark = JetLightColors.hover01Dark,
        hover02 = JetLightColors.hover02,
        hover02Light = JetLightColors.hover02Light,
        active01 = JetLightColors.active01,
        active01Dark = JetLightColors.active01Dark,
        active02 = JetLightColors.active02,
        active02Light = JetLightColors.active02Light,
        resting = JetLightColors.resting,
        focusInner = JetLightColors.focusInner,
        focusOuter = JetLightColors.focusOuter,
        disabled01 = JetLightColors.disabled01,
        disabled01Inverse = JetLightColors.disabled01Inverse,
        skeleton01 = JetLightColors.skeleton01,
        skeleton02 = JetLightColors.skeleton02,
        skeleton03 = JetLightColors.skeleton03,
        skeletonShimmer01 = JetLightColors.skeletonShimmer01,
        skeletonShimmer02 = JetLightColors.skeletonShimmer02,
        skeletonShimmer03 = JetLightColors.skeletonShimmer03,
        isLight = true
    )

    // Same pattern for elevations: each of the twelve fields comes from JetDarkElevations or
    // JetLightElevations. The resulting object only carries values into JetProviders, which copies
    // them into its own remembered instance.
    val elevations = if (darkTheme) JetElevations(
        elevation01 = JetDarkElevations.elevation01,
        elevation02 = JetDarkElevations.elevation02,
        elevation03 = JetDarkElevations.elevation03,
        elevation04 = JetDarkElevations.elevation04,
        elevation05 = JetDarkElevations.elevation05,
        elevationCard = JetDarkElevations.elevationCard,
        elevationInverse01 = JetDarkElevations.elevationInverse01,
        elevationInverse02 = JetDarkElevations.elevationInverse02,
        elevationInverse03 = JetDarkElevations.elevationInverse03,
        elevationInverse04 = JetDarkElevations.elevationInverse04,
        elevationInverse05 = JetDarkElevations.elevationInverse05,
        elevationInverseCard = JetDarkElevations.elevationInverseCard
    ) else JetElevations(
        elevation01 = JetLightElevations.elevation01,
        elevation02 = JetLightElevations.elevation02,
        elevation03 = JetLightElevations.elevation03,
        elevation04 = JetLightElevations.elevation04,
        elevation05 = JetLightElevations.elevation05,
        elevationCard = JetLightElevations.elevationCard,
        elevationInverse01 = JetLightElevations.elevationInverse01,
        elevationInverse02 = JetLightElevations.elevationInverse02,
        elevationInverse03 = JetLightElevations.elevationInverse03,
        elevationInverse04 = JetLightElevations.elevationInverse04,
        elevationInverse05 = JetLightElevations.elevationInverse05,
        elevationInverseCard = JetLightElevations.elevationInverseCard
    )

    // The Material (androidx.compose.material) colors switch on the same flag, so stock Material
    // components under the theme match the mode of the Jet tokens. Only colors are set on
    // MaterialTheme; its typography and shapes stay at the library defaults.
    val materialColors = if (darkTheme) MaterialJetTheme.darkColors else MaterialJetTheme.lightColors

    // Providing null explicitly hides any WindowSizeClass set by a provider outside JetTheme.
    // Components under JetTheme see null unless a provider nested inside content supplies a real
    // value.
    CompositionLocalProvider(
        LocalWindowSizeClass provides null
    ) {
        // MaterialTheme wraps JetProviders, so content sees both the Material colors and all the
        // Jet token locals.
        MaterialTheme(colors = materialColors) {
            // Shapes, spacings and typography go in as the same JetShapes, JetSpacings and
            // JetTypography values whatever darkTheme is. Only colors and elevations are chosen
            // per mode above.
            JetProviders(
                colors = colors,
                darkTheme = darkTheme,
                elevations = elevations,
                shapes = JetShapes,
                spacings = JetSpacings,
                typography = JetTypography,
                content = content
            )
        }
    }
}

// Keeps one remembered colors/elevations instance and refreshes its state from the given tokens.
@Composable
private fun JetProviders(
    colors: JetColors,
    darkTheme: Boolean,
    elevations: JetElevations,
    shapes: JetShapes,
    spacings: JetSpacings,
    typography: JetTypography,
    content: @Composable () -> Unit
) {
    // remember has no keys, so its initializer runs only on the first composition of JetProviders
    // at this position. Later passes get back the same object, and the initializer's copy of the
    // then-current colors is ignored; the assignments below keep it up to date instead. Holding
    // one object means LocalJetColors receives the same instance on every pass.
    val rememberedColors = remember {
        // Copies every field of the incoming colors, so the remembered object is separate from the
        // JetColors that JetTheme rebuilds on each of its recompositions.
        JetColors(
            backgroundDefault = colors.backgroundDefault,
            backgroundSubtle = colors.backgroundSubtle,
            backgroundDark = colors.backgroundDark,
            containerDefault = colors.containerDefault,
            containerSubtle = colors.containerSubtle,
            containerStrong = colors.containerStrong,
            containerDark = colors.containerDark,
            containerInverse = colors.containerInverse,
            containerInverseAlternative = colors.containerInverseAlternative,
            borderDefault = colors.borderDefault,
            borderSubtle = colors.borderSubtle,
            borderStrong = colors.borderStrong,
            borderInverse = colors.borderInverse,
            borderSelected = colors.borderSelected,
            borderSelectedBrand = colors.borderSelectedBrand,
            dividerDefault = colors.dividerDefault,
            dividerInverse = colors.dividerInverse,
            interactiveBrand = colors.interactiveBrand,
            interactivePrimary = colors.interactivePrimary,
            interactiveSecondary = colors.interactiveSecondary,
            interactiveInverse = colors.interactiveInverse,
            interactiveLight = colors.interactiveLight,
            interactiveForm = colors.interactiveForm,
            interactiveError = colors.interactiveError,
            overlay = colors.overlay,
            supportError = colors.supportError,
            supportWarning = colors.supportWarning,
            supportPositive = colors.supportPositive,
            supportInfo = colors.supportInfo,
            supportNeutral = colors.supportNeutral,
            supportError02 = colors.supportError02,
            supportWarning02 = colors.supportWarning02,
            supportPositive02 = colors.supportPositive02,
            supportInfo02 = colors.supportInfo02,
            supportInfoInverse = colors.supportInfoInverse,
            supportPositiveInverse = colors.supportPositiveInverse,
            supportNeutralPersistent = colors.supportNeutralPersistent,
            supportErrorInverse = colors.supportErrorInverse,
            supportWarningInverse = colors.supportWarningInverse,
            supportBrand01 = colors.supportBrand01,
            supportBrand02 = colors.supportBrand02,
            supportBrand03 = colors.supportBrand03,
            supportBrand03Subtle = colors.supportBrand03Subtle,
            supportBrand04 = colors.supportBrand04,
            supportBrand04Subtle = colors.supportBrand04Subtle,
            supportBrand05 = colors.supportBrand05,
            supportBrand05Subtle = colors.supportBrand05Subtle,
            supportBrand06 = colors.supportBrand06,
            supportBrand06Subtle = colors.supportBrand06Subtle,
            supportBrand07 = colors.supportBrand07,
            supportBrand07Subtle = colors.supportBrand07Subtle,
            contentDefault = colors.contentDefault,
            contentSubdued = colors.contentSubdued,
            contentInteractiveBrand = colors.contentInteractiveBrand,
            contentInteractiveLight = colors.contentInteractiveLight,
            contentInteractivePrimary = colors.contentInteractivePrimary,
            contentInteractiveSecondary = colors.contentInteractiveSecondary,
            contentInteractiveTertiary = colors.contentInteractiveTertiary,
            contentInteractiveSubdued = colors.contentInteractiveSubdued,
            contentInteractiveInverse = colors.contentInteractiveInverse,
            contentInteractiveDark = colors.contentInteractiveDark,
            contentInteractiveError = colors.contentInteractiveError,
            contentLight = colors.contentLight,
            contentDark = colors.contentDark,
            contentInverse = colors.contentInverse,
            contentLink = colors.contentLink,
            contentLinkDistinct = colors.contentLinkDistinct,
            contentLinkLight = colors.contentLinkLight,
            contentLinkInverse = colors.contentLinkInverse,
            contentLinkVisited = colors.contentLinkVisited,
            contentLinkVisitedInverse = colors.contentLinkVisitedInverse,
            contentError = colors.contentError,
            contentPositive = colors.contentPositive,
            contentDisabled = colors.contentDisabled,
            contentBrand = colors.contentBrand,
            hover01 = colors.hover01,
            hover01Dark = colors.hover01Dark,
            hover02 = colors.hover02,
            hover02Light = colors.hover02Light,
            active01 = colors.active01,
            active01Dark = colors.active01Dark,
            active02 = colors.active02,
            active02Light = colors.active02Light,
            resting = colors.resting,
            focusInner = colors.focusInner,
            focusOuter = colors.focusOuter,
            disabled01 = colors.disabled01,
            disabled01Inverse = colors.disabled01Inverse,
            skeleton01 = colors.skeleton01,
            skeleton02 = colors.skeleton02,
            skeleton03 = colors.skeleton03,
            skeletonShimmer01 = colors.skeletonShimmer01,
            skeletonShimmer02 = colors.skeletonShimmer02,
            skeletonShimmer03 = colors.skeletonShimmer03,
            isLight = colors.isLight
        )
    }
    // These assignments run on every composition and overwrite the remembered object's fields with
    // the current tokens. For example, if the first pass is light, rememberedColors starts with
    // JetLightColors values. When darkTheme later becomes true, JetTheme builds a dark JetColors
    // and remember returns the same light-filled object. This block then rewrites each field to
    // its JetDarkColors value, ending with isLight = false. Without it, the object would keep its
    // first-pass values.
    rememberedColors.backgroundDefault = colors.backgroundDefault
    rememberedColors.backgroundSubtle = colors.backgroundSubtle
    rememberedColors.backgroundDark = colors.backgroundDark
    rememberedColors.containerDefault = colors.containerDefault
    rememberedColors.containerSubtle = colors.containerSubtle
    rememberedColors.containerStrong = colors.containerStrong
    rememberedColors.containerDark = colors.containerDark
    rememberedColors.containerInverse = colors.containerInverse
    rememberedColors.containerInverseAlternative = colors.containerInverseAlternative
    rememberedColors.borderDefault = colors.borderDefault
    rememberedColors.borderSubtle = colors.borderSubtle
    rememberedColors.borderStrong = colors.borderStrong
    rememberedColors.borderInverse = colors.borderInverse
    rememberedColors.borderSelected = colors.borderSelected
    rememberedColors.borderSelectedBrand = colors.borderSelectedBrand
    rememberedColors.dividerDefault = colors.dividerDefault
    rememberedColors.dividerInverse = colors.dividerInverse
    rememberedColors.interactiveBrand = colors.interactiveBrand
    rememberedColors.interactivePrimary = colors.interactivePrimary
    rememberedColors.interactiveSecondary = colors.interactiveSecondary
    rememberedColors.interactiveInverse = colors.interactiveInverse
    rememberedColors.interactiveLight = colors.interactiveLight
    rememberedColors.interactiveForm = colors.interactiveForm
    rememberedColors.interactiveError = colors.interactiveError
    rememberedColors.overlay = colors.overlay
    rememberedColors.supportError = colors.supportError
    rememberedColors.supportWarning = colors.supportWarning
    rememberedColors.supportPositive = colors.supportPositive
    rememberedColors.supportInfo = colors.supportInfo
    rememberedColors.supportNeutral = colors.supportNeutral
    rememberedColors.supportError02 = colors.supportError02
    rememberedColors.supportWarning02 = colors.supportWarning02
    rememberedColors.supportPositive02 = colors.supportPositive02
    rememberedColors.supportInfo02 = colors.supportInfo02
    rememberedColors.supportInfoInverse = colors.supportInfoInverse
    rememberedColors.supportPositiveInverse = colors.supportPositiveInverse
    rememberedColors.supportNeutralPersistent = colors.supportNeutralPersistent
    rememberedColors.supportErrorInverse = colors.supportErrorInverse
    rememberedColors.supportWarningInverse = colors.supportWarningInverse
    rememberedColors.supportBrand01 = colors.supportBrand01
    rememberedColors.supportBrand02 = colors.supportBrand02
    rememberedColors.supportBrand03 = colors.supportBrand03
    rememberedColors.supportBrand03Subtle = colors.supportBrand03Subtle
    rememberedColors.supportBrand04 = colors.supportBrand04
    rememberedColors.supportBrand04Subtle = colors.supportBrand04Subtle
    rememberedColors.supportBrand05 = colors.supportBrand05
    rememberedColors.supportBrand05Subtle = colors.supportBrand05Subtle
    rememberedColors.supportBrand06 = colors.supportBrand06
    rememberedColors.supportBrand06Subtle = colors.supportBrand06Subtle
    rememberedColors.supportBrand07 = colors.supportBrand07
    rememberedColors.supportBrand07Subtle = colors.supportBrand07Subtle
    rememberedColors.contentDefault = colors.contentDefault
    rememberedColors.contentSubdued = colors.contentSubdued
    rememberedColors.contentInteractiveBrand = colors.contentInteractiveBrand
    rememberedColors.contentInteractiveLight = colors.contentInteractiveLight
    rememberedColors.contentInteractivePrimary = colors.contentInteractivePrimary
    rememberedColors.contentInteractiveSecondary = colors.contentInteractiveSecondary
    rememberedColors.contentInteractiveTertiary = colors.contentInteractiveTertiary
    rememberedColors.contentInteractiveSubdued = colors.contentInteractiveSubdued
    rememberedColors.contentInteractiveInverse = colors.contentInteractiveInverse
    rememberedColors.contentInteractiveDark = colors.contentInteractiveDark
    rememberedColors.contentInteractiveError = colors.contentInteractiveError
    rememberedColors.contentLight = colors.contentLight
    rememberedColors.contentDark = colors.contentDark
    rememberedColors.contentInverse = colors.contentInverse
    rememberedColors.contentLink = colors.contentLink
    rememberedColors.contentLinkDistinct = colors.contentLinkDistinct
    rememberedColors.contentLinkLight = colors.contentLinkLight
    rememberedColors.contentLinkInverse = colors.contentLinkInverse
    rememberedColors.contentLinkVisited = colors.contentLinkVisited
    rememberedColors.contentLinkVisitedInverse = colors.contentLinkVisitedInverse
    rememberedColors.contentError = colors.contentError
    rememberedColors.contentPositive = colors.contentPositive
    rememberedColors.contentDisabled = colors.contentDisabled
    rememberedColors.contentBrand = colors.contentBrand
    rememberedColors.hover01 = colors.hover01
    rememberedColors.hover01Dark = colors.hover01Dark
    rememberedColors.hover02 = colors.hover02
    rememberedColors.hover02Light = colors.hover02Light
    rememberedColors.active01 = colors.active01
    rememberedColors.active01Dark = colors.active01Dark
    rememberedColors.active02 = colors.active02
    rememberedColors.active02Light = colors.active02Light
    rememberedColors.resting = colors.resting
    rememberedColors.focusInner = colors.focusInner
    rememberedColors.focusOuter = colors.focusOuter
    rememberedColors.disabled01 = colors.disabled01
    rememberedColors.disabled01Inverse = colors.disabled01Inverse
    rememberedColors.skeleton01 = colors.skeleton01
    rememberedColors.skeleton02 = colors.skeleton02
    rememberedColors.skeleton03 = colors.skeleton03
    rememberedColors.skeletonShimmer01 = colors.skeletonShimmer01
    rememberedColors.skeletonShimmer02 = colors.skeletonShimmer02
    rememberedColors.skeletonShimmer03 = colors.skeletonShimmer03
    // Updated together with the color fields, so after a mode switch the flag matches the set just
    // written.
    rememberedColors.isLight = colors.isLight

    // Same keyless remember as for colors. It is created once from the first-pass elevations and
    // then kept, so the object provided to LocalJetElevations never changes identity.
    val rememberedElevations = remember {
        // Field-by-field copy, giving an instance separate from the JetElevations that JetTheme
        // builds on each pass.
        JetElevations(
            elevation01 = elevations.elevation01,
            elevation02 = elevations.elevation02,
            elevation03 = elevations.elevation03,
            elevation04 = elevations.elevation04,
            elevation05 = elevations.elevation05,
            elevationCard = elevations.elevationCard,
            elevationInverse01 = elevations.elevationInverse01,
            elevationInverse02 = elevations.elevationInverse02,
            elevationInverse03 = elevations.elevationInverse03,
            elevationInverse04 = elevations.elevationInverse04,
            elevationInverse05 = elevations.elevationInverse05,
            elevationInverseCard = elevations.elevationInverseCard
        )
    }
    // Refreshes all twelve elevation fields on every pass. As with the color block, a field left
    // out here would stay at its first-pass value after a theme switch.
    rememberedElevations.elevation01 = elevations.elevation01
    rememberedElevations.elevation02 = elevations.elevation02
    rememberedElevations.elevation03 = elevations.elevation03
    rememberedElevations.elevation04 = elevations.elevation04
    rememberedElevations.elevation05 = elevations.elevation05
    rememberedElevations.elevationCard = elevations.elevationCard
    rememberedElevations.elevationInverse01 = elevations.elevationInverse01
    rememberedElevations.elevationInverse02 = elevations.elevationInverse02
    rememberedElevations.elevationInverse03 = elevations.elevationInverse03
    rememberedElevations.elevationInverse04 = elevations.elevationInverse04
    rememberedElevations.elevationInverse05 = elevations.elevationInverse05
    rememberedElevations.elevationInverseCard = elevations.elevationInverseCard

    // Publishes the tokens to content. darkTheme is a plain Boolean, so a mode switch changes the
    // value of the static LocalDarkTheme, and that recomposes the whole content lambda. The colors
    // and elevations locals keep their instances, so that recomposition reads the fields just
    // rewritten above. A read of any of these locals outside this provider falls back to its error
    // default.
    CompositionLocalProvider(
        LocalDarkTheme provides darkTheme,
        LocalJetColors provides rememberedColors,
        LocalJetElevations provides rememberedElevations,
        LocalJetShapes provides shapes,
        LocalJetSpacings provides spacings,
        LocalJetTypography provides typography
    ) {
        // content runs inside both MaterialTheme and these providers, so every token local read
        // within it resolves to the values set here instead of throwing.
        content()
    }
}

/**
 * Builds the message for every error default above by inserting the token group name. For example,
 * name = "spacings" gives a message that starts "No spacings tokens provided." and then asks
 * whether the screen was wrapped in JetTheme.
 */
private fun noTokensProvidedErrorMessage(name: String): String =
    "No $name tokens provided. Did you forget to wrap your screen with `JetTheme{ }` ?"
