/*
 * Channel storage contract: fetch all channels, delete a given list, and upsert a collection.
 */
package com.sendbird.android.internal.caching.db;

import java.util.Collection;
import java.util.List;

public interface BaseChannelDao extends BaseDao {
    List fetchAll();

    int deleteAll(List list);

    boolean upsertAll(Collection collection);
}
