package com.quexin.pickmedialib.data;

import android.app.Activity;
import android.content.Intent;

import com.quexin.pickmedialib.entity.MediaModel;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's media picker (not served): the launched request code and what came back.
 */
public class MediaPickerResult {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public MediaPickerResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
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
