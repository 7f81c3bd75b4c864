/*
 * A dialog that lists where a piece of content can be added. onViewCreated injects the presenter,
 * sets up the adapter with this fragment as its click listener, binds itself to the presenter and
 * asks it to load data for the content id from the arguments. The presenter answers through
 * showPlaylists. Taps are turned, by item type, into calls on the AddPlaylistCallback that the
 * host sets through setPlaylistCallback. onDestroyView unbinds the presenter and drops the
 * callback.
 */
package com.galvenor.fluentu.ui.playlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent
import com.galvenor.fluentu.databinding.AddPlaylistLayoutBinding

import javax.inject.Inject

/**
 * A Fragment representing view - list of available to use playlists
 * for adding some media content.
 */
class AddToPlaylistFragment : DialogFragment(), IAddToPlaylistView, OnAddPlaylistListener {
    private lateinit var binding: AddPlaylistLayoutBinding
    private lateinit var adapter: AddPlaylistAdapter
    /**
     * Nullable and cleared in onDestroyView, so taps that arrive with no callback set are ignored.
     */
    internal var callback: AddPlaylistCallback? = null

    @Inject lateinit
    var presenter: IAddToPlaylistPresenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddPlaylistLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Injection happens here, before presenter is used below. Any earlier use of presenter
        // would throw because it is lateinit.
        val component = DaggerInbetweenComponent.builder().applicationComponent(
                (activity!!.application as FluentUApplication).applicationComponent).build()
        component.inject(this)
        binding.rvAddTo.setLayoutManager(LinearLayoutManager(context))
        // The adapter is created before loadData, so showPlaylists, called back later, finds it
        // initialized.
        adapter = AddPlaylistAdapter()
        adapter.setListener(this)
        binding.rvAddTo.setAdapter(adapter)
        presenter.bindView(this)
        // Without arguments nothing is loaded and the list stays empty. newInstance always sets
        // the arguments.
        if (arguments != null) {
            presenter.loadData(arguments!!.getLong(CONTENT_ID_BUNDLE_KEY))
        }
    }

    override fun onDestroyView() {
        presenter.unbindView()
        // Because the callback is dropped with the view, a host must call setPlaylistCallback
        // again if the view is recreated.
        callback = null
        super.onDestroyView()
    }

    fun setPlaylistCallback(callback: AddPlaylistCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FEATURE_NO_TITLE has to be requested before the dialog's content is set, so it is
        // requested on the newly created dialog.
        if (dialog.window != null) dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun showPlaylists(list: List<AddPlaylistItem>) {
        adapter.setItems(list)
    }

    override fun provideContext(): Context {
        // Throws if the fragment is not attached. The presenter calls it only while a view is
        // bound.
        return context!!
    }

    /**
     * Type 2 is favorites, type 1 is the new-playlist entry, and any other type is a user
     * playlist. A user playlist needs a non-null uuid, or the !! throws.
     */
    override fun onItemClick(item: AddPlaylistItem) {
        if (item.type == 2) {
            if (callback != null) callback!!.addToFavourites()
        } else if (item.type == 1) {
            if (callback != null) callback!!.createNewPlaylist()
        } else {
            if (callback != null) callback!!.addToPlaylist(item.uuid!!, item.name)
        }
    }

    companion object {
        const val CONTENT_ID_BUNDLE_KEY = "content_id_bundle"
        /**
         * Method for creating instance of fragment
         *
         * @param definitionId - media definition id
         * @return created instance
         */
        fun newInstance(definitionId: Long): AddToPlaylistFragment {
            // The id goes into the arguments so it survives fragment re-creation. onViewCreated
            // reads it back under CONTENT_ID_BUNDLE_KEY.
            val fragment = AddToPlaylistFragment()
            val args = Bundle()
            args.putLong(CONTENT_ID_BUNDLE_KEY, definitionId)
        fragment.arguments = args
        return fragment
   }
    }
}
