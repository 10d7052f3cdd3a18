/*
 * Extra info is visible whenever at least one rich-text entry exists, and hidden for an empty
 * list.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import common.model.RichText

internal object ExtraInfoVisibility : (List<RichText>) -> Boolean {
    override fun invoke(texts: List<RichText>): Boolean = texts.isNotEmpty()
}
