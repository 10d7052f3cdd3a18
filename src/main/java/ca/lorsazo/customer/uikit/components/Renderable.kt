/*
 * Lets a view redraw itself from a given state of type S.
 */
package ca.lorsazo.customer.uikit.components

interface Renderable<S> {
    fun render(state: S)
}
