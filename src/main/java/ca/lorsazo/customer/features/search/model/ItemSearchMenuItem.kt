/*
 * Holds one matched menu item; price is in cents, and absent optional fields are None.
 */
package ca.lorsazo.customer.features.search.model

import arrow.core.Option

data class ItemSearchMenuItem(
    val itemId: String,
    val itemName: String,
    val itemDescription: Option<String>,
    val centsPrice: Long,
    val mediumImageUrl: Option<String>,
    val available: Option<Boolean>
)
