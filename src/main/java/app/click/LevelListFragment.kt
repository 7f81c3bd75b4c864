/*
 * Shows the level picker and sends level taps to the host, if the host implements
 * LevelAdapter.ItemClickListener. onAttach captures that host before onViewCreated runs.
 * onViewCreated loads the active user through a Dagger-built DaoSession provider, picks which
 * levels to list from the user's role, and gives the adapter the captured listener. onDetach
 * clears the adapter's listener so taps stop reaching the detached host.
 */
package app.click

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.LevelListBinding
import app.di.DaggerComponentFactory
import app.util.AppPreferences
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import javax.inject.Inject
import javax.inject.Provider

class LevelListFragment : Fragment() {

    private lateinit var binding: LevelListBinding
    private var adapter: LevelAdapter? = null
    private var listener: LevelAdapter.ItemClickListener? = null

    @Inject
    lateinit var daosession: Provider<DaoSession>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null; the list still shows,
        // but taps do nothing.
        if (context is LevelAdapter.ItemClickListener) {
            listener = context
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LevelListBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        if (adapter != null) {
            adapter?.setListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = DaggerComponentFactory.builder()
            .applicationComponent(FluentUApplication.getAppComponent(context))
            .build()

        // The injected field is overwritten with the component's provider here, so this lookup
        // does not depend on injection having run on the fragment.
        daosession = component.daoSessionProvider
        val daoSession: DaoSession = daosession.get()
        // load returns null when no user has the stored id, and the safe call below then sends
        // that case to the shorter list.
        val loggedUser = daoSession.getFUserDao().load(AppPreferences.getInstance().activeUserId.toLong())
        // students also get level 1
        adapter = if (loggedUser?.roleCode == "student") {
            LevelAdapter(arrayListOf(1, 2, 3, 4, 5))
        } else {
            // Every role other than exactly "student", and a missing user, starts at level 2.
            LevelAdapter(arrayListOf(2, 3, 4, 5))
        }

        binding.recyclerView.adapter = adapter
        adapter?.setListener(listener)
    }


}
