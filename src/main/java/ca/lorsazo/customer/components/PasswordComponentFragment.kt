/*
 * Android fragment that hosts the password input and delegates every PasswordComponent member to a
 * Koin-provided view model. Its data-bound layout is bound to that view model. Editor actions from
 * the password field are translated and forwarded to the view model. When the fragment is declared
 * in XML, its hint attribute is passed to the view model.
 */
package ca.lorsazo.customer.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.getAndroidAttributeValue
import ca.lorsazo.customer.extras.extensions.translateImeAction
import ca.lorsazo.customer.fragments.DisposableFragment
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPasswordComponentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordComponentFragment : DisposableFragment(), PasswordComponent {
    private val vm by viewModel<PasswordComponentViewModel>()

    /**
     * lazy defers reaching the view model until first access, rather than doing it when the
     * fragment is constructed.
     */
    override val state by lazy { vm.state }
    override val errorTextChanged by lazy { vm.errorTextChanged }
    override val imeAction by lazy { vm.imeAction }
    override val focus by lazy { vm.focus }
    override val strictValidation by lazy { vm.strictValidation }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the view's lifecycle, which ends when the view is destroyed, even though the
        // fragment itself may live on.
        val bindingComponent = DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<FragmentPasswordComponentBinding>(
            layoutInflater, R.layout.fragment_password_component, root, false, bindingComponent
        )
        binding.vm = vm

        // switchMap replaces the editor-action listener on each emission of overrideImeAction.
        // Until it emits, no editor actions reach imeActionPressed.
        disposables += vm.overrideImeAction
            .switchMap { binding.passwordEditText.editorActionEvents() }
            .map { it.actionId().translateImeAction() }
            .subscribe(vm.imeActionPressed)

        return binding.root
    }

    /**
     * Runs only when the fragment is declared in a layout, before onCreateView. It falls back to
     * the fl_password string when no android:hint is given.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        vm.hintTextChanged.accept(
            attrs.getAndroidAttributeValue(context, "hint") ?: getString(R.string.fl_password)
        )
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, and lets AppCompat load vector drawables from
         * resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
