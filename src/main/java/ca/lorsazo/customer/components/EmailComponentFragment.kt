/*
 * Implements the email contract by forwarding each member lazily to a view model that Koin
 * resolves. onCreateView binds that view model to the layout. It also routes the edit text's
 * keyboard editor actions back into the view model, but only once the view model's
 * overrideImeAction stream has emitted.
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
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentEmailComponentBinding
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EmailComponentFragment : DisposableFragment(), EmailComponent {
    private val vm: EmailComponentViewModel by lazy { getViewModel<EmailComponentViewModel>() }
    override val state: Observable<Either<String, String>> by lazy { vm.state }
    override val imeAction: Observable<ImeAction> by lazy { vm.imeAction }
    override val textChanged: Consumer<String> by lazy { vm.textChanged }
    override val enabledChanged: Consumer<Boolean> by lazy { vm.enabledChanged }
    override val focus: Observable<Boolean> by lazy { vm.focus }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentEmailComponentBinding>(
                layoutInflater,
                R.layout.fragment_email_component,
                root,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        // switchMap subscribes to editor actions again on each overrideImeAction emission and
        // drops the previous subscription; the emitted value itself is ignored. While subscribed,
        // RxBinding's default handler marks each action handled, so the keyboard's own behavior is
        // suppressed. Raw action ids are translated to ImeAction before they reach
        // imeActionPressed. The subscription is held in the inherited disposables.
        disposables += vm.overrideImeAction
                .switchMap { binding.emailEditText.editorActionEvents() }
                .map { translateImeAction(it.actionId()) }
                .subscribe(vm.imeActionPressed)

        return binding.root
    }
}
