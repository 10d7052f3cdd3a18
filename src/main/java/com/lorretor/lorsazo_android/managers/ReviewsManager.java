/*
 * Remembers which orders got a positive review by storing their numbers as a JSON array of strings
 * under a single SharedPreferences key. addPositiveReviewTotal loads the array, appends the order
 * only if it is not already there and saves it, so each order number counts once.
 * getPositiveReviewTotal returns the array length, treating a missing or unparsable value as 0;
 * both methods open the same preferences file with a null name.
 */
package com.lorretor.lorsazo_android.managers;

import android.content.Context;
import android.content.SharedPreferences;

import ca.lorsazo.customer.core.logging.Timber;

import org.json.JSONArray;
import org.json.JSONException;

public class ReviewsManager {

    /**
     * The stored value is JSON array text such as ["12","123"], not a plain number.
     */
    private static final String POSITIVE_REVIEWS = "positiveReviewCount";

    /**
     * Example: stored ["12"] and orderNumber 123; the search looks for "123" with its quotes,
     * which ["12"] does not contain, so the array becomes ["12","123"] and is saved with apply,
     * which writes to disk asynchronously.
     */
    public static void addPositiveReviewTotal(final Context context, final Integer orderNumber) {
        SharedPreferences sharedPref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        String positiveReviews = sharedPref.getString(POSITIVE_REVIEWS, null);
        try {
            if (positiveReviews != null) {
                jsonArray = new JSONArray(positiveReviews);
            }
            // Entries are stored as JSON strings, so match the quoted value to avoid partial matches
            if (!jsonArray.toString().contains("\"" + orderNumber.toString() + "\"")) {
                jsonArray.put(orderNumber.toString());
                sharedPref.edit().putString(POSITIVE_REVIEWS, jsonArray.toString()).apply();
            }
        } catch (JSONException e) {
            // Unparsable stored text is only logged; nothing is written, so the old value stays in
            // place.
            Timber.d("Error converting json array");
        }
    }

    /**
     * Returns how many distinct order numbers have been stored, or 0 when the key is missing or
     * its text is not a JSON array.
     */
    public static int getPositiveReviewTotal(final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        String positiveReviews = sharedPref.getString(POSITIVE_REVIEWS, null);
        if (positiveReviews != null) {
            try {
                return new JSONArray(positiveReviews).length();
            } catch (JSONException e) {
                return 0;
            }
        }
        return 0;
    }

}
