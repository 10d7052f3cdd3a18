/*
 * Abstract ViewModel contract: an observable navigation flag and a request to open chat for a
 * given order number.
 */
package ca.lorsazo.customer.courier.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class ICourierChatViewModel : ViewModel() {

    /**
     * The implementation sets this to true and then straight back to false, so observers see one
     * true value for each permitted open.
     */
    abstract val navigateToChat: MutableLiveData<Boolean>
    abstract fun openChat(orderNum: Int)
}
