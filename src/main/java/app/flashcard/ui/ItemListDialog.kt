/*
 * Shows a dialog listing items, with a definition id taken from its arguments. onViewCreated
 * builds the presenter from a Dagger component, binds it and asks it to load data for that id;
 * setFlashcardSets then fills the RecyclerView adapter. Clicking a type 1 item opens
 * FlashcardCreateDialog on the host DefinitionFragment, and any other type goes to the presenter.
 * itemSuccessfullyAdded acts on the host according to the item type, often after a 200 ms delay.
 */
package app.flashcard.ui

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
import app.callbacks.FragmentTaskRunnable
import com.galvenor.fluentu.databinding.AddWordListBinding
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent
import com.galvenor.fluentu.ui.wordlookup.add_word.view.IAddWordView
import com.galvenor.fluentu.FluentUApplication
import definitions.DefinitionFragment
import definitions.DefinitionListener
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment
import javax.inject.Inject
import com.galvenor.fluentu.ui.wordlookup.add_word.model.AddWordItem
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter

class ItemListDialog : DialogFragment(), IAddWordView, OnAddItemClickListener {

    var listener: DefinitionListener? = null

    /**
     * Marked for injection but assigned directly in onViewCreated.
     */
    @Inject
    lateinit var presenter: IAddWordPresenter

    lateinit var binding: AddWordListBinding
    lateinit var adapter: ItemAdapter

    /**
     * Throws when the fragment is not attached to an activity.
     */
    override fun provideContext(): Context = activity!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the dialog before it is shown and before content is set, which
        // requestFeature needs.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddWordListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is unbound here, before the view and the listener are released.
        presenter.unbindView()
        listener = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val component = DaggerWordLookupComponent.builder()
                .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
                .build()

        presenter = component.addWordPresenter()

        binding.rvAddTo.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        binding.rvAddTo.adapter = adapter
        // Routes adapter item clicks to onItemClick.
        adapter.listener = this

        presenter.bindView(this)
        // Without arguments, no data is loaded and the list stays empty.
        if (arguments != null) {
            presenter.loadData(arguments!!.getLong(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY))
        }
    }

    override fun setFlashcardSets(itemList: List<AddWordItem>) {
        adapter.items = itemList
        // Replaces the whole list and redraws every row.
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: AddWordItem) {
        // Every type other than 1 goes to the presenter.
        when (item.type) {
            1 -> {
                if (listener != null) {
                    // Close the open dialog before showing the flashcard creation dialog
                    val fragment = listener as DefinitionFragment
                    // Only a visible host dialog is dismissed before the new one opens.
                    if (fragment.simpleDialog != null &&
                            fragment.simpleDialog!!.isVisible) {
                        fragment.simpleDialog!!.dismiss()
                    }

                    // Reads the id from the host fragment's arguments rather than from this
                    // dialog's, and throws if the host has none.
                    val definitionId = fragment.arguments!!.getLong(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY)
                    val dialog = FlashcardCreateDialog()
                    dialog.arguments = Bundle().apply {
                        putLong(FlashcardCreateDialog.ARG_DEFINITION_ID, definitionId)
                    }
                    // The host keeps a reference to the new dialog and becomes its listener, so
                    // onTermSubmitted reaches the host.
                    fragment.lookupDialog = dialog
                    dialog.listener = fragment
                    // Shown on the activity's fragment manager with an empty tag, and skipped when
                    // the host has no activity.
                    if (fragment.activity != null) {
                        dialog.show(fragment.activity!!.supportFragmentManager, "")
                    }
                }
            }

            else -> presenter.processFlashcardSetSelection(item)
        }
    }

    override fun itemSuccessfullyAdded(item: AddWordItem) {
        // Types other than 2, 3 and 4 do nothing.
        when (item.type) {
            3 -> {
                if (listener != null) {
                    // The item's name is passed to showDialogDelayed on the host.
                    val text = item.name
                    val fragment = listener as DefinitionFragment
                    fragment.showDialogDelayed(text)
                }
            }

            2 -> {
                if (listener != null) {
                    val fragment = listener as DefinitionFragment
                    // This branch dismisses the host dialog without checking whether it is
                    // visible.
                    if (fragment.simpleDialog != null) {
                        fragment.simpleDialog!!.dismiss()
                    }

                    // The handler and switchTask are created once and stored on the host, then
                    // reused for each later post, 200 ms ahead.
                    var handler = fragment.handler
                    if (handler == null) {
                        handler = Handler()
                        fragment.handler = handler
                        fragment.switchTask = FragmentTaskRunnable(fragment, 5)
                    }
                    handler.postDelayed(fragment.switchTask, 200)
                }
            }

            4 -> {
                if (listener != null) {
                    val fragment = listener as DefinitionFragment
                    if (fragment.simpleDialog != null &&
                            fragment.simpleDialog!!.isVisible) {
                        fragment.simpleDialog!!.dismiss()
                    }

                    // A new Handler is made for each post, and the lambda keeps the host until it
                    // runs 200 ms later.
                    Handler().postDelayed({
                        fragment.launchVideoLookup()
                    }, 200)
                }
            }
        }
    }

    companion object {

        /**
         * Stores the id under the key that onViewCreated reads back.
         */
        fun newInstance(definitionId: Long): ItemListDialog {
            val dialog = ItemListDialog()
            val args = Bundle().apply {
                putLong(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY, definitionId)
            }
            dialog.arguments = args

            return dialog
        }
    }
}
