/*
 * Models the phone number verification screen as a closed set of states in two phases. In the
 * request phase, the SMS and call buttons show which method, if any, is loading. In the validate
 * phase, each state carries the chosen method and a countdown timer. States that implement
 * AllowTimerUpdate can have their timer replaced while every other field is kept. The restored,
 * expired, no-attempts and error states are fixed at Timeout.
 */
package ca.lorsazo.customer.features.pnv.ui

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod
import ca.lorsazo.customer.features.profile.model.CustomerAndToken

sealed class PhoneNumberVerificationState {

    /**
     * Implementers return a copy with only the timer changed, and each narrows the return type to
     * its own class, so the caller keeps the same kind of state.
     */
    interface AllowTimerUpdate {

        fun update(timer: TimerState): ValidateCodeState
    }

    /**
     * Both buttons default to Enabled, so Idle and every Error state show two usable buttons.
     */
    sealed class RequestCodeState(
            val sendSMS: ButtonState = ButtonState.Enabled,
            val makeACall: ButtonState = ButtonState.Enabled
    ) :
        PhoneNumberVerificationState() {

        object Idle : RequestCodeState()

        /**
         * The button for the chosen method shows loading and the other is disabled: Loading(SMS)
         * gives sendSMS=Loading and makeACall=Disabled, and Loading(VOICE) gives the reverse.
         */
        data class Loading(val type: PhoneNumberVerificationMethod) : RequestCodeState(
            sendSMS = if (type == PhoneNumberVerificationMethod.SMS) ButtonState.Loading else ButtonState.Disabled,
            makeACall = if (type == PhoneNumberVerificationMethod.VOICE) ButtonState.Loading else ButtonState.Disabled,
        )

        /**
         * Each error object is bound to exactly one alert, so matching on the object is enough to
         * pick the alert.
         */
        sealed class Error(
            val alert: PhoneVerificationAlerts
        ) : RequestCodeState() {
            object ConnectionError : Error(PhoneVerificationAlerts.ConnectionError)
            object ConflictingPhoneNumber : Error(PhoneVerificationAlerts.ConflictingPhoneNumber)
            object Unknown : Error(PhoneVerificationAlerts.UnknownError)
        }
    }

    /**
     * method and timer are open so that data subclasses can redeclare them as constructor
     * properties, and those values are what the base receives.
     */
    sealed class ValidateCodeState(
            open val method: PhoneNumberVerificationMethod,
            open val timer: TimerState
    ) : PhoneNumberVerificationState() {

        /**
         * The timer is derived from ttl: StartCounter(SMS, 60) starts with Running(60).
         */
        data class StartCounter(
                override val method: PhoneNumberVerificationMethod,
                val ttl: Long
        ) : ValidateCodeState(method, TimerState.Running(ttl))

        data class Restored(
                override val method: PhoneNumberVerificationMethod
        ) : ValidateCodeState(method, TimerState.Timeout)

        data class WaitingForCode(
                override val method: PhoneNumberVerificationMethod,
                override val timer: TimerState
        ) : ValidateCodeState(method, timer), AllowTimerUpdate {

            override fun update(timer: TimerState): WaitingForCode = copy(timer = timer)
        }

        /**
         * remainingAttempts survives update, because copy changes only the timer.
         */
        data class IncorrectCode(
                override val method: PhoneNumberVerificationMethod,
                override val timer: TimerState,
                val remainingAttempts: Int
        ) : ValidateCodeState(method, timer), AllowTimerUpdate {

            override fun update(timer: TimerState): IncorrectCode = copy(timer = timer)
        }

        data class Authenticating(
                override val method: PhoneNumberVerificationMethod,
                override val timer: TimerState,
        ) : ValidateCodeState(method, timer), AllowTimerUpdate {

            override fun update(timer: TimerState): Authenticating = copy(timer = timer)
        }

        data class Authenticated(
                override val method: PhoneNumberVerificationMethod,
                override val timer: TimerState,
                val customerAndToken: CustomerAndToken
        ) : ValidateCodeState(method, timer), AllowTimerUpdate {

            override fun update(timer: TimerState): Authenticated =
                copy(timer = timer)
        }

        data class ExpiredCode(
                override val method: PhoneNumberVerificationMethod,
        ) : ValidateCodeState(method, TimerState.Timeout)

        data class NoAttemptsLeft(
                override val method: PhoneNumberVerificationMethod,
        ) : ValidateCodeState(method, TimerState.Timeout)

        /**
         * Every error is fixed at Timeout, and alert defaults to None, so an error can carry no
         * alert at all.
         */
        sealed class Error(
                method: PhoneNumberVerificationMethod,
                open val alert: Option<PhoneVerificationAlerts> = None
        ) : ValidateCodeState(method, TimerState.Timeout) {

            data class VerificationFailed(
                    override val method: PhoneNumberVerificationMethod,
                    override val alert: Option<PhoneVerificationAlerts> = None
            ) : Error(method, alert)

            data class RequestNewCodeFailed(
                    override val method: PhoneNumberVerificationMethod,
                    override val alert: Option<PhoneVerificationAlerts> = None
            ) : Error(method, alert)
        }

        data class Verified(
                override val method: PhoneNumberVerificationMethod,
                override val timer: TimerState
        ) : ValidateCodeState(method, timer), AllowTimerUpdate {

            override fun update(timer: TimerState): Verified = copy(timer = timer)
        }
    }

    sealed class TimerState {

        object Timeout : TimerState()

        /**
         * A countdown that is still running, with its remaining time in seconds.
         */
        data class Running(val expireInSeconds: Long) : TimerState()
    }
}
