package com.quexin.pickmedialib.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.quexin.pickmedialib.data.MediaPickerResult
import com.quexin.pickmedialib.entity.MediaPickerParameter

/** Stand-in for the maker's media picker (not served): asks the system for a file. */
class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerResult>() {
    private var requestCode = 0

    override fun createIntent(context: Context, input: MediaPickerParameter): Intent {
        requestCode = input.requestCode
        return Intent(Intent.ACTION_GET_CONTENT).setType(input.type)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = MediaPickerResult(requestCode, resultCode, intent)
}
