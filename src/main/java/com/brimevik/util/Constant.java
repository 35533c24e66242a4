/*
 * String keys, relative endpoint paths and a request code shared across the app; all members are
 * static, so callers read them through the class without an instance.
 */
package com.brimevik.util;

public class Constant {
    public static String MOBILE = "mobile";
    /**
     * Relative paths with no scheme or host.
     */
    public static String VALIDATE_MOBILE_API_END_POINT = "accounts/ValidateMobile";
    public static String VALIDATE_USER_API_END_POINT = "accounts/v1/ValidateUser";
     public static String ANDROID = "android";
     public static String ERRORMESSAGE = "errorMessage";
     public static String DATA = "data";
     public static String CHALLENGE = "CHALLENGE";
     public static String PASS = "PASS";
     public static String KYCIDNUMBER = "kycIdNumber";
     public static String cardNo = "cardNo";

    /**
     * Static parameters
     */
    public static final int START_CAMERA_REQUEST_CODE = 4;
    public static final String CHECK_IMG_TYPE = "CHECK_IMG_TYPE";
    public static final String PHOTO_RESULT = "photo_result";

    /**
     * Held in lower case, so any comparison against it has to match that case.
     */
    public static String unitedStateOfAmerica = "united states of america";

 public static String cardType = "cardType";
 public static String nameOnAccount = "nameOnAccount";
    public static String name = "name";
}
