/*
 * Dialog asking for the name of a new flashcard set. onViewCreated injects the presenter from the
 * word-lookup component, binds it, passes it the definition id from the arguments and wires two
 * buttons: Cancel dismisses, and Create trims the typed name. When the name is not empty, Create
 * starts the creation in the presenter and tells the host's AddWordCallback at once. The host is
 * told straight away because NewFlashcardSetView declares no call for the presenter to report back
 * through. The view link is dropped in onDestroyView and the presenter's work is disposed in
 * onDestroy.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.view

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent
import com.galvenor.fluentu.databinding.LayoutNewFlashcardSetBinding
import com.galvenor.fluentu.ui.wordlookup.AddWordCallback
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter
import javax.inject.Inject

/**
 * Dialog asking for the name of a new flashcard set; the looked-up word is added to the set made.
 */
class NewFlashcardSetFragment : DialogFragment(), NewFlashcardSetView {

    companion object {
        private const val DEFINITION_ID_KEY = "definition_id_bundle"

        fun newInstance(definitionId: Long): NewFlashcardSetFragment {
            // The id travels in the arguments, so it is restored when the system re-creates the
            // fragment.
            return NewFlashcardSetFragment().apply {
                arguments = Bundle().apply { putLong(DEFINITION_ID_KEY, definitionId) }
            }
        }
    }

    @Inject
    lateinit var presenter: NewFlashcardSetPresenter
    private var addWordCallback: AddWordCallback? = null
    private var binding: LayoutNewFlashcardSetBinding? = null

    fun setAddWordCallback(callback: AddWordCallback?) {
        addWordCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutNewFlashcardSetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DaggerWordLookupComponent.builder()
            .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
            .build()
            .inject(this)
        presenter.bindView(this)
        // init runs before any Create tap is possible, so the presenter always holds the id when
        // creation starts.
        presenter.init(arguments!!.getLong(DEFINITION_ID_KEY))
        // dismissAllowingStateLoss also works after the state was saved, where dismiss would
        // throw.
        binding!!.bFlashcardCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding!!.bFlashcardCreate.setOnClickListener {
            // Example: "  Verbs " becomes "Verbs", while a field holding only spaces gives an
            // empty name.
            val name = binding!!.titleEditText.text.toString().trim()
            // A set needs a name; an empty field creates nothing.
            if (!TextUtils.isEmpty(name)) {
                presenter.createFlashcardSet(name)
                // The host hears of the name right away; a later failure in the creation chain is
                // not reported back to this fragment.
                addWordCallback?.wordAddedToFlashcardSet(name)
            }
        }
    }

    override fun onDestroyView() {
        presenter.unbindView()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes the presenter's pending work, and the callback reference is dropped with it.
        presenter.onDestroy()
        addWordCallback = null
        super.onDestroy()
    }
}
