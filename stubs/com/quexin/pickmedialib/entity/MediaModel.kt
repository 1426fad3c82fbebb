package com.quexin.pickmedialib.entity

/** Stand-in for the maker's media picker (not served): a picked file. */
class MediaModel(val path: String?)
