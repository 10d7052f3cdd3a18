/*
 * Adapts one Kotlin function into both an RxJava Function and Predicate, so one object can be
 * handed to operators such as map or filter. In either role, classId picks a static helper that
 * gets the incoming value together with the wrapped function and produces the result. The two
 * roles number their ids separately, so the same classId means a different helper depending on
 * whether test or apply is called.
 */
package ca.lorsazo.customer.features.checkout.ui

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// classId selects which filter or mapping is applied with the given function
internal class CheckoutFunctionWrapper(
    private val function: Function1<Any?, Any?>,
    private val classId: Int
) : Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Predicate role: id 0 goes to CheckoutFragment and ids 1 to 6 to CheckoutViewModelImpl. Any
     * other value, such as 7, 40 or a negative, reaches filter7, so an unknown id never throws
     * here.
     */
    override fun test(parameter: Any?): Boolean {
        return when (classId) {
            0 -> CheckoutFragment.filter0(parameter, function)
            1 -> CheckoutViewModelImpl.filter1(parameter, function)
            2 -> CheckoutViewModelImpl.filter2(parameter, function)
            3 -> CheckoutViewModelImpl.filter3(parameter, function)
            4 -> CheckoutViewModelImpl.filter4(parameter, function)
            5 -> CheckoutViewModelImpl.filter5(parameter, function)
            6 -> CheckoutViewModelImpl.filter6(parameter, function)
            else -> CheckoutViewModelImpl.filter7(parameter, function)
        }
    }

    /**
     * Function role: ids 1 to 6 go to the payment-subscription helper classes and the rest to
     * CheckoutViewModelImpl. For example, classId 3 calls transform3 on
     * CheckoutViewModelImplPaymentSubscriptions11, while 29, any id above 28 or any negative id
     * calls transform29.
     */
    override fun apply(t: Any?): Any? {
        return when (classId) {
            0 -> CheckoutViewModelImpl.transform0(t, function)
            1 -> CheckoutViewModelImplLoadingPaymentSubscriptions2.transform1(t, function)
            2 -> CheckoutViewModelImplPaymentSubscriptions11.transform2(t, function)
            3 -> CheckoutViewModelImplPaymentSubscriptions11.transform3(t, function)
            4 -> CheckoutViewModelImplPaymentSubscriptions14.transform4(t, function)
            5 -> CheckoutViewModelImplPaymentSubscriptions20.transform5(t, function)
            6 -> CheckoutViewModelImplPaymentSubscriptions4.transform6(t, function)
            7 -> CheckoutViewModelImpl.transform7(t, function)
            8 -> CheckoutViewModelImpl.transform8(t, function)
            9 -> CheckoutViewModelImpl.transform9(t, function)
            10 -> CheckoutViewModelImpl.transform10(t, function)
            11 -> CheckoutViewModelImpl.transform11(t, function)
            12 -> CheckoutViewModelImpl.transform12(t, function)
            13 -> CheckoutViewModelImpl.transform13(t, function)
            14 -> CheckoutViewModelImpl.transform14(t, function)
            15 -> CheckoutViewModelImpl.transform15(t, function)
            16 -> CheckoutViewModelImpl.transform16(t, function)
            17 -> CheckoutViewModelImpl.transform17(t, function)
            18 -> CheckoutViewModelImpl.transform18(t, function)
            19 -> CheckoutViewModelImpl.transform19(t, function)
            20 -> CheckoutViewModelImpl.transform20(t, function)
            21 -> CheckoutViewModelImpl.transform21(t, function)
            22 -> CheckoutViewModelImpl.transform22(t, function)
            23 -> CheckoutViewModelImpl.transform23(t, function)
            24 -> CheckoutViewModelImpl.transform24(t, function)
            25 -> CheckoutViewModelImpl.transform25(t, function)
            26 -> CheckoutViewModelImpl.transform26(t, function)
            27 -> CheckoutViewModelImpl.transform27(t, function)
            28 -> CheckoutViewModelImpl.transform28(t, function)
            else -> CheckoutViewModelImpl.transform29(t, function)
        }
    }
}
