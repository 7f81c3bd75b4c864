/*
 * An id and name pair, the element type of each LinguisticModel list.
 */
package com.galvenor.fluentu.net.models;

public class LinguisticItem {
    public long id;
    public String name;
}
