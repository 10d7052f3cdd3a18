/*
 * When the HomeFragment's binding is present, copies the bottom container's current translationY
 * into the fragment's navigationViewTranslationY.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.ifPresent

internal class ShowBottomViewRunnable(private val fragment: HomeFragment) : Runnable {

    override fun run() {
        fragment.bindingOpt.ifPresent {
            fragment.navigationViewTranslationY = it.bottomContainer.translationY
        }
    }
}
