/*
 * View contract for the reporting fragment as its presenter is used: AttachmentClickAction and
 * AttachmentsRefreshReceiver cast the fragment's presenter to this type to read the description,
 * remove an attachment or refresh the attachment list.
 */
package app.reporting2;

import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.model.Attachment;

import ui.BaseView;

public interface ReportingView extends BaseView {
    void setDescription(String text);

    void setEmail(String text);

    // Hide keyboard.
    void hideKeyboard();

    // Check if there are any attachments.
    boolean hasAttachments();

    void refreshAttachments();

    void onActivityResultHandled(int requestCode, int resultCode, Intent data);

    String getSubject();

    void setTitle(String title);

    void showProgress();

    void hideProgress();

    void showErrorDialog(String title, String message);

    void clearFields();

    void removeAttachment(Attachment attachment);

    void resetForm();

    void restoreState(Bundle bundle);

    void onResumeView();

    void onDetach();

    String getDescription();

    void onBackPressedView();
}
