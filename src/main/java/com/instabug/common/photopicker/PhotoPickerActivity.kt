/*
 * Opens the system visual media picker for images and videos. It hands the chosen item's Uri back
 * to the activity that started it, through the activity result, and then closes.
 */
package com.instabug.common.photopicker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.instabug.library._InstabugActivity
import com.instabug.library.util.StatusBarUtils

class PhotoPickerActivity : ComponentActivity(), _InstabugActivity {

    /**
     * Registration happens in onCreate because the Activity Result API requires launchers to be
     * registered before the activity reaches STARTED.
     */
    private fun registerPickMediaLauncher() =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ::onUriReady
        )

    private fun onUriReady(uri: Uri?) {
        // RESULT_OK is sent even when the picker returns no selection. In that case uri is null
        // and the returned Intent carries no data.
        setResult(RESULT_OK, Intent().setData(uri))
        finish()
    }

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarForDialog(this)
        pickMedia = registerPickMediaLauncher()

        // The picker opens at once on first creation; this activity has no own UI and finishes
        // when a result arrives.
        if (savedInstanceState == null) {
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )
        }
    }

}
