/*
 * Holds the dialog in which the user types a title for a new flashcard set. onCreateView inflates
 * the binding, and onViewCreated builds the presenter from a Dagger component, binds it, and
 * passes it the definition id from the arguments. The same step wires the text watcher, the touch
 * and cancel listeners and an Rx stream for the create button, then forces the keyboard open. The
 * keyboard is hidden again on cancel, dismiss and submit. onDestroyView undoes the wiring and
 * disposes the stream.
 */
package app.flashcard.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import app.actions.MultiCaseHandler
import app.audio.ViewClickListener
import com.galvenor.fluentu.databinding.LayoutNewFlashcardSetBinding
import com.galvenor.fluentu.dagger.component.DaggerWordLookupComponent
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetView
import app.filters.ClickFilter
import com.galvenor.fluentu.FluentUApplication
import definitions.DefinitionFragment
import definitions.DefinitionListener
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter

class FlashcardCreateDialog : DialogFragment(), FlashcardCreateView, NewFlashcardSetView {

    /**
     * Marked for injection but assigned directly in onViewCreated, so reading it before that
     * throws because it is lateinit.
     */
    @Inject lateinit var presenter: NewFlashcardSetPresenter

    /**
     * Set by the dialog that opens this one and cleared in onDestroyView; onTermSubmitted casts it
     * to DefinitionFragment.
     */
    var listener: DefinitionListener? = null
    /**
     * Set in onCreateView; hideKeyboard and the helper listeners read it, so they must not run
     * before inflation.
     */
    lateinit var binding: LayoutNewFlashcardSetBinding

    /**
     * Kept as one field so the same instance that was added can be removed in onDestroyView.
     */
    val textWatcher = TermTextWatcher(this)
    /**
     * Holds the create-button subscription; it stays null until onViewCreated subscribes.
     */
    var observer: LambdaObserver<*>? = null

    /**
     * The keyboard is hidden on every submit, but the lookup dialog opens only when a listener
     * exists and launchLookup is true.
     */
    override fun onTermSubmitted(term: String, launchLookup: Boolean) {
        hideKeyboard()
        if (listener != null && launchLookup) {
            (listener as DefinitionFragment)!!.showDialogDelayed(term)
        }
    }

    /**
     * Overrides cancel so the keyboard is hidden before the dialog goes; the guard skips this when
     * there is no host activity or view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(activity!!) {
            override fun cancel() {
                if (activity != null && view != null) {
                    hideKeyboard()
                }
                super.cancel()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater and no parent, ignoring the inflater and
        // container passed in.
        binding = LayoutNewFlashcardSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the watcher so it no longer writes to the binding once the view is gone.
        binding.titleEditText.removeTextChangedListener(textWatcher)
        listener = null

        // Null when the view is destroyed before onViewCreated has subscribed.
        if (observer != null) {
            observer!!.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Covers dismissals that do not go through cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the host activity's application to be FluentUApplication, otherwise the cast
        // throws.
        val component = DaggerWordLookupComponent.builder()
                .applicationComponent((activity!!.application as FluentUApplication).applicationComponent)
                .build()
        presenter = component.newFlashcardSetPresenter()

        binding.titleEditText.addTextChangedListener(textWatcher)
        view.setOnTouchListener(HideKeyboardOnTouchListener(this))
        binding.bFlashcardCancel.setOnClickListener(ViewClickListener(this, 12))

        // The view is bound before init, so the presenter can call back into it during init;
        // without arguments, init is skipped.
        presenter.bindView(this)
        if (arguments != null) {
            presenter.init(arguments!!.getLong(ARG_DEFINITION_ID))
        }

        // Each click passes the filter before reaching the handler; the cast lets onDestroyView
        // dispose it. The keyboard is then forced open for the title field.
        observer = RxView.clicks(binding.bFlashcardCreate)
                .filter(ClickFilter(this, 12))
                .subscribe(MultiCaseHandler(this, 11)) as LambdaObserver<*>
        (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Does nothing when detached; otherwise hides the keyboard using the title field's window
     * token.
     */
    fun hideKeyboard() {
        val context = activity
        if (context != null) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.titleEditText.windowToken, 0)
        }
    }

    companion object {

        /**
         * Bundle key for the definition id that ItemListDialog writes and onViewCreated reads.
         */
        val ARG_DEFINITION_ID = "definition_id_bundle"
    }
}
