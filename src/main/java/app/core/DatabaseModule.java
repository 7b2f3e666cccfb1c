package app.core;

/**
 * Module of the Room database; DaoProvider builds the database and hands out its TagSettingDao.
 */
public class DatabaseModule {
}
