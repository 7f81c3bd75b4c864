/*
 * Pairs a success flag with an error string; both are public and start as false and null.
 */
package com.galvenor.fluentu.interactors.model;

public class ActionResult {
  public boolean success;
  public String error;
}
