package com.quexin.pickmedialib.entity;

/**
 * Stand-in for the maker's media picker (not served): a picked file.
 */
public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
