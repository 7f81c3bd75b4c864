/*
 * Pager adapter that builds one example page per ExampleViewModel. Each page is an
 * ExampleAudioButton inflated from a layout chosen by the media URL and compactLayout, holding a
 * caption whose word views depend on the user's language. Page events are routed back through this
 * adapter to wordActionListener. Once enableCaptions sets captionsVisible, translations are shown
 * on attached pages and on pages built later. Each page is tagged with its position, so
 * replayCurrentItem, refreshItems and destroyItem can find it with findViewWithTag.
 */
package app.learn.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewWq;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

import app.learn.tasks.UiTask;
import app.learnmode2.ActionClickListener;
import app.learnmode2.ExampleAudioButton;
import app.learnmode2.ExampleRowView;
import app.learnmode2.ViewClickListener;
import app.learnmode2.WordClickListener;
import app.ui.word.AltWordItemView;
import app.ui.word.SimpleWordItemView;
import app.ui.word.WordItemView;
import app.ui2.ViewUpdateRunnable;
import app.base.ScreenClickRouter;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import java.util.List;

import logging.Logger2;

public class PagerController extends PagerAdapter implements ExampleRowView.Listener {

	/**
	 * Set only by enableCaptions and never cleared here; forces the translation line visible on
	 * pages built afterwards.
	 */
	public boolean captionsVisible;
	/**
	 * Handed to each page and its caption; for Chinese it selects the PINYIN word view type.
	 */
	public final boolean obreFen;
	/**
	 * Chooses the compact layout only when a media URL is present; with an empty URL the no-media
	 * layout is used regardless.
	 */
	public boolean compactLayout;
	/**
	 * Called from instantiateItem with each position built, which can be a neighbouring page that
	 * the pager creates ahead of time rather than the visible one.
	 */
	public PageListener pageListener;
	public AppPreferences settings;

	public interface PageListener {
		void onPageSelected(int position);
	}

	public Context context;
	public List<ExampleViewModel> exampleViewModels;
	public ExampleRowView.Listener wordActionListener;
	/**
	 * Poster URL shared by every page; an empty or null value selects the no-media layout and
	 * skips the poster and icons.
	 */
	public final String mediaUrl;

	/**
	 * models must be non-null, since its size is logged immediately; the list reference is stored
	 * as given.
	 */
	public PagerController (FragmentActivity activity, List<ExampleViewModel> models, String mediaUrl, ExampleRowView.Listener listener, boolean flag) {
		context = activity;
		this.mediaUrl = mediaUrl;
		wordActionListener = listener;
		obreFen = flag;
		settings = AppPreferences.getInstance ();
		Logger2.log ("WordQuestionAdapter: exampleViewModels %s", models.size ());
		exampleViewModels = models;
	}

	/**
	 * Builds and attaches the page for position and returns the page view itself as the key, which
	 * is what isViewFromObject compares against.
	 */
	@Override
	@NonNull
	public Object instantiateItem (@NonNull ViewGroup container, int position) {
		Logger2.log ("instantiateItem: %s", position);
		Context context = container.getContext ();
		ExampleAudioButton view = new ExampleAudioButton (context);
		view.setObreFen (obreFen);
		if (exampleViewModels.size () > 0) {
			long definitionId = exampleViewModels.get (position).getDefinitionId ();
			ExampleViewModel model = exampleViewModels.get (position);
			// For example, an empty mediaUrl gives item_example_no_media; a non-empty URL with
			// compactLayout true gives item_example_compact, otherwise item_example.
			int layoutId = TextUtils.isEmpty (mediaUrl) ? R.layout.item_example_no_media : compactLayout ? R.layout.item_example_compact : R.layout.item_example;
			View.inflate (view.getContext (), layoutId, view);
			view.caption = (CaptionViewWq) view.findViewById (R.id.caption_view);
			view.drawee = (SimpleDraweeView) view.findViewById (R.id.poster_image);
			view.normalSpeechButton = (ImageView) view.findViewById (R.id.play_button);
			// Button ids derive only from the pronounce text ("slow" is prefixed for the slow
			// button), so pages with the same text get the same ids.
			view.normalSpeechButton.setId (Math.abs (model.getPronounceText ().hashCode ()));
			view.normalSpeechButton.setOnClickListener (new ActionClickListener (view, 0));
			view.slowSpeechButton = (ImageView) view.findViewById (R.id.play_slow_button);
			view.slowSpeechButton.setId (Math.abs (("slow" + model.getPronounceText ()).hashCode ()));
			view.slowSpeechButton.setOnClickListener (new ScreenClickRouter (view, 2));
			if (!TextUtils.isEmpty (mediaUrl)) {
				// These views exist only in the media layouts; without a URL primaryIcon stays
				// null, which later skips the content-icon block.
				view.primaryIcon = (ImageView) view.findViewById (R.id.poster_overlay);
				view.secondaryIcon = (ImageView) view.findViewById (R.id.content_type_icon);
			}
			view.caption.setOnClickListener (new WordClickListener (view, definitionId));
			view.caption.setObreFen (view.obreFen);
			CaptionViewWq caption = view.caption;
			CaptionWordsViewModel captionWords = model.getCaptionWordsViewModel ();
			long captionDefinitionId = model.getDefinitionId ();
			caption.caption = captionWords;
			caption.llDefinitionsContainer.removeAllViews ();
			// An empty English translation hides the line, but when captionsVisible is set the
			// next line shows it again even with no text.
			if (TextUtils.isEmpty (captionWords.getEnglish ())) caption.tvTranslation.setVisibility (View.GONE);
			else caption.tvTranslation.setText (captionWords.getEnglish ());
			if (captionsVisible) caption.tvTranslation.setVisibility (View.VISIBLE);
			String language = settings.getUserLang ();
			// Japanese users get a fixed 10.33dp top margin on the translation line.
			if (LanguageUtils.isJapanese (language)) {
				ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins (0, TextUtils2.dpToPx (10.33f, caption.getResources ().getDisplayMetrics ()), 0, 0);
				caption.tvTranslation.setLayoutParams (params);
			}
			List<WordViewModel> words = captionWords.getWordViewModels ();
			int size = words.size ();
			int index = 0;
			// A run of consecutive words sharing the example's definition id gets one view, for
			// its last word. For example, ids [7,7,3] with definition 7 skip the first 7, since
			// the next is also 7, and add views for the second 7 and for the 3.
			while (index < size) {
				WordViewModel word = words.get (index);
				index++;
				// consecutive words of the example's own definition share one view
				if (index >= size || word.getDefinitionId () != words.get (index).getDefinitionId ()
						|| word.getDefinitionId () != captionDefinitionId) {
					WordItemView wordView;
					// Any language other than these three gets the plain WordItemView.
					switch (language) {
						case "korean":
							wordView = new SimpleWordItemView (caption.getContext ());
							break;
						case "japanese":
							wordView = new AltWordItemView (caption.getContext ());
							break;
						case "chinese": {
							// When obreFen is false, an entry "Traditional Chinese" in the hidden
							// subtitle list yields SIMPLIFIED; otherwise TRADITIONAL is used.
							List<String> variants = settings.getHiddenSubtitleList ();
							// The obreFen flag takes precedence over the stored variant list.
							LearnModeChineseDefinitionView.ChineseType type = caption.obreFen
									? LearnModeChineseDefinitionView.ChineseType.PINYIN
									: variants.contains ("Traditional Chinese")
									? LearnModeChineseDefinitionView.ChineseType.SIMPLIFIED
									: LearnModeChineseDefinitionView.ChineseType.TRADITIONAL;
							wordView = new LearnModeChineseDefinitionView (caption.getContext (), type);
							break;
						}
						default:
							wordView = new WordItemView (caption.getContext ());
							break;
					}
					// Each word view is inflated, added to the container, bound with the example's
					// definition id, given the caption's click listener, and tagged with its word
					// model.
					wordView.inflateLayout (word.isRemoveSpace ());
					caption.llDefinitionsContainer.addView (wordView);
					wordView.bindWord (word, captionDefinitionId, true);
					wordView.setOnClickListener (caption.clickListener);
					wordView.setTag (word);
				}
			}
			// Both buttons carry the model as their tag. Only the slow button also gets
			// tag_drawable_resource, which ImageLoadTask reads to pick ic_play_alt over
			// ic_play_speed.
			view.normalSpeechButton.setTag (model);
			view.slowSpeechButton.setTag (model);
			view.slowSpeechButton.setTag (R.id.tag_drawable_resource, Boolean.TRUE);
			if (!TextUtils.isEmpty (mediaUrl)) {
				// Fresco loads the poster from mediaUrl and plays it automatically if it is
				// animated.
				view.drawee.setController (Fresco.newDraweeControllerBuilder ()
						.setImageRequest (ImageRequest.fromUri (mediaUrl))
						.setAutoPlayAnimations (true)
						.build ());
			}
			if (view.primaryIcon != null) {
				// Only CC examples backed by a CCViewModel show the content-type icon and get a
				// clickable poster; content type "video" gets the video icon, and any other type
				// gets the default icon.
				if (model.isCcExample () && model instanceof CCViewModel) {
					CCViewModel ccModel = (CCViewModel) model;
					if ("video".equals (ccModel.getContentType ())) {
						view.secondaryIcon.setImageDrawable (ContextCompat.getDrawable (view.getContext (), R.drawable.ic_content_video));
					} else {
						view.secondaryIcon.setImageDrawable (ContextCompat.getDrawable (view.getContext (), R.drawable.ic_content_default));
					}
					view.secondaryIcon.setVisibility (View.VISIBLE);
					view.drawee.setOnClickListener (new ViewClickListener (0, view, ccModel));
				} else if (view.secondaryIcon != null) {
					view.secondaryIcon.setVisibility (View.GONE);
				}
			}
			// Queues a ViewUpdateRunnable of kind 1 to run later on the page's UI thread.
			view.post (new ViewUpdateRunnable (view, 1));
		}
		// The tag is set even when the model list is empty, so every attached page can be looked
		// up by position.
		view.setTag (position);
		view.setWordActionListener (this);
		container.addView (view);
		if (pageListener != null) pageListener.onPageSelected (position);
		return view;
	}

	@Override
	public boolean isViewFromObject (@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@Override
	public int getCount () {
		return exampleViewModels.size ();
	}

	/**
	 * The flag is set before the null check, so future pages show translations even when no models
	 * exist; after that, every current child of the pager is shown with its translation.
	 */
	public void enableCaptions (LoopViewPager pager) {
		captionsVisible = true;
		if (exampleViewModels == null) return;
		for (int index = 0; index < pager.getChildCount (); index++) {
			ExampleAudioButton exView = (ExampleAudioButton) pager.getChildAt (index);
			if (exView != null) exView.caption.tvTranslation.setVisibility (View.VISIBLE);
		}
	}

	/**
	 * Finds the current page by its position tag and posts a UiTask of kind 1 to it; does nothing
	 * if the pager is null or that page is not attached.
	 */
	public static void replayCurrentItem (LoopViewPager pager) {
		if (pager == null) return;
		int currentIndex = pager.getCurrentItem ();
		ExampleRowView view = pager.findViewWithTag (currentIndex);
		if (view != null) {
			view.post (new UiTask (view, 1));
		}
	}

	/**
	 * This and the next two callbacks forward page events to wordActionListener and drop them when
	 * it is null.
	 */
	@Override
	public void onCcClicked (CCViewModel ccViewModel) {
		if (wordActionListener != null) wordActionListener.onCcClicked (ccViewModel);
	}

	@Override
	public void onSpeechRequested (String text, int layoutId, String language, boolean isDefinition) {
		if (wordActionListener != null) wordActionListener.onSpeechRequested (text, layoutId, language, isDefinition);
	}

	@Override
	public void onWordClicked (WordViewModel word) {
		if (wordActionListener != null) wordActionListener.onWordClicked (word);
	}

	/**
	 * Re-enables the speech buttons of each model's page that is currently attached, looked up by
	 * position tag; detached positions are skipped.
	 */
	public void refreshItems (LoopViewPager pager) {
		if (exampleViewModels == null) return;
		for (int index = 0; index < exampleViewModels.size (); index++) {
			ExampleRowView row = (ExampleRowView) pager.findViewWithTag (index);
			if (row != null) row.enableSpeechButtons ();
		}
	}

	@Override
	public void destroyItem (@NonNull ViewGroup container, int position, @NonNull Object object) {
		Logger2.log ("destroyItem: %s", position);
		// With captions on, the leaving page's translation is made visible before the page is
		// removed; the cast requires the page object to be a LinearLayout.
		if (captionsVisible) {
			View view = container.findViewWithTag (position);
			if (view != null) {
				ExampleAudioButton exView = (ExampleAudioButton) view;
				exView.caption.tvTranslation.setVisibility (View.VISIBLE);
			}
		}
		container.removeView ((LinearLayout) object);
	}
}
