/*
 * Gives one class both the RxJava Function and Predicate roles, so a single stored function and
 * integer classId can be handed to a mapping operator or a filtering operator. apply and test read
 * the same classId but switch over different handler tables. apply has thirty targets, ids 0 to 28
 * plus a fallback, while test has fourteen, ids 0 to 12 plus a fallback. The handlers sit on
 * AddressSelectionFragment, AddressSelectionViewModelImpl and its helper classes, and each
 * receives both the element and the stored function. Nothing is kept between calls, so each result
 * depends only on the input and those two fields.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Shared Function and Predicate that forward to the lambda selected by classId.
class AddressSelectionFragmentExternalSyntheticLambda2(
    val function: Function1<Any?, Any?>,
    val classId: Int
) : Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Returns whatever the chosen handler returns, and that can be null because the declared type
     * is Any?.
     */
    override fun apply(o: Any?): Any? {
        // An id above 28 or below 0 reaches applyLambda29. For example, classId 1 calls
        // AddressSelectionViewModelImpl14.applyLambda1, and classId 2 or 3 goes to
        // AddressSelectionViewModelImplDecodeCurrentLocation1.
        return when (classId) {
            0 -> AddressSelectionFragment.applyLambda0(o, function)
            1 -> AddressSelectionViewModelImpl14.applyLambda1(o, function)
            2 -> AddressSelectionViewModelImplDecodeCurrentLocation1.applyLambda2(o, function)
            3 -> AddressSelectionViewModelImplDecodeCurrentLocation1.applyLambda3(o, function)
            4 -> AddressSelectionFragment.applyLambda4(o, function)
            5 -> AddressSelectionViewModelImpl.applyLambda5(o, function)
            6 -> AddressSelectionViewModelImpl.applyLambda6(o, function)
            7 -> AddressSelectionViewModelImpl.applyLambda7(o, function)
            8 -> AddressSelectionViewModelImpl.applyLambda8(o, function)
            9 -> AddressSelectionViewModelImpl.applyLambda9(o, function)
            10 -> AddressSelectionViewModelImpl.applyLambda10(o, function)
            11 -> AddressSelectionViewModelImpl.applyLambda11(o, function)
            12 -> AddressSelectionViewModelImpl.applyLambda12(o, function)
            13 -> AddressSelectionViewModelImpl.applyLambda13(o, function)
            14 -> AddressSelectionViewModelImpl.applyLambda14(o, function)
            15 -> AddressSelectionViewModelImpl.applyLambda15(o, function)
            16 -> AddressSelectionViewModelImpl.applyLambda16(o, function)
            17 -> AddressSelectionViewModelImpl.applyLambda17(o, function)
            18 -> AddressSelectionViewModelImpl.applyLambda18(o, function)
            19 -> AddressSelectionViewModelImpl.applyLambda19(o, function)
            20 -> AddressSelectionViewModelImpl.applyLambda20(o, function)
            21 -> AddressSelectionViewModelImpl.applyLambda21(o, function)
            22 -> AddressSelectionViewModelImpl.applyLambda22(o, function)
            23 -> AddressSelectionViewModelImpl.applyLambda23(o, function)
            24 -> AddressSelectionViewModelImpl.applyLambda24(o, function)
            25 -> AddressSelectionViewModelImpl.applyLambda25(o, function)
            26 -> AddressSelectionViewModelImpl.applyLambda26(o, function)
            27 -> AddressSelectionViewModelImpl.applyLambda27(o, function)
            28 -> AddressSelectionViewModelImpl.applyLambda28(o, function)
            else -> AddressSelectionViewModelImpl.applyLambda29(o, function)
        }
    }

    /**
     * The Boolean that the handler returns decides whether the element passes the filter.
     */
    override fun test(o: Any?): Boolean {
        // This uses the same classId with a shorter table: every id of 13 or more, and every
        // negative id, reaches testLambda13. So an instance with classId 20 calls testLambda13
        // here, while apply on that same instance calls applyLambda20.
        return when (classId) {
            0 -> AddressSelectionFragment.testLambda0(o, function)
            1 -> AddressSelectionFragment.testLambda1(o, function)
            2 -> AddressSelectionViewModelImpl.testLambda2(o, function)
            3 -> AddressSelectionViewModelImpl.testLambda3(o, function)
            4 -> AddressSelectionViewModelImpl.testLambda4(o, function)
            5 -> AddressSelectionViewModelImpl.testLambda5(o, function)
            6 -> AddressSelectionViewModelImpl.testLambda6(o, function)
            7 -> AddressSelectionViewModelImpl.testLambda7(o, function)
            8 -> AddressSelectionViewModelImpl.testLambda8(o, function)
            9 -> AddressSelectionViewModelImpl.testLambda9(o, function)
            10 -> AddressSelectionViewModelImpl.testLambda10(o, function)
            11 -> AddressSelectionViewModelImpl.testLambda11(o, function)
            12 -> AddressSelectionViewModelImpl.testLambda12(o, function)
            else -> AddressSelectionViewModelImpl.testLambda13(o, function)
        }
    }
}
