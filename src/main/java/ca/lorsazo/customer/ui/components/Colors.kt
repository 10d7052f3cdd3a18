/*
 * Named color ints for building views. ColorsImpl supplies them from color resources and theme
 * attributes of a Context.
 */
package ca.lorsazo.customer.ui.components

interface Colors {

    /**
     * In ColorsImpl these fixed palette colors come from color resources, not theme attributes.
     */
    val green: Int
    val orange: Int
    val red: Int
    val transparent: Int

    /**
     * In ColorsImpl these semantic roles resolve through the current theme.
     */
    val backgroundDefault: Int
    val backgroundInverse: Int
    val borderDefault: Int
    val borderInverse: Int
    val borderSubtle: Int
    val containerDefault: Int
    val containerInverse: Int
    val contentBrand: Int
    val contentBrandStrong: Int
    val contentDefault: Int
    val contentDisabled: Int
    val contentInteractivePrimary: Int
    val contentInteractiveSecondary: Int
    val contentInverse: Int
    val contentLight: Int
    val contentLink: Int
    val contentLinkDisabled: Int
    val contentSubdued: Int
    val disabled01: Int
    val interactiveBrand: Int
    val interactivePrimary: Int
    val interactiveSecondary: Int
    val overlay01: Int
    val supportBrand: Int
    val supportBrand02: Int
}
