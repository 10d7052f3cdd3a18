package ca.lorsazo.customer.fragments

/**
 * Lets a fragment hide or show its bottom view on request.
 */
interface FragmentWithBottomView {
    fun hideBottomView()
    fun showBottomView()
}
