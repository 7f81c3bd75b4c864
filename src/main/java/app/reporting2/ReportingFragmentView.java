/*
 * Contract a presenter uses to drive a report form fragment: reading email, subject and
 * description, toggling loading and send state, showing attachments, hints and toasts, and passing
 * on resume, detach and back press. It extends Container<Fragment>, so implementers also supply
 * what that type declares. The state-build listeners cast the presenter's weak reference target to
 * this type.
 */
package app.reporting2;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.instabug.library.model.Attachment;

import java.util.List;

import ui.toolbar.Container;

public interface ReportingFragmentView extends Container<Fragment> {
    void setTitle(String title);

    String getEmail();

    String getSubject();

    void enableButtons();

    void setSubject(String subject);

    void showLoading();

    void hideLoading();

    String getDescription();

    void showHint(Spanned question, String string);

    String getLocalizedString(int id);

    void clearFields();

    /**
     * Returns the hosting FragmentActivity, not a FragmentManager.
     */
    FragmentActivity getFragmentManagerView();

    void dismissView();

    void showToast(String message);

    void showAttachments();

    Context getContext();

    void hideAttachments();

    void onResumeView();

    void removeAttachment(Attachment attachment);

    void onDetach();

    void setSendEnabled(boolean b);

    void showAttachmentList(List<Attachment> userAttachments);

    /**
     * Unlike ReportingView.resetForm, this variant returns a String.
     */
    String resetForm();

    void onBackPressedView();
}
