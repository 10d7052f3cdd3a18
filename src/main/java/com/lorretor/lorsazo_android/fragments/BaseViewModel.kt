/*
 * Root of the sealed view-model hierarchy, where every model exposes a string id.
 */
package com.lorretor.lorsazo_android.fragments

import java.util.UUID

sealed class BaseViewModel(
    open val id: String
) {

    data class HeaderViewModel(
        override val id: String = UUID.randomUUID().toString()
    ) : BaseViewModel(id)
}
