/*
 * Holds one captured object, used as a TypedArray by apply or as an
 * OpenChannelRegisterOperatorFragment by onUserSelectChanged, so any one instance can serve only
 * the interface whose cast fits.
 */
package com.lorretor.lorsazo_android.views;

import android.content.res.TypedArray;

import com.annimon.stream.function.Function;
import com.sendbird.uikit.fragments.OpenChannelRegisterOperatorFragment;
import com.sendbird.uikit.interfaces.OnUserSelectChangedListener;
import com.sendbird.uikit.modules.OpenChannelRegisterOperatorModule;

import java.util.List;

public final /* synthetic */ class TogglingImageButton$$ExternalSyntheticLambda5 implements Function, OnUserSelectChangedListener {
    public final /* synthetic */ Object f$0;

    public TogglingImageButton$$ExternalSyntheticLambda5(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Looks up the resource id at the given index of the captured array and falls back to -1
        // when no resource is found there; for example, index 2 of a three-drawable array gives
        // the third drawable's id. A null index fails when it is unboxed.
        return ((TypedArray) this.f$0).getResourceId((Integer) obj, -1);
    }

    @Override // com.sendbird.uikit.interfaces.OnUserSelectChangedListener
    public final void onUserSelectChanged(List list, boolean z) {
        // Only the number of selected users is passed on to the module's header component.
        int i = OpenChannelRegisterOperatorFragment.$r8$clinit;
        ((OpenChannelRegisterOperatorModule) ((OpenChannelRegisterOperatorFragment) this.f$0).getModule()).headerComponent.notifySelectedUserChanged(list.size());
    }
}
