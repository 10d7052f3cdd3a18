/*
 * Hosts a name input as a fragment. It inflates a data-bound layout and passes the NameComponent
 * streams through from a view model that Koin supplies. Each component property reads from the
 * view model lazily on first access and then keeps returning that same object. The binding holds
 * the view model, so layout expressions read and write its streams directly.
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
import com.lorretor.lorsazo_android.databinding.FragmentNameComponentBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel

class NameComponentFragment : DisposableFragment(), NameComponent {

    private val vm: NameComponentViewModel by viewModel()

    override val state: Observable<Either<String, String>> by lazy { vm.state }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }
    override val focus: Observable<Boolean> by lazy { vm.focus }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Uses the view's lifecycle rather than the fragment's, so anything bound through the
        // binding component is tied to the view's life.
        val lifecycle = viewLifecycleOwner.lifecycle
        val binding: FragmentNameComponentBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_name_component,
                root,
                false,
                DataBindingComponentImpl(lifecycle)
            )
        // Layout expressions read from vm, so it must be set before the view is returned.
        binding.vm = vm

        return binding.root
    }

}
