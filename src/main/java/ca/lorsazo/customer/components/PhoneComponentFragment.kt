/*
 * Hosts the phone view model in a fragment, binds it to the inflated layout and routes keyboard
 * editor actions from the phone field back to it. The component members are lazy, so the Koin view
 * model is looked up only on first access to them. Editor actions are listened to only after the
 * view model asks to override IME actions.
 */
package ca.lorsazo.customer.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import arrow.core.Either

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.translateImeAction
import ca.lorsazo.customer.fragments.DisposableFragment

import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPhoneComponentBinding

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneComponentFragment: DisposableFragment(), PhoneComponent {

    private val vm by viewModel<PhoneComponentViewModel>()

    override val state: Observable<Either<String, String>> by lazy { vm.state }
    override val imeAction: Observable<ImeAction> by lazy { vm.imeAction }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }
    override val focus: Observable<Boolean> by lazy { vm.focus }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component is handed the view lifecycle, not the fragment's own lifecycle.
        val binding = DataBindingUtil.inflate<FragmentPhoneComponentBinding>(
            layoutInflater,
            R.layout.fragment_phone_component,
            root,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        // switchMap drops the previous editor-action listener on each new override request, so
        // only one is active; each action id is translated and pushed to imeActionPressed.
        disposables += vm.overrideImeAction.switchMap {
            RxTextView.editorActionEvents(binding.phoneEditText)
        }.map {
            translateImeAction(it.actionId())
        }.subscribe(vm.imeActionPressed)

        return binding.root
    }
}
