/*
 * Makes the tab layout's touchable views unclickable while the received flag is true, and
 * clickable otherwise.
 */
package ca.lorsazo.customer.fragments.checkout

import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Consumer

class TabTouchablesConsumer(private val layout: TabLayout) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        layout.touchables.forEach { view -> view.isClickable = !it }
    }
}
