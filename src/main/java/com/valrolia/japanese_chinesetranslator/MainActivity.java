package com.valrolia.japanese_chinesetranslator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher: shows the saved history list, Fragment2, which must be created with an arguments
 * bundle holding "string".
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment2 fragment = new Fragment2();
            Bundle args = new Bundle();
            args.putString("string", "");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
