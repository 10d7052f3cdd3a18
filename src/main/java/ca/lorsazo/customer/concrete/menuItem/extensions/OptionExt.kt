/*
 * Builds an option's display name, adding "+" and the dollar price only when the price is above
 * zero.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.ui.model.Option
import ca.lorsazo.customer.uikit.text.formatCentsToDollars

fun Option.setOptionName() = this.price?.let {
    if (this.price.toInt() > 0) "${this.name} +${it.toInt().formatCentsToDollars()}" else this.name
} ?: this.name
