/*
 * Implements the CVV contract by handing every member to a view model that Koin resolves, and
 * binds that view model to an inflated data-binding layout. Callers push text through textChanged
 * and observe state. Both are read lazily from the view model, so whichever is touched first
 * triggers the lookup.
 */
package ca.lorsazo.customer.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import arrow.core.Either
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCvvComponentBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CvvComponentFragment : DisposableFragment(), CvvComponent {
    private val vm: CvvComponentViewModel by lazy { getViewModel<CvvComponentViewModel>() }
    override val state: Observable<Either<String, String>> by lazy { vm.state }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to root here, because the framework adds the returned view
        // itself. The binding component is given the view's lifecycle, not the fragment's.
        val binding = DataBindingUtil.inflate<FragmentCvvComponentBinding>(
                layoutInflater,
                R.layout.fragment_cvv_component,
                root,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm
        return binding.root
    }
}
