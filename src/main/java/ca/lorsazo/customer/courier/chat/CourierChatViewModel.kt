package ca.lorsazo.customer.courier.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ShouldOpenChatChannelUseCase
import kotlinx.coroutines.launch

internal class CourierChatViewModel(
    private val shouldOpenChat: ShouldOpenChatChannelUseCase,
) : ICourierChatViewModel() {

    override val navigateToChat: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only the flag is updated here; the use case's return value is ignored.
     */
    override fun openChat(orderNum: Int) {
        viewModelScope.launch {
            shouldOpenChat.invoke(orderNum)
            // Reached only after invoke returns. If it throws, the coroutine ends and the flag
            // stays false.
            navigateToChat.value = true
            navigateToChat.value = false
        }
    }
}
