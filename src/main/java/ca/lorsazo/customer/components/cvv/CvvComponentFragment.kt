/*
 * Shows the CVV input screen and exposes the view model's streams as its own CvvComponent. A
 * parent can then read validation state and push text without reaching into the view model. Once
 * the view exists, the layout is bound and handed the view model.
 */
package ca.lorsazo.customer.components.cvv

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import arrow.core.Either

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCvvComponentBinding

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import org.koin.androidx.viewmodel.ext.android.viewModel

class CvvComponentFragment :
    DisposableFragment(R.layout.fragment_cvv_component),
    CvvComponent {
    private val vm: CvvComponentViewModel by viewModel()

    /**
     * Lazy, so vm is resolved on first access rather than when the fragment is constructed.
     */
    override val state: Observable<Either<*, *>> by lazy { vm.state }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding component gets the view lifecycle, not the fragment's, so its work follows
        // the view as it is destroyed and recreated.
        val viewBinding = DataBindingUtil.bind<FragmentCvvComponentBinding>(
            requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        viewBinding.vm = vm
    }
}
