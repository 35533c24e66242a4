// Stand-in for the LiveChat chat window SDK (com.livechatinc.inappchat), which no registry serves.
// There is no chat service here: the window shows who would chat with which licence and group,
// and that no agent can be reached, and reports its visibility to the listener.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {

    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;
    private TextView textView;
    private boolean shown;

    public ChatWindowView(Context context) {
        this(context, null);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        if (configuration == null) {
            if (listener != null) {
                listener.onError(ChatWindowErrorType.MissingConfiguration, -1, "Chat window has no configuration");
            }
            return;
        }
        if (textView == null) {
            textView = new TextView(getContext());
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The SDK loads the chat in a web view, but this stub only shows this text, so no message
        // or file-picker event ever reaches the listener.
        textView.setText("Chat (stand-in): licence " + configuration.getLicenceNumber() + ", group " + configuration.getGroupId()
                + "\nVisitor: " + configuration.getVisitorName() + " <" + configuration.getVisitorEmail() + ">"
                + "\nNo chat service is reachable.");
        setVisibility(View.GONE);
    }

    public void showChatWindow() {
        if (textView == null) {
            return;
        }
        shown = true;
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(true);
        }
    }

    public boolean onBackPressed() {
        if (!shown) {
            return false;
        }
        shown = false;
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(false);
        }
        return true;
    }

    public interface ChatWindowEventsListener {

        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);

        boolean handleUri(Uri uri);
    }
}
