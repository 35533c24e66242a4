package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.BankInfo;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;
import java.util.ArrayList;

/**
 * Dashboard screen that lists the user's cards in a pager and opens bank info, card details or
 * physical-card activation for the selected card. It receives the card-page load callback, which
 * fills the card lists.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    ViewPager2 availableCardsViewPager;
    MyTextView btn_physical;
    Button btn_request_Card, btn_Physicalrequest_Card, btn_send_money, btn_security, btn_request_money, btn_send_moneys, btn_load_money, btn_Email_Now, btn_Sms_Now, btn_change_pin, btn_change_password, btn_add_companionCard, btn_transferNow, btn_transferCard;
    TextView bank_info, card_details, tv_recentTrans, tv_com_acc, tv_companion, activate_physical_card, tv_accBalance,
            tv_balHistory, tv_referAfriend, tv_badges, tv_moveMoney, tv_security, tv_yourCard;
    Dialog dialogpopup;
    LinearLayout lv_virtual_btn, lv_physical_btn, imageLL, lv_quickLink, lv_allDetails, lv_add_companion;
    MyTextView tv_cardVirtualBalnace, tvPaymentTitle;
    Activity activity;
    /**
     * Indexed by card position in the pager and filled in onPageLoadingFinished.
     */
    ArrayList<String> cardNumber, cardHolderName, cardFontColor, cardbalance;
    /**
     * Indexed by cardSelectedPosition. A URL containing "isFrontImage" or "isPhysical" picks which
     * detail screen opens.
     */
    ArrayList<String> webURLs;
    ImageView img_pin;
    MyEditText card_Number;
    Bundle bundle;
    /**
     * Must be a valid index into webURLs when bank_info or card_details is clicked, or get throws
     * IndexOutOfBoundsException.
     */
    private int cardSelectedPosition;
    Integer cardID;
    MyEditText companion_Card_amount;

    /**
     * Reads "BGColor" again for each branch and compares ignoring case. A missing preference ("")
     * or any unlisted name falls through to the blue theme.
     */
    public void dynamicColorChanges() {
        if (!Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck(R.drawable.btn_background_border_red, R.drawable.button_design_red, R.drawable.bg_red_transparent, "#FF0000", "#ffffff");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck(R.drawable.btn_background_border_green, R.drawable.btn_background_border_green, R.drawable.bg_green_transparent, "#008000", "#ffffff");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck(R.drawable.btn_background_border_lime, R.drawable.button_design_lime, R.drawable.bg_lime_transparent, "#1ad800", "#ffffff");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck(R.drawable.btn_background_border_purple, R.drawable.button_design_purple, R.drawable.bg_purple_transparent, "#374185", "#ffffff");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck(R.drawable.btn_background_border_kinesisblue, R.drawable.button_design_kinesisblue, R.drawable.bg_purple_transparent, "#283655", "#ffffff");
            } else {
                dynamicCheck(R.drawable.btn_background_border_blue, R.drawable.button_design_blue, R.drawable.bg_blues_transparent, "#0000FF", "#ffffff");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck(R.drawable.btn_background_border, R.drawable.button_design_black, R.drawable.bg_balck_transparent, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        }
    }

    /**
     * Every view used here must already be bound, or this throws NullPointerException. Color
     * strings must parse with Color.parseColor (for example "#FF0000"), otherwise it throws
     * IllegalArgumentException.
     */
    public void dynamicCheck(int borderBackground, int buttonBackground, int requestCardBackground, String themeColor, String securityTextColor) {
        btn_change_pin.setBackgroundResource(borderBackground);
        btn_change_password.setBackgroundResource(borderBackground);
        btn_security.setBackgroundResource(borderBackground);
        btn_add_companionCard.setBackgroundResource(borderBackground);
        btn_Email_Now.setBackgroundResource(buttonBackground);
        btn_Sms_Now.setBackgroundResource(buttonBackground);
        btn_send_money.setBackgroundResource(buttonBackground);
        btn_request_money.setBackgroundResource(buttonBackground);
        btn_send_moneys.setBackgroundResource(buttonBackground);
        btn_load_money.setBackgroundResource(buttonBackground);
        btn_transferCard.setBackgroundResource(buttonBackground);
        btn_transferNow.setBackgroundResource(buttonBackground);

        btn_request_Card.setBackgroundResource(requestCardBackground);
        btn_Physicalrequest_Card.setBackgroundResource(requestCardBackground);

        lv_add_companion.setBackgroundColor(Color.parseColor(themeColor));
        imageLL.setBackgroundColor(Color.parseColor(themeColor));
        tv_accBalance.setTextColor(Color.parseColor(themeColor));
        tv_badges.setTextColor(Color.parseColor(themeColor));
        tv_moveMoney.setTextColor(Color.parseColor(themeColor));
        tv_companion.setTextColor(Color.parseColor(themeColor));
        tv_yourCard.setTextColor(Color.parseColor(themeColor));
        btn_request_Card.setTextColor(Color.parseColor(themeColor));
        btn_Physicalrequest_Card.setTextColor(Color.parseColor(themeColor));
        tv_balHistory.setTextColor(Color.parseColor(themeColor));
        tvPaymentTitle.setTextColor(Color.parseColor(themeColor));
        tv_referAfriend.setTextColor(Color.parseColor(themeColor));
        tv_recentTrans.setTextColor(Color.parseColor(themeColor));
        lv_quickLink.setBackgroundColor(Color.parseColor(themeColor));
        lv_allDetails.setBackgroundColor(Color.parseColor(themeColor));

        // Uses a fixed resource color, not the theme color.
        tv_com_acc.setTextColor(getResources().getColor(R.color.text_colors));
        tv_security.setTextColor(Color.parseColor(securityTextColor));

    }

    private void setOnClickListener() {


        // "isFrontImage" is tested first, so a URL containing both markers opens BankInfo. A URL
        // with neither leaves fragment null and the click does nothing.
        bank_info.setOnClickListener(view -> {
            int pos = cardSelectedPosition;
            String url = webURLs.get(pos);
            Fragment fragment = null;
            Bundle bundle = null;
            if (url.contains("isFrontImage")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new BankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            } else if (url.contains("isPhysical")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new PhysicalBankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            }
            if (fragment != null) {
                fragment.setArguments(bundle);
                // The host activity must be a FragmentActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Tag and back-stack name are both the class's simple name, so Back returns to
                // this dashboard.
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });
        // Same dispatch as bank_info, but opens the detail screens.
        card_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = cardSelectedPosition;
                String url = webURLs.get(pos);
                Fragment fragment = null;
                Bundle bundle = null;
                if (url.contains("isFrontImage")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new ViewDetails();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else if (url.contains("isPhysical")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new PhysicalViewInfo();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                }
                if (fragment != null) {
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });


        activate_physical_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activateCard();

            }
        });
    }

    /**
     * The dialog cannot be dismissed by Back or an outside touch, so only its two buttons close
     * it. card_Number and img_pin are kept in fields for other methods of this class.
     */
    public void activateCard() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);
        card_Number = (MyEditText) dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = (MyButton) dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_activate_cancel = (MyButton) dialog.findViewById(R.id.btn_cancel);
        img_pin = (ImageView) dialog.findViewById(R.id.img_pin);

        img_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideActiveCard(true);
            }
        });

        btn_activate_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before dialogpopup is shown. A failure in show, such as
                // a null dialogpopup, is only printed, and the activation dialog stays closed.
                try {
                    dialog.cancel();
                    dialogpopup.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected. Input made only of spaces passes and reaches
                // ActivatePhysicalCard trimmed to "".
                if (card_Number.getText().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                } else {
                    ActivatePhysicalCard(card_Number.getText().toString().trim());
                    // Dismissed after ActivatePhysicalCard returns, whatever that call does.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Replaces the main container and adds to the back stack, tagged by class simple name.
     */
    public void goToNextFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Shows one toast for the first failing check and returns false. A cardID of 0 means no
     * companion card is chosen. A null cardID throws NullPointerException on unboxing.
     */
    public boolean validationCompanion() {
        if (cardID == 0) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase(("4")) || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase(("true"))) {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_COMPANION_CARD_VISA), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, getString(R.string.IDS_COMPANION_CARD), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (companion_Card_amount.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_AMOUNT), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the first URL (index 0) decides whether the physical-card branch runs. An empty webURLs
     * throws IndexOutOfBoundsException, which the catch below swallows. The whole method is then
     * skipped, including registerScrollChangeListener.
     */
    @Override
    public void onPageLoadingFinished(String url) {

        try {
            int pos = 0;
            if (webURLs.get(pos).contains("isPhysical")) {

                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {

                    // A balance is added only for an ACTIVATED card, so cardbalance can end up
                    // shorter than cardFontColor, cardHolderName and cardNumber, which are always
                    // appended together.
                    cardbalance.add(Info.availablePhysicalCardBalance);
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        boolean isCompanionCardUser = Info.isCompanionCardUser;
                    }
                    tv_cardVirtualBalnace.setVisibility(View.GONE);
                }
                cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                cardNumber.add(Info.dashboardCardNumberPhysical);

                // performClick runs btn_physical's click listener at once, on this thread, before
                // the visibility changes below.
                if (!Info.showPhysicalCardLink) {
                    btn_physical.performClick();
                    lv_physical_btn.setVisibility(View.VISIBLE);
                    lv_virtual_btn.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                } else {
                    // QUEUED, PENDING_ACTIVATION and ACTIVATED are matched here with exact case.
                    // STAGED and the check above ignore case.
                    if (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                    } else if (Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        // The activate link appears only when Info.isActivePhysicalCard is set.
                        // Its text depends on supplier id "4" or the payroll-portal flag.
                        if (Info.isActivePhysicalCard) {
                            activate_physical_card.setVisibility(View.VISIBLE);
                            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_Physical_Card_VISA));
                            } else {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_YOUR_CARD));
                            }
                        } else {
                            activate_physical_card.setVisibility(View.GONE);
                        }
                    } else if (Info.physicalCardStatus.equals("ACTIVATED")) {
                        card_details.setVisibility(View.VISIBLE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        // Bank info is shown only when the preference is "false" in any case and
                        // the user is not a companion-card user. A missing preference reads as ""
                        // and hides it.
                        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                            if (Info.isCompanionCardUser) {
                                bank_info.setVisibility(View.GONE);
                            } else {
                                bank_info.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bank_info.setVisibility(View.GONE);
                        }
                    }
                }

                // Runs after the visibility rules above, so whatever it sets is applied last.
                setPhysicalCardConditions();
            }
            // Swiping between cards is enabled here, after the card lists are filled.
            availableCardsViewPager.setUserInputEnabled(true);
            // cardValueSet runs only when both the storage and native-card-view preferences read
            // "true", ignoring case.
            if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {
                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED") && Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {
                    } else {
                        cardValueSet();
                    }

                }
            }
            registerScrollChangeListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
