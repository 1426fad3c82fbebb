package com.quexin.pickmedialib.data

import android.app.Activity
import android.content.Intent
import com.quexin.pickmedialib.entity.MediaModel

/** Stand-in for the maker's media picker (not served): what came back. */
class MediaPickerResult(val requestCode: Int, private val resultCode: Int, val resultData: Intent?) {
    val isSuccess get() = resultCode == Activity.RESULT_OK && resultData?.data != null

    val list get() = listOf(MediaModel(resultData?.data?.path))
}
