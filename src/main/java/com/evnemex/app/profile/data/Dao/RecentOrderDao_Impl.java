/*
 * Ties RecentOrderDao to a RoomDatabase: the constructor stores the database it is given, and the
 * class declares no queries, inserts or deletes, so it holds that database and does nothing else
 * with it.
 */
package com.evnemex.app.profile.data.Dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of RecentOrderDao, in the shape room-compiler generates.
 */
public final class RecentOrderDao_Impl implements RecentOrderDao {
  private final RoomDatabase __db;


  public RecentOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
