package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.data.MediaPickerResult;
import com.quexin.pickmedialib.entity.MediaPickerParameter;

/**
 * Stand-in for the maker's media picker (not served): asks the system for a file of the
 * parameter's type; the result carries the launched request code.
 */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_GET_CONTENT).setType(input.getType());
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
        return new MediaPickerResult(requestCode, picked ? intent : null);
    }
}
