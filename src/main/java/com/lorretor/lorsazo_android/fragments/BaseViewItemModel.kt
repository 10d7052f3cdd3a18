/*
 * Defines the list item models, each a subtype of BaseViewModel carrying an id, an icon resource
 * int and display text. The sealed hierarchy lets callers handle each item kind exhaustively in a
 * when expression.
 */
package com.lorretor.lorsazo_android.fragments

import java.util.UUID

sealed class BaseViewItemModel(override val id: String, open val icon: Int, open val text: String) : BaseViewModel(id) {

    data class OrderTypeModel(override val id: String,
                              override val icon: Int,
                              override var text: String) : BaseViewItemModel(id, icon, text)

    /**
     * The location item has no text of its own; an empty string is passed to the base.
     */
    data class OrderGetLocationModel(override val id: String, override val icon: Int) : BaseViewItemModel(id, icon, "")

    data class OrderAddAddressModel(
        override val icon: Int,
        override val text: String,
        override val id: String = UUID.randomUUID().toString())
        : BaseViewItemModel(id, icon, text)

    data class OrderAddressModel(
            override val id: String,
            override val icon: Int,
            override val text: String,
            val description: String,
            val delete: Int) : BaseViewItemModel(id, icon, text)
}
