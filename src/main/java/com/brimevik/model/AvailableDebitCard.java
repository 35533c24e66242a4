/*
 * Holds the debit card availability state read from a response. For the virtual card and for the
 * physical card it keeps a visibility flag, document-review flags, a soft-failure flag with its id
 * and a status text, plus companion-card, activation and pop-up flags. fromJson turns the data
 * object into one instance through Gson, which matches JSON keys to field names, so each flag
 * stays false and each String stays null when its key is absent. The virtual and physical paths
 * mirror each other, and the flags are independent fields with no rule here that keeps them
 * consistent.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableDebitCard {

    String virtualCardStatus;

    public String getVirtualCardStatus() {
        return virtualCardStatus;
    }

    public void setVirtualCardStatus(String virtualCardStatus) {
        this.virtualCardStatus = virtualCardStatus;
    }

    /**
     * The virtual block holds showVirtualCard, then the rejected, waiting, soft failure and
     * approved states for its document; nothing here stops more than one of these being true at
     * once.
     */
    private boolean showVirtualCard;
    private boolean virtualDocRejected;
    private boolean virtualDocumentWait ;
    private boolean virtualSoftFailure;
    private boolean virtualCardDocumentApproved;

    /**
     * virtualSoftFailureId is text kept beside virtualSoftFailure; the two are read and written
     * separately, so the id may be null while the flag is true.
     */
    String virtualSoftFailureId;

    /**
     * The physical block mirrors the virtual one field for field, with physicalSoftFailureId
     * below; its approved flag is named physicalDocumentApproved, not
     * physicalCardDocumentApproved.
     */
    private boolean showPhysicalCard;
    private boolean physicalDocRejected;
    private boolean physicalDocumentWait ;
    private boolean physicalSoftFailure;
    private boolean physicalDocumentApproved;

    String physicalSoftFailureId;

    private boolean showCompanionCard;
    private boolean activatePhysicalCard;
    /**
     * The field is named isCompanionCardUser, so Gson expects that exact key; the getter shares
     * the name and the setter is setCompanionCardUser.
     */
    private boolean isCompanionCardUser;

    private boolean displayActivatePopUp;


    public boolean isDisplayActivatePopUp() {
        return displayActivatePopUp;
    }

    public void setDisplayActivatePopUp(boolean displayActivatePopUp) {
        this.displayActivatePopUp = displayActivatePopUp;
    }

    public boolean isCompanionCardUser() {
        return isCompanionCardUser;
    }

    public void setCompanionCardUser(boolean companionCardUser) {
        isCompanionCardUser = companionCardUser;
    }

    public boolean isVirtualDocRejected() {
        return virtualDocRejected;
    }

    public void setVirtualDocRejected(boolean virtualDocRejected) {
        this.virtualDocRejected = virtualDocRejected;
    }

    public boolean isPhysicalDocRejected() {
        return physicalDocRejected;
    }

    public void setPhysicalDocRejected(boolean physicalDocRejected) {
        this.physicalDocRejected = physicalDocRejected;
    }

    public boolean isPhysicalSoftFailure() {
        return physicalSoftFailure;
    }

    public void setPhysicalSoftFailure(boolean physicalSoftFailure) {
        this.physicalSoftFailure = physicalSoftFailure;
    }

    public String getVirtualSoftFailureId() {
        return virtualSoftFailureId;
    }

    public void setVirtualSoftFailureId(String virtualSoftFailureId) {
        this.virtualSoftFailureId = virtualSoftFailureId;
    }

    public String getPhysicalSoftFailureId() {
        return physicalSoftFailureId;
    }

    public void setPhysicalSoftFailureId(String physicalSoftFailureId) {
        this.physicalSoftFailureId = physicalSoftFailureId;
    }

    public boolean isShowVirtualCard() {
        return showVirtualCard;
    }

    public void setShowVirtualCard(boolean showVirtualCard) {
        this.showVirtualCard = showVirtualCard;
    }

    public boolean isShowPhysicalCard() {
        return showPhysicalCard;
    }

    public void setShowPhysicalCard(boolean showPhysicalCard) {
        this.showPhysicalCard = showPhysicalCard;
    }

    public boolean isShowCompanionCard() {
        return showCompanionCard;
    }

    public void setShowCompanionCard(boolean showCompanionCard) {
        this.showCompanionCard = showCompanionCard;
    }

    public boolean isActivatePhysicalCard() {
        return activatePhysicalCard;
    }

    public void setActivatePhysicalCard(boolean activatePhysicalCard) {
        this.activatePhysicalCard = activatePhysicalCard;
    }

    public boolean isPhysicalDocumentApproved() {
        return physicalDocumentApproved;
    }

    public void setPhysicalDocumentApproved(boolean physicalDocumentApproved) {
        this.physicalDocumentApproved = physicalDocumentApproved;
    }

    public boolean isVirtualSoftFailure() {
        return virtualSoftFailure;
    }

    public void setVirtualSoftFailure(boolean virtualSoftFailure) {
        this.virtualSoftFailure = virtualSoftFailure;
    }

    public boolean isVirtualDocumentWait() {
        return virtualDocumentWait;
    }

    public void setVirtualDocumentWait(boolean virtualDocumentWait) {
        this.virtualDocumentWait = virtualDocumentWait;
    }

    public boolean isVirtualCardDocumentApproved() {
        return virtualCardDocumentApproved;
    }

    public void setVirtualCardDocumentApproved(boolean virtualCardDocumentApproved) {
        this.virtualCardDocumentApproved = virtualCardDocumentApproved;
    }

    public boolean isPhysicalDocumentWait() {
        return physicalDocumentWait;
    }

    public void setPhysicalDocumentWait(boolean physicalDocumentWait) {
        this.physicalDocumentWait = physicalDocumentWait;
    }

    /**
     * ShowVirtualCard, ShowPhysicalCard and ShowCompanionCard return the same fields as
     * isShowVirtualCard, isShowPhysicalCard and isShowCompanionCard. Each pair therefore always
     * agrees, and only the is-prefixed forms have matching setters.
     */
    public boolean ShowVirtualCard() {
        return showVirtualCard;
    }

    public boolean ShowPhysicalCard() {
        return showPhysicalCard;
    }

    public boolean ShowCompanionCard() {
        return showCompanionCard;
    }

    /**
     * physicalCardStatus is declared after the accessors, but Gson fills it from the key
     * physicalCardStatus like any other field.
     */
    String physicalCardStatus;

    public String getPhysicalCardStatus() {
        return physicalCardStatus;
    }

    public void setPhysicalCardStatus(String physicalCardStatus) {
        this.physicalCardStatus = physicalCardStatus;
    }


    /**
     * Returns null when data is missing or not an object, unlike CheckSigninInfo.objectFromJson,
     * which falls back to an empty instance.
     */
    public static AvailableDebitCard fromJson(JSONObject json){
        Gson builder = new Gson();
        AvailableDebitCard result ;
        try {
            String data = json.getJSONObject("data").toString();
            result = builder.fromJson(data, AvailableDebitCard.class);
        }
        catch (JSONException err){
            result = null;
        }
        return result;
    }
}
