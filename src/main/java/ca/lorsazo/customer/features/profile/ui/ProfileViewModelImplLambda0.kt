/*
 * Routes each value of an RxJava map step to one static mapLambda helper on ProfileViewModelImpl,
 * EditAccountFragment, EditAccountViewModelImpl or RewardsHistoryViewModelImpl, so one Function
 * class can serve many operators. Each instance fixes its helper at construction through classId.
 * On every apply it forwards the incoming value together with the stored Kotlin function, and it
 * returns the helper's result unchanged as the mapped value.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountFragment
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountViewModelImpl
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModelImpl

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

// Shared Rx mapping function; classId selects which mapping lambda handles the value.
internal class ProfileViewModelImplLambda0(
    private val function: Function1<Any?, Any>,
    private val classId: Int
) : Function<Any, Any> {
    /**
     * Ids 0 to 16 go to ProfileViewModelImpl, 17 to EditAccountFragment, 18 to 20 to
     * EditAccountViewModelImpl and 21 to 28 to RewardsHistoryViewModelImpl; for example, classId
     * 19 calls EditAccountViewModelImpl.mapLambda19.
     */
    override fun apply(o: Any): Any {
        // No id is rejected here: any classId outside 0..28, whether negative or 29 and above,
        // reaches the else branch and runs mapLambda29.
        return when (classId) {
            0 -> ProfileViewModelImpl.mapLambda0(o, function)
            1 -> ProfileViewModelImpl.mapLambda1(o, function)
            2 -> ProfileViewModelImpl.mapLambda2(o, function)
            3 -> ProfileViewModelImpl.mapLambda3(o, function)
            4 -> ProfileViewModelImpl.mapLambda4(o, function)
            5 -> ProfileViewModelImpl.mapLambda5(o, function)
            6 -> ProfileViewModelImpl.mapLambda6(o, function)
            7 -> ProfileViewModelImpl.mapLambda7(o, function)
            8 -> ProfileViewModelImpl.mapLambda8(o, function)
            9 -> ProfileViewModelImpl.mapLambda9(o, function)
            10 -> ProfileViewModelImpl.mapLambda10(o, function)
            11 -> ProfileViewModelImpl.mapLambda11(o, function)
            12 -> ProfileViewModelImpl.mapLambda12(o, function)
            13 -> ProfileViewModelImpl.mapLambda13(o, function)
            14 -> ProfileViewModelImpl.mapLambda14(o, function)
            15 -> ProfileViewModelImpl.mapLambda15(o, function)
            16 -> ProfileViewModelImpl.mapLambda16(o, function)
            17 -> EditAccountFragment.mapLambda17(o, function)
            18 -> EditAccountViewModelImpl.mapLambda18(o, function)
            19 -> EditAccountViewModelImpl.mapLambda19(o, function)
            20 -> EditAccountViewModelImpl.mapLambda20(o, function)
            21 -> RewardsHistoryViewModelImpl.mapLambda21(o, function)
            22 -> RewardsHistoryViewModelImpl.mapLambda22(o, function)
            23 -> RewardsHistoryViewModelImpl.mapLambda23(o, function)
            24 -> RewardsHistoryViewModelImpl.mapLambda24(o, function)
            25 -> RewardsHistoryViewModelImpl.mapLambda25(o, function)
            26 -> RewardsHistoryViewModelImpl.mapLambda26(o, function)
            27 -> RewardsHistoryViewModelImpl.mapLambda27(o, function)
            28 -> RewardsHistoryViewModelImpl.mapLambda28(o, function)
            else -> RewardsHistoryViewModelImpl.mapLambda29(o, function)
        }
    }
}
