package com.quexin.pickmedialib.entity;

/**
 * Stand-in for the maker's media picker (not served): what to pick.
 */
public class MediaPickerParameter {
    private String type;
    private int requestCode;

    public void pickVideo() {
        type = "video/*";
    }

    public String getType() {
        return type;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
