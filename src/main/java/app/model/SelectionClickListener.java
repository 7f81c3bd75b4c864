/*
 * Click handler for one goal row: it marks the clicked row's model as the only chosen one,
 * refreshes all rows and then reports the model to the adapter's item click listener.
 */
package app.model;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
  public final DailyGoalAdapter presenter;
  public final DailyGoalAdapter.ViewHolder holder;
  public final DailyGoalModel model;

  public SelectionClickListener(DailyGoalAdapter presenter,
                                DailyGoalAdapter.ViewHolder holder,
                                DailyGoalModel model) {
    this.presenter = presenter;
    this.holder = holder;
    this.model = model;
  }

  @Override public final void onClick(View v) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(holder, "this$1");
    Intrinsics.checkNotNullParameter(model, "$model");

    // Each index is compared with this position, so a position that matches no index leaves every
    // model unchosen.
    int position = holder.getAdapterPosition();

    List<DailyGoalModel> models = presenter.models;
    Intrinsics.checkNotNull(models);
    int size = models.size();

    for (int i = 0; i < size; i++) {
      List<DailyGoalModel> models1 = presenter.models;
      Intrinsics.checkNotNull(models1);
      models1.get(i).setChosen(i == position);
    }

    List<DailyGoalModel> models2 = presenter.models;
    Intrinsics.checkNotNull(models2);
    // The whole range is refreshed because the previously chosen row may be anywhere in the list.
    presenter.notifyItemRangeChanged(0, models2.size());

    holder.getAdapterPosition();
    presenter.itemClickListener.onItemClick(model);
  }
}
