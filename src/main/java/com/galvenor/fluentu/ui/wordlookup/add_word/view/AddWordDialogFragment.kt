package com.galvenor.fluentu.ui.wordlookup.add_word.view

import adapters.ItemAdapter
import com.galvenor.fluentu.ui.wordlookup.add_word.OnAddItemClickListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvenor.fluentu.databinding.AddWordListBinding
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.ui.wordlookup.AddWordCallback
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment
import javax.inject.Inject
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter

/**
 * Dialog listing the places a definition can be added to; the host sets addWordCallback, which
 * hears of each add and of a request for a new flashcard set.
 */
class AddWordDialogFragment : DialogFragment(), IAddWordView, OnAddItemClickListener {

    var addWordCallback: AddWordCallback? = null

    @Inject
    lateinit var presenter: IAddWordPresenter

    lateinit var binding: AddWordListBinding
    lateinit var adapter: ItemAdapter

    /**
     * Throws if read while detached, since activity is null then.
     */
    override fun provideContext(): Context = activity!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the dialog's content is set, so it happens here rather than in
        // onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddWordListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unsubscribes and drops the listener before the view goes, so late presenter results or
        // clicks cannot reach a destroyed host.
        presenter.unbindView()
        addWordCallback = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val component = DaggerWordLookupComponent.builder()
                .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
                .build()

        // Overwrites any injected presenter with one from a fresh component built per view
        // creation.
        component.inject(this)

        binding.rvAddTo.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        binding.rvAddTo.adapter = adapter
        adapter.listener = this

        presenter.bindView(this)
        // Without arguments nothing is loaded and the list stays empty.
        if (arguments != null) {
            presenter.loadData(arguments!!.getLong(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY))
        }
    }

    override fun setFlashcardSets(itemList: List<AddWordItem>) {
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }

    /**
     * Kind 1 swaps the host's open dialog for a flashcard creation dialog; every other kind is
     * handed to the presenter.
     */
    override fun onItemClick(item: AddWordItem) {
        when (item.type) {
            1 -> {
                // The host closes this dialog and opens the flashcard set creation dialog.
                addWordCallback?.createNewFlashcardSet()
            }

            else -> presenter.processFlashcardSetSelection(item)
        }
    }

    /**
     * Kinds 3, 2 and 4 act on the host; any other kind is ignored.
     */
    override fun itemSuccessfullyAdded(item: AddWordItem) {
        when (item.type) {
            3 -> addWordCallback?.wordAddedToFlashcardSet(item.name)

            // The host closes this dialog and reports the add after 200 ms.
            2 -> addWordCallback?.wordAddedToVocab()

            4 -> addWordCallback?.wordAddedToAlreadyKnown()
        }
    }

    companion object {

        /**
         * Stores the id under the key the host also reads.
         */
        fun newInstance(definitionId: Long): AddWordDialogFragment {
            val dialog = AddWordDialogFragment()
            val args = Bundle().apply {
                putLong(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY, definitionId)
            }
            dialog.arguments = args

            return dialog
        }
    }
}
