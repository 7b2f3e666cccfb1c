/*
 * Describes a tag setting that Gson reads from JSON with capitalized keys and Room stores as a row
 * of the tag_setting table keyed by id.
 */
package com.bs.ecommerce.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "tag_setting")
public class TagSetting {

    @SerializedName("Id")
    @PrimaryKey
    private final int id;
    @SerializedName("Name")
    private final String name;
    @SerializedName("Order")
    private final int tagOrder;
    @SerializedName("IsDefault")
    private boolean defaultTag;

    /**
     * Because the fields are final, Room builds rows through this constructor, matching its
     * parameter names to the fields. After construction only defaultTag can change, through its
     * setter.
     */
    public TagSetting(int id, String name, int tagOrder, boolean defaultTag) {
        this.name = name;
        this.defaultTag = defaultTag;
        this.id = id;
        this.tagOrder = tagOrder;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTagOrder() {
        return tagOrder;
    }

    public boolean isDefaultTag() {
        return defaultTag;
    }

    public void setDefaultTag(boolean defaultTag) {
        this.defaultTag = defaultTag;
    }
}
