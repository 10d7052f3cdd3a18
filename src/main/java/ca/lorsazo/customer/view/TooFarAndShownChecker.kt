/*
 * Returns true only when both the too-far flag and the show flag are true.
 */
package ca.lorsazo.customer.view

object TooFarAndShownChecker : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        val (isTooFar, shouldShow) = pair

        return isTooFar && shouldShow
    }

}
