/*
 * Yields true only when all three flags are false. For example, (false, false, true) gives false.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

internal object NoneTrueMapper : Function<Triple<Boolean, Boolean, Boolean>, Boolean> {

    override fun apply(triple: Triple<Boolean, Boolean, Boolean>) =
        !triple.first && !triple.second && !triple.third
}
