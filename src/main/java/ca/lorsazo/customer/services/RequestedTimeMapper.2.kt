package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.RequestTime
import com.annimon.stream.function.Function
import com.lorretor.lorsazo_android.managers.models.RequestedTime

object RequestedTimeMapper : Function<RequestTime, RequestedTime> {

    /**
     * Copies the time as is; padding is converted with toInt() for the builder.
     */
    override fun apply(time: RequestTime): RequestedTime {
        return RequestedTime.builder()
            .requestedTime(time.time)
            .padding(time.padding.toInt())
            .build()
    }
}
