/*
 * Shows the chat error screen. It binds the layout to the view model's message and turns each
 * navigation event into a phone call or an email action. The view model comes from Koin's
 * viewModel delegate.
 */
package ca.lorsazo.customer.features.chat.ui.error

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.callPhoneNumber
import ca.lorsazo.customer.extras.extensions.sendEmail
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentChatErrorBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatErrorFragment : DisposableFragment(R.layout.fragment_chat_error) {

    private val vm by viewModel<ChatErrorViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind returns null when the view was not inflated from a data binding layout, so the !!
        // makes that case fail here instead of later.
        val binding = DataBindingUtil.bind<FragmentChatErrorBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        //Navigation
        disposables += vm.navigateTo.subscribe { to ->
            when (to) {
                is ChatErrorNavigation.CallSupport -> {
                    callPhoneNumber(phoneNumber = to.phone)
                }
                is ChatErrorNavigation.EmailSupport -> {
                    sendEmail(to.email)
                }
            }
        }
    }
}
