/*
 * Bus event carrying one RatingItemModel, set at construction and read through the getter, with no
 * setter.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.ui.main_flow.rating.RatingItemModel;

public class UpdateRatingEvent {
  private RatingItemModel ratingItemModel;

  public UpdateRatingEvent(RatingItemModel ratingItemModel) {
    this.ratingItemModel = ratingItemModel;
  }

  public RatingItemModel getRatingItemModel() {
    return ratingItemModel;
  }
}
