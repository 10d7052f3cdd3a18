/*
 * Holds a user's optional name and email and joins the name parts into one string.
 */
package ca.lorsazo.customer.features.authentication.model

import arrow.core.toOption
import ca.lorsazo.customer.reactive.orEmpty
import arrow.instances.option.applicative.tupled

data class AppleUser(
    val name: AppleName?,
    val email: String?
) {

    fun getFullName(): String {
        return name.toOption()
                .flatMap {
                    // Gives a value only when both names are non-null; ("Ann", null) gives None
                    // before orEmpty is applied.
                    tupled(it.firstName.toOption(), it.lastName.toOption())
                }
                .map {
                    // a and b are the first and last name joined by one space, as in "Ann Lee".
                    it.run { "$a $b" }
                }
                .orEmpty()
    }
}
