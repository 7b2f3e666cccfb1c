// Stand-in for Huawei AppGallery Connect APM's com.huawei.agconnect.apms.instrument.SQLiteInstrumentation
// (not served by any registry): runs the wrapped database call.
package com.huawei.agconnect.apms.instrument;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }

    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
