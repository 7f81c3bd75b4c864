package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import mj.b_2;

/**
 * Course as received; the names in the annotations must match the JSON keys exactly.
 */
public class CourseModel {
    public long id;
    public String title;
    public String description;
    public List<EntityModel> entities;
    public int difficulty;
    public String duration;

    @b_2("short_description")
    public String shortDesc;
    public String type;
    @b_2("unique_words")
    public int uniqueWords;
    public String subscribers;
    /**
     * The premium flag arrives as an int, not a boolean, so callers test it numerically.
     */
    @b_2("is_premium")
    public int premium;
    @b_2("items_count")
    public int itemsCount;
    @b_2("words_count")
    public int wordsCount;
    /**
     * Read from the key "public", which Java reserves, hence the different field name.
     */
    @b_2("public")
    public String publicDate;
}
