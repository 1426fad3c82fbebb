/*
 * Base activity with a modal progress dialog: showLoading opens one and keeps it, and hideLoading
 * dismisses that one, so it needs a prior showLoading.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class AdActivity extends AppCompatActivity {
    protected Activity mActivity = this;
    private ProgressDialog loading;

    protected void showLoading() {
        loading = ProgressDialog.show(this, null, "处理中…");
    }

    protected void hideLoading() {
        loading.dismiss();
    }
}
