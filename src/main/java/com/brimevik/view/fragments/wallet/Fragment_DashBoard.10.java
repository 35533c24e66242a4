package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import java.util.ArrayList;

public class Fragment_DashBoard extends Fragment implements OnItemSelection,View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {
    MyTextView tv_cardPhysicalBalnace,tv_cardVirtualBalnace;
    MyTextView btn_physical,btn_virtical;
    MyEditText moveMoneyamount;
    Button btn_load_money ;
    TextView bank_info;
    TextView card_details;
    TextView activate_physical_card;
    boolean isDialogCheck ;
    MyTextView txt_move_from, txt_move_to;
    ViewPager2 availableCardsViewPager ;
    ArrayList<String> webURLs;
    Dialog dialogpopup;
    private int cardSelectedPosition;
    private ImageView[] dots;
    private Integer dotscount;
    LinearLayout lv_physical_btn,lv_atmcashOut,lv_cryptoPortfolio,lv_addPayment_Game,lv_setting,lv_referAFriend,lv_addPayment ,lv_virtual_btn;
    Activity activity ;
    MyEditText card_Number;
    ImageView img_pin;
    TextView tv_atmcashOut;
    boolean mPin ;

    private void registerScrollChangeListener() {
        availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is stored before the try, so it is kept even when the view updates
                // below fail.
                cardSelectedPosition = position;
                // The dot indicator is skipped when debitCardSupplierId is "5", so dots and
                // dotscount are not read in that case.
                if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    // This runs outside the try below. dotscount must be set, and dots must hold
                    // an entry for every page position, or this throws from the callback. All dots
                    // are reset first, so only the selected page shows deactive_dot.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }

                try {
                    // The card type is read from the page URL. A URL containing both markers takes
                    // this first branch, and one containing neither changes only the dots.
                    if (webURLs.get(position).contains("isFrontImage")) {
                        tv_cardPhysicalBalnace.setVisibility(View.GONE);
                        if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            // virtualCardStatus must be non-null here. A null goes to the catch
                            // below and leaves the rest of the views as they were.
                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardPhysicalBalnace.setVisibility(View.GONE);
                            }

                            // This runs the same click handling as a tap on the virtual toggle.
                            // The visibility calls after it run later, so they decide the final
                            // state of these views.
                            btn_virtical.performClick();
                            activate_physical_card.setVisibility(View.GONE);
                            if (!Info.showVirtualCardLink) {
                                lv_virtual_btn.setVisibility(View.VISIBLE);
                                lv_physical_btn.setVisibility(View.GONE);
                                card_details.setVisibility(View.GONE);
                                bank_info.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                                card_details.setVisibility(View.GONE);
                                bank_info.setVisibility(View.GONE);
                                activate_physical_card.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                    if (Info.isCompanionCardUser) {
                                        bank_info.setVisibility(View.GONE);
                                    } else {
                                        bank_info.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    bank_info.setVisibility(View.GONE);
                                }
                                card_details.setVisibility(View.VISIBLE);
                                activate_physical_card.setVisibility(View.GONE);
                                lv_virtual_btn.setVisibility(View.GONE);
                                lv_physical_btn.setVisibility(View.GONE);
                            }

                            // Native card values are filled only when both preferences are "true",
                            // in any case. setVirtualCardConditions runs either way.
                            if(Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                                setVirtualCardValue();
                            }
                            setVirtualCardConditions();
                        }

                    } else if (webURLs.get(position).contains("isPhysical")) {
                        tv_cardVirtualBalnace.setVisibility(View.GONE);
                        if(Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                            // Unlike the virtual branch, here the card values are set before the
                            // toggle click is simulated.
                            cardValueSet();
                        }
                        btn_physical.performClick();
                        if (!Info.showPhysicalCardLink) {
                            lv_physical_btn.setVisibility(View.VISIBLE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                        } else if (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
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
                            // The activation link appears only for a pending card when
                            // isActivePhysicalCard is set. Its label depends on the supplier id
                            // and payroll preferences.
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
                            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true") || Info.isCompanionCardUser) {
                            }

                            tv_cardVirtualBalnace.setVisibility(View.GONE);
                            card_details.setVisibility(View.VISIBLE);
                            if (Info.isCompanionCardUser) {
                                bank_info.setVisibility(View.GONE);
                            } else {
                                bank_info.setVisibility(View.VISIBLE);
                            }
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            // This later check gives bank_info its final visibility. Customers
                            // whose isInternationalCustomer value is anything other than "false"
                            // never see it, whatever was set just above.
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

                        setPhysicalCardConditions();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }


            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
    }

    /**
     * The BGColor value is matched without regard to case. Any other value, including an empty
     * one, falls back to the blue styling.
     */
    private void setCardButtonsDynamicColor(){
        if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            bank_info.setTextColor(Color.parseColor("#000000"));
            card_details.setTextColor(Color.parseColor("#000000"));

            card_details.setBackgroundResource(R.drawable.bg_balck_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_balck_transparent);

            LogFile.e("Color : ", "Black");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            bank_info.setTextColor(Color.parseColor("#FF0000"));
            card_details.setTextColor(Color.parseColor("#FF0000"));

            card_details.setBackgroundResource(R.drawable.bg_red_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_red_transparent);

            LogFile.e("Color : ", "Red");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            bank_info.setTextColor(Color.parseColor("#008000"));
            card_details.setTextColor(Color.parseColor("#008000"));

            card_details.setBackgroundResource(R.drawable.bg_green_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_green_transparent);

            LogFile.e("Color : ", "Green");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            bank_info.setTextColor(Color.parseColor("#1ad800"));
            card_details.setTextColor(Color.parseColor("#1ad800"));

            card_details.setBackgroundResource(R.drawable.bg_lime_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_lime_transparent);

            LogFile.e("Color : ", "Lime");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            bank_info.setTextColor(Color.parseColor("#374185"));
            card_details.setTextColor(Color.parseColor("#374185"));

            card_details.setBackgroundResource(R.drawable.bg_purple_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_purple_transparent);

            LogFile.e("Color : ", "Purple");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            bank_info.setTextColor(Color.parseColor("#283655"));
            card_details.setTextColor(Color.parseColor("#283655"));

            card_details.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
        }else {
            bank_info.setTextColor(Color.parseColor("#0000FF"));
            card_details.setTextColor(Color.parseColor("#0000FF"));

            card_details.setBackgroundResource(R.drawable.bg_blues_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_blues_transparent);

            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * From and To are trimmed before their length is checked. The amount is checked only for
     * length, and its content is not parsed here.
     */
    public boolean validationMoveMoney() {
        if (txt_move_from.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move Form", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_move_to.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move To", Toast.LENGTH_SHORT).show();
            return false;
        } else if (moveMoneyamount.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void getTotalPortFolioValuesMetal() {
        // The request uses an empty argument and carries the tag
        // "PORTFOLIO_TOTAL_VALUE_DASHBOARD".
        String url = UrlBuilder.getMetalPortfolioValue("");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "PORTFOLIO_TOTAL_VALUE_DASHBOARD");
    }

    /**
     * The dialog is built only once and then reused, so isDialogCheck and the check image keep
     * their state between showings.
     */
    public void dialogActivate() {
        if(dialogpopup ==null) {
            dialogpopup = new Dialog(activity);
            dialogpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogpopup.setCancelable(false);
            dialogpopup.setContentView(R.layout.dialog_activate_popup);
            ImageView checkImageDialog = dialogpopup.findViewById(R.id.checkImageDialog);
            ImageView imgClose = dialogpopup.findViewById(R.id.img_close);
            LinearLayout layout = dialogpopup.findViewById(R.id.lvcheckImageDialog);
            MyTextView tvMessage = dialogpopup.findViewById(R.id.activePopUpMessage);
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                tvMessage.setText(String.format(getString(R.string.IDS_Activate_Card_Message_VISA), getApplicationName()));
            }else {
                tvMessage.setText(String.format(getString(R.string.IDS_Activate_Card_Message), getApplicationName()));
            }
            MyTextView btnActivate = dialogpopup.findViewById(R.id.activate_popup);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The do-not-display request is sent only when the box is ticked and the user
                    // closes the popup with the close icon. Closing through the activate button
                    // never sends it.
                    if (isDialogCheck) {
                        String url = UrlBuilder.doNotDisplayActivatePopup();
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 2, url, null, "DO_NOT_DISPLAY");
                    }
                    dialogpopup.cancel();
                }
            });

            btnActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed before activateCard runs, so anything activateCard opens
                    // is not stacked behind it.
                    dialogpopup.cancel();
                    activateCard();
                }
            });

            // Tapping the row only ticks the box, and tapping the check image only unticks it. The
            // two listeners together act as a toggle.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkImageDialog.setVisibility(View.VISIBLE);
                    isDialogCheck = true;
                }
            });

            checkImageDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkImageDialog.setVisibility(View.GONE);
                    isDialogCheck = false;
                }
            });
        }
        // The TIMER preference holds the epoch millis of the last time the popup was shown. It
        // must parse as a long, because a NumberFormatException here is not caught. For example, a
        // stored value of 10,000,000 keeps the popup hidden until the current time passes
        // 11,440,000.
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "TIMER", ""))) {
            long storedMillis = Long.parseLong(Info.getPreferenceItem(activity, "TIMER", ""));
            long currentMillis = System.currentTimeMillis();
            // show the popup again once 1,440,000 ms (24 minutes) have passed since it was last shown
            if (currentMillis > (storedMillis + 1440000L)) {
                dialogpopup.show();
                // The timestamp is reset on every display, so the wait always counts from the
                // latest showing and not from the first.
                Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            }

        }else{
            // On the first call there is no TIMER value yet, so the time is recorded and the popup
            // is shown straight away.
            Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            dialogpopup.show();
        }
    }

    public void suspenedAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));
        builder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showHideActiveCard(boolean isShow){
        if(isShow){
            // mPin set to true means the number is shown in plain text, and the eye icon changes
            // with it. Nothing happens when isShow is false.
            mPin = !mPin;
            card_Number.setInputType(mPin ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // This puts the cursor back at the end of the text after the input type changes.
            card_Number.setSelection(card_Number.getText().toString().length());

        }
    }

    /**
     * The view must be attached to a window, because its window token is what gets passed to hide
     * the keyboard.
     */
    public void keyboardHide(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void initView(View view) {
        // The order of these checks matters. A payroll portal that has cash-out gets the
        // transactions label, while cash-in labels need enableAsPayrollPortal to be exactly
        // "false". An empty payroll preference hides the row unless both cash flags are true...
        // and even then it is hidden, because each branch needs an explicit "true" or "false".
        if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
        } else {
            lv_atmcashOut.setVisibility(View.GONE);
        }

        if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            lv_cryptoPortfolio.setVisibility(View.VISIBLE);
            lv_referAFriend.setVisibility(View.GONE);
            // referAFriendHideShowFlag follows the visibility of the refer row: "0" when hidden
            // and "1" when shown.
            Info.referAFriendHideShowFlag = "0";
            lv_addPayment.setVisibility(View.GONE);
            btn_load_money.setVisibility(View.GONE);
            lv_addPayment_Game.setVisibility(View.GONE);
        } else {
            lv_referAFriend.setVisibility(View.VISIBLE);
            Info.referAFriendHideShowFlag = "1";
            lv_cryptoPortfolio.setVisibility(View.GONE);
            // When showLoadMoney is not "true", the payment views keep whatever visibility they
            // already had. They are not hidden here.
            if (Info.getPreferenceItem(getActivity(), "showLoadMoney", "").equalsIgnoreCase("true")) {
                lv_addPayment.setVisibility(View.VISIBLE);
                btn_load_money.setVisibility(View.VISIBLE);
                lv_addPayment_Game.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only these two rows are sent to this fragment's onClick. Other views need their own
     * registration.
     */
    public void setOnClickListner() {
        lv_atmcashOut.setOnClickListener(this);
        lv_setting.setOnClickListener(this);
    }
}
