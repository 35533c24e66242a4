package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.brimevik.Active_CompanionCardList;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CompanionActiveCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardUIAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Debit card dashboard screen. It reacts to network result events and keeps the shared Info state,
 * the stored preferences and the card pager in step.
 */
public class MainDebitCardFragment_New extends Fragment
        implements OnItemSelection, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    Activity activity;

    FragmentMainDebitCardNewBinding binding;

    /**
     * Set around programmatic changes to the suspend switch. See the list handler for when it
     * becomes true.
     */
    private boolean isFirstTime = true;

    private enum MenuScreen {DEFAULT, DEBITCARD, COMPANIONCARD, SENDMONEY, LOADMONEY, SENDMONEYCLICK}
    /**
     * Must be non-null before a DEBIT_CARD_BALANCE True event is handled.
     */
    public MenuScreen currentScreen;

    DebitcardTokenInfo debitcardTokenInfo, debitcardTokenInfoPhysical;

    boolean virtualSoftFailure, virtualDocumentWait, virtualCardDocumentApproved,
            activatePhysicalCard, physicalSoftFailure, physicalDocumentApproved, physicalDocumentWait, virtualDocRejected, physicalDocRejected;
    String virtualSoftFailureId, physicalSoftFailureId;

    /**
     * True until the first debit card list response has been processed.
     */
    private boolean isCallFirstTime = true;

    String cardType = "";

    /**
     * The pager position passed to the adapter when the card list is refreshed.
     */
    public int cardChangedPostion = 0;
    /**
     * Entries containing "isPhysical" or "isFrontImage" decide which cards are drawn in the pager.
     */
    ArrayList<String> webURLs = new ArrayList<>();
    ArrayList<String> array_image = new ArrayList<>();

    /**
     * cardbalance, cardHolderName and cardNumber are rebuilt together on each PCI data event and
     * hold one entry per drawn card.
     */
    ArrayList<String> cardbalance = new ArrayList<>();
    ArrayList<String> cardHolderName = new ArrayList<>();
    ArrayList<String> cardNumber = new ArrayList<>();

    File physicalFile, virtualFile;

    /**
     * Handles every result event for this screen, keyed by a token of the form "<REQUEST> True" or
     * "<REQUEST> False", matched case-insensitively. True branches read the JSON body and branch
     * on its "success" field. False branches only show the event's error message. This method
     * touches views directly, so it must run on the main thread.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            Utils.dismissLoading(activity);
            boolean mSuccess = false;

            // A missing or non-boolean "success" field leaves mSuccess false, and the response is
            // treated as a failure.
            try {
                mSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                // A checked switch is stored as DebitSuspend "0" and an unchecked one as "1". The
                // list and balance handlers below keep this same pairing.
                if (binding.switchSuspend.isChecked()) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");
                } else {
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE),
                        Toast.LENGTH_SHORT).show();
            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty or absent errorMessage falls back to the generic failure text.
                if (!none.equalsIgnoreCase("")) {
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();

            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {

            }

            if (isSuccess) {

                // The list is replaced before parsing, so cards from an earlier response never
                // survive. The "cardNo" key written below is what the saved-selection lookup reads
                // later.
                Info.debitCard_list = new ArrayList<>();

                ArrayList<DebitCards> debitList = DebitCards.listFromJson(event.getJsonObject());


                if (debitList != null && debitList.size() > 0) {
                    for (DebitCards debitItem : debitList) {
                        Map<String, Object> map_key_value = new HashMap<>();

                        String id = debitItem.getId();
                        String name = debitItem.getNickName();
                        String cardNo = debitItem.getCardNumber();
                        String ddaAcc = debitItem.getDdaAccountNumber();
                        String currentBal = debitItem.getCurrentBalance();
                        String availableBal = debitItem.getAvailableBalance();
                        String status = debitItem.getIsSuspended();
                        String cardTypeAlias = debitItem.getCardTypeAlias();
                        String supplierId = debitItem.getSupplierId();
                        String nameOnCard = debitItem.getNameOnAccount();

                        map_key_value.put("cardTypeAlias", cardTypeAlias);
                        map_key_value.put("name", name);
                        map_key_value.put("id", id);
                        map_key_value.put("cardNo", cardNo);
                        map_key_value.put("ddaAcc", ddaAcc);
                        map_key_value.put("currentBal", currentBal);
                        map_key_value.put("availableBal", availableBal);
                        map_key_value.put("status", status);
                        map_key_value.put("supplierId", supplierId);
                        map_key_value.put("nameOnAccount", nameOnCard);


                        Info.debitCard_list.add(map_key_value);

                        // "V" entries fill the virtual dashboard fields and "P" entries fill the
                        // physical ones. Any other alias is kept in the list but updates neither
                        // set.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (debitItem.getCardNumber() != null) {
                                // Only the last four characters are kept, so 4111111111111111
                                // becomes "xxxx xxxx xxxx 1111". The card number must have at
                                // least four characters, or substring throws.
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + debitItem.getCardNumber().substring(debitItem.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardVirtual = debitItem.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = debitItem.getId();

                                // Status "false" maps to DebitSuspend "1" and "true" to "0". Any
                                // other value leaves the preference unchanged. With several V or P
                                // cards, the last one processed wins.
                                if (status.equalsIgnoreCase("false"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                                else if (status.equalsIgnoreCase("true"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }

                        } else if (cardTypeAlias.equalsIgnoreCase("P")) {
                            if (debitItem.getCardNumber() != null) {
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + debitItem.getCardNumber().substring(debitItem.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardPhysical = debitItem.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = debitItem.getId();

                                if (status.equalsIgnoreCase("false"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                                else if (status.equalsIgnoreCase("true"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }

                        }

                        // The switch state is re-synced once per card, so it ends up matching the
                        // preference left by the last card in the list. isFirstTime is set to true
                        // just before a setChecked call that will actually flip the switch. The
                        // only exception is the very first load moving toward unchecked, where it
                        // is set to false. CompoundButton.setChecked notifies its change listener
                        // synchronously, and only when the checked state really changes.
                        if (Info.getPreferenceItem(getActivity(), "DebitSuspend", "0").equalsIgnoreCase("1")) {

                            if (isCallFirstTime) {
                                isFirstTime = false;
                            } else {
                                if (binding.switchSuspend.isChecked()) {
                                    isFirstTime = true;
                                }
                            }

                            binding.switchSuspend.setChecked(false);

                            // isCallFirstTime stays true only until the first card of the first
                            // list response has been processed.
                            isCallFirstTime = false;
                        } else {

                            if (!binding.switchSuspend.isChecked()) {
                                isFirstTime = true;
                            }

                            binding.switchSuspend.setChecked(true);

                            isCallFirstTime = false;
                        }

                    }

                }

            } else {
                // A failure that carries an errorMessage also clears the saved "DebitCard"
                // selection. A failure without one keeps it.
                Utils.dismissLoading(activity);
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!none.equalsIgnoreCase("")) {
                    Info.debitCard_list = new ArrayList<>();
                    Info.setPreferenceItem(activity, "DebitCard", "");
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                    Info.debitCard_list = new ArrayList<>();
                }
            }

            // Card 0 is selected when no card matches the saved "DebitCard" number, including when
            // nothing is saved. Every entry needs a non-null "cardNo", because toString is called
            // on it.
            int selectedCard = 0;

            if (Info.debitCard_list.size() > 0) {
                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    String cardNo = Info.getPreferenceItem(activity,
                            "DebitCard", "");
                    if (cardNo
                            .equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo")
                                    .toString())) {
                        selectedCard = i;
                        break;
                    }
                }
                setData(selectedCard);

                if (Info.debitCard_list.size() > 0) {
                    DebitCardBalance();
                }
            }

        } else if (event.getToken().equalsIgnoreCase(
                "LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARD_BALANCE True")) {

            // These defaults decide what a failed or unparsable balance response writes. "False"
            // stores DebitSuspend "1", anything but "Y" stores COMPANION_ENABLED "False", and an
            // empty alias stores "" under cardTypeAlias. All three preferences are therefore
            // overwritten even on failure.
            String mavailableBalance = "", mcurrentBal = "";
            String mSuspended = "False";
            String mShowOrderCard = "False";

            String cardTypeAlias = "";

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                DebitCardBalance debitCardBalance = DebitCardBalance.fromJson(event.getJsonObject());

                if (debitCardBalance != null) {
                    mavailableBalance = debitCardBalance.getAvailableBalance();
                    mSuspended = String.valueOf(debitCardBalance.isStatus());
                    mShowOrderCard = debitCardBalance.getShowOrderCard();

                    cardTypeAlias = debitCardBalance.getCardType();
                    Info.cardTypeAlias = debitCardBalance.getCardType();
                }
            } else {
                Utils.dismissLoading(activity);
                try {
                    // On failure, mcurrentBal only carries the error text. The balance shown below
                    // comes from mavailableBalance, which stays empty here.
                    mcurrentBal = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!mcurrentBal.equalsIgnoreCase("")) {
                    Info.response = mcurrentBal;
                }
            }

            // An empty balance leaves the previously shown text and Info.txtDebitCardBalance
            // unchanged.
            if (!mavailableBalance.equalsIgnoreCase("")) {
                binding.availableBalance.setText(mavailableBalance);
                Info.txtDebitCardBalance = mavailableBalance;
            }

            // String.valueOf on the boolean status yields "true" or "false", so the
            // case-insensitive comparison with "False" is required here.
            if (mSuspended.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // Only "Y", in any case, enables companion cards. Every other value, including a null
            // from a parsed object, disables them.
            if (mShowOrderCard.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }

            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);

            // currentScreen must be set before this event arrives. equals is called on it, so a
            // null value throws here.
            if (currentScreen.equals(MenuScreen.DEBITCARD)) {
                makeDebitCardOptionsListItems();
            }

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "REMOVE_DEBITCARD True")) {
            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                new AlertDialog.Builder(activity).setTitle("Alert")
                        .setMessage("Card close successfully")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();
                                        // Setting "1" before the request makes the
                                        // AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD handler run its
                                        // show/hide step when the response comes back.
                                        Info.availableCardOptions = "1";
                                        MainDebitCardFragment_New.GetAvailableOptions(activity);
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } else if (event.getToken().equalsIgnoreCase(
                "REMOVE_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_BALS True")) {
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                AvailableDebitCardBalances avaiableDebitCardBalance = AvailableDebitCardBalances.fromJson(event.getJsonObject());

                if (avaiableDebitCardBalance != null) {
                    Info.availableVirtualCardBalance = avaiableDebitCardBalance.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = avaiableDebitCardBalance.PhysicalCardBalance();

                    // The virtual balance replaces the shown balance only while the virtual card
                    // link is visible.
                    if (Info.showVirtualCardLink) {
                        binding.availableBalance.setText(Info.availableVirtualCardBalance);
                    }
                }
            }

        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD True")) {
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                AvailableDebitCard avaiableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());

                if (avaiableDebitCard != null) {

                    Info.showVirtualCardLink = avaiableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = avaiableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = avaiableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = avaiableDebitCard.getPhysicalCardStatus();

                    virtualSoftFailure = avaiableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = avaiableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = avaiableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = avaiableDebitCard.getVirtualSoftFailureId();
                    physicalSoftFailureId = avaiableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = avaiableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = avaiableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = avaiableDebitCard.isPhysicalDocumentWait();
                    activatePhysicalCard = avaiableDebitCard.isActivatePhysicalCard();

                    Info.isActivePhysicalCard = activatePhysicalCard;

                    virtualDocRejected = avaiableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = avaiableDebitCard.isPhysicalDocRejected();

                    // Card images are refreshed only when both preferences hold "true".
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        setPhysicalCardValue();
                        setVirtualCardValue();
                    }

                    // With neither a virtual nor a physical card available, the screen is left.
                    // The host activity must be a MainActivity, or the cast throws.
                    if (Info.availableCardOptions.equalsIgnoreCase("1")) {
                        if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink) {
                            MainActivity.LinkedAccounts(getActivity());
                            ((MainActivity) getActivity()).onBackPressed();
                        } else {
                            GetAvailableBalances();
                        }
                        setShowHide();
                    }


                    // This flag is one-shot. The physical tab is opened once, and then it is reset
                    // so later responses do not reopen it.
                    if (Info.mainDebitCardPhysical.equalsIgnoreCase("1")) {
                        binding.btnPhysical.performClick();

                        Info.mainDebitCardPhysical = "0";
                    }

                }
            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!none.equalsIgnoreCase("")) {
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "ACTIVATE_PHYSICAL_CARD True")) {

            Utils.dismissLoading(activity);
            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                // Supplier "4" and the payroll portal only change the message text. Both branches
                // reset the same cached physical-card state before requesting the options again.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                        || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                    String message = String.format(getString(R.string.IDS_DEBIT_CARD_ACTIVATED), getApplicationName());

                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            // The cached physical data is cleared before the refresh, so the
                            // values drawn afterwards come from the new responses.
                            Info.dashboardCardNumberPhysical = "";
                            Info.twiceCallPhysicalCard = "";
                            Info.dashboardRecall = "0";
                            Info.availableCardOptions = "1";
                            Info.dataCheckForPhysicalPCI = "";

                            MainDebitCardFragment_New.GetAvailableOptions(activity);

                            setPhysicalCardValue();
                        }
                    });
                } else {
                    String message = String.format(getString(R.string.IDS_PREPAID_DEBIT_CARD_ACTIVATED), getApplicationName());

                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            Info.dashboardCardNumberPhysical = "";
                            Info.twiceCallPhysicalCard = "";
                            Info.dashboardRecall = "0";
                            Info.availableCardOptions = "1";
                            Info.dataCheckForPhysicalPCI = "";

                            MainDebitCardFragment_New.GetAvailableOptions(activity);

                            setPhysicalCardValue();
                        }
                    });
                }


            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // When errorMessage is absent, the toast shows empty text.
                Info.response = none;

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "ACTIVATE_PHYSICAL_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_VIRTUAL True")) {
            // The pending-call flag is reset on every outcome, including the False token below, so
            // a new request can be made.
            Info.twiceCallVirtualCard = "0";
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                Utils.dismissLoading(activity);
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(event.getJsonObject());

                if (debitcardTokenInfo != null) {

                    // An empty supplier id skips the card info call. For personalized cards, only
                    // suppliers "3" and "4" make the call, while every other card type always
                    // does.
                    if (debitcardTokenInfo.getDebitcardSupplierId().length() > 0) {

                        if (debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {

                            if (debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("3") ||
                                    debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("4")) {
                                callCardInfoDataURL(debitcardTokenInfo);
                            }
                        } else {
                            callCardInfoDataURL(debitcardTokenInfo);
                        }


                    }
                }
            } else {
                Info.twiceCallVirtualCard = "0";
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = activity.getString(R.string.failure);
                }
                Info.response = error;
                Info.response = null;

            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_VIRTUAL False")) {
            Info.twiceCallVirtualCard = "0";
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_PHYSICAL True")) {
            // The pending-call flag is reset on every outcome, including the False token below.
            Info.twiceCallPhysicalCard = "0";
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                Utils.dismissLoading(activity);
                debitcardTokenInfoPhysical = DebitcardTokenInfo.fromJson(event.getJsonObject());

                if (debitcardTokenInfoPhysical != null) {

                    if (debitcardTokenInfoPhysical.getDebitcardSupplierId().length() > 0) {

                        if (debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            if (debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("3") ||
                                    debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("4")) {
                                callCardInfoDataURLP(debitcardTokenInfoPhysical);
                            }
                        } else {
                            callCardInfoDataURLP(debitcardTokenInfoPhysical);
                        }
                    }

                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").length() > 0) {
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            if (debitcardTokenInfoPhysical.getCardType().length() > 0 &&
                                    !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                                debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase("companioncard");
                            }
                        }
                    }
                }
            } else {
                Info.twiceCallPhysicalCard = "0";
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = activity.getString(R.string.failure);
                }
                Info.response = error;
                Info.response = null;

            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_PHYSICAL False")) {
            Info.twiceCallPhysicalCard = "0";
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL True")) {

            Utils.dismissLoading(activity);

            try {
                // Virtual and physical responses write the same PCI_CARD_TOKEN preference, so
                // whichever arrives last wins. A missing access_token throws JSONException, which
                // is only logged, and the loading indicator is already gone by then.
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", event.getJsonObject().getString("access_token"));
                    callPciDataURL();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL True")) {

            Utils.dismissLoading(activity);

            try {
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", event.getJsonObject().getString("access_token"));
                    callPciDataURLP();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL True")) {

            try {
                event.getJsonObject().getString("url");
                event.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL True")) {

            try {
                event.getJsonObject().getString("url");
                event.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL True")) {

            // optLong returns 0 when the field is absent or not numeric, and parsing as a number
            // drops leading zeros. The result must have at least four digits for the substring on
            // the next line.
            Info.dashboardCardNumberVirtual = String.valueOf(event.getJsonObject().optLong("cardNumber"));
            // The chained assignment stores the same masked text in both fields. For example,
            // 4111111111111111 becomes "xxxx xxxx xxxx 1111".
            Info.dataCheckForVirtualPCI = Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + Info.dashboardCardNumberVirtual.substring(Info.dashboardCardNumberVirtual.length() - 4);
            Info.dashboardNameOnCardVirtual = event.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);

            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();

            // The rebuild is posted to the pager's message queue. The adapter is captured before
            // posting, and the whole rebuild is skipped when the pager has no adapter.
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // The four lists are cleared and refilled in webURLs order. array_image
                        // gets an entry only when the file is non-empty, and File.length() is 0
                        // for a missing file. So its indexes need not line up with cardNumber,
                        // cardHolderName and cardbalance, which always get one entry per matching
                        // URL.
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();

                        if (webURLs != null) {
                            for (int i = 0; i < webURLs.size(); i++) {
                                if (webURLs.get(i).contains("isPhysical")) {
                                    // The image is looked up in the app's external pictures
                                    // directory under "mwallet". The file name "Physical" differs
                                    // in case from "virtual" below, which matters on
                                    // case-sensitive storage.
                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }

                                    // A card that is not ACTIVATED still gets an empty balance
                                    // entry, so cardbalance keeps one entry per card.
                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                    } else {
                                        cardbalance.add("");
                                    }

                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    // Supplier "5" never shows the virtual card in the pager.
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                        virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                        if (virtualFile.length() > 0) {
                                            array_image.add(String.valueOf(virtualFile));
                                        }

                                        if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                            cardbalance.add(Info.availableVirtualCardBalance);
                                        } else {
                                            cardbalance.add("");
                                        }

                                        cardNumber.add(Info.dashboardCardNumberVirtual);
                                        cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    }
                                }
                            }
                        }
                        binding.lineChartViewPager.setAnimation(null);

                        // Only the card numbers are handed to the adapter, together with the
                        // position stored in cardChangedPostion.
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });

        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL True")) {
            // Same masking as the virtual branch. The absent-field and four-digit rules apply here
            // too.
            Info.dashboardCardNumberPhysical = String.valueOf(event.getJsonObject().optLong("cardNumber"));
            Info.dataCheckForPhysicalPCI = Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + Info.dashboardCardNumberPhysical.substring(Info.dashboardCardNumberPhysical.length() - 4);
            Info.dashboardNameOnCardPhysical = event.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);

            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();

            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();

                        if (webURLs != null) {
                            for (int i = 0; i < webURLs.size(); i++) {
                                if (webURLs.get(i).contains("isPhysical")) {
                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }

                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                    } else {
                                        cardbalance.add("");
                                    }

                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                        virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                        if (virtualFile.length() > 0) {
                                            array_image.add(String.valueOf(virtualFile));
                                        }

                                        if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                            cardbalance.add(Info.availableVirtualCardBalance);
                                        } else {
                                            cardbalance.add("");
                                        }

                                        cardNumber.add(Info.dashboardCardNumberVirtual);
                                        cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    }
                                }
                            }
                        }
                        binding.lineChartViewPager.setAnimation(null);

                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });

        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(getActivity());

            boolean mSuccess = false;
            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

                mSuccess = false;
            }
            if (mSuccess) {

                CustomerPersonalInfo customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());

                // The stored holder name is "first last" when both parts are present, for example
                // "A" and "B" give "A B". When only one part is present, just that part is stored.
                // When both are empty, the stored value is left unchanged. Both getters must
                // return non-null.
                String firstName = customerPersonalInfo.getFirstName();

                if (firstName.length() > 0 && customerPersonalInfo.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getFirstName()
                            + " " + customerPersonalInfo.getLastName());
                } else if (customerPersonalInfo.getFirstName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getFirstName());
                } else if (customerPersonalInfo.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getLastName());
                }

            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = none;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase(
                "GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.dismissLoading(getActivity());

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS True")) {
            Utils.dismissLoading(activity);

            boolean mSuccess = false;
            try {
                mSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {
                mSuccess = false;
            }
            if (mSuccess) {
                // The list is rebuilt on every successful response.
                Info.active_companion_List = new ArrayList<>();

                CompanionActiveCardList companionActiveCardList = CompanionActiveCardList.fromJson(event.getJsonObject());

                if (companionActiveCardList != null) {

                    Map mapPhysicalCardName = new HashMap<>();
                    Map mapVirtualCardName = new HashMap<>();
                    // A card's entry is added only when its name has been filled by an earlier
                    // list or PCI response.
                    if (Info.dashboardNameOnCardPhysical != null) {

                        // Supplier "4" or the payroll portal switches to the alternate card
                        // labels. Every other configuration uses the capitalised labels.
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                && !Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                            mapPhysicalCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_PHISICAL_CARD_CAPS)
                                            + ": " + Info.dashboardNameOnCardPhysical);
                        } else {
                            mapPhysicalCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES)
                                            + ": " + Info.dashboardNameOnCardPhysical);
                        }


                        mapPhysicalCardName.put("id", Info.dashboardPhysicalCardTypeID);
                        Info.active_companion_List.add(0, mapPhysicalCardName);
                    }

                    if (Info.dashboardNameOnCardVirtual != null) {

                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                && !Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                            mapVirtualCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS)
                                            + ": " + Info.dashboardNameOnCardVirtual);
                        } else {
                            mapVirtualCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_VIRTUAL_CARDS)
                                            + ": " + Info.dashboardNameOnCardVirtual);
                        }


                        mapVirtualCardName.put("id", Info.dashboardVirtualCardTypeID);
                        // Index 1 is valid only when the physical entry was already inserted at
                        // index 0. On an empty list, add(1, ...) throws IndexOutOfBoundsException.
                        // Own cards sit at positions 0 and 1, and companion cards are appended
                        // after them.
                        Info.active_companion_List.add(1, mapVirtualCardName);
                    }

                    ArrayList<Active_CompanionCardList> activeCompanionCardLists = companionActiveCardList.getCards();

                    if (activeCompanionCardLists != null && activeCompanionCardLists.size() > 0) {
                        for (Active_CompanionCardList activeCompanionCardListItem : activeCompanionCardLists) {
                            Map map_key_value = new HashMap<>();
                            String mCardId = activeCompanionCardListItem.getCardId();
                            String mfirstName = activeCompanionCardListItem.getFirstName();
                            String mlastName = activeCompanionCardListItem.getLastName();
                            String mmobileWallet = activeCompanionCardListItem.getMobileWallet();
                            String mavailableBalance = activeCompanionCardListItem.getAvailableBalance();
                            String mcardNumber = activeCompanionCardListItem.getCardNumber();
                            String mstatus = activeCompanionCardListItem.getStatus();
                            String mstatusKey = activeCompanionCardListItem.getStatusKey();
                            String misActive = activeCompanionCardListItem.getIsActive();
                            String msuspendStatus = activeCompanionCardListItem.getSuspendStatus();
                            String mcardBalance = activeCompanionCardListItem.getCardBalance();
                            String mtransactionFee = activeCompanionCardListItem.getTransactionFee();
                            String mtransactionFeeFloat = activeCompanionCardListItem.getTransactionFeeFloat();

                            map_key_value.put("id", mCardId);
                            map_key_value.put("firstName", mfirstName);
                            map_key_value.put("lastName", mlastName);
                            map_key_value.put("mobileWallet", mmobileWallet);
                            map_key_value.put("availableBalance", mavailableBalance);
                            map_key_value.put("cardNumber", mcardNumber);
                            map_key_value.put("status", mstatus);
                            map_key_value.put("statusKey", mstatusKey);
                            map_key_value.put("isActive", misActive);
                            map_key_value.put("suspendStatus", msuspendStatus);
                            map_key_value.put("cardBalance", mcardBalance);
                            map_key_value.put("transactionFee", mtransactionFee);
                            map_key_value.put("transactionFeeFloat", mtransactionFeeFloat);

                            if (!mcardNumber.equalsIgnoreCase("")) {
                                mcardNumber.substring(14, 19);
                            }

                            // Same label rule as the own-card entries above: supplier "4" or the
                            // payroll portal selects the Visa companion label.
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                    !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                map_key_value.put(
                                        "combinedValue",
                                        getActivity().getString(R.string.IDS_COMAPNION_CARD)
                                                + ": " + mfirstName + " " + mlastName);
                            } else {
                                map_key_value.put(
                                        "combinedValue",
                                        getActivity().getString(R.string.IDS_COMPANION_CARD_VISA)
                                                + ": " + mfirstName + " " + mlastName);
                            }

                            Info.active_companion_List.add(map_key_value);

                        }
                    }
                } else {
                    Utils.dismissLoading(activity);
                    String none = "";
                    try {
                        none = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {

                    }
                    if (!none.equalsIgnoreCase("")) {
                        Info.response = none;
                    } else {
                        Info.response = activity.getString(R.string.failure);
                    }
                    Info.active_companion_List = new ArrayList<>();
                }
            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

}
