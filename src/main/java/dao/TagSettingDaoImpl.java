/*
 * Implements the tag queries with Room's runtime pieces: an insertion adapter for bulk upserts,
 * shared statements compiled once for the update and the delete, invalidation-tracked LiveData for
 * the two list queries, and a direct cursor read for the count. Every write runs inside a
 * transaction, so the tracker notices the change and the LiveData queries rerun.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bs.ecommerce.model.TagSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * TagSettingDao over the Room database, in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagSettingDaoImpl implements TagSettingDao {
  // The database every statement runs against. It also supplies the invalidation tracker.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each TagSetting into it in turn.
  private final EntityInsertionAdapter<TagSetting> __insertionAdapterOfTagSetting;

  // acquire() hands back the same compiled statement while no one else holds it, and every use
  // must end with release().
  private final SharedSQLiteStatement __preparedStmtOfUpdateTagSwitch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagSettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagSetting = new EntityInsertionAdapter<TagSetting>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches the DAO's conflict strategy: SQLite deletes the row with the same id
        // and inserts the new one.
        return "INSERT OR REPLACE INTO `tag_setting` (`id`,`name`,`defaultTag`,`tagOrder`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagSetting value) {
        // Positions are 1-based. A null name is bound as SQL NULL, and the boolean as 1 or 0
        // because SQLite has no boolean type.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.isDefaultTag() ? 1 : 0);
        stmt.bindLong(4, value.getTagOrder());
      }
    };
    this.__preparedStmtOfUpdateTagSwitch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE tag_setting SET defaultTag = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tag_setting";
      }
    };
  }

  @Override
  public void saveTags(final List<TagSetting> tags) {
    // Room's check that no suspending transaction is open when this blocking write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so on an exception none of the rows are kept.
      __insertionAdapterOfTagSetting.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTagSwitch(final int tagId, final boolean isActivated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTagSwitch.acquire();
    // Values are bound in the order of the ? marks: defaultTag first, then id.
    _stmt.bindLong(1, isActivated ? 1 : 0);
    _stmt.bindLong(2, tagId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release sits in finally, so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateTagSwitch.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TagSetting>> loadTags() {
    // Acquired now but run only while the LiveData is active. It is released in finalize because
    // call() may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tag_setting ORDER BY tagOrder", 0);
    // false means call() runs outside a transaction. The tracker reruns it after any committed
    // change to tag_setting.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag_setting"}, false, new Callable<List<TagSetting>>() {
      @Override
      public List<TagSetting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * still works if the column order changes. A
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDefaultTag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTag");
          final int _cursorIndexOfTagOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "tagOrder");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<TagSetting> _result = new ArrayList<TagSetting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpTagOrder = _cursor.getInt(_cursorIndexOfTagOrder);
            // Any non-zero stored value reads as true.
            final boolean _tmpDefaultTag = _cursor.getInt(_cursorIndexOfDefaultTag) != 0;
            // The arguments go as id, name, tagOrder, defaultTag, which is not the column order.
            _result.add(new TagSetting(_tmpId, _tmpName, _tmpTagOrder, _tmpDefaultTag));
          }
          return _result;
        } finally {
          // Closed in finally, so each rerun frees its own cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the LiveData is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getTagsOnList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM tag_setting WHERE defaultTag = 1 ORDER BY tagOrder", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag_setting"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The query selects only id, so it is read at index 0. A NULL id would be added as
            // null.
            _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getTagsCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tag_setting", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row, and the 0 fallback covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this one is released right after its single use.
      _statement.release();
    }
  }
}
