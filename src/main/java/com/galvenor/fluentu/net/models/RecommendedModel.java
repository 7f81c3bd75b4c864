/*
 * Holds a list of long ids; getData returns that list itself.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

public class RecommendedModel {
    public List<Long> data;

    public List<Long> getData() {
        return data;
    }
}
