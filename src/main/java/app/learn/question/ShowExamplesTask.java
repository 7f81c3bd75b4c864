/*
 * Runnable that performs one of three UI jobs selected by kind, casting target and argument to the
 * types that job needs. Kind 0 connects a word-question fragment's pager to a new PagerController
 * over a list of examples. Kind 1 fills a pricing screen's annual and monthly plan views from
 * subscription info. Any other kind builds a tooltip anchored to a view in a definition fragment
 * and shows it. A kind paired with the wrong objects fails with a ClassCastException when run.
 */
package app.learn.question;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.PricingPlanView;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;

import callbacks.PagerCallback;
import app.databinding.WordQuestionBinding;
import com.mimedor.tooltip.TooltipDemo;

import definitions.DefinitionFragment;
import definitions.SessionCallback;

import java.util.Iterator;
import java.util.List;

public final class ShowExamplesTask implements Runnable {

	/**
	 * 0 selects the pager setup, 1 the pricing setup, and any other value the tooltip.
	 */
	public final int kind;
	public final Object target;
	public final Object argument;

	public ShowExamplesTask(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	public final void run() {
		switch (this.kind) {
			case 0:
				WordQuestionFragment fragment = (WordQuestionFragment) this.target;
				List list = (List) this.argument;
				WordQuestionBinding binding = fragment.binding;
				// The pager is given the content's measured height, so the content should already
				// be measured; before measurement this height is 0.
				binding.pager.parentMesher = binding.content.getMeasuredHeight();
				binding.pager.onLayoutHeightCall = new PagerCallback(fragment, 1);
				FragmentActivity activity = fragment.getActivity();
				WordQuestionPresenter presenter = fragment.presenter;
				fragment.getArguments().getLong("definition_id_bundle", -1);
				String posterPath = presenter.getPosterPath();
				boolean wordEntity = fragment.presenter.isWordEntity();
				fragment.pagerController = new PagerController(activity, list, posterPath, fragment, wordEntity);
				// Set before the adapter is attached, so every page the pager builds uses the
				// compact layout.
				fragment.pagerController.compactLayout = true;
				binding.indicator.setItems(list.size());
				binding.pager.setAdapter(fragment.pagerController);
				binding.pager.requestLayout();
				binding.pager.setOnPageChangeListener(fragment);
				return;
			case 1:
				PricingActivity pricingActivity = (PricingActivity) this.target;
				List list2 = (List) this.argument;
				Iterator it = list2.iterator();
				while (it.hasNext()) {
					SubscriptionInfo subscriptionInfo = (SubscriptionInfo) it.next();
					// A product id containing "annual" fills the annual view, and any other id
					// fills the monthly view, so if several non-annual items arrive, each
					// overwrites the monthly view and the last one wins.
					PricingPlanView pricingPlanView = subscriptionInfo.getProductId().contains("annual") ? pricingActivity.binding.ppvAnnual : pricingActivity.binding.ppvMonthly;
					pricingPlanView.setSubscription(subscriptionInfo);
					pricingPlanView.setActive(subscriptionInfo.isTrialEligible());
					// A plan not reported as monthly gets both its view and the monthly card
					// inside it disabled.
					if (!subscriptionInfo.isMonthly()) {
						pricingPlanView.setEnabled(false);
						pricingPlanView.binding.ppvMonthlyCard.setEnabled(false);
					}
					pricingPlanView.invalidate();
				}
				return;
			default:
				DefinitionFragment definitionFragment = (DefinitionFragment) this.target;
				View view = (View) this.argument;
				if (definitionFragment.getActivity() != null) {
					Activity context = definitionFragment.getActivity();
					TooltipDemo.Builder builder = new TooltipDemo.Builder(context);
					builder.anchorView(view);
					// lockPremium flips the arrow position (the balloon turns its arrow with it).
					builder.attachDirection(definitionFragment.lockPremium ? 2 : 1);
					builder.arrowDrawable(R.drawable.balloon_overlay_unified);
					builder.attachAlignment(3);
					builder.buttonId(R.id.balloon_container);
					builder.contentView(R.layout.layout_balloon_small, R.id.balloon_text);
					builder.arrowRotation(definitionFragment.lockPremium ? 0 : 180);
					builder.arrowMargin((int) definitionFragment.getContext().getResources().getDimension(R.dimen.normal_gap));
					builder.text(definitionFragment.contentHelper.getTooltipText(definitionFragment.getActivity(), "CNSE"));
					builder.callback(new SessionCallback(definitionFragment));
					definitionFragment.tooltip = builder.build();
				}
				// The tooltip is shown only while the activity exists and is not finishing; in
				// that case the tooltip field holds the tooltip just built above.
				if (definitionFragment.getActivity() != null && !definitionFragment.getActivity().isFinishing()) {
					definitionFragment.tooltip.showAsDropDown(0);
				}
		}
	}
}
