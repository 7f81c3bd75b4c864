/*
 * Lists one content's rows in a RecyclerView and lets a tester pick question types for each row
 * before starting a quiz. The presenter fills the list through setItems. Tapping a caption or
 * definition row opens the detail screen and remembers the row's position, and the types that come
 * back are written into the adapter. The start menu item hands the selected rows to the presenter,
 * and startLearn opens learn mode for a result only so this screen can finish once learn mode
 * returns.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityCheatModeBinding;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import timber.log.Timber;

/**
 * Debug screen that lists the words, definitions or captions of one content. Tapping a row opens
 * CheatModeDetailActivity to pick the question types for it; "start" builds a quiz session from
 * the picked rows and opens learn mode, and this screen closes when learn mode returns.
 */
public class CheatModeActivity extends GenericToolbarActivity implements CheatModeView,
        CheatModeItemsAdapter.OnItemClickListener {

    /**
     * Extras written by createIntent and read back in onCreate; a missing id reads as 0.
     */
    public static final String CONTENT_TYPE_KEY = "content_type";
    public static final String CONTENT_ID_KEY = "content_id";

    /** Detail types of CheatModeDetailActivity: 0 a caption, 1 a definition. */
    private static final int DETAIL_CAPTION = 0;
    private static final int DETAIL_DEFINITION = 1;
    /**
     * Item id given to the start action in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_START = 1;

    @Inject
    public CheatModePresenter cheatModePresenter;

    public ActivityCheatModeBinding binding;
    private CheatModeItemsAdapter adapter;
    private String contentType;
    private long contentId;
    /**
     * Adapter position of the row whose detail screen is open, or -1 when none is open; it is set
     * just before launching and reset after every detail result, cancelled ones included.
     */
    private int detailPosition = -1;

    /**
     * Both launchers are field initializers because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The detail screen returns the picked question types for the row it was opened
                // for.
                if (result.getResultCode() == RESULT_OK && result.getData() != null && detailPosition > -1) {
                    // The list sits under "string_array" inside a bundle extra with the same key;
                    // a missing bundle or list is passed on as an empty list, never null. A
                    // cancelled result skips this branch and leaves the row's picks as they were.
                    Bundle bundle = result.getData().getBundleExtra("string_array");
                    ArrayList<Integer> questions = bundle != null ? bundle.getIntegerArrayList("string_array") : null;
                    adapter.setChecked(detailPosition, questions != null ? questions : new ArrayList<>());
                }
                detailPosition = -1;
            });

    /**
     * Whatever learn mode returns, cancelled or not, this screen closes.
     */
    private final ActivityResultLauncher<Intent> learnLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Timber.d("Start activity result");
                finish();
            });

    public static Intent createIntent(Context context, String contentType, long contentId) {
        Intent intent = new Intent(context, CheatModeActivity.class);
        intent.putExtra(CONTENT_TYPE_KEY, contentType);
        intent.putExtra(CONTENT_ID_KEY, contentId);
        return intent;
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivityCheatModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger-android expects, so cheatModePresenter
        // is set before anything below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initBackButton();

        contentType = getIntent().getStringExtra(CONTENT_TYPE_KEY);
        contentId = getIntent().getLongExtra(CONTENT_ID_KEY, 0L);
        setToolBarTitle(contentType);

        // Starts empty; setItems later swaps in a new adapter with the loaded rows.
        adapter = new CheatModeItemsAdapter(new ArrayList<>(), this);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(this));
        binding.rvItems.setAdapter(adapter);

        // fab1 also shows the busy state of quiz generation: starting a quiz disables it, and only
        // hideProgress enables it again.
        binding.fab1.setOnClickListener(v -> cheatModePresenter.loadWords());
        binding.fab2.setOnClickListener(v -> cheatModePresenter.loadDefinitions());
        binding.fab3.setOnClickListener(v -> cheatModePresenter.loadCaptions());
        binding.fab4.setOnClickListener(v -> cheatModePresenter.exportDatabase());
        binding.fab5.setOnClickListener(v -> startActivity(new Intent(this, CheatSettingsActivity.class)));

        // The view is bound before the first load so the presenter has somewhere to deliver rows.
        cheatModePresenter.bindView(this);
        cheatModePresenter.loadObveNia(contentId);
    }

    @Override
    protected void onDestroy() {
        cheatModePresenter.unbindView();
        cheatModePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_START, Menu.NONE, R.string.start_quiz)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_START) {
            List<CheatItem> selected = adapter.getSelectedItems();
            // Nothing is started until at least one row has picked question types.
            if (!selected.isEmpty()) {
                binding.fab1.setEnabled(false);
                cheatModePresenter.generateQuestionsAndStart(selected);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setItems(List<CheatItem> items) {
        // A new adapter over a copy of the list replaces the old one, so later setChecked,
        // getSelectedItems and the toast counts all go to these rows.
        adapter = new CheatModeItemsAdapter(new ArrayList<>(items), this);
        binding.rvItems.setAdapter(adapter);
    }

    @Override
    public void definitionsLoaded() {
        // The toast shows only the current row count; wordsLoaded and captionsLoaded do the same.
        Toast.makeText(this, String.valueOf(adapter.getItemCount()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void captionsLoaded() {
        Toast.makeText(this, String.valueOf(adapter.getItemCount()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void wordsLoaded() {
        Toast.makeText(this, String.valueOf(adapter.getItemCount()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLearn() {
        // Launched through learnLauncher so that its result callback finishes this screen.
        learnLauncher.launch(LearnModeActivity.createIntent(contentId, this, contentType, false, false));
    }

    @Override
    public void hideProgress() {
        binding.fab1.setEnabled(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Opens the question-type picker for a caption or definition row, passing the types already
     * picked for it.
     */
    public void openDetail(CheatItem item, int position) {
        // Word rows open no detail screen: the method returns before detailPosition is touched.
        int type;
        if (item.getItem() instanceof FCaption) {
            type = DETAIL_CAPTION;
        } else if (item.getItem() instanceof FDefinition) {
            type = DETAIL_DEFINITION;
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        // putIntegerArrayList needs an ArrayList, and the copy keeps the row's own list out of the
        // bundle.
        bundle.putIntegerArrayList("string_array", new ArrayList<>(item.getQuestionList()));
        // Set before launch so the result callback knows which row to update; for example, tapping
        // row 3 and then picking types writes them into row 3.
        detailPosition = position;
        detailLauncher.launch(CheatModeDetailActivity.Launcher.createIntent(this, item.getId(), bundle, type));
    }

    @Override
    public void onItemClick(CheatItem item, int position) {
        // Every row click from the adapter ends here; the typed overloads below do nothing.
        openDetail(item, position);
    }

    @Override
    public void onItemClick(FCaption item, int position) {
    }

    @Override
    public void onItemClick(FDefinition item, int position) {
    }

    @Override
    public void onItemClick(FWord item, int position) {
    }
}
