/*
 * Adapts methods of one ChooseTimeSelectorDialogFragment to four callback interfaces, so a single
 * object can be handed to stream, optional and Rx code as a Function, Supplier, Consumer or
 * Action1. apply, call and get each forward to one fixed method, and only accept looks at the
 * stored integer.
 */
package com.lorretor.lorsazo_android.fragments;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;
import com.lorretor.lorsazo_android.model.Times;

import java.util.List;

import rx.functions.Action1;

public final class ChooseTimeSelectorDialogFragment$$ExternalSyntheticLambda1 implements Consumer, Function, Supplier, Action1 {
    /**
     * Picks the fragment method that accept forwards to: 0, 2, 3, 4 and 5 each have their own
     * method, and any other value, 1 included, falls through to updateAdapter.
     */
    public final int $r8$classId;
    public final ChooseTimeSelectorDialogFragment f$0;

    public ChooseTimeSelectorDialogFragment$$ExternalSyntheticLambda1(ChooseTimeSelectorDialogFragment chooseTimeSelectorDialogFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = chooseTimeSelectorDialogFragment;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to Integer, so passing any other type throws ClassCastException.
        return this.f$0.timesForPosition((Integer) obj);
    }

    @Override
    public final void call(Object obj) {
        this.f$0.onTimesReceived((Times) obj);
    }

    @Override
    public final Object get() {
        return this.f$0.findRestaurantFromParent();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.restoreTimes((ChooseTimeSelectorDialogFragment.TimeParcelable) obj);
                return;
            case 2:
                this.f$0.setTimesInAdapter((List) obj);
                return;
            case 3:
                this.f$0.showTimesForPosition((Integer) obj);
                return;
            case 4:
                this.f$0.restoreSelectedPosition((Integer) obj);
                return;
            case 5:
                this.f$0.restoreTimezone((String) obj);
                return;
            default:
                this.f$0.updateAdapter((List) obj);
                return;
        }
    }
}
