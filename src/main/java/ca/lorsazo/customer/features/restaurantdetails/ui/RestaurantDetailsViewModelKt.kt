/*
 * Names the JVM facade class holding the alcohol disclaimer group title constant.
 */
@file:JvmName("RestaurantDetailsViewModelKt")

package ca.lorsazo.customer.features.restaurantdetails.ui

const val ALCOHOL_DISCLAIMER_GROUP_TEXT = "Age Verification"
