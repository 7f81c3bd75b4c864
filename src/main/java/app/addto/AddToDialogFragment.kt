/*
 * Shows a title-less dialog that lists AddToItem rows for one content id and turns row clicks into
 * AddToListener calls. On view creation it builds an AddToPresenter from the application
 * component's DAO session and lesson store, sets up the adapter and registers itself as the
 * presenter's view. It then loads languages for the id on an IO thread and delivers them on the
 * main thread to PlaylistLoadCallback. The presenter's view and the listener are cleared in
 * onDestroyView.
 */
package app.addto

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvenor.fluentu.databinding.AddPlaylistLayoutBinding
import app.di.AppComponent
import app.di.DealsComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galvenor.fluentu.FluentUApplication
import javax.inject.Inject

class AddToDialogFragment : DialogFragment(), AddToView, ItemClickListener {

    companion object

    var listener: AddToListener? = null
    @Inject
    lateinit var presenter: AddToPresenterContract
    private lateinit var adapter: AddToAdapter
    private lateinit var binding: AddPlaylistLayoutBinding

    override fun getViewContext(): Context {
        return context!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddPlaylistLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        (presenter as AddToPresenter).view = null
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        DealsComponent.builder().apply { appComponent = (activity!!.application as FluentUApplication).component as AppComponent }.build().let {
            presenter = AddToPresenter(it.appComponent.daoSession(), it.appComponent.lessonStore())
        }

        binding.rvAddTo.layoutManager = LinearLayoutManager(context)
        adapter = AddToAdapter().apply { listener = this@AddToDialogFragment }
        binding.rvAddTo.adapter = adapter

        (presenter as AddToPresenter).view = this
        // Without a content_id_bundle argument the method returns here and the list stays empty.
        val contentId = arguments?.getLong("content_id_bundle") ?: return

        val addToPresenter = presenter as AddToPresenter
        addToPresenter.interactor.getLanguages(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlaylistLoadCallback(addToPresenter, contentId))
    }

    override fun onItemClick(item: AddToItem) {
        // Type 1 asks for a new flashcard and type 2 for a set to be created. Any other type must
        // carry a non-null id, or the !! throws.
        when (item.type) {
            1 -> listener?.onNewFlashcardRequested()
            2 -> listener?.onCreateSetRequested()
            else -> listener?.onItemSelected(item.id!!, item.name)
        }
    }

    override fun showItems(items: ArrayList<AddToItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
