package com.quexin.pickmedialib.entity

/** Stand-in for the maker's media picker (not served): what to pick. */
class MediaPickerParameter {
    var type: String? = null
    var requestCode = 0

    fun pickVideo() {
        type = "video/*"
    }
}
