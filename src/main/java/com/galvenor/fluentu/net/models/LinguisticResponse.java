/*
 * Wraps a LinguisticModel in its data field.
 */
package com.galvenor.fluentu.net.models;

public class LinguisticResponse {
    public LinguisticModel data;
}
