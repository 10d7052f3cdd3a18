package ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.manager

import ca.lorsazo.customer.logging.logs.d
import ca.lorsazo.customer.preferences.GlobalSharedPreferences
import org.json.JSONArray
import org.json.JSONException

public object ReviewsManager {
    // Order numbers with a positive review, stored as a JSON array
    private const val POSITIVE_REVIEWS = "positiveReviewCount"

    @JvmStatic
    fun addPositiveReviewTotal(orderNumber: Int) {

        // A missing or empty value starts a new array. If other stored text is not a valid JSON
        // array, json is null and nothing is written, so the stored value stays as it was.
        val json = try {
            GlobalSharedPreferences.getString(POSITIVE_REVIEWS).let { if (it.isNullOrEmpty()) JSONArray() else JSONArray(it) }
        } catch (err: JSONException) {
            this.d("Error converting json array")
            null
        }

        json?.run {

            // An order number already found in the stored array text is not added again, so repeat
            // positive reviews of one order count once.
            if(! toString().contains(orderNumber.toString())) {
                put(orderNumber.toString())
                GlobalSharedPreferences.Editor.set(POSITIVE_REVIEWS, toString()).apply()
            }
        }
    }

    @JvmStatic
    val positiveReviewTotal
        get() = GlobalSharedPreferences.getString(POSITIVE_REVIEWS).let { json ->
            try {
                // A missing, empty or unreadable value counts as zero reviews; otherwise the total
                // is the number of stored order numbers.
                if (json.isNullOrEmpty()) 0
                else JSONArray(json).length()
            } catch (err: JSONException) {
                0
            }
        }
}
