/*
 * Concrete step 3 view model whose cart button visibility flag starts as false.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline

import androidx.lifecycle.MutableLiveData

class Step3TrampolineViewModel: IStep3TrampolineViewModel() {
  override val cartButtonVisiblity = MutableLiveData(false)
}
