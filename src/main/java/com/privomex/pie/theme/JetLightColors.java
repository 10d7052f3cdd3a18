/*
 * Light palette counterpart of JetDarkColors, with the same token names in the same order, each a
 * packed color that BrushKt.Color computes once during class initialization.
 * MaterialJetTheme.lightColors takes interactiveBrand, backgroundDefault, containerDefault,
 * supportError, contentInteractiveLight, contentDefault and supportError02 from here. Tokens that
 * share an argument are grouped below, since editing one alone breaks that equality.
 */
package com.privomex.pie.theme;


public abstract class JetLightColors {
    public static final long backgroundDark = BrushKt.Color(4279900697L);
    public static final long backgroundDefault = BrushKt.Color(4294769916L);
    /**
     * backgroundSubtle, borderSubtle, containerSubtle, interactiveSecondary, skeleton01 and
     * skeletonShimmer03 all take one argument in this palette.
     */
    public static final long backgroundSubtle = BrushKt.Color(4294308849L);
    public static final long borderDefault = BrushKt.Color(4293914090L);
    public static final long borderInverse = BrushKt.Color(4283913813L);
    /**
     * borderSelected here equals interactiveForm in JetDarkColors, and interactiveForm here equals
     * the dark borderStrong.
     */
    public static final long borderSelected = BrushKt.Color(4288584858L);
    public static final long borderSelectedBrand = BrushKt.Color(4294141957L);
    public static final long borderStrong = BrushKt.Color(4292598231L);
    public static final long borderSubtle = BrushKt.Color(4294308849L);
    public static final long contentBrand = BrushKt.Color(4294141957L);
    public static final long contentDark = BrushKt.Color(4280561200L);
    /**
     * contentDefault, contentDark, contentInteractiveDark, contentInteractiveSecondary,
     * contentInverse in JetDarkColors and contentLink share one argument.
     */
    public static final long contentDefault = BrushKt.Color(4280561200L);
    public static final long contentDisabled = BrushKt.Color(4287404443L);
    /**
     * contentError, contentInteractiveError, interactiveError and supportError all share one
     * argument here.
     */
    public static final long contentError = BrushKt.Color(4292150565L);
    public static final long contentInteractiveBrand = BrushKt.Color(4294141957L);
    public static final long contentInteractiveDark = BrushKt.Color(4280561200L);
    public static final long contentInteractiveError = BrushKt.Color(4292150565L);
    public static final long contentInteractiveInverse = BrushKt.Color(4280561200L);
    public static final long contentInteractiveLight = BrushKt.Color(4294967295L);
    public static final long contentInteractivePrimary = BrushKt.Color(4294967295L);
    public static final long contentInteractiveSecondary = BrushKt.Color(4280561200L);
    public static final long contentInteractiveSubdued = BrushKt.Color(4284313716L);
    /**
     * contentInteractiveTertiary has an argument used by no other token in either palette.
     */
    public static final long contentInteractiveTertiary = BrushKt.Color(4281351487L);
    public static final long contentInverse = BrushKt.Color(4294967295L);
    public static final long contentLight = BrushKt.Color(4294967295L);
    public static final long contentLink = BrushKt.Color(4280561200L);
    /**
     * contentLinkDistinct equals supportInfo here, matching the same pairing in JetDarkColors.
     */
    public static final long contentLinkDistinct = BrushKt.Color(4279394250L);
    public static final long contentLinkInverse = BrushKt.Color(4294967295L);
    public static final long contentLinkLight = BrushKt.Color(4294967295L);
    public static final long contentLinkVisited = BrushKt.Color(4286578816L);
    public static final long contentLinkVisitedInverse = BrushKt.Color(4291136249L);
    public static final long contentPositive = BrushKt.Color(4278286905L);
    public static final long contentSubdued = BrushKt.Color(4282141775L);
    /**
     * containerDark, containerInverse, containerInverseAlternative and interactivePrimary share
     * one argument in this palette.
     */
    public static final long containerDark = BrushKt.Color(4280690214L);
    public static final long containerDefault = BrushKt.Color(4294967295L);
    public static final long containerInverse = BrushKt.Color(4280690214L);
    public static final long containerInverseAlternative = BrushKt.Color(4280690214L);
    public static final long containerStrong = BrushKt.Color(4293914090L);
    public static final long containerSubtle = BrushKt.Color(4294308849L);
    public static final long dividerDefault = BrushKt.Color(335544320);
    public static final long dividerInverse = BrushKt.Color(872415231);
    /**
     * Here each suffixed hover and active token equals its unsuffixed partner: hover01 with
     * hover01Dark, hover02 with hover02Light, active01 with active01Dark and active02 with
     * active02Light.
     */
    public static final long hover01 = BrushKt.Color(167772160);
    public static final long hover01Dark = BrushKt.Color(167772160);
    public static final long hover02 = BrushKt.Color(352321535);
    public static final long hover02Light = BrushKt.Color(352321535);
    public static final long active01 = BrushKt.Color(503316480);
    public static final long active01Dark = BrushKt.Color(503316480);
    public static final long active02 = BrushKt.Color(872415231);
    public static final long active02Light = BrushKt.Color(872415231);
    /**
     * focusInner, focusOuter and resting take different arguments from JetDarkColors.
     */
    public static final long focusInner = BrushKt.Color(4294967295L);
    public static final long focusOuter = BrushKt.Color(4278799788L);
    public static final long disabled01 = BrushKt.Color(4293914090L);
    public static final long disabled01Inverse = BrushKt.Color(4282071609L);
    public static final long resting = BrushKt.Color(16777215);
    public static final long interactiveBrand = BrushKt.Color(4294141957L);
    public static final long interactiveError = BrushKt.Color(4292150565L);
    public static final long interactiveForm = BrushKt.Color(4286150774L);
    public static final long interactiveInverse = BrushKt.Color(4294967295L);
    public static final long interactiveLight = BrushKt.Color(4294967295L);
    public static final long interactivePrimary = BrushKt.Color(4280690214L);
    public static final long interactiveSecondary = BrushKt.Color(4294308849L);
    public static final long overlay = BrushKt.Color(2348810240L);
    public static final long skeleton01 = BrushKt.Color(4294308849L);
    /**
     * skeleton02 equals borderDefault, skeleton03 equals containerDefault, and both shimmer01 and
     * shimmer02 equal backgroundDefault.
     */
    public static final long skeleton02 = BrushKt.Color(4293914090L);
    public static final long skeleton03 = BrushKt.Color(4294967295L);
    public static final long skeletonShimmer01 = BrushKt.Color(4294769916L);
    public static final long skeletonShimmer02 = BrushKt.Color(4294769916L);
    public static final long skeletonShimmer03 = BrushKt.Color(4294308849L);
    public static final long supportBrand01 = BrushKt.Color(4294934528L);
    /**
     * supportBrand02 differs from JetDarkColors while the numbered brand colors around it stay the
     * same.
     */
    public static final long supportBrand02 = BrushKt.Color(4294961876L);
    public static final long supportBrand03 = BrushKt.Color(4290894558L);
    public static final long supportBrand03Subtle = BrushKt.Color(4293391606L);
    public static final long supportBrand04 = BrushKt.Color(4294092464L);
    public static final long supportBrand04Subtle = BrushKt.Color(4294961131L);
    public static final long supportBrand05 = BrushKt.Color(4294361667L);
    public static final long supportBrand05Subtle = BrushKt.Color(4294965726L);
    public static final long supportBrand06 = BrushKt.Color(4284169563L);
    public static final long supportBrand06Subtle = BrushKt.Color(4293383911L);
    public static final long supportBrand07 = BrushKt.Color(4294401576L);
    public static final long supportBrand07Subtle = BrushKt.Color(4294955967L);
    public static final long supportError = BrushKt.Color(4292150565L);
    public static final long supportError02 = BrushKt.Color(4294961642L);
    public static final long supportErrorInverse = BrushKt.Color(4293012542L);
    public static final long supportInfo = BrushKt.Color(4279394250L);
    public static final long supportInfo02 = BrushKt.Color(4293654266L);
    public static final long supportInfoInverse = BrushKt.Color(4286230006L);
    public static final long supportNeutral = BrushKt.Color(4293914090L);
    public static final long supportNeutralPersistent = BrushKt.Color(4293914090L);
    public static final long supportPositive = BrushKt.Color(4278286905L);
    public static final long supportPositive02 = BrushKt.Color(4293262063L);
    public static final long supportPositiveInverse = BrushKt.Color(4280467301L);
    public static final long supportWarning = BrushKt.Color(4294361667L);
    public static final long supportWarning02 = BrushKt.Color(4294965727L);
    /**
     * supportWarningInverse repeats supportWarning and supportBrand05 in this palette.
     */
    public static final long supportWarningInverse = BrushKt.Color(4294361667L);
}
