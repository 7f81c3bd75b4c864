/*
 * Opens a screen that shows either the user's favourites or one user playlist, chosen by the
 * extras that buildIntent puts on the intent. onCreate adds a single ViewPagerFragment into
 * R.id.content, places it on the back stack, and sets a toolbar title that matches the chosen
 * mode. Both the toolbar home button and the back key end in finish, so the screen closes in one
 * step.
 */
package com.galvenor.fluentu.ui.playlist.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.commit
import app.base.ToolbarActivity
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityPlaylistItemsBinding
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment

class PlaylistItemsActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written by buildIntent in the companion object.
        val playlistUuid = intent.getStringExtra("playlist_uuid")
        val playlistName = intent.getStringExtra("playlist_name")

        // Without a playlist uuid the favourites list is shown
        if (TextUtils.isEmpty(playlistUuid)) {
            val contentFragment = ViewPagerFragment.newInstance("favorites", 0)
            supportFragmentManager.commit {
                add(R.id.content, contentFragment)
                addToBackStack(FAVOURITES)
            }
            setToolbarTitle(getString(R.string.text_favourites_title))
        } else {
            // For a playlist the arguments bundle is filled in directly, passing the content mode,
            // position 0 and the uuid under the keys shown.
            val contentFragment = ViewPagerFragment()
            contentFragment.arguments = Bundle().apply {
                putString("arg_content_mode", "user playlist")
                putInt("position", 0)
                putString("uuid", playlistUuid)
            }
            supportFragmentManager.commit {
                add(R.id.content, contentFragment)
                addToBackStack(USER_PLAYLIST)
            }
            if (TextUtils.isEmpty(playlistName)) {
                setToolbarTitle(getString(R.string.text_playlist))
            } else {
                // playlistName is non-null here, because TextUtils.isEmpty counts null as empty.
                setToolbarTitle(playlistName!!)
            }
        }

        showBackButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so all menu clicks count as handled here.
        return true
    }

    override fun onBackPressed() {
        // The base call pops the fragment that onCreate added to the back stack, and finish then
        // closes the activity, so the user never lands on an empty content area.
        super.onBackPressed()
        finish()
    }

    override fun inflateContentView(): View = ActivityPlaylistItemsBinding.inflate(layoutInflater).root

    companion object {
        private const val FAVOURITES = "favourites"
        private const val USER_PLAYLIST = "user_playlist"

        /**
         * A null or empty uuid opens the favourites view, and a null or empty name falls back to
         * the generic playlist title.
         */
        fun buildIntent(uuid: String?, name: String?, context: Context?): Intent =
            Intent(context, PlaylistItemsActivity::class.java).putExtra("playlist_uuid", uuid).putExtra("playlist_name", name)
    }
}
