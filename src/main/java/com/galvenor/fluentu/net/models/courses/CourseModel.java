/*
 * Describes one course with its metadata and the entities it contains.
 */
package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CourseModel {
    public long id;
    public String title;
    public String description;
    public List<EntityModel> entities;
    public int difficulty;
    public String duration;

    @SerializedName("short_description")
    public String shortDesc;
    public String type;
    @SerializedName("unique_words")
    public int uniqueWords;
    public String subscribers;
    /**
     * This value stays an int, not a boolean, so callers compare it as a number.
     */
    @SerializedName("is_premium")
    public int premium;
    @SerializedName("items_count")
    public int itemsCount;
    @SerializedName("words_count")
    public int wordsCount;
    /**
     * public is a Java keyword and cannot be a field name, so the key is mapped to publicDate.
     */
    @SerializedName("public")
    public String publicDate;
}
