package com.quexin.pickmedialib.data;

import android.content.Intent;

import com.quexin.pickmedialib.entity.MediaModel;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's media picker (not served): the returned Intent, null when nothing was
 * picked.
 */
public class MediaPickerResult {
    private final int requestCode;
    private final Intent data;

    public MediaPickerResult(int requestCode, Intent data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getList() {
        return Collections.singletonList(new MediaModel(data.getData().getPath()));
    }

    public Intent getResultData() {
        return data;
    }
}
