/*
 * Maps the TagSetting entity onto a Room database at schema version 1 and exposes its DAO.
 */
package com.bs.ecommerce.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bs.ecommerce.model.TagSetting;

import dao.TagSettingDao;

@Database(entities = TagSetting.class, version = 1, exportSchema = false)
public abstract class ClubPromericaDatabase extends RoomDatabase {
    public abstract TagSettingDao tagSettingDao() ;
}
