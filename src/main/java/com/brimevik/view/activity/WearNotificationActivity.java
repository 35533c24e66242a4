package com.brimevik.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the "View" action of a push notification on a paired watch. It hands the message on to
 * MainActivity as the phone notification would (text, notification id and, for a fund request,
 * the transaction), so MainActivity clears the notification, and closes itself.
 */
public class WearNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("notificationId", getIntent().getIntExtra("notificationId", 0));
        if (data != null) {
            intent.putExtra("message", data.getString("alert", ""));
            if ("Y".equalsIgnoreCase(data.getString("FundRequested"))) {
                intent.putExtra("TransactionId", data.getString("TransactionId"));
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
