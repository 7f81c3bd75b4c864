/*
 * Dialog listing the places a looked-up word can be added to. onViewCreated injects the presenter
 * from a word-lookup component, sets up the list, binds the view and asks the presenter to load
 * data for the definition id from the arguments. The presenter answers with setFlashcardSets,
 * which refills the shared items list and refreshes the adapter. A tap goes to onItemClick, which
 * sends the new-set row to the host's AddWordCallback and every other row to the presenter. The
 * presenter reports success through itemSuccessfullyAdded, which is mapped to the matching
 * callback. The presenter is unbound with the view and destroyed with the fragment.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent
import com.galvenor.fluentu.databinding.AddWordListBinding
import com.galvenor.fluentu.databinding.ItemAddToBinding
import com.galvenor.fluentu.ui.wordlookup.AddWordCallback
import com.galvenor.fluentu.ui.wordlookup.add_word.OnAddItemClickListener
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem
import com.galvenor.fluentu.ui.wordlookup.add_word.model.FlashcardSetType
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter
import javax.inject.Inject

/**
 * Dialog listing where the looked-up word can go: a new flashcard set, My Vocab, Already Known or
 * one of the user's flashcard sets. Places that already hold the word are marked.
 */
class AddWordDialogFragment : DialogFragment(), IAddWordView, OnAddItemClickListener {

    companion object {
        /**
         * newInstance writes this key and onViewCreated reads it.
         */
        private const val DEFINITION_ID_KEY = "definition_id_bundle"

        fun newInstance(definitionId: Long): AddWordDialogFragment {
            // The id goes in the arguments rather than a constructor, so it is restored when the
            // system re-creates the fragment.
            return AddWordDialogFragment().apply {
                arguments = Bundle().apply { putLong(DEFINITION_ID_KEY, definitionId) }
            }
        }
    }

    @Inject
    lateinit var presenter: IAddWordPresenter
    /**
     * The host sets this after creation, and onDestroy clears it. Every use goes through ?., so
     * events are dropped while no callback is set.
     */
    private var addWordCallback: AddWordCallback? = null
    /**
     * Nulled in onDestroyView because the fragment can outlive its view.
     */
    private var binding: AddWordListBinding? = null
    /**
     * Backing list of ItemsAdapter. It lives on the fragment and is refilled in place by
     * setFlashcardSets.
     */
    private val items = mutableListOf<AddWordItem>()

    fun setAddWordCallback(callback: AddWordCallback?) {
        addWordCallback = callback
    }

    /**
     * The fragment must be attached when this is called; context!! throws otherwise.
     */
    override fun provideContext(): Context = context!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A window feature must be requested before content is set, so it is requested as the
            // dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddWordListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, before the first use of the lateinit presenter; any earlier call
        // would throw.
        DaggerWordLookupComponent.builder()
            .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
            .build()
            .inject(this)
        binding!!.rvAddTo.layoutManager = LinearLayoutManager(context)
        binding!!.rvAddTo.adapter = ItemsAdapter()
        // The view is bound before loadData, so the answer has a view to arrive at.
        presenter.bindView(this)
        // arguments must be present, as newInstance sets them; a missing key would read as 0.
        presenter.loadData(arguments!!.getLong(DEFINITION_ID_KEY))
    }

    override fun onDestroyView() {
        // The view link ends with the view, while presenter.onDestroy waits for onDestroy.
        presenter.unbindView()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        addWordCallback = null
        super.onDestroy()
    }

    override fun setFlashcardSets(addWordItems: List<AddWordItem>) {
        items.clear()
        items.addAll(addWordItems)
        // With no view, the ?. chain skips the refresh, but the list is still replaced.
        binding?.rvAddTo?.adapter?.notifyDataSetChanged()
    }

    override fun itemSuccessfullyAdded(item: AddWordItem) {
        // Only the three existing-place types are mapped to callbacks; any other type makes no
        // call.
        when (item.type) {
            FlashcardSetType.USER_VOCAB -> addWordCallback?.wordAddedToVocab()
            FlashcardSetType.ALREADY_KNOWN -> addWordCallback?.wordAddedToAlreadyKnown()
            FlashcardSetType.USER_FLASHCARD -> addWordCallback?.wordAddedToFlashcardSet(item.name)
        }
    }

    override fun onItemClick(addWordItem: AddWordItem) {
        // A place already holding the word is not offered again.
        if (addWordItem.isWordAdded) return
        // The new-set row never reaches the presenter; it goes only to the callback's
        // createNewFlashcardSet.
        if (addWordItem.type == FlashcardSetType.NEW_FLASHCARD_SET) {
            addWordCallback?.createNewFlashcardSet()
        } else {
            presenter.processFlashcardSetSelection(addWordItem)
        }
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {
        inner class Holder(val item: ItemAddToBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemAddToBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Every branch sets both the image and its visibility, so a reused holder never keeps the
         * previous row's icon.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.item.tvAddTo.text = item.name
            if (item.type == FlashcardSetType.NEW_FLASHCARD_SET) {
                holder.item.ivAddTo.setImageResource(R.drawable.ic_plus_sign)
                holder.item.ivAddTo.visibility = View.VISIBLE
            } else {
                holder.item.ivAddTo.setImageResource(R.drawable.ic_selected_on)
                // An existing place shows the check only when it already holds the word; the
                // new-set row always shows the plus.
                holder.item.ivAddTo.visibility = if (item.isWordAdded) View.VISIBLE else View.GONE
            }
            // Taps go through onItemClick, so its already-added check applies to every row.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
