/*
 * Hosts the name-entry view and exposes its view model's streams as the NameComponent contract.
 * Data binding connects the layout to the view model. The fragment answers the view model's focus
 * requests by focusing the name field and showing the keyboard.
 */
package ca.lorsazo.customer.components.name

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.requestFocusWithKeyboard
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentNameComponentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class NameComponentFragment : DisposableFragment(R.layout.fragment_name_component), NameComponent {

    private val vm: NameComponentViewModel by viewModel()

    /**
     * Each member forwards the view model's own relay, which is read on first access.
     */
    override val focus by lazy { vm.focus }

    override val onCreateView by lazy { vm.onCreateView }

    override val state by lazy { vm.state }

    override val textChanged by lazy { vm.textChanged }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding =
            DataBindingUtil.bind<FragmentNameComponentBinding>(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )!!.apply {
                this.vm = this@NameComponentFragment.vm
            }
        // The subscription joins the base fragment's disposables, so the callback that holds the
        // binding can be disposed with the fragment.
        disposables += vm.requestFocus.subscribe {
            binding.nameEditText.requestFocusWithKeyboard()
        }
    }
}
