/*
 * Lists tax kinds, each tied to a string resource for its label; UNKNOWN_TAX holds 0 as its
 * resourceId.
 */
package ca.lorsazo.customer.features.order.model

import androidx.annotation.StringRes

import com.lorretor.lorsazo_android.R

enum class Tax(@StringRes val resourceId: Int) {
    PST(R.string.vtr_tax_PST),
    HST(R.string.vtr_tax_HST),
    QST(R.string.vtr_tax_QST),
    GST(R.string.vtr_tax_GST),
    UNKNOWN_TAX(0);

    companion object {
        /**
         * Any name valueOf rejects, such as lowercase "gst", falls back to UNKNOWN_TAX instead of
         * throwing.
         */
        fun safeLookup(tax: String): Tax {
            return try {
                tax.let { Tax.valueOf(it) }
            } catch (ex: Throwable) {
                UNKNOWN_TAX
            }
        }
    }
}
