/*
 * Gson model for one entry of an AdvantageResponse list, holding text, image, link, screen id and
 * position read from capitalised JSON keys. Every field is public, so direct field access and the
 * getters and setters reach the same values.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class AdvantageData {

    @SerializedName("Extra")
    public String extra;

    @SerializedName("ImageId")
    public String imageId;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("Link")
    public String link;

    /**
     * Mapped from the JSON key "New". It is a primitive, so it reads false when the key is
     * missing, and isNewAdvantage exposes it.
     */
    @SerializedName("New")
    public boolean newAdvantage;

    /**
     * Primitive int, so a missing "Position" key leaves it at 0.
     */
    @SerializedName("Position")
    public int position;

    @SerializedName("ScreenId")
    public String screenId;

    @SerializedName("Text")
    public String text;

    public String getExtra() {
        return extra;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public int getPosition() {
        return position;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getText() {
        return text;
    }

    public boolean isNewAdvantage() {
        return newAdvantage;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewAdvantage(boolean newAdvantage) {
        this.newAdvantage = newAdvantage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
