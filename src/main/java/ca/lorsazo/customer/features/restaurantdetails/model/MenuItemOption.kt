/*
 * Parcelable option group for a menu item, with selection bounds, its choices and a selected flag;
 * required defaults to true.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class MenuItemOption(
    val name: String,
    val required: Boolean = true,
    val minimum: Int,
    val maximum: Int,
    val maximumEach: Int,
    val options: List<MenuItemOptionChoice>,
    val selected: Boolean
) : Parcelable
