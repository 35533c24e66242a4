// Stand-in for the LiveChat chat window SDK's full-screen chat (com.livechatinc.inappchat), which no registry serves.
// Opens a ChatWindowView with the configuration and visitor passed as Intent extras; back closes it.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowActivity extends Activity implements ChatWindowView.ChatWindowEventsListener {

    private ChatWindowView chatWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatWindow = new ChatWindowView(this);
        setContentView(chatWindow);
        Bundle extras = getIntent().getExtras();
        chatWindow.setUpWindow(extras != null ? ChatWindowConfiguration.fromBundle(extras) : null);
        chatWindow.setUpListener(this);
        chatWindow.initialize();
        chatWindow.showChatWindow();
    }

    @Override
    public void onBackPressed() {
        chatWindow.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {
    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
        finish();
        return true;
    }

    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }
}
