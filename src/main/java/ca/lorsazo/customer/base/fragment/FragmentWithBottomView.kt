/*
 * A contract for screens that can show and hide a bottom view.
 */
package ca.lorsazo.customer.base.fragment

interface FragmentWithBottomView {
    fun showBottomView()
    fun hideBottomView()
}
