/*
 * Builds the rating screen's presenter from an application component. The builder must receive
 * that component before build, and each inject call creates a new RatingPresenterImpl on the
 * component's rating interactor and stores it in the fragment.
 */
package app.di;

import app.rating.RatingFragment;
import app.rating.RatingPresenterImpl;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import dagger.internal.Preconditions;

/**
 * Wires the rating dialog from an ApplicationComponent: every inject builds a fresh presenter on
 * the component's content rating interactor.
 */
public final class DaggerRatingComponents {
  private final ApplicationComponent dealsComponent;

  private DaggerRatingComponents(ApplicationComponent dealsComponent) {
    this.dealsComponent = dealsComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A second call replaces the fragment's presenter with a new instance; a null interactor from
   * the component fails here with an exception, not later inside the presenter.
   */
  public void inject(RatingFragment fragment) {
    fragment.presenter = new RatingPresenterImpl(
        Preconditions.checkNotNullFromComponent(dealsComponent.ratingContentInteractor()));
  }

  public static final class Builder {
    private ApplicationComponent dealsComponent;

    private Builder() {
    }

    public Builder dealsComponent(ApplicationComponent dealsComponent) {
      // Null is rejected at once with an exception.
      this.dealsComponent = Preconditions.checkNotNull(dealsComponent);
      return this;
    }

    public DaggerRatingComponents build() {
      // build throws if dealsComponent was never set on the builder.
      Preconditions.checkBuilderRequirement(dealsComponent, ApplicationComponent.class);
      return new DaggerRatingComponents(dealsComponent);
    }
  }
}
