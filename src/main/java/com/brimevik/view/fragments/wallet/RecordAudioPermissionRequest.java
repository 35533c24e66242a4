/*
 * A Runnable that, when run, asks the system for the audio-recording permission through the given
 * ManageAccountFragment's activity, using request code 1234.
 */
package com.brimevik.view.fragments.wallet;

import androidx.core.app.ActivityCompat;

class RecordAudioPermissionRequest implements Runnable {

    final ManageAccountFragment manageAccountFragment;

    RecordAudioPermissionRequest(ManageAccountFragment fragment) {
        this.manageAccountFragment = fragment;
    }


    @Override
    public void run() {
        ActivityCompat.requestPermissions(this.manageAccountFragment.activity, new String[]{"android.permission.RECORD_AUDIO"}, 1234);
    }
}
