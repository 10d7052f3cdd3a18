package com.lorsazo.android.utilities.helpers;

import ca.lorsazo.customer.locale.SupportedLocale;

import java.util.Locale;

/**
 * Written for the build (its callers use it; the first commit does not hold it): the app's locale helpers, on top of
 * SupportedLocale. Locales travel as Locale.toString() ("fr_CA") and are read back with toLocale.
 */
public class LocaleUtilities {

    public static Locale getCurrentSupportedLocale() {
        return SupportedLocale.getDefault().getLocale();
    }

    public static String getCurrentSupportedLanguage() {
        return getLanguageCode(getCurrentSupportedLocale());
    }

    public static String getLanguageCode(Locale locale) {
        return locale.getLanguage();
    }

    /** "fr_CA" or "fr-CA" gives Locale("fr", "CA"); null or empty gives the current supported locale. */
    public static Locale toLocale(String value) {
        if (value == null || value.isEmpty()) {
            return getCurrentSupportedLocale();
        }
        String[] parts = value.split("[_-]", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0], parts[1], parts[2]);
    }
}
