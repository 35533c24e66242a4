package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONObject;

public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    TransationAdapter adapter;
    ViewPager2 availableCardsViewPager;
    MyTextView btn_physical, btn_virtical;
    LinearLayout lv_recentTransation, lv_balance_section, lv_debit, lv_badges, lv_recentTransation_details, lv_allDetails, lv_referAFriend, lv_referAFriend_details, lv_referAFriend_Value;
    File physicalFile, virtualFile;
    ArrayList<String> webURLs;
    private int cardChangedPostion;
    ArrayList<String> array_image;
    ArrayList<String> cardbalance;
    ArrayList<String> cardHolderName;
    ArrayList<String> cardNumber;
    LinearLayout lv_balance_sectionOne;
    LinearLayout lvPayment_Widget;
    LinearLayout lvPayment_WidgetColor;
    LinearLayout lvWidgetColor;
    LinearLayout lv_badges_details, lv_security_details, lv_securitycheckup, lv_recentColor, lv_balanceHistoryColor, lv_debitcard_color, lv_badges_detailsValue, lv_add_companion, lv_security, lv_balanceHistory, lv_balanceHistory_details, lv_moveMoney, lv_security_color, lv_debitcard_details;
    LinearLayout lv_moveMoney_details, lvMoneyInOut, lv_moneyInOut_details, lv_moneyInoutColor, lv_transCompanion_details, lv_add_companion_details, lv_add_companion_detailsColor, lv_transCompanion, lv_Companion_Color, lv_quickLink;
    int colorId;
    Activity activity;
    String hexcolor;
    int myColor;

    public void setVirtualCardValue() {
        // Supplier "4" and payroll-portal accounts use different labels for the two card buttons.
        if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
        }
        // The live virtual balance is used only when both the in-memory value and the stored
        // "virtualCardBalanceValue" preference are non-empty. Otherwise the else branch fills
        // placeholder values first.
        if (Info.availableVirtualCardBalance != null && Info.availableVirtualCardBalance.length() > 0 && !Info.getPreferenceItem(activity, "virtualCardBalanceValue", "").equalsIgnoreCase("")) {
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            // Runs after the view pager's pending work on the UI thread. The adapter is read
            // before posting, so a pager without an adapter makes the posted work do nothing.
            availableCardsViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // The four lists are cleared and rebuilt in URL order, so repeated calls
                        // do not stack duplicate cards.
                        array_image.clear();
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        for (int i = 0; i < webURLs.size(); i++) {
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                                // File.length() returns 0 for a missing file, so an image path is
                                // added only when a saved image exists. That means array_image can
                                // hold fewer entries than the balance, name and number lists,
                                // which get one entry per matching URL.
                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }
                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                        if (Info.isCompanionCardUser) {
                                        }
                                    }
                                } else {
                                    // An inactive card still gets an empty balance entry, which
                                    // keeps the balance, name and number lists the same length.
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }
                            // Supplier "5" never gets a virtual card entry, even when the front
                            // image URL is present.
                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }

                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                        // Clears any view animation on the pager before the adapter data changes.
                        availableCardsViewPager.setAnimation(null);
                        adapter.refreshList();
                        // Passes the stored page position along with the rebuilt card numbers.
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });
        } else {
            // With no usable virtual balance, the card shows a masked number. The masked number is
            // also saved so later reads of the preference get the same value.
            Info.dashboardCardNumberVirtual = "XXXX XXXX XXXX XXXX";
            // The card status is copied into the name field first and then mapped: an empty status
            // shows the holder name, STAGED shows PROCESSING, QUEUED shows PRINTING, and any other
            // status shows the holder name.
            Info.dashboardNameOnCardVirtual = Info.virtualCardStatus;
            Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", Info.dashboardCardNumberVirtual);

            if (Info.dashboardNameOnCardVirtual.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardVirtual = "";
                }
                // The holder name is upper-cased with Locale.ROOT, so the result does not change
                // with the device language.
                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
            } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("STAGED")) {
                Info.dashboardNameOnCardVirtual = "PROCESSING";
            } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("QUEUED")) {
                Info.dashboardNameOnCardVirtual = "PRINTING";
            } else {
                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
            }
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            // The rebuild follows the same rules as the branch above, but it uses the placeholder
            // virtual card values just set.
            availableCardsViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        for (int i = 0; i < webURLs.size(); i++) {
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }
                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                        if (Info.isCompanionCardUser) {
                                        }
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }
                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);

                            }
                        }
                        availableCardsViewPager.setAnimation(null);
                        adapter.refreshList();
                        adapter.refreshListCard(cardChangedPostion, cardNumber);

                    }
                }
            });
        }
    }

    /**
     * Marks the physical card button as selected and clears the virtual button's text colour and
     * background.
     */
    public void physicalCardOval() {
        btn_physical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        btn_physical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
        btn_physical.setBackgroundResource(R.drawable.bg_blue_transparent);
        btn_virtical.setTextColor(Constants.setColor(activity, R.color.textColor));
        btn_virtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }


    /**
     * Shows the loading indicator before starting the request. The "DASHBOARD_SECTION" tag is
     * passed to the common service call manager with the request. Only the channel ID is sent; the
     * other request fields are empty.
     */
    public static void getDashboardSection(Activity activity) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.dashboardSection(String.valueOf(ChannelID.getValue().getchannelID()), "", "", "", "");
        String url = UrlBuilder.getDashboardSection();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "DASHBOARD_SECTION");
    }

    /**
     * Adds the given dashboard section when it is enabled. Each added section takes the
     * colour carried over from the previous section and passes its own colour on.
     */
    public void dashboardUISection(String sectionUI, String status, String order) {
        // Call order sets the colour chain. Each added section is tinted with the colour left in
        // myColor by the section added before it. The first call sees the field's default of 0,
        // which is fully transparent. Sections with order "1" skip the tint. Each section view can
        // be added only once, because addView throws if the view already has a parent.
        if (sectionUI.equals("QUICK_LINKS_SECTION") && status.equals("true")) {
            lv_allDetails.addView(lv_quickLink);
            lv_allDetails.setBackgroundColor(myColor);
            colorId = ((ColorDrawable) lv_quickLink.getBackground()).getColor();
            // Drops the first two hex digits, which are the alpha byte, and parses the rest as an
            // opaque colour. For example, 0xFF1A2B3C becomes "ff1a2b3c", then "#1a2b3c", then
            // 0xFF1A2B3C again. This expects eight digits, so the background needs a non-zero top
            // byte. The background must also be a ColorDrawable, or the cast throws.
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("BALANCE_SECTION") && status.equals("true")) {
            lv_allDetails.addView(lv_balance_section);
            // The section placed first keeps its own background and is not tinted with the carried
            // colour.
            if (!order.equalsIgnoreCase("1")) {
                lv_balance_section.setBackgroundColor(myColor);
            }
            lv_balance_sectionOne.setBackgroundResource(R.drawable.dashboard_section_curve);
            // The colour passed on is read from lv_recentColor, not from a view of the balance
            // section.
            colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("ACCOUNT_BADGES_SECTION") && status.equals("true")) {
            // Badges are added only when the badges flag is "1", even if the server enables the
            // section.
            if (Info.badgesHideShowFlag.equalsIgnoreCase("1")) {
                if (!order.equalsIgnoreCase("1")) {
                    lv_badges_details.setBackgroundColor(myColor);
                }
                lv_allDetails.addView(lv_badges_details);
                lv_badges.setBackgroundResource(R.drawable.account_badges_curve);
                colorId = ((ColorDrawable) lv_badges_detailsValue.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("CUSTOMER_PAYMENT_PROCESSING") && status.equals("true")) {
            // The payment widget also needs the local "enablePaymentProcessingWidget" preference
            // to be "true". It is made visible before it is added.
            if (Info.getPreferenceItem(activity, "enablePaymentProcessingWidget", "").equalsIgnoreCase("true")) {
                lvPayment_Widget.setVisibility(View.VISIBLE);
                if (!order.equalsIgnoreCase("1")) {
                    lvPayment_Widget.setBackgroundColor(myColor);
                }
                lv_allDetails.addView(lvPayment_Widget);
                lvPayment_WidgetColor.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lvWidgetColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("SECURITY_SECTION") && status.equals("true")) {
            // The security section adds two views, and both take the carried colour before they
            // are added.
            lv_security_details.setBackgroundColor(myColor);
            lv_securitycheckup.setBackgroundColor(myColor);
            lv_allDetails.addView(lv_security_details);
            lv_allDetails.addView(lv_securitycheckup);
            lv_security.setBackgroundResource(R.drawable.rounded_curve_security_section);
            colorId = ((ColorDrawable) lv_security_color.getBackground()).getColor();
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("BALANCE_HISTORY_SECTION") && status.equals("true")) {

            // Unlike most sections, balance history is shown only when its flag is NOT "1".
            if (!Info.balanceHistoryHideShowFlag.equalsIgnoreCase("1")) {
                lv_balanceHistory_details.setBackgroundColor(myColor);
                lv_allDetails.addView(lv_balanceHistory_details);
                lv_balanceHistory.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_balanceHistoryColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }

        } else if (sectionUI.equalsIgnoreCase("REFER_FRIENDS_SECTION") && status.equals("true")) {
            if (Info.referAFriendHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_referAFriend_details);
                lv_referAFriend_details.setBackgroundColor(myColor);
                lv_referAFriend_Value.setBackgroundResource(R.drawable.account_badges_curve);
                colorId = ((ColorDrawable) lv_referAFriend.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equalsIgnoreCase("RECENT_TRANSACTIONS") && status.equalsIgnoreCase("true")) {
            if (Info.recentTransationHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_recentTransation_details);
                lv_recentTransation.setBackgroundResource(R.drawable.dashboard_section_curve);
                lv_recentTransation_details.setBackgroundColor(myColor);
                colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MOVE_MONEY_SECTION") && status.equals("true")) {
            if (Info.moveMoneyHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_moveMoney_details);
                lv_moveMoney_details.setBackgroundColor(myColor);
                lv_moveMoney.setBackgroundResource(R.drawable.dashboard_section_curve);
                // The colour passed on is read from lv_recentColor, the same view the
                // recent-transactions section uses.
                colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("ADD_COMPANION_SECTION") && status.equals("true")) {
            if (Info.addCompanionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_add_companion_details);
                lv_add_companion_details.setBackgroundColor(myColor);
                lv_add_companion.setBackgroundResource(R.drawable.rounded_curve_security_section);
                colorId = ((ColorDrawable) lv_add_companion_detailsColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MONEY_IN_OUT_SECTION") && status.equals("true")) {
            // The money in/out section is likewise shown only when its flag is NOT "1".
            if (!Info.moneyInOutGraphHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_moneyInOut_details);
                lv_moneyInOut_details.setBackgroundColor(myColor);
                lvMoneyInOut.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_moneyInoutColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("DEBIT_CARD_SECTION") && status.equals("true")) {
            if (Info.debitCardSectionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_debitcard_details);
                // The debit card section's details view takes the carried colour, and its colour
                // for the next section is read from lv_debitcard_color.
                lv_debit.setBackgroundColor(myColor);
                lv_debit.setBackgroundResource(R.drawable.account_badges_curve);
                lv_debitcard_details.setBackgroundColor(myColor);
                colorId = ((ColorDrawable) lv_debitcard_color.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MOVE_MONEY_COMPANION_SECTION") && status.equals("true")) {
            if (Info.transCompanionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_transCompanion_details);
                lv_transCompanion_details.setBackgroundColor(myColor);
                lv_transCompanion.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_Companion_Color.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        }

    }
}
