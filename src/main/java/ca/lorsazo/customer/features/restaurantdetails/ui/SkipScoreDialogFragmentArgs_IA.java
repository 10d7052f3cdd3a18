/*
 * A stateless DBJob: call casts its argument to MessageDao, calls clear() on it and returns true,
 * and INSTANCE is the one shared object.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.MessageDao;

public final class SkipScoreDialogFragmentArgs_IA implements BaseDataSource.DBJob {
    public static final SkipScoreDialogFragmentArgs_IA INSTANCE = new SkipScoreDialogFragmentArgs_IA();

    @Override // com.sendbird.android.internal.caching.BaseDataSource.DBJob
    public final Object call(Object obj) {
        ((MessageDao) obj).clear();
        return true;
    }
}
