/*
 * Opens a local SQLite cache once and exposes channel and message DAOs that share its reader and
 * writer connections. open and close are synchronized on the instance, so one cannot interleave
 * with the other. isOpened turns a repeated open into a no-op that still signals completion, and
 * close clears it so the next open builds a new helper and new DAOs.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.measurement.internal.zzat;
import com.sendbird.android.SendbirdChat$setupLocalCache$future$1$1;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

import kotlin.jvm.internal.Intrinsics;

public final class PlainDB implements DB {
    public boolean isOpened;
    public BaseChannelDao channelDao;
    public zzat helper;
    public MessageDao messageDao;

    @Override
    public final MessageDao getMessageDao() {
        return this.messageDao;
    }

    @Override
    public final BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public final synchronized DB open(Context context, SendbirdChat$setupLocalCache$future$1$1 completionHandler) {
        Logger.it(PredefinedTag.DB, Intrinsics.stringPlus(">> DB::open(), isOpened: ", this.isOpened));
        // Called statically before the isOpened check, so the start signal fires on every open
        // call, including the already-open path.
        SendbirdChat$setupLocalCache$future$1$1.onStarted();
        if (this.isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened");
            completionHandler.onCompleted();
            return this;
        }
        // The helper also gets the completion handler; both connections come from it and go to
        // each DAO, so the DAOs use connections owned by this helper, which close shuts.
        zzat openHelper = new zzat(context, completionHandler);
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writer");
        Intrinsics.checkNotNullExpressionValue(readableDatabase, "reader");
        this.channelDao = new BaseChannelDaoImpl(writableDatabase, readableDatabase);
        this.messageDao = new MessageDaoImpl(writableDatabase, readableDatabase);
        this.helper = openHelper;
        this.isOpened = true;
        completionHandler.onCompleted();
        return this;
    }

    public final synchronized void close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()");
        SQLiteOpenHelper helper = this.helper;
        if (helper != null) {
            helper.close();
        }
        // The DAO fields keep their old objects after close; only isOpened decides whether the
        // next open rebuilds them.
        this.isOpened = false;
    }
}
