/*
 * Contract pairing five Consumer inputs, which accept events or values, with two Observable string
 * outputs that emit description text.
 */
package ca.lorsazo.customer.features.order.ui.raf

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface RafComponent {

    val rafButtonClicked: Consumer<*>

    val rafLongDescription: Observable<String>

    val rafShortDescription: Observable<String>

    val referAFriendClicked: Consumer<*>

    val updateDescription: Consumer<*>

    val isExpanded: Consumer<*>

    val isVisible: Consumer<*>
}
