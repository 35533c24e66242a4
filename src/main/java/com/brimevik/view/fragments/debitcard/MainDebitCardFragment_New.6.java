package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyButton;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import org.json.JSONObject;

/**
 * Debit card screen. It switches between the virtual, physical and companion card tabs, starts the
 * card service calls, and handles the suspend switch and the activate-card dialog.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {
    public static String IS_BACK = "is_back";
    Activity activity;
    FragmentMainDebitCardNewBinding binding;
    EditText card_Number;
    public MainDebitCardFragment_New.MenuScreen currentScreen;
    ImageView img_pin;
    boolean mPin;
    private boolean isFirstTime = true;
    String cardType = "";
    String checkDisableClickListner = "";
    String checkButtonClick = "";

    /**
     * Only COMPANIONCARD, SENDMONEY and LOADMONEY get in-fragment back handling in backMenuHandle.
     * Every other value lets the back press pass through.
     */
    private enum MenuScreen {
        DEFAULT,
        DEBITCARD,
        COMPANIONCARD,
        SENDMONEY,
        LOADMONEY,
        SENDMONEYCLICK,
    }


    public void DebitCards(String customerID) {
        // Clears any loading indicator left by an earlier step before the list request starts.
        Utils.dismissLoading(this.activity);
        String url = UrlBuilder.getCustomerDebitCards(customerID);

        // request method 0: GET
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 0, url, null, "LIST_OF_DEBIT_CARDS");
    }

    public void RemoveCard() {
        Utils.showLoading(activity);
        if (!TextUtils.isEmpty(Info.getPreferenceItem(this.activity, "DebitCardID", null))) {
            // Integer.valueOf throws NumberFormatException if the stored DebitCardID is not a
            // whole number. With no stored ID, no request is sent.
            JSONObject requestejson = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(this.activity, "DebitCardID", null)));

            String url = UrlBuilder.removeDebitCard();
            // request method 1: POST
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(this.activity, 1, url, requestejson, "REMOVE_DEBITCARD");
        }
    }

    public void DebitCardBalance() {
        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(this.activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 0, url, null, "DEBIT_CARD_BALANCE");
    }


    public static void GetAvailableOptions(Activity activity) {
        if (Info.mainDebitCardPhysical.equalsIgnoreCase("1"))
            Utils.showLoading(activity);

        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, 0, url, null, "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD");
    }

    private void GetAvailableBalances() {
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 0, url, null, "AVAILABLE_DEBIT_BALS");
    }

    private void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 0, url, null, "LIST_OF_COMPANION_CARDS1");
    }

    /**
     * Returns false when the back press was handled here by returning to the DEBITCARD options
     * list. Returns true when the caller should handle it. A stored IS_BACK of "true" is used
     * once: it is reset and the press passes through without changing screens.
     */
    public boolean backMenuHandle() {

        if (Info.getPreferenceItem(getContext(), IS_BACK, "").equalsIgnoreCase("true")) {
            Info.setPreferenceItem(getContext(), IS_BACK, false);
        } else {
            switch (currentScreen) {
                case COMPANIONCARD:
                case SENDMONEY:
                case LOADMONEY:
                    // Resets the send-money and load-money page markers so the next visit to those
                    // screens starts from page "0".
                    currentScreen = MainDebitCardFragment_New.MenuScreen.DEBITCARD;
                    Info.sendMoneyPageValue = "0";
                    Info.loadMoneyPageValue = "0";
                    binding.tvTitle.setVisibility(View.GONE);
                    makeDebitCardOptionsListItems();
                    return false;
                default:
                    break;
            }
        }
        return true;
    }


    // virtual and physical card switch on off
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The first callback is skipped so that setting the switch's initial state does not prompt
        // the user. Only later toggles show the suspend dialog.
        if (!isFirstTime){
            showAlert();
        }
        isFirstTime = false;

    }

    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // set dialog message
                alertDialogBuilder
                        .setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Suspension();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Re-arms the skip flag before reverting the switch. The
                                // setChecked call below fires onCheckedChanged again, and this
                                // flag stops that revert from opening a second dialog. The
                                // callback then clears the flag.
                                isFirstTime=true;
                                binding.switchSuspend.setChecked(!binding.switchSuspend.isChecked());
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
            }
        });
    }

    public void Suspension() {
        JSONObject reqejson = JsonBuilder.suspendUnSuspendDebitCard(
                Info.getPreferenceItem(activity, "MobileNo", null),
                Info.getPreferenceItem(activity, "DebitCardID", null));

        // The switch already holds its new state when this runs. Checked sends the suspend request
        // and unchecked sends the unsuspend request, both under the same response tag.
        String url = this.binding.switchSuspend.isChecked() ? UrlBuilder.suspendDebitCard() : UrlBuilder.unSuspendDebitCard();

        // request method 2: PUT
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 2, url, reqejson, "SUSPEND_DEBITCARD");
    }


    /**
     * Any stored BGColor other than the listed names, including a missing one, falls back to the
     * default dark blue. "Black" is checked first.
     */
    public void dynamicColorChanges() {
        if (!Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {

            if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck("#FF0000");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck("#008000");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck("#1ad800");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck("#374185");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck("#283655");
            } else {
                dynamicCheck("#0D152C");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }
    }

    /**
     * Only the tab matching cardType is recoloured: "V" for virtual, anything else for physical.
     * Color.parseColor throws IllegalArgumentException on a malformed string, and the values
     * passed in dynamicColorChanges are fixed hex literals.
     */
    public void dynamicCheck(String strColor) {
        if (cardType.equalsIgnoreCase("V")) {
            binding.btnVirtical.setTextColor(Color.parseColor(strColor));
        }else {
            binding.btnPhysical.setTextColor(Color.parseColor(strColor));
        }
        binding.btnCompanion.setTextColor(Color.parseColor(strColor));
        binding.header.lvWallet.setBackgroundColor(Color.parseColor(strColor));
        ChannelColor.dynamicTextColor(getContext(), binding.header.headingName, R.color.white);
    }

    private void setShowHide() {
        if (Info.showVirtualCardLink) {
            // Supplier id "5" always hides the virtual card tab. Any other value, including a
            // missing one, shows it.
            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                binding.btnVirtical.setVisibility(View.VISIBLE);
            else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                binding.btnVirtical.setVisibility(View.GONE);

            binding.tvOrderDebitCard.setVisibility(View.GONE);
            binding.tvSuspend.setVisibility(View.VISIBLE);
            binding.switchSuspend.setVisibility(View.VISIBLE);
        }
        if (Info.showPhysicalCardLink) {
            if ((!Info.physicalCardStatus.equals("STAGED")) && !Info.isCompanionCardUser) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
                binding.tvOrderDebitCard.setVisibility(View.GONE);
                binding.tvSuspend.setVisibility(View.VISIBLE);
                binding.switchSuspend.setVisibility(View.VISIBLE);
            } else if (Info.isCompanionCardUser && Info.showPhysicalCardLink) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
            }
        }
        if (!Info.showCompanionCardLink) {
            binding.btnCompanion.setVisibility(View.GONE);
        }
        if (!Info.isCompanionCardUser) {
            if (binding.btnVirtical.getVisibility() == View.VISIBLE
                    && (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
            } else if (binding.btnPhysical.getVisibility() == View.VISIBLE
                    && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.VISIBLE);
                else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.GONE);

            }
        }
        if (Info.getPreferenceItem(activity, "showVisaTab", "").equalsIgnoreCase("true") && !Info.isCompanionCardUser) {
            if (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity,
                    "isInternationalCustomer", "").equalsIgnoreCase("false")) {

                binding.btnPhysical.setVisibility(View.VISIBLE);
                // performClick selects the physical tab and runs its click handler, not just its
                // visibility.
                binding.btnPhysical.performClick();
            }
            if (binding.btnPhysical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard",
                    "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.VISIBLE);
                else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.GONE);
            }
        }
        // Whenever the physical tab ends up visible, it is selected, so the physical card is the
        // default view. This can be a second click if the showVisaTab branch above already clicked
        // it.
        if (binding.btnPhysical.getVisibility() == View.VISIBLE) {
            binding.btnPhysical.performClick();

        }
    }

    public void  ActivatePhysicalCard(String cardNumber) {
        Utils.showLoading(this.activity);
        JSONObject request = JsonBuilder.activatePhysicalCard(cardNumber);
        // Companion card users activate through the companion endpoint. The response tag is the
        // same either way.
        String Url = Info.isCompanionCardUser ? UrlBuilder.activateCompanionCard() : UrlBuilder.activatePhysicalCard();

        // request method 1: POST
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, 1, Url, request, "ACTIVATE_PHYSICAL_CARD");
    }

    public void activateCard() {
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or outside touches do not close it. Only Cancel or a successful
        // submit does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);
        // These fields are replaced each time the dialog opens, and showHideActiveCard works on
        // the latest dialog's views.
        card_Number = dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        img_pin = dialog.findViewById(R.id.img_pin);
        img_pin.setOnClickListener(view -> {
            showHideActiveCard(true);
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with a toast and the dialog stays open. Otherwise the
                // trimmed text is sent and the dialog closes.
                if (card_Number.getText().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ActivatePhysicalCard(card_Number.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
    /**
     * Each call with true flips mPin between showing the number as plain text and masking it, and
     * swaps the eye icon to match.
     */
    private void showHideActiveCard(boolean value) {
        if (value) {
            mPin = !mPin;
            card_Number.setInputType(mPin ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));

            // Moves the cursor back to the end of the text after the input type changes.
            card_Number.setSelection(card_Number.getText().toString().length());
        }
    }
    /**
     * "P" (any case) sets up the physical card state. Any other value takes the virtual card
     * branches.
     */
    public  void orderDebitCardVisible(String checkVisaMasterCard)
    {
        if (checkVisaMasterCard.equalsIgnoreCase("P")) {
            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.tvSuspend.setVisibility(View.VISIBLE);
                binding.switchSuspend.setVisibility(View.VISIBLE);
                binding.lvRecyclerViewdetails.setFocusable(true);
                binding.lvRecyclerViewdetails.setEnabled(true);
            } else {
                if (!Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    binding.tvSuspend.setVisibility(View.GONE);
                    binding.switchSuspend.setVisibility(View.GONE);
                    binding.lvRecyclerViewdetails.setFocusable(false);
                    binding.lvRecyclerViewdetails.setEnabled(false);
                }
            }
            if (!Info.showPhysicalCardLink) {
                binding.tvSuspend.setVisibility(View.GONE);
                binding.switchSuspend.setVisibility(View.GONE);
                binding.tvOrderDebitCard.setVisibility(View.VISIBLE);
                binding.listVirtualMenu.setAlpha(0.5f);
                binding.lvRecyclerViewdetails.setVisibility(View.GONE);
                binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                binding.lvRecyclerViewdetails.setFocusable(false);
                binding.lvRecyclerViewdetails.setEnabled(false);
                // checkDisableClickListner is "1" wherever the details list is disabled and "2"
                // where it is enabled. checkButtonClick records which branch showed the order
                // link: "1" for physical and "2" for virtual.
                checkDisableClickListner = "1";
                checkButtonClick = "1";

                // Any pending, approved, rejected or soft-failed card application hides the order
                // link again, even when no card is shown.
                if ((Info.virtualSoftFailure || Info.physicalSoftFailure || Info.virtualDocumentWait || Info.virtualCardDocumentApproved || Info.virtualDocRejected
                        || Info.physicalDocumentWait || Info.physicalDocumentApproved || Info.physicalDocumentApproved) ) {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                }
            } else if (Info.showPhysicalCardLink) {
                // A STAGED or QUEUED physical card keeps the details list visible but disabled and
                // dimmed to half opacity.
                if (Info.physicalCardStatus.equalsIgnoreCase("STAGED") || Info.physicalCardStatus.equalsIgnoreCase("QUEUED")) {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                    binding.listVirtualMenu.setAlpha(0.5f);
                    checkDisableClickListner = "1";
                    binding.lvRecyclerViewdetails.setFocusable(false);
                    binding.lvRecyclerViewdetails.setEnabled(false);
                    binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
                    binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                    binding.listVirtualMenu.setAlpha(1f);
                    binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
                    binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                    checkDisableClickListner = "2";
                }
            }
        } else if (Info.showVirtualCardLink) {
            binding.tvSuspend.setVisibility(View.VISIBLE);
            binding.switchSuspend.setVisibility(View.VISIBLE);
            // An existing virtual card that is not ACTIVATED keeps the suspend switch visible but
            // dims and disables the details menu.
            if (!Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.listVirtualMenu.setAlpha(0.5f);
                checkDisableClickListner = "1";
                binding.lvRecyclerViewdetails.setFocusable(false);
                binding.lvRecyclerViewdetails.setEnabled(false);
            } else {
                binding.listVirtualMenu.setAlpha(1f);
                binding.lvRecyclerViewdetails.setFocusable(true);
                binding.lvRecyclerViewdetails.setEnabled(true);
                checkDisableClickListner = "2";
            }
            binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
            binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
            binding.tvOrderDebitCard.setVisibility(View.GONE);
        } else if (!Info.showVirtualCardLink) {
            binding.tvSuspend.setVisibility(View.GONE);
            binding.switchSuspend.setVisibility(View.GONE);
            binding.tvOrderDebitCard.setVisibility(View.VISIBLE);
            binding.listVirtualMenu.setAlpha(0.5f);
            binding.lvRecyclerViewdetails.setVisibility(View.GONE);
            binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
            binding.lvRecyclerViewdetails.setFocusable(false);
            binding.lvRecyclerViewdetails.setEnabled(false);
            checkDisableClickListner = "1";
            checkButtonClick = "2";
            if ((Info.virtualSoftFailure || Info.physicalSoftFailure || Info.virtualDocumentWait || Info.virtualCardDocumentApproved || Info.virtualDocRejected
                    || Info.physicalDocumentWait || Info.physicalDocumentApproved || Info.physicalDocumentApproved)) {
                binding.tvOrderDebitCard.setVisibility(View.GONE);
            }
        }
    }
}
