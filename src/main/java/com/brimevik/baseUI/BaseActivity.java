package com.brimevik.baseUI;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the fragment as the screen's root content in frame_container, tagged with its simple
     * class name and kept off the back stack.
     */
    protected void initFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
