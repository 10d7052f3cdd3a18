package com.lorsazo.android.utilities.helpers;

import ca.lorsazo.customer.locale.SupportedLocale;
import java.util.Locale;

/**
 * The app's locale: the supported locale the device asks for (SupportedLocale.getDefault), its
 * language code, and locales read back from their stored string form ("fr_CA").
 */
public final class LocaleUtilities {

    private LocaleUtilities() {
    }

    public static Locale getCurrentSupportedLocale() {
        return SupportedLocale.getDefault().getLocale();
    }

    public static String getLanguageCode(Locale locale) {
        return locale.getLanguage();
    }

    public static String getCurrentSupportedLanguage() {
        return getLanguageCode(getCurrentSupportedLocale());
    }

    /** Reads "en", "fr_CA" or "fr-CA"; a missing or blank value gives the current supported locale. */
    public static Locale toLocale(String value) {
        if (value == null || value.trim().isEmpty()) {
            return getCurrentSupportedLocale();
        }
        String[] parts = value.trim().split("[_-]", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
