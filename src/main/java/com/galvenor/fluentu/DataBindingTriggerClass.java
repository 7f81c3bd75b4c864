/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galvenor.fluentu;

public class DataBindingTriggerClass {
}
