/*
 * Completes DeliveryImageHolder.ViewHolder with a getMe that returns this, so handleItem hands
 * this instance to bindView; the constructor also rejects a null view through Kotlin's parameter
 * check, naming it itemView.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.deliveryimage.DeliveryImageHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SkipFlexViewHolder_DeliveryImageHolder_ViewHolder extends DeliveryImageHolder.ViewHolder {
    public SkipFlexViewHolder_DeliveryImageHolder_ViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public final SkipFlexViewHolder getMe() {
        return this;
    }
}
