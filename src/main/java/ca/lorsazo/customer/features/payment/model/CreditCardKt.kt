/*
 * Converts an API CreditCard into the CreditCardUser model.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CreditCard
import com.lorretor.lorsazo_android.model.CreditCardUser

fun CreditCard.toJava(): CreditCardUser {
    // Arguments are positional, so they must follow CreditCardUser's constructor order. The time
    // is converted with toString, and the enums with name.
    return CreditCardUser(
        id,
        isValidated,
        createdTime.toString(),
        token,
        currency.name,
        maskedNumber,
        type.name,
    )
}
