/*
 * Shows a yes/no dialog asking the user for feedback and passes the choice to an injected review
 * presenter. onCreate builds a settings component from the application component, injects the
 * presenter and binds this fragment as its view. onDestroyView clears the listener and unbinds the
 * view. Accepting records an app review and asks the presenter to collect feedback through the
 * activity. Declining tells the presenter never to show the review prompt again.
 */
package com.galvenor.fluentu.ui.review

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent
import javax.inject.Inject

class FeedbackAlertDialog: DialogFragment(), IReviewView {
    @JvmField @Inject var presenter: IReviewAppPresenter? = null
    private var listener: OnReviewListener? = null

    fun setListener(listener: OnReviewListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = DaggerSettingsComponent.builder().applicationComponent(FluentUApplication.getAppComponent(context)).build()
        component.inject(this)

        // The presenter must be injected before this line, because the !! throws if it is still
        // null.
        presenter!!.bindView(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.feedback_title))
                .setPositiveButton(getString(R.string.ok_sure)) { _: DialogInterface?, _: Int ->
                    presenter!!.addAppReview()
                    // The activity is passed as it stands and is null if the fragment is no longer
                    // attached.
                    presenter!!.addSomeFeedback(activity)
                    listener?.onComplete()
                    dismiss()
                }
                .setNegativeButton(R.string.no_thanks) { _: DialogInterface?, _: Int ->
                    presenter!!.neverDisplayAppReview()
                    // Both the decline and accept paths notify the listener before dismissing.
                    listener?.onComplete()
                    dismiss()
                }
                .create()
    }

    override fun onDestroyView() {
        // After this, a button tap no longer reaches the caller's listener.
        listener = null
        presenter!!.unBindView()
        super.onDestroyView()
    }

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    override fun provideContext(): Context {
        return requireContext()
    }
}
