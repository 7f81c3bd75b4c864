/*
 * Turns formats, topics, level names and sort options into FilterModel id/name pairs. Format and
 * topic lists go through a synchronous RxJava chain that drops blank names. Level and sort arrays
 * get positional ids starting at 1.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FFormat;
import com.galvenor.fluentu.db.dao.FTopic;
import com.galvenor.fluentu.ui.main_flow.filters.FilterModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FilterModelMapping {

    public static FilterModel fromFFormat(FFormat format) {
        return new FilterModel(format.getPk(), format.getName());
    }

    public static FilterModel fromFTopic(FTopic topic) {
        return new FilterModel(topic.getPk(), topic.getName());
    }

    private static FilterModel fromLevel(String level, long id) {
        return new FilterModel(id, level);
    }

    public static List<FilterModel> fromFFormatList(List<FFormat> formatList) {
        List<FilterModel> modelList = new ArrayList<>(formatList.size());
        // The filter drops null, empty and whitespace-only names and keeps input order. toList
        // emits one list even for empty input, and blockingSingle waits for it on the calling
        // thread.
        modelList.addAll(Observable.fromIterable(formatList)
                .filter(format -> !TextUtils.isEmpty(format.getName()) && !format.getName().trim().equals(""))
                .map(FilterModelMapping::fromFFormat)
                .toList()
                .toObservable().blockingSingle(new ArrayList<>()));
        return modelList;
    }

    public static List<FilterModel> fromFTopicList(List<FTopic> topicList) {
        List<FilterModel> modelList = new ArrayList<>(topicList.size());
        // Topics get the same blank-name filtering and ordering, with each kept topic's pk and
        // name carried over.
        modelList.addAll(Observable.fromIterable(topicList)
                .filter(topic -> !TextUtils.isEmpty(topic.getName()) && !topic.getName().trim().equals(""))
                .map(FilterModelMapping::fromFTopic)
                .toList()
                .toObservable().blockingSingle());
        return modelList;
    }

    public static List<FilterModel> fromLevelList(String basicLevel, String[] levelList) {
        List<FilterModel> modelList = new ArrayList<>(levelList.length);
        // A non-empty basic level takes id 0 at the front, and the array entries follow with ids
        // 1..n. For example, basic "Any" with {"A","B"} gives (0,Any), (1,A), (2,B). Without a
        // basic level the ids still start at 1.
        if (!TextUtils.isEmpty(basicLevel)) {
            modelList.add(0, new FilterModel(0L, basicLevel));
        }

        for (int index = 0; index < levelList.length; index++) {
            String level = levelList[index];
            modelList.add(fromLevel(level, index + 1));
        }
        return modelList;
    }

    public static List<FilterModel> fromSortList(String[] sortList) {
        List<FilterModel> modelList = new ArrayList<>(sortList.length);
        // Sort options are numbered from 1 by array position, with no id-0 entry, so {"X","Y"}
        // gives (1,X), (2,Y).
        for (int index = 0; index < sortList.length; index++) {
            String sortOption = sortList[index];
            modelList.add(fromLevel(sortOption, index + 1));
        }
        return modelList;
    }

}
