/*
 * Shared string constants for the wear messaging paths, notification data keys, and the failure
 * reply text.
 */
package com.sybelix;

public class Constants {
    public static final String DATA_PATH = "/data_message_path";
    public static final String PUSH = "/push";
    public static final String KEY_TRANSACTION_ID = "transactionId";
    public static final String KEY_FROM_ACC = "fromAcc";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_TITLE = "title";
    public static final String PATH_NOTIFICATION = "/wear_notification";
    public static final String PATH_DISMISS = "/dismissnotification";
    public static final String LOGOUT_NOTIFICATION = "/logout_notification";
    /**
     * Sent as the reply when a wear command is unknown or its request fails.
     */
    public static  String error = "Fail";

}
