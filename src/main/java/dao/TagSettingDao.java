/*
 * Room generates the implementation from these annotated methods. The LiveData queries rerun
 * whenever tag_setting changes, while the plain methods block and must run off the main thread.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bs.ecommerce.model.TagSetting;

import java.util.List;

/**
 * Access to the cached map filter tags.
 */
@Dao
public interface TagSettingDao {

    @Query("SELECT * FROM tag_setting ORDER BY tagOrder")
    LiveData<List<TagSetting>> loadTags();

    /**
     * REPLACE means a tag whose id is already stored overwrites that row, so saving a fresh list
     * updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTags(List<TagSetting> tags);

    // Ids of the tags switched on
    @Query("SELECT id FROM tag_setting WHERE defaultTag = 1 ORDER BY tagOrder")
    LiveData<List<Integer>> getTagsOnList();

    @Query("SELECT COUNT(*) FROM tag_setting")
    int getTagsCount();

    /**
     * Room binds the boolean as 1 or 0.
     */
    @Query("UPDATE tag_setting SET defaultTag = :isActivated WHERE id = :tagId")
    void updateTagSwitch(int tagId, boolean isActivated);

    @Query("DELETE FROM tag_setting")
    void deleteAll();
}
