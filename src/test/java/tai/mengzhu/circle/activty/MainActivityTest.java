package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dknkf.qedfc.stin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab2Fragment;
import tai.mengzhu.circle.fragment.Tab3Fragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Fragment tab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(tab(activity, 1) instanceof Tab2Fragment);
        assertTrue(tab(activity, 2) instanceof Tab3Fragment);
        assertTrue(tab(activity, 0) instanceof HomeFragment);
    }
}
