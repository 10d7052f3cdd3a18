/*
 * Holds one captured object and uses it as a callback for an RxJava Func1, as a callback for a
 * bank-account ActivityResultCallback, or as a TypedArray for an annimon Function. Which role
 * works depends on what was passed to the constructor.
 */
package com.lorretor.lorsazo_android.views;

import android.content.res.TypedArray;

import androidx.activity.result.ActivityResultCallback;

import com.annimon.stream.function.Function;
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment;
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final /* synthetic */ class TogglingImageButton$$ExternalSyntheticLambda7 implements Func1, ActivityResultCallback, Function {
    public final /* synthetic */ Object f$0;

    public TogglingImageButton$$ExternalSyntheticLambda7(Object obj) {
        this.f$0 = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Hands the captured callback and the bank-account collection result to the launcher's
        // helper.
        CollectBankAccountLauncher.Companion.$r8$lambda$e_HYWS42uC18lwqhlBy9txzDM0U((Function1) this.f$0, (CollectBankAccountResult) obj);
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Returns whatever the fragment's helper produces for the captured function and the
        // incoming value.
        return OrderParamsFragment.$r8$lambda$0cKLXLpUP6Sr1rt1n_Z1HE0Fxvw((Function1) this.f$0, obj);
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // Returns the resource id at the given index, or -1 when that entry has no resource.
        return ((TypedArray) this.f$0).getResourceId((Integer) obj, -1);
    }
}
