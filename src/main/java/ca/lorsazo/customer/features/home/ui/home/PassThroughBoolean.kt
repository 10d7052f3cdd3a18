/*
 * Returns its Boolean input unchanged, so true stays true and false stays false.
 */
package ca.lorsazo.customer.features.home.ui.home

internal object PassThroughBoolean : Function1<Boolean, Boolean> {
    override fun invoke(z: Boolean): Boolean {
        return z
    }
}
