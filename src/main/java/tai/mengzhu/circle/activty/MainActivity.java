package tai.mengzhu.circle.activty;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dknkf.qedfc.stin.R;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab2Fragment;
import tai.mengzhu.circle.fragment.Tab3Fragment;

public class MainActivity extends AppCompatActivity {

    private static final List<Class<? extends Fragment>> TABS =
            Arrays.asList(HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TABS.size(); i++) {
            Class<? extends Fragment> tab = TABS.get(i);
            tabs.getChildAt(i).setOnClickListener(v -> showTab(tab));
        }
        if (savedInstanceState == null) {
            showTab(TABS.get(0));
        }
    }

    private void showTab(Class<? extends Fragment> tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tab, null).commit();
    }
}
