/*
 * Callbacks for review rows: text edits and check toggles, each identified by a tag name.
 */
package ca.lorsazo.customer.orderreview.api.domain.interactors

interface OnReviewItemClickEvents {
    fun onTextChanged(text: String, tagName: String)
    fun onRowChecked(tagName: String)
    fun onRowUnchecked(tagName: String)
}
