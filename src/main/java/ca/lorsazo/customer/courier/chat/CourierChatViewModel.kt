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
     * Only the flag is updated here, and only when the use case answers that the chat may open.
     */
    override fun openChat(orderNum: Int) {
        viewModelScope.launch {
            // Reached only after invoke returns. If it throws or answers an error, the flag stays
            // false.
            if (shouldOpenChat.invoke(orderNum).isRight()) {
                navigateToChat.value = true
                navigateToChat.value = false
            }
        }
    }
}
