/*
 * Supplies the IllegalStateException that the adapter throws when it finds no item at a position,
 * with that position in the message; f$0 holds the position and $r8$classId picks a switch branch.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import com.annimon.stream.function.Supplier;

public final class SkipFlexAdapter$$ExternalSyntheticLambda0 implements Supplier<IllegalStateException> {
    public final int $r8$classId;
    public final int f$0;

    /**
     * The position comes first and the selector second, so new
     * SkipFlexAdapter$$ExternalSyntheticLambda0(5, 1) yields "Item null at position 5".
     */
    public SkipFlexAdapter$$ExternalSyntheticLambda0(int position, int classId) {
        this.$r8$classId = classId;
        this.f$0 = position;
    }

    @Override
    public final IllegalStateException get() {
        switch (this.$r8$classId) {
            case 0:
                return new IllegalStateException("Item null at position " + this.f$0);
            case 1:
                return new IllegalStateException("Item null at position " + this.f$0);
            default:
                return new IllegalStateException("Item null at position " + this.f$0);
        }
    }
}
