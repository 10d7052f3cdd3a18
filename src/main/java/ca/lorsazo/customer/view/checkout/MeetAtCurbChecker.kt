/*
 * Returns true only for the MeetAtCurb case of a MeetWithCourierStub.
 */
package ca.lorsazo.customer.view.checkout

import kotlin.jvm.functions.Function1

object MeetAtCurbChecker : Function1<MeetWithCourierStub, Boolean> {
    override fun invoke(it: MeetWithCourierStub): Boolean = it is MeetWithCourierStub.MeetAtCurb
}
