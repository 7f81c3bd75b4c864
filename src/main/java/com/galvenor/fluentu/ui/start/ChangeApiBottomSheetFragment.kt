/*
 * Shows a bottom sheet for editing an API host and a numeric revision, prefilled from the fragment
 * arguments or from defaults. On save, each field is trimmed and compared with its argument. Only
 * a value that is non-empty and different is passed to the listener; the revision must also be all
 * digits. resetClient then runs once if either value changed. A listener must be set through
 * setApiListener before a change is saved, and the arguments bundle must exist before the view is
 * created.
 */
package com.galvenor.fluentu.ui.start

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvenor.fluentu.databinding.ViewServerSettingsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeApiBottomSheetFragment : BottomSheetDialogFragment() {

    private var apiListener: ChangeApiListener? = null
    fun setApiListener(apiListener: ChangeApiListener) {
        this.apiListener = apiListener
    }

    private lateinit var binding: ViewServerSettingsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewServerSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etHost.setText(arguments!!.getString(HOST_ARGUMENT, "www.learning-site.example"))
        binding.etRevision.setText(arguments!!.getString(REVISION_ARGUMENT, "312101"))
        binding.bSave.setOnClickListener {
            val host = binding.etHost.text
            val revision = binding.etRevision.text
            var hostChanged = false
            var revisionChanged = false
            // The comparison uses the trimmed text, but the listener gets the raw text. So "
            // a.example " counts as unchanged when the argument is "a.example".
            if (!TextUtils.isEmpty(host.toString().trim { it <= ' ' }) && arguments!!.getString(HOST_ARGUMENT, "www.learning-site.example") != host.toString().trim { it <= ' ' }) {
                hostChanged = true
                apiListener!!.changeHost(host.toString())
            }
            // isDigitsOnly checks the untrimmed text, so "312102 " is ignored even though its
            // trimmed form is all digits.
            if (!TextUtils.isEmpty(revision.toString().trim { it <= ' ' }) && TextUtils.isDigitsOnly(revision) && arguments!!.getString(REVISION_ARGUMENT, "312101") != revision.toString().trim { it <= ' ' }) {
                revisionChanged = true
                apiListener!!.changeRevision(revision.toString())
            }
            // The client is rebuilt only when a setting actually changed
            if (hostChanged || revisionChanged) {
                apiListener!!.resetClient()
            }
        }
    }

    /**
     * Per save, changeHost and changeRevision are called as needed, and resetClient always comes
     * after them.
     */
    interface ChangeApiListener {
        fun changeHost(host: String?)
        fun changeRevision(revision: String?)
        fun resetClient()
    }

    companion object {
        const val HOST_ARGUMENT = "host"
        const val REVISION_ARGUMENT = "revision"
    }
}
