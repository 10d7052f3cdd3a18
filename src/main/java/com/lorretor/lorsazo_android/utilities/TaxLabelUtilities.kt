/*
 * Turns a tax type code into a localized label taken from the app's string resources.
 */
package com.lorretor.lorsazo_android.utilities

import android.content.Context
import com.lorretor.lorsazo_android.R

object TaxLabelUtilities {
    @JvmStatic
    fun getTaxLabel(context: Context, taxType: String): String {
        // Matching is exact and case-sensitive, so "gst" or any unlisted code such as "VAT" is
        // returned exactly as given.
        var taxLabel = taxType
        when (taxType) {
            "GST" -> taxLabel = context.resources.getString(R.string.vtr_tax_GST)
            "PST" -> taxLabel = context.resources.getString(R.string.vtr_tax_PST)
            "HST" -> taxLabel = context.resources.getString(R.string.vtr_tax_HST)
            "QST" -> taxLabel = context.resources.getString(R.string.vtr_tax_QST)
        }
        return taxLabel
    }
}
