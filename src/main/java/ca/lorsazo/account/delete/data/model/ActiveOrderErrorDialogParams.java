/*
 * Immutable Parcelable value holding the title, body, optional integer drawable, button text and
 * two callbacks for an error dialog. The constructor rejects null for every field except drawable.
 * equals, hashCode and toString cover all six fields, so two instances with the same text but
 * different callback objects are unequal. writeToParcel flattens the fields in a fixed order, and
 * any reader must consume them in that same order.
 */
package ca.lorsazo.account.delete.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver$1;

import androidx.compose.ui.Modifier$_CC;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveOrderErrorDialogParams implements Parcelable {

    /**
     * Parcelable creator that the platform looks up by this exact field name when it rebuilds
     * instances from a Parcel.
     */
    public static final Creator CREATOR = new ResultReceiver$1(25);

    public final String title;
    public final String body;
    /**
     * Nullable, unlike the other fields; a null is written to a parcel as a single 0 flag with no
     * value after it.
     */
    public final Integer drawable;
    public final String buttonText;
    /**
     * Both callbacks must also be Serializable at runtime, because writeToParcel casts them; a
     * function object that is not Serializable makes that cast throw ClassCastException.
     */
    public final Function0 buttonAction;
    public final Function0 onDismiss;

    public ActiveOrderErrorDialogParams(String title, String body, Integer drawable, String buttonText,
            Function0 buttonAction, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.title = title;
        this.body = body;
        this.drawable = drawable;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
        this.onDismiss = onDismiss;
    }

    public final int hashCode() {
        // A null drawable contributes 0 at its place in the running hash, so it stays distinct
        // from no field at all without calling hashCode on null.
        int m = Modifier$_CC.m(this.body, this.title.hashCode() * 31, 31);
        Integer num = this.drawable;
        return this.onDismiss.hashCode() + ((this.buttonAction.hashCode() + Modifier$_CC.m(this.buttonText, (m + (num == null ? 0 : num.hashCode())) * 31, 31)) * 31);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveOrderErrorDialogParams)) {
            return false;
        }
        ActiveOrderErrorDialogParams activeOrderErrorDialogParams = (ActiveOrderErrorDialogParams) other;
        // Callbacks are compared by their own equals, so dialogs with identical text but
        // separately created callbacks do not match.
        return Intrinsics.areEqual(this.title, activeOrderErrorDialogParams.title) && Intrinsics.areEqual(this.body, activeOrderErrorDialogParams.body) && Intrinsics.areEqual(this.drawable, activeOrderErrorDialogParams.drawable) && Intrinsics.areEqual(this.buttonText, activeOrderErrorDialogParams.buttonText) && Intrinsics.areEqual(this.buttonAction, activeOrderErrorDialogParams.buttonAction) && Intrinsics.areEqual(this.onDismiss, activeOrderErrorDialogParams.onDismiss);
    }

    public final String toString() {
        return "ActiveOrderErrorDialogParams(title=" + this.title + ", body=" + this.body + ", drawable=" + this.drawable
                + ", buttonText=" + this.buttonText + ", buttonAction=" + this.buttonAction + ", onDismiss=" + this.onDismiss + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.body);
        Integer num = this.drawable;
        // Presence flag: 0 means null and nothing follows, while 1 is followed by the int; for
        // example, drawable 42 writes 1 then 42.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.buttonText);
        out.writeSerializable((Serializable) this.buttonAction);
        out.writeSerializable((Serializable) this.onDismiss);
    }
}
