/*
 * Hosts the phone input layout and hands every stream of its public contract to a Koin-resolved
 * view model. After the view is created, the fragment binds the layout to that view model. It
 * listens for the view model's override requests and feeds the edit text's editor actions back to
 * it as translated IME actions.
 */
package ca.lorsazo.customer.components.phone

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.translateImeAction
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPhoneComponentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneComponentFragment : DisposableFragment(R.layout.fragment_phone_component), PhoneComponent {
    private val vm by viewModel<PhoneComponentViewModel>()

    /**
     * Reading any of these properties first resolves the view model, since both the delegate and
     * the view model lookup are lazy.
     */
    override val imeAction by lazy { vm.imeAction }
    override val textChanged by lazy { vm.textChanged }
    override val state by lazy { vm.state }
    override val focus by lazy { vm.focus }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bind uses the view lifecycle, so binding adapters are tied to this view instance
        // rather than to the fragment.
        val binding: FragmentPhoneComponentBinding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        // When asked to, forward the edit text's editor actions to the view model
        disposables += vm.overrideImeAction
            .switchMap { binding.phoneEditText.editorActionEvents() }
            .map { translateImeAction(it.actionId) }
            .subscribe(vm.imeActionPressed)
    }
}
