/*
 * Hosts an embedded chat window inside the app's screen. onCreateView sends the screen title to
 * the header through a local broadcast, then configures, sets up and shows the chat view. Back
 * presses are passed to that view. The listener callbacks take no action: uri and error callbacks
 * return false, and the others are empty.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;

public class LiveChatFragment extends Fragment implements ChatWindowView.ChatWindowEventsListener, MainActivity.OnBackPressedListener {

    private Activity activity;
    private ChatWindowView chatWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured in onCreate because onCreateView needs it for the header
        // broadcast and the title string.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_LIVE_CHAT));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        View rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
        chatWindow = rootView.findViewById(R.id.embedded_chat_window);
        ChatWindowConfiguration configuration = new ChatWindowConfiguration("YOUR_LICENCE_NUMBER", "77", "Android Widget Example", "visitor@mail.example", null);
        // The configuration is applied first, then this fragment is attached as the events
        // listener, and only then is the window initialized and shown.
        chatWindow.setUpWindow(configuration);
        chatWindow.setUpListener(this);
        chatWindow.initialize();
        chatWindow.showChatWindow();
        // Paired with activityPaused in onPause, as onResume also calls it.
        AppData.activityResumed();
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // The result is whatever the chat view reports for the back press.
        return chatWindow.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public boolean handleUri(Uri uri) {
        // Returning false reports the uri as not handled by this fragment.
        return false;
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {

    }

    @Override
    public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
        // Returning false reports the error as not handled here.
        return false;
    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {

    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {

    }
}
