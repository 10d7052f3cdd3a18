// R8 host class: the optimised build moved Koin's named() qualifier into bolts.CancellationToken (in place of the
// bolts-tasks class of that name, which Fresco brings but its path does not use); it hands on to Koin's named().
package bolts;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class CancellationToken {
    private CancellationToken() {}

    public static StringQualifier named(String name) {
        return QualifierKt.named(name);
    }
}
