/*
 * Lets one captured object serve as an RxJava Action1, an annimon Predicate, a Sendbird
 * OnCompleteHandler or an AndroidX ActivityResultCallback. Each method casts the object to its own
 * expected type, so an instance works only for the role it was built for. The completion handler
 * carries the most logic: it reports failure, or else sets an OK activity result and asks the
 * fragment to finish.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import androidx.activity.result.ActivityResultCallback;

import com.annimon.stream.function.Predicate;
import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.uikit.activities.OpenChannelOperatorListActivity;
import com.sendbird.uikit.fragments.OpenChannelRegisterOperatorFragment;
import com.sendbird.uikit.interfaces.OnCompleteHandler;
import com.sendbird.uikit.log.Logger;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final /* synthetic */ class TogglingImageButton$$ExternalSyntheticLambda6 implements Action1, Predicate, OnCompleteHandler, ActivityResultCallback {
    public final /* synthetic */ Object f$0;

    public TogglingImageButton$$ExternalSyntheticLambda6(Object obj) {
        this.f$0 = obj;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Forwards the captured function and the emitted value to the fragment's helper.
        OrderParamsFragment.$r8$lambda$epdzz5s4z7GOGHS_Iq3B4TLK4_g((Function1) this.f$0, obj);
    }

    @Override // com.sendbird.uikit.interfaces.OnCompleteHandler
    public final void onComplete(SendbirdException sendbirdException) {
        int i = OpenChannelRegisterOperatorFragment.$r8$clinit;
        OpenChannelRegisterOperatorFragment openChannelRegisterOperatorFragment = (OpenChannelRegisterOperatorFragment) this.f$0;
        // A non-null exception means the operator registration failed, so the user sees an error
        // toast, the exception is logged, and the activity result is not set.
        if (sendbirdException != null) {
            openChannelRegisterOperatorFragment.toastError(R.string.sb_text_error_register_operator);
            Logger.e(sendbirdException);
            return;
        }
        // getActivity() is null once the fragment is detached; in that case no result is set, but
        // the finish request below still runs.
        if (openChannelRegisterOperatorFragment.getActivity() != null) {
            Intent intent = new Intent(openChannelRegisterOperatorFragment.getActivity(), OpenChannelOperatorListActivity.class);
            // -1 is Activity.RESULT_OK, and the intent names the operator list screen.
            openChannelRegisterOperatorFragment.getActivity().setResult(-1, intent);
        }
        openChannelRegisterOperatorFragment.shouldActivityFinish();
    }

    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        // True for every view except the captured Checkable, which is compared by equals against
        // the view object.
        return !((View) obj).equals((Checkable) this.f$0);
    }

    /**
     * Passes the unvalidated payment flow result to the captured view model; any other result type
     * fails the cast.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ((PaymentLauncherViewModel) this.f$0).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) obj);
    }
}
