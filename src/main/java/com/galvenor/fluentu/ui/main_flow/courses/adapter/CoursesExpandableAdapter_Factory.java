/*
 * Supplies CoursesExpandableAdapter objects, which need no dependencies. create always returns the
 * one factory held in InstanceHolder, built on first use, while get and newInstance make a new
 * adapter on every call.
 */
package com.galvenor.fluentu.ui.main_flow.courses.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoursesExpandableAdapter_Factory implements Factory<CoursesExpandableAdapter> {
  @Override
  public CoursesExpandableAdapter get() {
    return newInstance();
  }

  public static CoursesExpandableAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoursesExpandableAdapter newInstance() {
    return new CoursesExpandableAdapter();
  }

  private static final class InstanceHolder {
    private static final CoursesExpandableAdapter_Factory INSTANCE = new CoursesExpandableAdapter_Factory();
  }
}
