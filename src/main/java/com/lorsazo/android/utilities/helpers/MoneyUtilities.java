/*
 * Converts between cent amounts and money text for the current supported locale. Every format or
 * parse builds a fresh NumberFormat for that locale, so a change made to one, such as fewer
 * fraction digits, never reaches another call. Amounts are longs in cents, divided by 100 to get
 * dollars.
 */
package com.lorsazo.android.utilities.helpers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class MoneyUtilities {
    public static final int DOLLARS_CONVERSION = 100;

    public static char getDecimalSeparator() {
        return ((DecimalFormat) getCurrencyInstance()).getDecimalFormatSymbols().getDecimalSeparator();
    }

    public static String getCurrencySymbol() {
        return ((DecimalFormat) getCurrencyInstance()).getCurrency().getSymbol();
    }

    public static String centsToStringDollars(long cents) {
        return getCurrencyInstance().format(getDollarConversion(cents));
    }

    public static String centsToSmartStringDollars(long cents) {
        DecimalFormat format = ((DecimalFormat) getCurrencyInstance());
        double dollars = getDollarConversion(cents);

        // This is the fractional part. For 1500 cents, dollars is 15.0 and this is 0, so no
        // decimals are shown, while 1550 keeps its decimals.
        double centsOnly = dollars - (int) dollars;

        if (centsOnly == 0) {
            // This is a round number, we can make it look all pretty at will without loss of information
            format.setMaximumFractionDigits(0);
        }

        return format.format(dollars);
    }

    /**
     * Only non-negative amounts are flipped, so 250 becomes -250, while -250 stays as it is and 0
     * stays 0.
     */
    public static String centsToStringNegativeDollars(long cents) {
        if (cents >= 0) {
            cents *= -1;
        }

        return centsToStringDollars(cents);
    }

    public static double currencyStringToDouble(String s) throws ParseException {
        NumberFormat numberFormat = getNumberInstance();

        if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setParseBigDecimal(true);
        }

        // Strip out everything except digits and separators
        BigDecimal bigDecimal = (BigDecimal) numberFormat.parse(s.replaceAll("[^\\d.,]", ""));

        // Rounds to two places, half up. In a locale whose decimal separator is a point, "$12.345"
        // is stripped to "12.345" and becomes 12.35.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static long currencyStringToCents(String s) throws ParseException {
        // Math.round absorbs small double errors, so 12.35 yields 1235 cents.
        return Math.round(currencyStringToDouble(s) * DOLLARS_CONVERSION);
    }

    private static NumberFormat getCurrencyInstance() {
        return NumberFormat.getCurrencyInstance(LocaleUtilities.getCurrentSupportedLocale());
    }

    private static NumberFormat getNumberInstance() {
        return NumberFormat.getNumberInstance(LocaleUtilities.getCurrentSupportedLocale());
    }

    public static double getDollarConversion(long cents) {
        return ((double) cents) / DOLLARS_CONVERSION;
    }
}
