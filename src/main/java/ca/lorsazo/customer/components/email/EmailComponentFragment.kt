/*
 * Shows an email field whose behaviour lives entirely in the injected view model. The component's
 * streams are forwarded straight from that view model. After the view exists, the fragment binds
 * the layout to the view model and bridges two streams. Editor actions from the field are turned
 * into IME actions for the view model. Focus requests from the view model focus the field with the
 * keyboard.
 */
package ca.lorsazo.customer.components.email

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import arrow.core.Either
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.requestFocusWithKeyboard
import ca.lorsazo.customer.core_android.extensions.translateImeAction
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentEmailComponentBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailComponentFragment : DisposableFragment(R.layout.fragment_email_component), EmailComponent {

    private val vm: EmailComponentViewModel by viewModel()

    /**
     * The lazy delegates resolve the view model only on first access, and each property then
     * always hands back that same stream.
     */
    override val state: Observable<Either<String, String>> by lazy { vm.state }
    override val imeAction: Observable<ImeAction> by lazy { vm.imeAction }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }
    override val enabledChanged: Consumer<Boolean> by lazy { vm.enabledChanged }
    override val focus: Observable<Boolean> by lazy { vm.focus }
    override val onCreateView: Consumer<Unit> by lazy { vm.onCreateView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding component is tied to the view lifecycle, not the fragment's. The !! throws
        // if the view is not a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentEmailComponentBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        // switchMap only starts forwarding editor actions once overrideImeAction emits. Each new
        // emission drops the previous listener, so actions are never delivered twice.
        disposables += vm.overrideImeAction.switchMap {
            binding.emailEditText.editorActionEvents()
        }.map { translateImeAction(it.actionId) }.subscribe(vm.imeActionPressed)

        // Each emission calls requestFocusWithKeyboard on the email field.
        disposables += vm.requestFocus.subscribe {
            requestFocusWithKeyboard(binding.emailEditText)
        }
    }
}
