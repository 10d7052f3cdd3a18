/*
 * Abstract view model exposing a mutable LiveData flag for the cart button's visibility.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class IStep3TrampolineViewModel : ViewModel() {
  abstract val cartButtonVisiblity: MutableLiveData<Boolean>
}
