/*
 * Packs many small callbacks into one class that implements nine callback interfaces, and the
 * integer given to the constructor picks which body each interface method runs. The callbacks
 * cover text selection adjustment, stream mapping and filtering, error handlers, a task
 * continuation, feature check results, colour transfer functions, a page transformer and a
 * supplier. Most bodies only pass their argument to a static helper on another class, while the
 * selection, feature and transfer-function bodies hold their own logic. An id that matches no case
 * in a method runs that method's default body rather than failing.
 */
package com.facebook;

import android.text.Editable;
import android.view.View;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.Selection$AnchorInfo;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionAdjustment$Companion$Word$1$1;
import androidx.compose.foundation.text.selection.SingleSelectionLayout;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.viewpager2.widget.ViewPager2$PageTransformer;
import androidx.work.Configuration$Builder;

import arrow.core.OptionKt;

import ca.lorsazo.customer.api.SkipApi;
import ca.lorsazo.customer.features.notificationsettings.repository.NotificationSettingsRepository;
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment;
import ca.lorsazo.customer.features.permissions.notifications.data.repository.NotificationRepository;
import ca.lorsazo.customer.locale.LocaleUtils;
import ca.lorsazo.customer.location.maps.GmsExtensionKt;
import ca.lorsazo.customer.shim.restaurant.JRestaurantSummary;
import ca.lorsazo.customer.views.ValidatingTextInput;

import com.airbnb.lottie.parser.PointFParser;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;
import com.facebook.appevents.AppEventQueue$$ExternalSyntheticLambda0;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager$Callback;
import com.facebook.internal.FeatureManager$Feature;
import com.facebook.internal.FeatureManager$checkFeature$1;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar$$ExternalSyntheticLambda1;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.brotli.dec.Dictionary;

import rx.functions.Action1;

// Shared lambda class; $r8$classId selects which lambda body runs.
public final class FacebookSdk$$ExternalSyntheticLambda1 implements Predicate, DoubleFunction, Continuation, SelectionAdjustment, Function, FeatureManager$Callback, Action1, Supplier, ViewPager2$PageTransformer {
    /**
     * Set once by the constructor and never changed, so an instance keeps the same branch in every
     * method for its whole life.
     */
    public final /* synthetic */ int $r8$classId;

    public FacebookSdk$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    /**
     * Builds a new selection from the layout in one of four ways chosen by id: raw handle offsets
     * (1), moving only the dragged handle (2, 5 and any unlisted id), or snapping to boundaries
     * with one of two boundary functions (3, 4).
     */
    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SingleSelectionLayout it) {
        switch (this.$r8$classId) {
            case 1:
                SelectableInfo info = it.info;
                // Each raw handle offset is turned into an anchor as it stands, with no snapping,
                // and the selection counts as crossed only when the cross status is 1.
                return new Selection(info.anchorForOffset(info.rawStartHandleOffset), info.anchorForOffset(info.rawEndHandleOffset), it.getCrossStatus$enumunboxing$() == 1);
            case 2:
            case 5:
            // Cases 2 and 5 have no body of their own, so they run this shared default. Cases 3
            // and 4 below are still reached because the switch jumps straight to their labels.
            default:
                Selection selection2 = it.previousSelection;
                // With no earlier selection there is no fixed handle to keep, so the whole layout
                // is adjusted afresh instead.
                if (selection2 == null) {
                    return Configuration$Builder.Word.adjust(it);
                }
                boolean z = it.isStartHandle;
                Selection$AnchorInfo anchorInfo = selection2.start;
                Selection$AnchorInfo anchorInfo2 = selection2.end;
                // Only the handle being dragged is recomputed, and the other end is copied from
                // the previous selection unchanged.
                if (z) {
                    Selection$AnchorInfo updateSelectionBoundary = OptionKt._access$updateSelectionBoundary(it, it.info, anchorInfo);
                    // If the boundary did not move, the same previous Selection object is returned
                    // rather than a new equal one.
                    if (Intrinsics.areEqual(updateSelectionBoundary, anchorInfo)) {
                        return selection2;
                    }
                    // Example: the previous start is at 2 and the end is at 5, and the start is
                    // dragged to 7 with cross status 3. Since 7 is greater than 5, the result is
                    // crossed.
                    boolean z2 = it.getCrossStatus$enumunboxing$() == 1
                            || (it.getCrossStatus$enumunboxing$() == 3 && updateSelectionBoundary.offset > anchorInfo2.offset);
                    return OptionKt.ensureAtLeastOneChar(new Selection(updateSelectionBoundary, anchorInfo2, z2), it);
                }
                // The end handle is being dragged, so the start anchor is kept and only the end
                // boundary is recomputed.
                Selection$AnchorInfo updateSelectionBoundary2 = OptionKt._access$updateSelectionBoundary(it, it.info, anchorInfo2);
                if (Intrinsics.areEqual(updateSelectionBoundary2, anchorInfo2)) {
                    return selection2;
                }
                // This mirrors the start-handle test. With status 3, it is crossed when the kept
                // start offset lies past the new end offset.
                boolean z3 = it.getCrossStatus$enumunboxing$() == 1
                        || (it.getCrossStatus$enumunboxing$() == 3 && anchorInfo.offset > updateSelectionBoundary2.offset);
                return OptionKt.ensureAtLeastOneChar(new Selection(anchorInfo, updateSelectionBoundary2, z3), it);
            case 3:
                // Cases 3 and 4 differ only in the boundary function passed in, so they snap both
                // ends to different kinds of boundary.
                return OptionKt._access$adjustToBoundaries(it, SelectionAdjustment$Companion$Word$1$1.INSTANCE);
            case 4:
                return OptionKt._access$adjustToBoundaries(it, SelectionAdjustment$Companion$Word$1$1.INSTANCE$1);
        }
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 15:
                return JRestaurantSummary.$r8$lambda$Cd4ggGBlAmDKidOpjVpkuvXyJCg((JRestaurantSummary.DeliveryFeeDetails) obj);
            case 17:
                return JRestaurantSummary.$r8$lambda$1Vmx5KTUwTrGT1In0X9oueqbsFI((JRestaurantSummary.DeliveryFee) obj);
            default:
                // Any id other than 15 and 17 expects an Editable, and a different argument type
                // throws ClassCastException at this cast.
                Editable it3 = (Editable) obj;
                return it3.toString();
        }
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        switch (this.$r8$classId) {
            case 9:
                SkipApi.$r8$lambda$Zb_4Y_7q4M_LkWF3CDAMie9IzDI((Throwable) obj);
                return;
            case 10:
                NotificationSettingsRepository.$r8$lambda$Y60F0rVBcQb8irQm35ge8AuolGE((Throwable) obj);
                return;
            default:
                NotificationRepository.$r8$lambda$acvQe_zs4UZCkaiKS3yZ_BqHGv8((Throwable) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task it) {
        switch (this.$r8$classId) {
            default:
                return GmsExtensionKt.$r8$lambda$qpEbARvgLSOaHHSbu5tct5dIRrk(it);
        }
    }

    @Override // com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            // Id 13 tests a Locale, and every other id tests a DeliveryFee, so the argument must
            // match the id or the cast fails.
            case 13:
                return LocaleUtils.$r8$lambda$ZYLe9nhJJNhC7Q3HOnpEsPv0xMA((Locale) obj);
            default:
                return JRestaurantSummary.$r8$lambda$8xMr0cDZ19ruNMsXqVEwFlOVmNc((JRestaurantSummary.DeliveryFee) obj);
        }
    }

    @Override // com.facebook.internal.FeatureManager$Callback
    public final void onCompleted(boolean z) {
        switch (this.$r8$classId) {
            case 0:
                // Also requires automatic event logging to be on. It then starts three separate
                // gatekeeper loads, one for each of the crash, error and ANR report features, each
                // with its own handler id.
                if (z && UserSettingsManager.getAutoLogAppEventsEnabled()) {
                    FirebaseCommonRegistrar$$ExternalSyntheticLambda1 firebaseCommonRegistrarExternalSyntheticLambda1 = new FirebaseCommonRegistrar$$ExternalSyntheticLambda1(4);
                    FetchedAppGateKeepersManager.loadAppGateKeepersAsync(new FeatureManager$checkFeature$1(firebaseCommonRegistrarExternalSyntheticLambda1, FeatureManager$Feature.CrashReport));
                    FirebaseCommonRegistrar$$ExternalSyntheticLambda1 firebaseCommonRegistrarExternalSyntheticLambda12 = new FirebaseCommonRegistrar$$ExternalSyntheticLambda1(5);
                    FetchedAppGateKeepersManager.loadAppGateKeepersAsync(new FeatureManager$checkFeature$1(firebaseCommonRegistrarExternalSyntheticLambda12, FeatureManager$Feature.ErrorReport));
                    FirebaseCommonRegistrar$$ExternalSyntheticLambda1 firebaseCommonRegistrarExternalSyntheticLambda13 = new FirebaseCommonRegistrar$$ExternalSyntheticLambda1(6);
                    FetchedAppGateKeepersManager.loadAppGateKeepersAsync(new FeatureManager$checkFeature$1(firebaseCommonRegistrarExternalSyntheticLambda13, FeatureManager$Feature.AnrReport));
                    return;
                }
                return;
            case 21:
                // When Dictionary is marked as crashing, the body is skipped entirely. Otherwise
                // any Throwable is reported to the crash shield and is not thrown.
                if (z && !CrashShieldHandler.isObjectCrashing(Dictionary.class)) {
                    try {
                        AppEventsManager$start$1 appEventsManagerStart1 = new AppEventsManager$start$1();
                        // The callback is added before the load starts, so it is already in the
                        // list when the load reports.
                        FetchedAppSettingsManager.fetchedAppSettingsCallbacks.add(appEventsManagerStart1);
                        FetchedAppSettingsManager.loadAppSettingsAsync();
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(Dictionary.class, th);
                        return;
                    }
                }
                return;
            case 22:
                if (z) {
                    // Cases 22 to 24 only ever set their FacebookSdk flag to true and never clear
                    // it.
                    FacebookSdk.hasCustomTabsPrefetching = true;
                    return;
                }
                return;
            case 23:
                if (z) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true;
                    return;
                }
                return;
            case 24:
                if (z) {
                    FacebookSdk.bypassAppSwitch = true;
                    return;
                }
                return;
            case 26:
                if (z && !CrashShieldHandler.isObjectCrashing(PointFParser.class)) {
                    try {
                        // The task runs later on the SDK executor. An Exception from submitting it
                        // is swallowed, and other Throwables go to the crash shield.
                        FacebookSdk.getExecutor().execute(new AppEventQueue$$ExternalSyntheticLambda0(5));
                        return;
                    } catch (Exception unused) {
                        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                        return;
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(PointFParser.class, th2);
                        return;
                    }
                }
                return;
            case 27:
                if (z && !CrashShieldHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                    try {
                        // The enabled flag is set before initialize runs.
                        RestrictiveDataManager.enabled = true;
                        RestrictiveDataManager.INSTANCE.initialize();
                        return;
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(RestrictiveDataManager.class, th3);
                        return;
                    }
                }
                return;
            default:
                // Same pattern as case 26, but with task id 11 and the ModelManager crash guard.
                if (z && !CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        AppEventQueue$$ExternalSyntheticLambda0 appEventQueueExternalSyntheticLambda0 = new AppEventQueue$$ExternalSyntheticLambda0(11);
                        try {
                            FacebookSdk.getExecutor().execute(appEventQueueExternalSyntheticLambda0);
                            return;
                        } catch (Exception unused2) {
                            return;
                        }
                    } catch (Throwable th4) {
                        CrashShieldHandler.handleThrowable(ModelManager.class, th4);
                        return;
                    }
                }
                return;
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.$r8$classId) {
            case 6: {
                // sRGB encoding transfer function
                float[] primaries = ColorSpaces.SrgbPrimaries;
                // The curve is applied to the magnitude and the sign is put back afterward. For
                // example, -0.5 gives the negative of the result for 0.5.
                double abs = d < 0.0d ? -d : d;
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            }
            case 7: {
                // sRGB decoding transfer function
                float[] primaries = ColorSpaces.SrgbPrimaries;
                double abs = d < 0.0d ? -d : d;
                // The two branches split at 0.04045. An input of 0.5 takes the power branch, while
                // 0.01 takes the linear branch.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * abs, d);
            }
            default:
                // Ids other than 6 and 7 return the input unchanged.
                return d;
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2$PageTransformer
    public final void transformPage(float f, View view) {
        // The id is ignored, so every instance transforms pages the same way.
        OrderTrackerFragment.$r8$lambda$JZTF9wleTOT_4iR9uNQzzbweROw(f, view);
    }

    @Override // com.annimon.stream.function.Supplier
    public final Object get() {
        // There is a single body, so the id has no effect here.
        switch (this.$r8$classId) {
            default:
                return ValidatingTextInput.$r8$lambda$rXtE7ppl_zB0nrY22yx3IrsLbvI();
        }
    }
}
