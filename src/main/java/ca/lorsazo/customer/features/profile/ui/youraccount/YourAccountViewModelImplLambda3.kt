/*
 * Maps any Unit signal to the PartnersAndOffers navigation value; nothing from the input is used.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

internal object YourAccountViewModelImplLambda3 : (Unit) -> YourAccountNavigation.PartnersAndOffers {
    override fun invoke(it: Unit): YourAccountNavigation.PartnersAndOffers {
        return YourAccountNavigation.PartnersAndOffers
    }
}
