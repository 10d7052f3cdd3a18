package ca.lorsazo.customer.redeemable.giftcard.concrete.extras.extensions

import android.text.Editable

/** The claim code as typed, without the dashes the field inserts between groups. */
fun String.replaceDash(): String = replace("-", "")

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
