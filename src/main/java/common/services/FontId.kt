/*
 * Lists the selectable font faces by weight and style, plus None.
 */
package common.services

enum class FontId {
    CoreSansA45Regular,
    CoreSansA45RegularItalic,
    CoreSansA55Medium,
    CoreSansA55MediumItalic,
    CoreSansA65Bold,
    CoreSansA65BoldItalic,
    None
}
