/*
 * Semantic color palette as Int color values, grouped by role into backgrounds, borders,
 * containers, content, interactive and support colors, plus a few fixed hues and transparent.
 * Consumers read roles, so each implementation decides where the values come from.
 */
package ca.lorsazo.customer.uikit.components

interface Colors {
    val backgroundDefault: Int
    val backgroundInverse: Int
    val borderDefault: Int
    val borderInverse: Int
    val borderSubtle: Int
    val containerDefault: Int
    val containerInverse: Int
    val contentBrand: Int
    val contentDefault: Int
    val contentDisabled: Int
    val contentInteractivePrimary: Int
    val contentInteractiveSecondary: Int
    val contentInverse: Int
    val contentLink: Int
    val contentLinkDisabled: Int
    val contentSubdued: Int
    val contentLight: Int
    val disabled01: Int
    val overlay01: Int
    val interactiveBrand: Int
    val interactivePrimary: Int
    val interactiveSecondary: Int
    val supportBrand: Int
    val supportBrand02: Int
    val green: Int
    val orange: Int
    val red: Int
    val transparent: Int
}
