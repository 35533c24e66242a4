package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NextStepsList;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dashboard screen for the wallet. It shows the next-steps carousel and the debit card section,
 * and it shows or hides the document upload, review, rejected and order-card buttons from the
 * soft-failure and document flags held in its fields. The view and flag fields are read as they
 * stand and are never null-checked here.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {
    TextView card_details, bank_info, tv_cards, tv_pcards;
    Activity activity;
    private List<Map<String, Object>> list;
    DiscreteScrollView discreteScrollView;
    LinearLayout lv_allDebitCards, lv_debit, lv_physical_btn, lv_virtual_btn, lv_badges, lv_virtual_dot;
    Button btn_orderCard, btn_virtual_doc, btn_physical_doc, btn_virtualRejected, btn_physicalrejected, btn_doc_review, btn_physicalorderCard, btn_doc_physicalreview;
    boolean physicalDocumentApproved, virtualSoftFailure, physicalSoftFailure, virtualCardDocumentApproved, physicalDocumentWait, virtualDocumentWait, virtualDocRejected, physicalDocRejected, companionCardUser;
    String physicalSoftFailureId, virtualSoftFailureId;
    Bundle bundle;
    ArrayList<String> webURLs;


    @Override
    public <T> void getItem(T item, String whichList) {

        if (whichList.equalsIgnoreCase("recentTransaction")) {
            // item must print as a decimal index inside Info.transList. Otherwise parseInt throws
            // NumberFormatException or get throws IndexOutOfBoundsException.
            int position = Integer.parseInt(item.toString());
            Bundle bundle = new Bundle();
            // Each of amount, description, type and date must be present and non-null in the row.
            // A missing key returns null and toString then throws a NullPointerException.
            bundle.putString("amount", Info.transList.get(position).get("amount").toString());
            bundle.putString("description", Info.transList.get(position).get("description").toString());
            bundle.putString("type", Info.transList.get(position).get("type").toString());
            bundle.putString("date", Info.transList.get(position).get("date").toString());
            Fragment fragment = new RecentTransactionHistoryDetails();
            fragment.setArguments(bundle);
            Constants.menuActon(fragment, activity);
        }

    }

    /**
     * Requests all credit card accounts. "GET_CREDIT_CARD_ACC" is the tag this call is made under.
     */
    public void ListOfAccount() {
        String url = UrlBuilder.getAllCreditCards();
        // 0 is the GET request method
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "GET_CREDIT_CARD_ACC");

    }


    // set adapter to the card view of the next steps
    private void setViewPagerWithAdapterNext(ArrayList<NextStepsList> nextStepsList, Activity activity, NextStepInterface nextStepInterface) {
        // The cast assumes lv_badges sits in a LinearLayout. Any failure is only logged, so the
        // adapter below is still set.
        try{
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_badges.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lv_badges.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        discreteScrollView.setAdapter(new NextStepsAdapter(nextStepsList, activity, nextStepInterface));
        discreteScrollView.setOverScrollEnabled(true);
        discreteScrollView.getCurrentItem();
        // Jumps to the first card, then smooth-scrolls to it, so the carousel starts at index 0
        // after the adapter is replaced.
        discreteScrollView.scrollToPosition(0);
        discreteScrollView.smoothScrollToPosition(0);
        // Min and max scale are both 1, so cards keep full size while sliding. The transformer
        // causes no visible scaling.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(1f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        discreteScrollView.setSlideOnFling(true);
        // With slide-on-fling on, a fling faster than 1200 can carry the carousel past more than
        // one card. Slower flings settle on the adjacent card.
        discreteScrollView.setSlideOnFlingThreshold(1200);
        // The dots are built from the same list passed to the adapter, so their count matches the
        // cards.
        setDotsPoints(nextStepsList);
    }

    /**
     * Picks one branch from the two link flags and three stored preferences. The first matching
     * branch wins, so reordering them changes behaviour. Preferences are compared
     * case-insensitively to "true" or "false". A missing preference reads as "", which matches
     * neither, so it can leave every branch unmatched. In that case no visibility changes, but
     * webURLs has still been emptied.
     */
    public void handleInternationalUserDebitCard() {

        // webURLs starts empty here, so the first size guard in any branch always passes. A later
        // guard passes only while fewer than two URLs are in the list. If a download step before
        // it leaves two or more, the next download and graph step is skipped.
        webURLs.clear();

        if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            // "1" marks the debit section as shown. Only the branch where both international card
            // options are off stores "0".
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            // Both international card options are off, so the whole debit section and both card
            // buttons and labels are hidden, and nothing is downloaded.
            lv_debit.setVisibility(View.GONE);
            Info.debitCardSectionHideShowFlag = "0";
            lv_allDebitCards.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            tv_cards.setVisibility(View.GONE);
            tv_pcards.setVisibility(View.GONE);
        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }
        }
    }

    /**
     * The four checks are separate ifs, not else-ifs, so more than one can apply. A rejected
     * document also meets the review condition, so both btn_doc_physicalreview and
     * btn_physicalrejected become visible. No button here is ever set back to GONE, so a button
     * shown by an earlier call stays visible.
     */
    public void setPhysicalCardConditions() {
        // A soft failure on either card asks for the physical document until that document is
        // waiting or approved. btn_virtual_doc is hidden so only one upload prompt is shown.
        if ((physicalSoftFailure || virtualSoftFailure) && !physicalDocumentWait && !physicalDocumentApproved) {
            btn_physical_doc.setVisibility(View.VISIBLE);
            btn_virtual_doc.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_physical_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle bundle = new Bundle();
                    // Either condition selects the VISA variant of the title. Otherwise the plain
                    // title is used.
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                    } else {
                        bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                    }
                    // This Key and flagmain mark the physical upload. The virtual button sends
                    // UPLOAD_DOCUMENT_VIRTUAL instead.
                    bundle.putString("Key", "UPLOAD_DOCUMENT_PHYSICAL");
                    bundle.putString("flagmain", "dashboardDocumentPhysical");
                    fragment.setArguments(bundle);
                    goToNextFragment(fragment);

                }
            });
        }
        if (physicalSoftFailure && physicalDocumentWait && !physicalDocumentApproved) {
            btn_doc_physicalreview.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_doc_physicalreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
        if (physicalSoftFailure && !physicalDocumentWait && physicalDocumentApproved) {
            btn_physicalorderCard.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_physicalorderCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when the button is clicked, not when the listener is set. If
                    // physicalSoftFailureId was never assigned, it is null.
                    OrderPhyCardAfterDocumentApproved(physicalSoftFailureId);
                }
            });
        }
        if (physicalSoftFailure && physicalDocumentWait && !physicalDocumentApproved && physicalDocRejected) {
            btn_physicalrejected.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is shown or hidden for companion card users. Otherwise this mirrors
     * setPhysicalCardConditions with the virtual flags, and the same rule holds: its checks are
     * independent ifs, and a rejected document shows both btn_doc_review and btn_virtualRejected.
     */
    public void setVirtualCardConditions() {
        if (!companionCardUser) {
            if ((virtualSoftFailure || physicalSoftFailure) && !virtualDocumentWait && !virtualCardDocumentApproved) {
                btn_virtual_doc.setVisibility(View.VISIBLE);
                btn_physical_doc.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_virtual_doc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = new NextStepsActionsFragment();
                        Bundle bundle = new Bundle();
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                        } else {
                            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                        }
                        bundle.putString("Key", "UPLOAD_DOCUMENT_VIRTUAL");
                        bundle.putString("flagmain", "dashboardVirtualPhysical");
                        fragment.setArguments(bundle);
                        goToNextFragment(fragment);

                    }
                });
            }
            if (virtualSoftFailure && virtualDocumentWait && !virtualCardDocumentApproved) {
                btn_doc_review.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_doc_review.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
            if (virtualSoftFailure && !virtualDocumentWait && virtualCardDocumentApproved) {
                btn_orderCard.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_orderCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // virtualSoftFailureId is read at click time and is null if it was never
                        // assigned.
                        OrderVirtualCardAfterDocumentApproved(virtualSoftFailureId);
                    }
                });
            }
            if (virtualSoftFailure && virtualDocumentWait && !virtualCardDocumentApproved && virtualDocRejected) {
                btn_virtualRejected.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
            }

            // This runs after the soft-failure checks. For an international VDCP customer without
            // the virtual link, it makes lv_virtual_btn visible again even if a check above hid
            // it.
            if (!Info.showVirtualCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("true")) {
                lv_virtual_dot.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            } else if (Info.showVirtualCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("false")) {
                lv_virtual_dot.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
            } else if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("false")) {
                lv_virtual_dot.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
            }
        }
    }
}
