/*
 * Base for channel data-access objects, each of which must supply cursorToEntity to turn a
 * database Cursor into a BaseChannel.
 */
package com.sendbird.android.internal.channel;

import android.database.Cursor;

import coil.size.SizeResolvers;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.caching.db.BaseChannelDao;

public abstract class SqlcipherBaseChannelDaoImpl extends SizeResolvers implements BaseChannelDao {
    /**
     * Abstract, so each concrete DAO decides how cursor columns map onto a channel.
     */
    public abstract BaseChannel cursorToEntity(Cursor cursor);
}
