/*
 * Lets one RxJava Consumer class stand in for thirty different element handlers. Each instance
 * holds a function and an integer classId, and every accept call passes the emitted element and
 * that function to the static handler that the id picks. The handlers live on
 * AddressSelectionFragment, AddressSelectionViewModelImpl and its decode classes, so the id
 * decides which screen component reacts. Both fields are val, so one instance always routes to the
 * same handler.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import io.reactivex.functions.Consumer

// Shared Consumer that forwards to the lambda selected by classId.
class AddressSelectionFragmentExternalSyntheticLambda0(
    val function: Function1<Any?, Any?>,
    val classId: Int
) : Consumer<Any?> {

    /**
     * accept returns Unit, so anything the chosen handler returns is dropped, and anything it
     * throws reaches the RxJava caller.
     */
    override fun accept(o: Any?) {
        // Any classId outside 0 to 28, including a negative one, falls to the else branch and
        // calls AddressSelectionViewModelImpl.acceptLambda29 instead of throwing.
        when (classId) {
            // Ids 0 and 4 to 19 go to the fragment, 1 to 3 go to the decode classes, and 20 and
            // above go to the view model. For example, classId 17 calls
            // AddressSelectionFragment.acceptLambda17.
            0 -> AddressSelectionFragment.acceptLambda0(o, function)
            1 -> AddressSelectionViewModelImplDecodeCoordinates1.acceptLambda1(o, function)
            2 -> AddressSelectionViewModelImplDecodeCurrentLocation1.acceptLambda2(o, function)
            3 -> AddressSelectionViewModelImplDecodeCurrentLocation1.acceptLambda3(o, function)
            4 -> AddressSelectionFragment.acceptLambda4(o, function)
            5 -> AddressSelectionFragment.acceptLambda5(o, function)
            6 -> AddressSelectionFragment.acceptLambda6(o, function)
            7 -> AddressSelectionFragment.acceptLambda7(o, function)
            8 -> AddressSelectionFragment.acceptLambda8(o, function)
            9 -> AddressSelectionFragment.acceptLambda9(o, function)
            10 -> AddressSelectionFragment.acceptLambda10(o, function)
            11 -> AddressSelectionFragment.acceptLambda11(o, function)
            12 -> AddressSelectionFragment.acceptLambda12(o, function)
            13 -> AddressSelectionFragment.acceptLambda13(o, function)
            14 -> AddressSelectionFragment.acceptLambda14(o, function)
            15 -> AddressSelectionFragment.acceptLambda15(o, function)
            16 -> AddressSelectionFragment.acceptLambda16(o, function)
            17 -> AddressSelectionFragment.acceptLambda17(o, function)
            18 -> AddressSelectionFragment.acceptLambda18(o, function)
            19 -> AddressSelectionFragment.acceptLambda19(o, function)
            20 -> AddressSelectionViewModelImpl.acceptLambda20(o, function)
            21 -> AddressSelectionViewModelImpl.acceptLambda21(o, function)
            22 -> AddressSelectionViewModelImpl.acceptLambda22(o, function)
            23 -> AddressSelectionViewModelImpl.acceptLambda23(o, function)
            24 -> AddressSelectionViewModelImpl.acceptLambda24(o, function)
            25 -> AddressSelectionViewModelImpl.acceptLambda25(o, function)
            26 -> AddressSelectionViewModelImpl.acceptLambda26(o, function)
            27 -> AddressSelectionViewModelImpl.acceptLambda27(o, function)
            28 -> AddressSelectionViewModelImpl.acceptLambda28(o, function)
            else -> AddressSelectionViewModelImpl.acceptLambda29(o, function)
        }
    }
}
