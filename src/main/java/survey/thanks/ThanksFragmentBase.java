/*
 * Builds the thanks screen shown after a survey. onCreate binds a ThanksPresenter to this
 * fragment. initViews then finds the image, title and subtitle views, fills their texts from the
 * Survey stored in the "key_survey" argument, colours them, sets the powered-by container and
 * registers ThanksAnimationListener to animate them. Text lookups go through the presenter's weak
 * view reference back to this fragment's own ThanksView methods. The listener reads the public
 * view fields directly. All of this setup is skipped when the layout lacks any of the three views.
 */
package survey.thanks;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.DataInteractor;
import com.instabug.survey.ui.SurveyActivity;

import base.PricingPresenter;

import views.ViewHider;

import utils.DrawableUtils;
import utils.LocalizedStrings;
import utils.TextPlaceholders;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

import compat.ColorHelper;
import layouts.LayoutUtils;
import surveys.SurveyPresenter;
import core.LocaleUtils;

public abstract class ThanksFragmentBase extends PricingPresenter<ThanksPresenter> implements ThanksView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in initViews and read by ThanksAnimationListener; null until then, or if the layout
     * has no such view.
     */
    public ImageView thanksImage;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Looked up in initViews after the texts are set; showPoweredByContainer acts only once this
     * is non-null.
     */
    public LinearLayout poweredByContainer;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initViews, which reads presenter.viewReference; if it is
        // null, the default title and subtitle string resources are shown instead.
        presenter = new ThanksPresenter(this);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        // Compared at the end of setup with the hosting activity presenter's interactor to decide
        // the image margin.
        DataInteractor primaryInteractor = DataInteractor.PRIMARY;
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);

        if (titleView != null && thanksImage != null && subtitleView != null) {
            // survey types: 0 custom, 1 the survey's own texts, 2 store rating
            String surveyThanksTitle = "";
            if (presenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                // The weak reference points back to this fragment; if it has been cleared,
                // surveyThanksTitle keeps its initial value.
                ThanksView thanksView = (ThanksView) ((WeakReference) presenter.viewReference).get();
                if (thanksView != null && survey != null) {
                    int surveyType = survey.getType();
                    switch (surveyType) {
                        case 0:
                            // Example: a type 0 survey with a null title passes "" into the
                            // custom-thanks title placeholder lookup.
                            String surveyTitle = survey.getTitle() != null ? survey.getTitle() : "";
                            surveyThanksTitle = TextPlaceholders.replace(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_TITLE, surveyTitle);
                            break;
                        case 1:
                            // May be null for type 1, and the check below then leaves the title
                            // view's existing text untouched.
                            surveyThanksTitle = survey.getTitle();
                            break;
                        case 2:
                            // Store rating: the localized default title is passed through the
                            // placeholder lookup for the store-rating key.
                            surveyThanksTitle =
                                    TextPlaceholders.replace(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE, thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_title));
                            break;
                    }
                }
                if (surveyThanksTitle != null && titleView != null) {
                    titleView.setText(surveyThanksTitle);
                }
            } else if (titleView != null) {
                titleView.setText(R.string.instabug_custom_survey_thanks_title);
            }

            poweredByContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);
            LayoutUtils.resetLayouts();

            String thanksSubtitle = "";
            // Mirrors the title logic with the subtitle keys and strings; a type outside 0 to 2
            // keeps the initial subtitle value.
            if (presenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                ThanksView thanksView = (ThanksView) ((WeakReference) presenter.viewReference).get();
                if (thanksView != null && survey != null) {
                    int surveyType = survey.getType();
                    switch (surveyType) {
                        case 0:
                            String subtitle = survey.getSubtitle() != null ? survey.getSubtitle() : "";
                            thanksSubtitle = TextPlaceholders.replace(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_SUBTITLE, subtitle);
                            break;
                        case 1:
                            thanksSubtitle = survey.getSubtitle();
                            break;
                        case 2:
                            String string = thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle);
                            thanksSubtitle = TextPlaceholders.replace(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE, string);
                            break;
                    }
                }
                if (thanksSubtitle != null && subtitleView != null) {
                    subtitleView.setText(thanksSubtitle);
                }
            } else if (subtitleView != null) {
                subtitleView.setText(R.string.instabug_custom_survey_thanks_subtitle);
            }

            // A light theme gets the primary colour for the title; any other theme gets white.
            titleView.setTextColor(LocaleUtils.getColorTheme() == InstabugColorTheme.InstabugColorThemeLight ? LocaleUtils.getPrimaryColor() :
                    ColorHelper.getColor(requireContext(), android.R.color.white));
            // Only the icon is tinted with the primary colour; the background drawable below gets
            // DrawableUtils.resetTint instead.
            thanksImage.setColorFilter(LocaleUtils.getPrimaryColor());

            if (getContext() != null) {

                // A null drawable leaves the image's current background in place.
                Drawable backgroundDrawable = ColorHelper.DrawableLoader.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (backgroundDrawable != null) {
                    DrawableUtils.resetTint(backgroundDrawable);
                    thanksImage.setBackgroundDrawable(backgroundDrawable);
                }
            }

            // the powered-by container is hidden when white labeling is enabled
            if (presenter != null) {
                Reference viewReference = (WeakReference) presenter.viewReference;
                if (viewReference != null) {
                    ThanksView thanksView = (ThanksView) viewReference.get();
                    if (thanksView != null) {
                        if (LocaleUtils.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                            thanksView.hidePoweredByContainer();
                        } else {
                            thanksView.showPoweredByContainer();
                        }
                    }
                }
            }

            if (getContext() != null) {

                // Title and subtitle use the same fly-in resource but are loaded as separate
                // instances, so each can carry its own start offset.
                Animation imageAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
                Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
                Animation subtitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

                // Staggers the entrance: the image starts first, the title 300 ms later and the
                // subtitle 400 ms later.
                titleAnimation.setStartOffset(300);
                subtitleAnimation.setStartOffset(400);


                if (titleView != null) {
                    // The animations start from the global layout callback once the views are laid
                    // out, not here.
                    titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ThanksAnimationListener(this, imageAnimation, titleAnimation, subtitleAnimation));
                }

            }

            // without a survey presenter the primary interactor is assumed
            if (getActivity() != null) {
                // Requires the host activity to be a SurveyActivity; any other host makes this
                // cast throw ClassCastException.
                SurveyPresenter activityPresenter = (SurveyPresenter) ((SurveyActivity) getActivity()).presenter;
                if ((activityPresenter != null ? activityPresenter.interactor : primaryInteractor) != null && thanksImage != null) {
                    SurveyPresenter currentPresenter = (SurveyPresenter) ((SurveyActivity) getActivity()).presenter;
                    // Only a PRIMARY interactor, or no activity presenter, gives the image a
                    // 16-pixel bottom margin; this needs the image's parent to use
                    // LinearLayout.LayoutParams.
                    if ((currentPresenter != null ? currentPresenter.interactor : primaryInteractor) == primaryInteractor) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 16);
                        thanksImage.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override
    public final String getLocalizedString(int resId) {
        // Uses the locale chosen by LocaleUtils rather than the context's default configuration.
        Locale locale = LocaleUtils.getLocale(getContext());
        return LocalizedStrings.getString(resId, getContext(), locale, null);
    }

    public final Survey getSurvey() {

        if (getArguments() != null) {
            // Deserializes the Survey on every call; returns null when there are no arguments.
            return (Survey) getArguments().getSerializable("key_survey");
        }
        return null;
    }

    @Override
    public final void hidePoweredByContainer() {
        // Finds the container again in the current view hierarchy rather than through the field;
        // does nothing before the view exists.
        if (getView() !=null){
            View pbiParent = getView();
            if (pbiParent != null) {
                View pboContainer = pbiParent.findViewById(R.id.instabug_pbi_container);
                if (pboContainer != null) pboContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showPoweredByContainer() {
        // Passes the cached container to ViewHider; a call before initViews has found it does
        // nothing.
        if (getContext() != null && poweredByContainer != null) {
            ViewHider.hide(getContext(),poweredByContainer);
        }
    }
}
