/*
 * Builds English and French string sets once, then picks one by SupportedLocale.current on each
 * read of strings.
 */
package common.services

import common.model.SupportedLocale

class ResourcesImpl() : Resources {
    private val stringsEn = StringsEn()
    private val stringsFr = StringsFr()

    override val strings: Strings
        get() = when (SupportedLocale.current) {
            SupportedLocale.CANADA_ENGLISH -> stringsEn
            SupportedLocale.CANADA_FRENCH -> stringsFr
        }
}
