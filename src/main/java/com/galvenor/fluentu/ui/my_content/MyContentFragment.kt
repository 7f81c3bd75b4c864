/*
 * Builds the user's content menu from the active user's role and forwards row taps to the host.
 * Injection runs in onViewCreated, before the DAO lookup that reads the active user id. The host
 * is taken as the listener in onAttach if it implements the adapter's interface. It is handed to
 * the adapter once the adapter exists and cleared from the adapter in onDetach.
 */
package com.galvenor.fluentu.ui.my_content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.component.DaggerBrowseComponent
import com.galvenor.fluentu.databinding.FragmentUserContentBinding
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.utils.SharedHelper
import javax.inject.Inject
import javax.inject.Provider

class MyContentFragment : Fragment() {

    private lateinit var binding: FragmentUserContentBinding
    private var adapter: MyContentAdapter? = null

    /**
     * Stays null if the host does not implement the interface, and the rows then ignore taps.
     */
    private var listener: MyContentAdapter.OnItemClickListener? = null

    @Inject
    lateinit var daosession : Provider<DaoSession>

    @Inject
    lateinit var sharedHelper: SharedHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without attaching to the container.
        binding = FragmentUserContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MyContentAdapter.OnItemClickListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The safe call covers a fragment whose view was never created, where no adapter exists.
        adapter?.removelistener()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val component  = DaggerBrowseComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(context))
            .build()
        // Must run before daosession or sharedHelper is used, since reading an uninitialized
        // lateinit property throws.
        component.inject(this)

        // load returns null when no stored user matches the id, and the check below handles that
        // case.
        val activeUser = daosession.get().fUserDao.load(sharedHelper.userActiveId.toLong())

        // Students additionally get the assignments entry (type 1)
        if (activeUser != null && activeUser.roleCode.equals("student")) {
            // The role match is exact, so any other role, or no user at all, gets the four-entry
            // list starting at recently used.
            adapter = MyContentAdapter(
                arrayListOf(1, 2, 3, 4, 5)
            )
        } else {
            adapter = MyContentAdapter(
                arrayListOf(2, 3, 4, 5)
            )
        }


        binding.rvUserContent.adapter = adapter

        adapter?.addlistener(listener)
    }
}
