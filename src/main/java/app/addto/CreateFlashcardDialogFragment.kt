/*
 * Dialog that asks for a name and, when one is submitted, creates a custom playlist holding the
 * given content id, then passes the name on to a NameListener. A text watcher on the title field
 * enables the create button only while the field has text. Create clicks go through RxView and a
 * ClickFilter to a DispatchCallback, and that subscription is disposed in onDestroyView. The
 * presenter is built by hand in onViewCreated with the lesson store and the content_id_bundle
 * argument, so onNameSubmitted must not run before that.
 */
package app.addto

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.callbacks2.DispatchCallback
import com.galvenor.fluentu.databinding.LayoutNewFlashcardSetBinding
import app.di.AppComponent
import app.di.DealsComponent
import app.filters.ClickFilter
import app.tooltip.TooltipClickListener
import com.jakewharton.rxbinding2.view.RxView
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.playlist.NewPlaylistPresenter
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject

class CreateFlashcardDialogFragment : DialogFragment(), CreateFlashcardView {

    companion object

    @Inject lateinit var presenter: CreateFlashcardPresenterContract
    var listener: NameListener? = null
    /**
     * Kept so that onDestroyView can dispose the click stream and release its hold on this
     * fragment.
     */
    internal var subscription: LambdaObserver<*>? = null
    private val textWatcher = EmptyTextWatcher(this)
    lateinit var binding: LayoutNewFlashcardSetBinding

    interface NameListener {

        fun onNameSubmitted(name: String)
    }

    override fun onNameSubmitted(name: String) {
        // The playlist is made with the content in it (stored, queued and synced).
        NewPlaylistPresenter().apply { playlistInteractor = (activity!!.application as FluentUApplication).applicationComponent.playlistInteractor() }
                .createCustomPlaylist(name, (presenter as CreateFlashcardPresenter).contentId)
        // The host must set listener before a name is submitted, or the !! throws.
        listener!!.onNameSubmitted(name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This custom Dialog overrides cancel so that back presses and outside touches hide the
        // keyboard first. The check skips that step once the fragment is detached or has no view.
        return object : Dialog(activity!!) {
            override fun cancel() {
                if (activity != null && view != null) {
                    hideKeyboard()
                }
                super.cancel()
            }
        }
    }

    fun hideKeyboard() {
        activity?.let { activity ->
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This uses the title field's window token, so binding must already be inflated when
            // it runs.
            inputMethodManager.hideSoftInputFromWindow(binding.titleEditText.windowToken, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutNewFlashcardSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the watcher here stops it from touching binding after the view is destroyed.
        binding.titleEditText.removeTextChangedListener(textWatcher)
        listener = null
        subscription?.let { d -> DisposableHelper.dispose(d) }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        presenter = CreateFlashcardPresenter().apply {
            interactor = DealsComponent.builder().apply { appComponent = (activity!!.application as FluentUApplication).component as AppComponent }.build().appComponent.lessonStore()
            // arguments must be present, and a missing content_id_bundle key yields 0 from
            // getLong.
            contentId = arguments!!.getLong("content_id_bundle")
        }

        @StringRes val titleRes = R.string.flashcard
        binding.textView.text = getString(titleRes)

        binding.titleEditText.addTextChangedListener(textWatcher)
        v.setOnTouchListener(HideKeyboardOnTouchListener(this))
        binding.bFlashcardCancel.setOnClickListener(TooltipClickListener(this, 10))

        (presenter as CreateFlashcardPresenter).apply {
            this.view = this@CreateFlashcardDialogFragment
        }

        subscription = RxView.clicks(binding.bFlashcardCreate)
                .filter(ClickFilter(this, 11))
                .subscribe(DispatchCallback(this, 13)) as LambdaObserver<*>
    }
}
