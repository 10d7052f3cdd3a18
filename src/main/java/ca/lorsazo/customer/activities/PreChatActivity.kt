/*
 * Shows a pre-chat form and, when the view model signals a start, opens a chat and closes itself.
 * onCreate inflates the layout, sets up the toolbar and gives the view model any chat information
 * found in the intent extras. It then links the phone and email fragments to the view model in
 * both directions. Every subscription is added to disposables.
 */
package ca.lorsazo.customer.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.base.activity.OldBaseActivity
import ca.lorsazo.customer.components.email.EmailComponent
import ca.lorsazo.customer.components.phone.PhoneComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.chat.ui.PreChatViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ActivityPreChatBinding
import ca.lorsazo.customer.services.zendesk.ZendeskChatInformation
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class PreChatActivity : OldBaseActivity() {
    companion object {
        /**
         * Intent extra key under which callers put the parcelable chat information that chatInfo
         * reads.
         */
        const val CHAT_INFORMATION = "chat_information"
    }

    private val vm: PreChatViewModel by viewModel()

    private lateinit var binding: ActivityPreChatBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.apply {
            setNavigationIcon(ca.lorsazo.customer.ui.R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Read once, on first access; a missing extras bundle or key gives None, so the form still
     * shows without chat information.
     */
    private val chatInfo: Option<ZendeskChatInformation> by lazy {
        intent.extras?.getParcelable<ZendeskChatInformation>(CHAT_INFORMATION).toOption()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a binding component tied to this activity's lifecycle; binding must be set
        // before setupToolbar and the vm assignment use it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_pre_chat, null, false, DataBindingComponentImpl(lifecycle))
        setContentView(binding.root)

        setupToolbar()
        binding.vm = vm
        when (val chatInformation = chatInfo) {
            is None -> Unit
            is Some -> vm.chatInformationReceived(chatInformation.t)
        }
        // On each startChat emission the chat opens only if chat information was supplied, but the
        // activity finishes either way.
        disposables += vm.startChat.subscribe {
            when (val chatInformation = chatInfo) {
                is None -> Unit
                is Some -> ZopimChatHelper.startChat(this, chatInformation.t, it)
            }
            finish()
        }

        (supportFragmentManager.findFragmentById(R.id.phoneComponent) as PhoneComponent).let { frag ->
            disposables += frag.state.subscribe(vm.phoneState)
            // Fragment state flows into the view model, and the view model's phone value flows
            // back into the fragment's text; email is wired the same way below.
            disposables += vm.phone.subscribe(frag.textChanged)
        }

        (supportFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent).let { frag ->
            disposables += frag.state.subscribe(vm.emailState)
            disposables += vm.email.subscribe(frag.textChanged)
        }
    }
}
