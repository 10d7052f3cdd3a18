/*
 * Holds an offer's name and savings, both as plain strings.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

data class OfferStub(
    val name: String,
    val savings: String
)
