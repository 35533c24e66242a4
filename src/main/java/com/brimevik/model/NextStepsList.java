/*
 * One element of the "profileStatusItems" array, filled by Gson when NextStepsData parses its
 * response; it has no parser of its own.
 */
package com.brimevik.model;

public class NextStepsList {

    private String contentKey;
    /**
     * Gson reads this from the JSON key "isComplete" and leaves it false when the key is absent.
     */
    private boolean isComplete;
    private String referralBonusAmount;
    private String referralMinimumFriends;

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public String getReferralBonusAmount() {
        return referralBonusAmount;
    }

    public String getReferralMinimumFriends() {
        return referralMinimumFriends;
    }
}
