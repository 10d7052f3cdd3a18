/*
 * Section-header models that add a title and an action label to BaseViewModel.
 */
package com.lorretor.lorsazo_android.fragments

import java.util.UUID

sealed class BaseViewSectionHeaderModel(
    override val id: String,
    open val title: String,
    open val action: String
) : BaseViewModel(id) {

    /**
     * title and action keep the leftText and rightText given at construction; reassigning these
     * vars later does not change them.
     */
    data class OrderEditAddressesModel(
        var leftText: String,
        var rightText: String,
        override val id: String = UUID.randomUUID().toString()
        ) : BaseViewSectionHeaderModel(id, leftText, rightText)
}
