/*
 * Declares a single-method contract that takes validation input of type T and returns a result of
 * type O.
 */
package ca.lorsazo.customer.uikit.pie.listitems.command

interface Validator<in T, out O> {
    fun execute(validationData: T): O
}
