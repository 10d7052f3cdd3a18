/*
 * Contract for views that redraw themselves from a state value.
 */
package ca.lorsazo.customer.ui.components

interface Renderable<in S> {
    fun render(state: S)
}
