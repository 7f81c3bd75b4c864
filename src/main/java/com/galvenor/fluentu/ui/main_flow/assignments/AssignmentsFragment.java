/*
 * Shows the user's assignments. After injection, onViewCreated builds the list, binds the fragment
 * to the presenter and asks it to load; the presenter answers through showAssignments, which
 * switches between an empty-view stub and the list and hands the items to the adapter. Progress is
 * requested only for completely visible rows: on resume, after each new list and when scrolling
 * stops. Progress events come back through updateItemProgress. A row click opens
 * ContentDetailActivity with shared-element transitions, and the empty view's clickable text asks
 * the hosting DrawerBridge to open browse.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerAssignmentsComponent;
import com.galvenor.fluentu.databinding.FragmentAssignmentsBinding;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.custom.listeners.EndlessRecyclerViewScrollListener;
import com.galvenor.fluentu.ui.custom.listeners.OnItemClickListener;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import com.galvenor.fluentu.ui.main_flow.drawer.DrawerBridge;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.rxbus.events.ContentProgressEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AssignmentsFragment extends Fragment implements IAssignmentsView, OnItemClickListener {

    @Inject
    IAssignmentsPresenter presenter;

    private LinearLayoutManager linearLayoutManager;
    private FragmentAssignmentsBinding binding;

    /**
     * Null until the first empty list inflates the stub, and cleared again in onDestroyView.
     */
    private View inflatedEmptyView;

    AssignmentsAdapter adapter;
    /**
     * Set in onAttach only when the host implements DrawerBridge; it stays null otherwise, which
     * the span click checks for.
     */
    DrawerBridge drawerBridge;

    @Inject
    ImageUrlBuilder imageUrlBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssignmentsBinding.inflate(inflater, container, false);
        // The activity is cast to MenuActivity only when the bottom menu is enabled; any other
        // host would throw ClassCastException here.
        if (FluentUApplication.enabledBottomMenu() && ((MenuActivity)getActivity()).getSupportActionBar()!=null) {
            ((MenuActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((MenuActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before initRecyclerView, because the adapter is built with the
        // injected imageUrlBuilder and the presenter is used right after.
        DaggerAssignmentsComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent(getContext()))
                .build()
                .inject(this);

        initRecyclerView();
        // The adapter exists before the presenter is bound and loads, since showAssignments writes
        // into it.
        presenter.bindView(this);
        presenter.loadData();
    }

    private void initRecyclerView() {

        adapter = new AssignmentsAdapter(imageUrlBuilder, getActivity());
        adapter.addOnItemClickListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvAssignments.setLayoutManager(linearLayoutManager);
        binding.rvAssignments.setAdapter(adapter);
        binding.rvAssignments.setHasFixedSize(true);
        // Only the scroll-state callback does work; onLoadMore is empty, so no further pages are
        // requested.
        binding.rvAssignments.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling settles, progress is requested for the completely visible range.
                // If no row is completely visible, both positions are -1 and loadProgress does
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                    loadProgress(firstVisibleItemPosition, lastVisibleItemPosition);
                }

            }

            @Override public void onLoadMore(int page, int totalItemsCount) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            drawerBridge = (DrawerBridge) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the adapter exists here; an empty adapter skips
        // the request.
        loadVisibleItemsProgress();
    }

    @Override
    public void onDestroyView() {
        // Drops references held across the view's lifetime; binding is cleared only after
        // super.onDestroyView.
        drawerBridge = null;
        inflatedEmptyView = null;
        adapter.removeOnItemClickListener();
        presenter.unbindView();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showAssignments(List<AssignmentModel> assignmentModels) {

        // A ViewStub inflates only once, so the first empty list sets the layout and inflates it,
        // and later lists toggle the inflated view. When there are items, either the inflated view
        // or the uninflated stub is hidden.
        if (assignmentModels.isEmpty()) {
            if (inflatedEmptyView == null) {
                binding.vsEmptyView.setLayoutResource(R.layout.view_assignments_empty_view);
                inflatedEmptyView = binding.vsEmptyView.inflate();
                spanGoToBrowse(inflatedEmptyView.findViewById(R.id.tvGoToBrowse));
            } else {
                inflatedEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (inflatedEmptyView != null) {
                inflatedEmptyView.setVisibility(View.GONE);
            } else {
                binding.vsEmptyView.setVisibility(View.GONE);
            }

        }

        binding.rvAssignments.setVisibility(assignmentModels.isEmpty() ? View.GONE : View.VISIBLE);

        adapter.setItems(assignmentModels);

        // Right after setItems the rows may not be laid out yet. Positions of -1 then fall back to
        // 0 to 7, eight rows, and loadProgress drops any index past the item count.
        loadVisibleItemsProgress();
    }

    private void loadVisibleItemsProgress() {
        if (adapter.getItemCount() > 0) {

            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

            if (firstVisibleItemPosition > -1 && lastVisibleItemPosition > -1) {
                loadProgress(firstVisibleItemPosition, lastVisibleItemPosition);
            } else loadProgress(0, 7);
        }
    }

    @Override
    public void onItemClick(int position, BrowseContentModel browseContentModel, View ivPreview, View tvTitleName, View ivPremium, View ivContentLearned, View ivContentLocked) {

        Pair<View, String> imagePair = Pair.create(ivPreview, getString(R.string.content_image_transition));
        Pair<View, String> titlePair = Pair.create(tvTitleName, getString(R.string.content_title_transition));

        ActivityOptionsCompat options;
        // The premium pair is added only when its marker is visible, giving three shared elements
        // instead of two.
        if (ivPremium.getVisibility() == View.VISIBLE) {
            Pair<View, String> premiumPair = Pair.create(ivPremium, getString(R.string.content_image_premium_transition));
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair, premiumPair, titlePair);
        } else options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair, titlePair);

        Intent intent = null;

        // Only Audio passes a JSON array of the presenter's audio ids. Flashcard and Video pass
        // null there, and any other type passes its type string as is.
        switch (browseContentModel.getContentType()) {
            case "Audio":
                intent = new ContentDetailActivity.Builder(browseContentModel.getId(), "Audio", new Gson().toJson(presenter.getAudiosIds()), false, null, null, true, false, 0).build(getContext());
                break;
            case "Flashcard":
                intent = new ContentDetailActivity.Builder(browseContentModel.getId(), "Flashcard", null, false, null, null, true, false, 0).build(getContext());
                break;
            case "Video":
                intent = new ContentDetailActivity.Builder(browseContentModel.getId(), "Video", null, false, null, null, true, false, 0).build(getContext());
                break;
            default:
                intent = new ContentDetailActivity.Builder(browseContentModel.getId(), browseContentModel.getContentType(), null, false, null, null, true, false, 0).build(getContext());
                break;
        }

        // setFlags replaces every flag the builder put on the intent with SINGLE_TOP alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The learned badge is hidden before the transition starts.
        ivContentLearned.setVisibility(View.GONE);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onPlaylist() {
    }

    @Override
    public void onRemoveClicked(BrowseContentModel browseContentModel) {
    }

    @Override
    public void onItemDownload(BrowseContentModel browseContentModel) {
    }

    @Override
    public void setFreeUserPlan(boolean freePlan) {
        adapter.setUserFreePlan(freePlan);
    }

    /**
     * Collects the models from first to last inclusive and skips indexes past the item count. A
     * negative bound or an empty result sends nothing to the presenter. For example, first 2 and
     * last 5 with 4 items sends rows 2 and 3.
     */
    private void loadProgress(int firstVisibleItemPosition, int lastVisibleItemPosition) {

        List<AssignmentModel> elements = new ArrayList<>();

        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i < adapter.getItemCount()) {
                    AssignmentModel element = adapter.getItem(i);
                    elements.add(element);
                }
            }

            if (elements.isEmpty()) return;

            presenter.loadProgress(elements);
        }

    }

    @Override
    public void updateItemProgress(ContentProgressEvent event) {

        List<FuProgress> fuProgresses = event.getFuProgresses();
        // Only the first record of the event is applied; any others are ignored.
        if (!fuProgresses.isEmpty()) {
            adapter.setProgresses(fuProgresses.get(0));
        }
    }

    private void spanGoToBrowse(TextView tvGoToBrowse) {
        String line = getString(R.string.empty_view_recently_used);
        SpannableString content = new SpannableString(line);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (drawerBridge != null) {
                    drawerBridge.navigateToBrowse(0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // show clickable text without underline
                ds.setUnderlineText(false);
                // The link is drawn in this grey instead of the theme's link colour.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_grey_a3a3a3));
            }
        };

        // The clickable range depends on the user's locale: characters 0 to 18 for Spanish, 1 to 2
        // for Chinese and 0 to 12 otherwise. A string shorter than the range end makes setSpan
        // throw IndexOutOfBoundsException.
        if (LanguageUtils.isSpanishLocale(presenter.getUserLocale()))
            content.setSpan(clickableSpan, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else if (LanguageUtils.isChineseLocale(presenter.getUserLocale()))
            content.setSpan(clickableSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            content.setSpan(clickableSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGoToBrowse.setText(content);
        // A ClickableSpan receives taps only with LinkMovementMethod; the transparent highlight
        // removes the pressed-state colour.
        tvGoToBrowse.setMovementMethod(LinkMovementMethod.getInstance());
        tvGoToBrowse.setHighlightColor(Color.TRANSPARENT);
    }
}
