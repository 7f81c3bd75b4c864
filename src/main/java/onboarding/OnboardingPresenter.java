/*
 * Helps the onboarding screen decide what to show. It reads the configured invocation events,
 * picks the one to feature, and maps that event to an illustration matching the light or dark
 * theme. The view is read once from the weak reference when the presenter is built, and
 * DismissRunnable reads that same field when it runs.
 */
package onboarding;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import invocation.SettingsProvider;
import presenter.BasePresenter;
import settings.CoreSettings;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    /**
     * Read once during construction; the field stays null if the reference yields no view at that
     * moment.
     */
    public final OnboardingView view = (OnboardingView) ((WeakReference) viewReference).get();

    public OnboardingPresenter(OnboardingView onboardingView) {
        super(onboardingView);
    }

    /**
     * The light theme gets the plain drawable and any other theme the _dark one; SHAKE and every
     * event not listed share the shake images.
     */
    public static int getOnboardingImage(InstabugInvocationEvent instabugInvocationEvent) {
        InstabugColorTheme instabugColorTheme = InstabugColorTheme.InstabugColorThemeLight;
        switch (instabugInvocationEvent) {
            case FLOATING_BUTTON:
                if (CoreSettings.getTheme() == instabugColorTheme) {
                    return R.drawable.ibg_core_ic_onboarding_floating_btn;
                }
                return R.drawable.ibg_core_ic_onboarding_floating_btn_dark;
            case SCREENSHOT:
                if (CoreSettings.getTheme() == instabugColorTheme) {
                    return R.drawable.ibg_core_ic_onboarding_screenshot;
                }
                return R.drawable.ibg_core_ic_onboarding_screenshot_dark;
            case TWO_FINGER_SWIPE_LEFT:
                if (CoreSettings.getTheme() == instabugColorTheme) {
                    return R.drawable.ibg_core_ic_onboarding_swipe;
                }
                return R.drawable.ibg_core_ic_onboarding_swipe_dark;
            case SHAKE:
            default:
                if (CoreSettings.getTheme() == instabugColorTheme) {
                    return R.drawable.ibg_core_ic_onboarding_shake;
                }
                return R.drawable.ibg_core_ic_onboarding_shake_dark;
        }
    }

    /**
     * A one-element list returns its only entry, whatever it is. Otherwise the priority is SHAKE,
     * then SCREENSHOT, then TWO_FINGER_SWIPE_LEFT, so [FLOATING_BUTTON, SCREENSHOT] gives
     * SCREENSHOT. An empty list, or one with none of these, gives FLOATING_BUTTON.
     */
    public static InstabugInvocationEvent getPrimaryInvocationEvent(List<InstabugInvocationEvent> list) {
        InstabugInvocationEvent instabugInvocationEvent = InstabugInvocationEvent.SHAKE;
        InstabugInvocationEvent instabugInvocationEvent2 = InstabugInvocationEvent.SCREENSHOT;
        InstabugInvocationEvent instabugInvocationEvent3 = InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT;
        if (list.size() == 1) {
            return list.get(0);
        }
        if (list.contains(instabugInvocationEvent)) {
            return instabugInvocationEvent;
        }
        if (list.contains(instabugInvocationEvent2)) {
            return instabugInvocationEvent2;
        }
        if (list.contains(instabugInvocationEvent3)) {
            return instabugInvocationEvent3;
        }
        return InstabugInvocationEvent.FLOATING_BUTTON;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the settings array, so callers cannot add
     * or remove entries.
     */
    public static List<InstabugInvocationEvent> getInvocationEvents() {
        return Arrays.asList(SettingsProvider.getInstance().getInvocationEvents());
    }
}
