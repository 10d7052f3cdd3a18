package com.lorsazo.android.utilities.helpers;

import java.util.Locale;

import ca.lorsazo.customer.locale.SupportedLocale;

/**
 * Locale helpers for the API's language headers and the locales stored on a customer: the supported locale in
 * force (SupportedLocale), its two-letter language code, and the parsing of a stored locale string.
 */
public final class LocaleUtilities {
    private LocaleUtilities() {
    }

    public static Locale getCurrentSupportedLocale() {
        return SupportedLocale.getDefault().getLocale();
    }

    /** The ISO 639 language code, e.g. "fr" for fr_CA. */
    public static String getLanguageCode(Locale locale) {
        return locale.getLanguage();
    }

    public static String getCurrentSupportedLanguage() {
        return getLanguageCode(getCurrentSupportedLocale());
    }

    /**
     * Reads a locale written as Locale.toString() ("fr_CA") or as a language tag ("fr-CA"); a null or empty value
     * gives the supported locale in force.
     */
    public static Locale toLocale(String value) {
        if (value == null || value.isEmpty()) {
            return getCurrentSupportedLocale();
        }
        String[] parts = value.split("[_-]", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
