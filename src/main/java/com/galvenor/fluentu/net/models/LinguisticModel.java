/*
 * Groups five category lists of LinguisticItem id-name pairs; a list absent from the input stays
 * null.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

public class LinguisticModel {
    public List<LinguisticItem> pos;
    public List<LinguisticItem> tenses;
    public List<LinguisticItem> styles;
    public List<LinguisticItem> quantities;
    public List<LinguisticItem> persons;
}
