/*
 * Hosts three tab fragments and swaps them into one container as tab views are tapped. The i-th
 * child of the tabs view opens the i-th class in TABS, so the layout's tab order must match the
 * array.
 */
package tai.mengzhu.circle.activty;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dknkf.qedfc.stin.R;

import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab2Fragment;
import tai.mengzhu.circle.fragment.Tab3Fragment;

public class MainActivity extends AppCompatActivity {
    private static final Class[] TABS = {HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TABS.length; i++) {
            Class tab = TABS[i];
            tabs.getChildAt(i).setOnClickListener(v -> showTab(tab));
        }
        // Only a fresh start shows the first tab; after recreation the fragment manager restores
        // the fragment that was showing.
        if (savedInstanceState == null) {
            showTab(TABS[0]);
        }
    }

    private void showTab(Class tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tab, null).commit();
    }
}
