/*
 * Tests a delete-account dialog event, returning true only for DELETE_CLICKED and false for every
 * other value.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

internal object YourAccountViewModelImplLambda12 : (DialogDeleteAccountEvent) -> Boolean {
    override fun invoke(it: DialogDeleteAccountEvent): Boolean {
        return it == DialogDeleteAccountEvent.DELETE_CLICKED
    }
}
