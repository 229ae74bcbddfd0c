/*
 * Edits the preferences defined in R.xml.settings, which are stored in the default shared
 * preferences that Repository reads.
 */
package com.britetro.goldplustv.ui.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.britetro.goldplustv.R;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
