/*
 * Runnable that dismisses the presenter's onboarding view when run, and does nothing when the
 * presenter holds no view.
 */
package onboarding;

public final class DismissRunnable implements Runnable {
    public final OnboardingPresenter presenter;

    public DismissRunnable(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void run() {
        OnboardingView onboardingView = this.presenter.view;
        if (onboardingView != null) {
            onboardingView.dismiss();
        }
    }
}
