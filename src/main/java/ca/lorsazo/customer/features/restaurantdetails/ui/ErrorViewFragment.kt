/*
 * Shows the error layout and forwards taps on its retry button to subscribers of retryClicked.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentErrorViewBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class ErrorViewFragment : DisposableBindingFragment<FragmentErrorViewBinding>(R.layout.fragment_error_view),
  ErrorViewComponent {

  /**
   * The relay is a fragment field, so subscribers keep the same stream while each newly created
   * view's button clicks are fed into it.
   */
  private val clickRelay = PublishRelay.create<Unit>()
  override val retryClicked: Observable<Unit> = clickRelay

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Binds the already inflated view with a component tied to the view lifecycle; the !! throws
    // if no binding is returned.
    binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

    binding.retryButton.clicks().subscribe(clickRelay).addTo(disposables)
  }

}
