/*
 * Search input holding only the query, made Parcelable so it fits in a Bundle.
 */
package ca.lorsazo.customer.features.search.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ItemSearchParams(val query: String) : Parcelable
