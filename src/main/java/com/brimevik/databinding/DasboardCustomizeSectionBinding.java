/*
 * Holds typed, non-null references to the views of the dasboard_customize_section layout, so
 * callers reach each view through a field instead of by id. Creating an instance always ends in
 * bind: the one-argument inflate calls the three-argument inflate, which inflates the layout and
 * passes its root to bind, and bind looks up every id and hands the results to the private
 * constructor. bind either returns a fully populated instance or throws, naming the first id it
 * could not find, so no caller ever sees a partly filled object. The root must be a LinearLayout,
 * and the view with id header is wrapped in its own nested binding. Every field is final, so
 * binding a different view tree needs a new instance.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class DasboardCustomizeSectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same view passed to bind, cast to
   * LinearLayout, so a root of any other class makes bind throw before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.actual_content, the first id bind checks; when it is absent the exception
   * names it and no other lookup runs.
   */
  @NonNull
  public final RelativeLayout actualContent;

  /**
   * A MyTextView bound from R.id.available_balance; the lookup assigns straight to this type, so a
   * view of another class under that id makes bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MyTextView availableBalance;

  /**
   * Bound from R.id.badge_txt; badgeTxtGame and badgetxtNotification are separate views, each with
   * its own id.
   */
  @NonNull
  public final MyTextView badgeTxt;

  /**
   * Bound from R.id.badge_txt_game, a different view from badgeTxt.
   */
  @NonNull
  public final MyTextView badgeTxtGame;

  /**
   * Bound from R.id.badgetxt_notification; the lowercase t in the field name follows that id, not
   * the badgeTxt pattern.
   */
  @NonNull
  public final MyTextView badgetxtNotification;

  /**
   * A plain TextView bound from R.id.bank_info.
   */
  @NonNull
  public final TextView bankInfo;

  /**
   * Bound from R.id.btn_activate_card and typed as TextView, not Button, despite the btn prefix;
   * compare btnActivateCards, which is a Button.
   */
  @NonNull
  public final TextView btnActivateCard;

  /**
   * A Button bound from R.id.btn_activate_Cards; the capital C and the trailing s are all that
   * separate its id from btn_activate_card, which backs btnActivateCard.
   */
  @NonNull
  public final Button btnActivateCards;

  /**
   * A Button bound from R.id.btn_add_companionCard.
   */
  @NonNull
  public final Button btnAddCompanionCard;

  /**
   * A Button bound from R.id.btn_change_password; btnChangePin below comes from
   * R.id.btn_change_pin.
   */
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnChangePin;

  /**
   * Bound from R.id.btn_companion but typed as MyTextView, like btnPhysical and btnVirtical; treat
   * it as a text view despite the btn prefix.
   */
  @NonNull
  public final MyTextView btnCompanion;

  /**
   * Bound from R.id.btn_doc_physicalreview; a different view from btnDocReview, which comes from
   * R.id.btn_doc_review, and from btnPhysicalDoc.
   */
  @NonNull
  public final Button btnDocPhysicalreview;

  @NonNull
  public final Button btnDocReview;

  /**
   * Bound from R.id.btn_Email_Now; resource ids are case-sensitive, so the mixed case must match
   * the layout exactly.
   */
  @NonNull
  public final Button btnEmailNow;

  /**
   * A Button bound from R.id.btn_Get_morebadges.
   */
  @NonNull
  public final Button btnGetMorebadges;

  /**
   * A Button bound from R.id.btn_load_money.
   */
  @NonNull
  public final Button btnLoadMoney;

  /**
   * Bound from R.id.btn_orderCard; btnPhysicalorderCard is a separate Button from
   * R.id.btn_physicalorderCard.
   */
  @NonNull
  public final Button btnOrderCard;

  /**
   * A MyTextView from R.id.btn_physical, not a Button; compare btnPhysicalDoc below, which is a
   * Button from R.id.btn_physical_doc.
   */
  @NonNull
  public final MyTextView btnPhysical;

  @NonNull
  public final Button btnPhysicalDoc;

  @NonNull
  public final Button btnPhysicalorderCard;

  /**
   * A Button bound from R.id.btn_physicalrejected; its virtual counterpart btnVirtualRejected
   * comes from R.id.btn_virtualRejected.
   */
  @NonNull
  public final Button btnPhysicalrejected;

  /**
   * Bound from R.id.btn_Physicalrequest_Card; btnRequestCard comes from R.id.btn_request_Card and
   * is a different view.
   */
  @NonNull
  public final Button btnPhysicalrequestCard;

  @NonNull
  public final Button btnRequestCard;

  /**
   * A Button bound from R.id.btn_request_money.
   */
  @NonNull
  public final Button btnRequestMoney;

  /**
   * A Button bound from R.id.btn_security; tvSecurity and lvSecurity are a TextView and a
   * LinearLayout under their own ids.
   */
  @NonNull
  public final Button btnSecurity;

  /**
   * Bound from R.id.btn_send_money; btnSendMoneys is a second, independent Button from
   * R.id.btn_send_moneys.
   */
  @NonNull
  public final Button btnSendMoney;

  @NonNull
  public final Button btnSendMoneys;

  /**
   * A Button bound from R.id.btn_Sms_Now, cased the same way as btn_Email_Now.
   */
  @NonNull
  public final Button btnSmsNow;

  /**
   * A Button bound from R.id.btn_transferCard; btnTransferNow comes from R.id.btn_transferNow.
   */
  @NonNull
  public final Button btnTransferCard;

  @NonNull
  public final Button btnTransferNow;

  /**
   * Bound from R.id.btn_virtical and typed as MyTextView; the spelling follows the id.
   */
  @NonNull
  public final MyTextView btnVirtical;

  /**
   * A Button bound from R.id.btn_virtual_doc.
   */
  @NonNull
  public final Button btnVirtualDoc;

  @NonNull
  public final Button btnVirtualRejected;

  /**
   * A TextView bound from R.id.card_details.
   */
  @NonNull
  public final TextView cardDetails;

  /**
   * A LinearLayout found under R.id.cardDots, one of the ids written in camel case rather than
   * with underscores.
   */
  @NonNull
  public final LinearLayout cardDots;

  /**
   * A CardView bound from R.id.cd_shadow; cvAllCard is a second CardView from R.id.cv_All_Card.
   */
  @NonNull
  public final CardView cdShadow;

  /**
   * A MyEditText bound from R.id.companion_Card_amount; one of four MyEditText fields, with
   * mobNoEdt, moveMoneyamount and referEdtemail.
   */
  @NonNull
  public final MyEditText companionCardAmount;

  /**
   * A TextView bound from R.id.companion_number.
   */
  @NonNull
  public final TextView companionNumber;

  @NonNull
  public final CardView cvAllCard;

  /**
   * A LinearLayout from R.id.digital_balance, whereas digitalCurrencyBalance is a MyTextView from
   * R.id.digital_currency_balance.
   */
  @NonNull
  public final LinearLayout digitalBalance;

  @NonNull
  public final MyTextView digitalCurrencyBalance;

  /**
   * A DiscreteScrollView from the library of that name, found under R.id.discreteScrollView;
   * lvdiscrete is a separate LinearLayout.
   */
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  /**
   * An ImageView bound from R.id.dropDownView.
   */
  @NonNull
  public final ImageView dropDownView;

  /**
   * Not a view but the InflateDashboardFragmentBinding that bind builds from the view under
   * R.id.header; the header view itself is not stored in any field.
   */
  @NonNull
  public final InflateDashboardFragmentBinding header;

  /**
   * An ImageView from R.id.heading_icon; headingIconGame comes from R.id.heading_icon_game.
   */
  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final ImageView headingIconGame;

  /**
   * An ImageView from R.id.heading_notification; badgetxtNotification and tvHeaderNotification
   * share the name but each has its own id.
   */
  @NonNull
  public final ImageView headingNotification;

  /**
   * A LinearLayout from R.id.image_ll.
   */
  @NonNull
  public final LinearLayout imageLl;

  /**
   * First of eighteen ImageViews named img, each bound from an img_ id, here
   * R.id.img_acc_nickname; bind checks them in this field order.
   */
  @NonNull
  public final ImageView imgAccNickname;

  @NonNull
  public final ImageView imgAtmcashOut;

  /**
   * From R.id.img_atmcashOut_game; every Game-suffixed field has its own id ending in _game or
   * _Game, so it is a distinct view from the unsuffixed one.
   */
  @NonNull
  public final ImageView imgAtmcashOutGame;

  @NonNull
  public final ImageView imgEditMyAccount;

  @NonNull
  public final ImageView imgLoadMoney;

  @NonNull
  public final ImageView imgLoadMoneyGame;

  @NonNull
  public final ImageView imgMoveMoney;

  /**
   * From R.id.img_Payment_Processing, whose capitalised words differ from the field's casing.
   */
  @NonNull
  public final ImageView imgPaymentProcessing;

  @NonNull
  public final ImageView imgPortfolio;

  @NonNull
  public final ImageView imgQrScanner;

  @NonNull
  public final ImageView imgRequestFunds;

  /**
   * From R.id.img_request_funds_Game, the Game counterpart of imgRequestFunds.
   */
  @NonNull
  public final ImageView imgRequestFundsGame;

  @NonNull
  public final ImageView imgScheduledTrans;

  @NonNull
  public final ImageView imgSendMoney;

  @NonNull
  public final ImageView imgSendMoneyGame;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSettingGame;

  /**
   * An ImageView from R.id.img_wallet, the last of the img fields.
   */
  @NonNull
  public final ImageView imgWallet;

  /**
   * A LinearLayout from R.id.layout; layoutLl comes from R.id.layout_ll and is a different view.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * A LinearLayout from R.id.layout_available_balance, separate from the availableBalance
   * MyTextView.
   */
  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  /**
   * An ImageView from R.id.leftArrow; rightArrow comes from R.id.rightArrow.
   */
  @NonNull
  public final ImageView leftArrow;

  /**
   * A ViewPager2 from R.id.lineChartViewPager.
   */
  @NonNull
  public final ViewPager2 lineChartViewPager;

  /**
   * A RecyclerView from R.id.list_chart; one of five RecyclerViews here, with rvGoldenwallet,
   * rvNextstep, rvSecuritycheckup and transList.
   */
  @NonNull
  public final RecyclerView listChart;

  /**
   * A LinearLayout from R.id.ll_precious_metals, the only container with the ll prefix rather than
   * lv.
   */
  @NonNull
  public final LinearLayout llPreciousMetals;

  /**
   * First of the lv LinearLayouts, bound from R.id.lv_account_address; the rest follow in the same
   * order bind checks them.
   */
  @NonNull
  public final LinearLayout lvAccountAddress;

  @NonNull
  public final LinearLayout lvActivateBtn;

  @NonNull
  public final LinearLayout lvAddCompanion;

  /**
   * From R.id.lv_add_companion_details; lvAddCompanion comes from R.id.lv_add_companion and is a
   * separate view.
   */
  @NonNull
  public final LinearLayout lvAddCompanionDetails;

  /**
   * From R.id.lv_add_companion_detailsColor, a different view from lvAddCompanionDetails.
   */
  @NonNull
  public final LinearLayout lvAddCompanionDetailsColor;

  @NonNull
  public final LinearLayout lvAddMoneyLoad;

  /**
   * From R.id.lv_addMoneyLoad_game, the Game counterpart of lvAddMoneyLoad.
   */
  @NonNull
  public final LinearLayout lvAddMoneyLoadGame;

  @NonNull
  public final LinearLayout lvAddPayment;

  /**
   * From R.id.lv_addPayment_Game, the Game counterpart of lvAddPayment.
   */
  @NonNull
  public final LinearLayout lvAddPaymentGame;

  /**
   * From R.id.lv_allDebitCards.
   */
  @NonNull
  public final LinearLayout lvAllDebitCards;

  @NonNull
  public final LinearLayout lvAllDetails;

  /**
   * From R.id.lv_allDetailsColor, separate from lvAllDetails under R.id.lv_allDetails.
   */
  @NonNull
  public final LinearLayout lvAllDetailsColor;

  @NonNull
  public final LinearLayout lvAtmcashOut;

  @NonNull
  public final LinearLayout lvAtmcashOutGame;

  @NonNull
  public final LinearLayout lvBadges;

  @NonNull
  public final LinearLayout lvBadgesDetails;

  /**
   * From R.id.lv_badges_detailsValue, separate from lvBadgesDetails under R.id.lv_badges_details.
   */
  @NonNull
  public final LinearLayout lvBadgesDetailsValue;

  @NonNull
  public final LinearLayout lvBalanceHistory;

  @NonNull
  public final LinearLayout lvBalanceHistoryColor;

  /**
   * From R.id.lv_balanceHistory_details, while lvBalanceHistoryColor comes from
   * R.id.lv_balanceHistoryColor.
   */
  @NonNull
  public final LinearLayout lvBalanceHistoryDetails;

  @NonNull
  public final LinearLayout lvBalanceSection;

  /**
   * From R.id.lv_balance_sectionOne, a separate view from lvBalanceSection.
   */
  @NonNull
  public final LinearLayout lvBalanceSectionOne;

  /**
   * From R.id.lv_Companion_Color, with capitals as in the id.
   */
  @NonNull
  public final LinearLayout lvCompanionColor;

  @NonNull
  public final LinearLayout lvCryptoPortfolio;

  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvDebitcardColor;

  /**
   * From R.id.lv_debitcard_details; lvDebitcardColor comes from R.id.lv_debitcard_color.
   */
  @NonNull
  public final LinearLayout lvDebitcardDetails;

  @NonNull
  public final LinearLayout lvDocPhysicalreview;

  @NonNull
  public final LinearLayout lvDocReview;

  /**
   * From R.id.lv_gametime.
   */
  @NonNull
  public final LinearLayout lvGametime;

  /**
   * From R.id.lv_golden; rvGoldenwallet is a RecyclerView from R.id.rv_goldenwallet.
   */
  @NonNull
  public final LinearLayout lvGolden;

  @NonNull
  public final LinearLayout lvHistoryBtn;

  /**
   * From R.id.lv_money_in_out; moneyInOut, by contrast, is a WebView from R.id.money_In_Out.
   */
  @NonNull
  public final LinearLayout lvMoneyInOut;

  /**
   * From R.id.lv_moneyInOut_details.
   */
  @NonNull
  public final LinearLayout lvMoneyInOutDetails;

  /**
   * From R.id.lv_moneyInoutColor, with the lowercase o of Inout taken from the id.
   */
  @NonNull
  public final LinearLayout lvMoneyInoutColor;

  /**
   * From R.id.lv_move_money; not the same view as lvMoveMoney1.
   */
  @NonNull
  public final LinearLayout lvMoveMoney;

  /**
   * Bound from R.id.lv_moveMoney, while lvMoveMoney is bound from R.id.lv_move_money; the names
   * differ only by the 1, so check the id before using either.
   */
  @NonNull
  public final LinearLayout lvMoveMoney1;

  /**
   * From R.id.lv_moveMoney_details.
   */
  @NonNull
  public final LinearLayout lvMoveMoneyDetails;

  @NonNull
  public final LinearLayout lvNicknames;

  @NonNull
  public final LinearLayout lvNotification;

  @NonNull
  public final LinearLayout lvOrderCard;

  /**
   * From R.id.lvPayment_Widget; lvPaymentWidgetColor comes from R.id.lvPayment_WidgetColor.
   */
  @NonNull
  public final LinearLayout lvPaymentWidget;

  @NonNull
  public final LinearLayout lvPaymentWidgetColor;

  @NonNull
  public final LinearLayout lvPhysicalBtn;

  /**
   * From R.id.lv_physicalCard; lvPhysicalCardBalance comes from R.id.lv_physical_card_balance.
   */
  @NonNull
  public final LinearLayout lvPhysicalCard;

  @NonNull
  public final LinearLayout lvPhysicalCardBalance;

  @NonNull
  public final LinearLayout lvPhysicalDoc;

  /**
   * From R.id.lv_physical_dot; lvVirtualDot comes from R.id.lv_virtual_dot.
   */
  @NonNull
  public final LinearLayout lvPhysicalDot;

  @NonNull
  public final LinearLayout lvPhysicalorderCard;

  @NonNull
  public final LinearLayout lvPhysicalrejected;

  @NonNull
  public final LinearLayout lvQrScanner;

  @NonNull
  public final LinearLayout lvQuickLink;

  @NonNull
  public final LinearLayout lvRecentColor;

  /**
   * From R.id.lv_recentTransation, spelled as in the id; lvRecentTransationDetails follows the
   * same spelling.
   */
  @NonNull
  public final LinearLayout lvRecentTransation;

  @NonNull
  public final LinearLayout lvRecentTransationDetails;

  @NonNull
  public final LinearLayout lvReferAFriend;

  @NonNull
  public final LinearLayout lvReferAFriendDetails;

  /**
   * From R.id.lv_referAFriend_Value.
   */
  @NonNull
  public final LinearLayout lvReferAFriendValue;

  @NonNull
  public final LinearLayout lvRequestMoney;

  /**
   * From R.id.lv_request_money_Game, the Game counterpart of lvRequestMoney.
   */
  @NonNull
  public final LinearLayout lvRequestMoneyGame;

  @NonNull
  public final LinearLayout lvScheduleTrans;

  @NonNull
  public final LinearLayout lvSecurity;

  @NonNull
  public final LinearLayout lvSecurityColor;

  @NonNull
  public final LinearLayout lvSecurityDetails;

  /**
   * From R.id.lv_securitycheckup; rvSecuritycheckup, from R.id.rv_securitycheckup, is a
   * RecyclerView.
   */
  @NonNull
  public final LinearLayout lvSecuritycheckup;

  @NonNull
  public final LinearLayout lvSendMoney;

  @NonNull
  public final LinearLayout lvSendMoneyGame;

  @NonNull
  public final LinearLayout lvSetting;

  @NonNull
  public final LinearLayout lvSettingGame;

  @NonNull
  public final LinearLayout lvTransCompanion;

  @NonNull
  public final LinearLayout lvTransCompanionDetails;

  /**
   * From R.id.lv_View_Bank_Details.
   */
  @NonNull
  public final LinearLayout lvViewBankDetails;

  @NonNull
  public final LinearLayout lvVirtualBtn;

  @NonNull
  public final LinearLayout lvVirtualDoc;

  @NonNull
  public final LinearLayout lvVirtualDot;

  @NonNull
  public final LinearLayout lvVirtualRejected;

  /**
   * From R.id.lv_virtualcard_Details.
   */
  @NonNull
  public final LinearLayout lvVirtualcardDetails;

  @NonNull
  public final LinearLayout lvWebview;

  /**
   * From R.id.lvWidgetColor, a camel-case id like those of lvdashboardDetails and lvdiscrete.
   */
  @NonNull
  public final LinearLayout lvWidgetColor;

  @NonNull
  public final LinearLayout lvdashboardDetails;

  @NonNull
  public final LinearLayout lvdiscrete;

  /**
   * A NestedScrollView from R.id.mainScrollView.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  /**
   * A MyEditText from R.id.mob_no_edt.
   */
  @NonNull
  public final MyEditText mobNoEdt;

  @NonNull
  public final TextView moneyInAmt;

  /**
   * A WebView from R.id.money_In_Out; one of four WebViews, with physicalCard, virtualCard and
   * webViewTransChart.
   */
  @NonNull
  public final WebView moneyInOut;

  @NonNull
  public final TextView moneyOutAmt;

  /**
   * monthIn from R.id.month_In and monthInTv from R.id.month_in_tv are two TextViews; monthOut and
   * monthOutTv split the same way.
   */
  @NonNull
  public final TextView monthIn;

  @NonNull
  public final TextView monthInTv;

  @NonNull
  public final TextView monthOut;

  @NonNull
  public final TextView monthOutTv;

  /**
   * A MyEditText from R.id.moveMoneyamount.
   */
  @NonNull
  public final MyEditText moveMoneyamount;

  /**
   * A MyTextView from R.id.pending_balance; layoutPendingBalance is a LinearLayout from
   * R.id.layout_pending_balance.
   */
  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  /**
   * From R.id.physical_balance; physicalCardBalance and tvCardPhysicalBalnace are different
   * MyTextViews under other ids.
   */
  @NonNull
  public final MyTextView physicalBalance;

  /**
   * A WebView from R.id.physical_card, not a text view, despite sharing its name stem with
   * physicalCardBalance.
   */
  @NonNull
  public final WebView physicalCard;

  @NonNull
  public final MyTextView physicalCardBalance;

  /**
   * A RoundedImageView from R.id.rdImageView; the library class extends ImageView, so ImageView
   * methods apply.
   */
  @NonNull
  public final RoundedImageView rdImageView;

  /**
   * A MyEditText from R.id.refer_edtemail.
   */
  @NonNull
  public final MyEditText referEdtemail;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A RecyclerView from R.id.rv_goldenwallet.
   */
  @NonNull
  public final RecyclerView rvGoldenwallet;

  @NonNull
  public final RecyclerView rvNextstep;

  @NonNull
  public final RecyclerView rvSecuritycheckup;

  /**
   * A RecyclerView from R.id.trans_list.
   */
  @NonNull
  public final RecyclerView transList;

  /**
   * First of the tv fields, from R.id.tv_accBalance; most are plain TextView, but
   * tvCardPhysicalBalnace, tvCardVirtualBalnace, tvInvestment, tvPaymentTitle, tvPreciousMetals,
   * tvPreciousMetalsBalance and tvVirtualCardBalText are MyTextView.
   */
  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvAccNickname;

  @NonNull
  public final TextView tvAtmcashOut;

  @NonNull
  public final TextView tvAtmcashOutGame;

  @NonNull
  public final TextView tvBadges;

  @NonNull
  public final TextView tvBalHistory;

  /**
   * A MyTextView from R.id.tv_cardPhysicalBalnace, spelled as in the id.
   */
  @NonNull
  public final MyTextView tvCardPhysicalBalnace;

  @NonNull
  public final MyTextView tvCardVirtualBalnace;

  @NonNull
  public final TextView tvCards;

  /**
   * A TextView from R.id.tv_com_acc.
   */
  @NonNull
  public final TextView tvComAcc;

  @NonNull
  public final TextView tvCompanion;

  /**
   * A TextView from R.id.tv_companion_transaction_fee; tvCompanion comes from R.id.tv_companion.
   */
  @NonNull
  public final TextView tvCompanionTransactionFee;

  @NonNull
  public final TextView tvEditMyAccount;

  @NonNull
  public final TextView tvHeaderNotification;

  @NonNull
  public final MyTextView tvInvestment;

  @NonNull
  public final TextView tvLoadMoney;

  @NonNull
  public final TextView tvLoadMoneyGame;

  @NonNull
  public final TextView tvMoveMoney;

  /**
   * From R.id.tv_moveMoney, while tvMoveMoney comes from R.id.tv_move_money; as with lvMoveMoney1,
   * the 1 marks a different view.
   */
  @NonNull
  public final TextView tvMoveMoney1;

  /**
   * A TextView from R.id.tv_movefrom; txtMoveFrom is a separate MyTextView from
   * R.id.txt_move_from, and tvMoveto and txtMoveTo split the same way.
   */
  @NonNull
  public final TextView tvMovefrom;

  @NonNull
  public final TextView tvMoveto;

  /**
   * A MyTextView from R.id.tvPaymentTitle, a camel-case id.
   */
  @NonNull
  public final MyTextView tvPaymentTitle;

  /**
   * A TextView from R.id.tv_pcards, separate from tvCards under R.id.tv_cards.
   */
  @NonNull
  public final TextView tvPcards;

  @NonNull
  public final TextView tvPendingpayment;

  @NonNull
  public final TextView tvPendingpaymentGame;

  @NonNull
  public final TextView tvPhysicalCard;

  /**
   * A TextView from R.id.tv_Portfolio.
   */
  @NonNull
  public final TextView tvPortfolio;

  @NonNull
  public final MyTextView tvPreciousMetals;

  /**
   * A MyTextView from R.id.tv_precious_metals_balance, separate from tvPreciousMetals.
   */
  @NonNull
  public final MyTextView tvPreciousMetalsBalance;

  @NonNull
  public final TextView tvQrScanner;

  @NonNull
  public final TextView tvQuickLinks;

  @NonNull
  public final TextView tvRecentTrans;

  @NonNull
  public final TextView tvReferAfriend;

  @NonNull
  public final TextView tvRequestFunds;

  @NonNull
  public final TextView tvRequestFundsGame;

  @NonNull
  public final TextView tvScheduledTrans;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSendMoney;

  @NonNull
  public final TextView tvSendMoneyGame;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingGame;

  @NonNull
  public final TextView tvVirtualCard;

  /**
   * A MyTextView from R.id.tv_VirtualCardBalText.
   */
  @NonNull
  public final MyTextView tvVirtualCardBalText;

  @NonNull
  public final TextView tvYourCard;

  /**
   * First of four MyTextViews with the txt prefix, from R.id.txt_companion_card.
   */
  @NonNull
  public final MyTextView txtCompanionCard;

  /**
   * A MyTextView from R.id.txt_Country_Name.
   */
  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtMoveFrom;

  @NonNull
  public final MyTextView txtMoveTo;

  /**
   * Typed only as View, so no subclass methods are available without a cast; the same holds for
   * viewOne, viewPhysicalcard, viewVirtual, vwAddCompanionOne and vwAddCompanionTwo.
   */
  @NonNull
  public final View viewMoney;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewPhysicalcard;

  @NonNull
  public final View viewVirtual;

  /**
   * A MyTextView from R.id.virtial_card_balance, spelled as in the id; virtualBalance is a
   * LinearLayout from R.id.virtual_balance.
   */
  @NonNull
  public final MyTextView virtialCardBalance;

  @NonNull
  public final LinearLayout virtualBalance;

  /**
   * A WebView from R.id.virtual_card.
   */
  @NonNull
  public final WebView virtualCard;

  /**
   * A plain View from R.id.vw_addCompanionOne; vwAddCompanionTwo comes from
   * R.id.vw_addCompanionTwo.
   */
  @NonNull
  public final View vwAddCompanionOne;

  @NonNull
  public final View vwAddCompanionTwo;

  /**
   * A WebView from R.id.webViewTransChart, the last id bind checks, so it is reported missing only
   * when every earlier view was found.
   */
  @NonNull
  public final WebView webViewTransChart;

  /**
   * Takes one argument per field, in field order, and only stores them; being private, it is
   * reached only through bind, which has already rejected every null. Many neighbouring parameters
   * share a type, so an argument passed in the wrong position still compiles but puts a view in
   * the wrong field. When adding or removing a view, keep this parameter list, the assignments and
   * the call at the end of bind in the same order.
   */
  private DasboardCustomizeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actualContent, @NonNull MyTextView availableBalance,
      @NonNull MyTextView badgeTxt, @NonNull MyTextView badgeTxtGame,
      @NonNull MyTextView badgetxtNotification, @NonNull TextView bankInfo,
      @NonNull TextView btnActivateCard, @NonNull Button btnActivateCards,
      @NonNull Button btnAddCompanionCard, @NonNull Button btnChangePassword,
      @NonNull Button btnChangePin, @NonNull MyTextView btnCompanion,
      @NonNull Button btnDocPhysicalreview, @NonNull Button btnDocReview,
      @NonNull Button btnEmailNow, @NonNull Button btnGetMorebadges, @NonNull Button btnLoadMoney,
      @NonNull Button btnOrderCard, @NonNull MyTextView btnPhysical, @NonNull Button btnPhysicalDoc,
      @NonNull Button btnPhysicalorderCard, @NonNull Button btnPhysicalrejected,
      @NonNull Button btnPhysicalrequestCard, @NonNull Button btnRequestCard,
      @NonNull Button btnRequestMoney, @NonNull Button btnSecurity, @NonNull Button btnSendMoney,
      @NonNull Button btnSendMoneys, @NonNull Button btnSmsNow, @NonNull Button btnTransferCard,
      @NonNull Button btnTransferNow, @NonNull MyTextView btnVirtical,
      @NonNull Button btnVirtualDoc, @NonNull Button btnVirtualRejected,
      @NonNull TextView cardDetails, @NonNull LinearLayout cardDots, @NonNull CardView cdShadow,
      @NonNull MyEditText companionCardAmount, @NonNull TextView companionNumber,
      @NonNull CardView cvAllCard, @NonNull LinearLayout digitalBalance,
      @NonNull MyTextView digitalCurrencyBalance, @NonNull DiscreteScrollView discreteScrollView,
      @NonNull ImageView dropDownView, @NonNull InflateDashboardFragmentBinding header,
      @NonNull ImageView headingIcon, @NonNull ImageView headingIconGame,
      @NonNull ImageView headingNotification, @NonNull LinearLayout imageLl,
      @NonNull ImageView imgAccNickname, @NonNull ImageView imgAtmcashOut,
      @NonNull ImageView imgAtmcashOutGame, @NonNull ImageView imgEditMyAccount,
      @NonNull ImageView imgLoadMoney, @NonNull ImageView imgLoadMoneyGame,
      @NonNull ImageView imgMoveMoney, @NonNull ImageView imgPaymentProcessing,
      @NonNull ImageView imgPortfolio, @NonNull ImageView imgQrScanner,
      @NonNull ImageView imgRequestFunds, @NonNull ImageView imgRequestFundsGame,
      @NonNull ImageView imgScheduledTrans, @NonNull ImageView imgSendMoney,
      @NonNull ImageView imgSendMoneyGame, @NonNull ImageView imgSetting,
      @NonNull ImageView imgSettingGame, @NonNull ImageView imgWallet, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutLl,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ImageView leftArrow,
      @NonNull ViewPager2 lineChartViewPager, @NonNull RecyclerView listChart,
      @NonNull LinearLayout llPreciousMetals, @NonNull LinearLayout lvAccountAddress,
      @NonNull LinearLayout lvActivateBtn, @NonNull LinearLayout lvAddCompanion,
      @NonNull LinearLayout lvAddCompanionDetails,
      @NonNull LinearLayout lvAddCompanionDetailsColor, @NonNull LinearLayout lvAddMoneyLoad,
      @NonNull LinearLayout lvAddMoneyLoadGame, @NonNull LinearLayout lvAddPayment,
      @NonNull LinearLayout lvAddPaymentGame, @NonNull LinearLayout lvAllDebitCards,
      @NonNull LinearLayout lvAllDetails, @NonNull LinearLayout lvAllDetailsColor,
      @NonNull LinearLayout lvAtmcashOut, @NonNull LinearLayout lvAtmcashOutGame,
      @NonNull LinearLayout lvBadges, @NonNull LinearLayout lvBadgesDetails,
      @NonNull LinearLayout lvBadgesDetailsValue, @NonNull LinearLayout lvBalanceHistory,
      @NonNull LinearLayout lvBalanceHistoryColor, @NonNull LinearLayout lvBalanceHistoryDetails,
      @NonNull LinearLayout lvBalanceSection, @NonNull LinearLayout lvBalanceSectionOne,
      @NonNull LinearLayout lvCompanionColor, @NonNull LinearLayout lvCryptoPortfolio,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvDebitcardColor,
      @NonNull LinearLayout lvDebitcardDetails, @NonNull LinearLayout lvDocPhysicalreview,
      @NonNull LinearLayout lvDocReview, @NonNull LinearLayout lvGametime,
      @NonNull LinearLayout lvGolden, @NonNull LinearLayout lvHistoryBtn,
      @NonNull LinearLayout lvMoneyInOut, @NonNull LinearLayout lvMoneyInOutDetails,
      @NonNull LinearLayout lvMoneyInoutColor, @NonNull LinearLayout lvMoveMoney,
      @NonNull LinearLayout lvMoveMoney1, @NonNull LinearLayout lvMoveMoneyDetails,
      @NonNull LinearLayout lvNicknames, @NonNull LinearLayout lvNotification,
      @NonNull LinearLayout lvOrderCard, @NonNull LinearLayout lvPaymentWidget,
      @NonNull LinearLayout lvPaymentWidgetColor, @NonNull LinearLayout lvPhysicalBtn,
      @NonNull LinearLayout lvPhysicalCard, @NonNull LinearLayout lvPhysicalCardBalance,
      @NonNull LinearLayout lvPhysicalDoc, @NonNull LinearLayout lvPhysicalDot,
      @NonNull LinearLayout lvPhysicalorderCard, @NonNull LinearLayout lvPhysicalrejected,
      @NonNull LinearLayout lvQrScanner, @NonNull LinearLayout lvQuickLink,
      @NonNull LinearLayout lvRecentColor, @NonNull LinearLayout lvRecentTransation,
      @NonNull LinearLayout lvRecentTransationDetails, @NonNull LinearLayout lvReferAFriend,
      @NonNull LinearLayout lvReferAFriendDetails, @NonNull LinearLayout lvReferAFriendValue,
      @NonNull LinearLayout lvRequestMoney, @NonNull LinearLayout lvRequestMoneyGame,
      @NonNull LinearLayout lvScheduleTrans, @NonNull LinearLayout lvSecurity,
      @NonNull LinearLayout lvSecurityColor, @NonNull LinearLayout lvSecurityDetails,
      @NonNull LinearLayout lvSecuritycheckup, @NonNull LinearLayout lvSendMoney,
      @NonNull LinearLayout lvSendMoneyGame, @NonNull LinearLayout lvSetting,
      @NonNull LinearLayout lvSettingGame, @NonNull LinearLayout lvTransCompanion,
      @NonNull LinearLayout lvTransCompanionDetails, @NonNull LinearLayout lvViewBankDetails,
      @NonNull LinearLayout lvVirtualBtn, @NonNull LinearLayout lvVirtualDoc,
      @NonNull LinearLayout lvVirtualDot, @NonNull LinearLayout lvVirtualRejected,
      @NonNull LinearLayout lvVirtualcardDetails, @NonNull LinearLayout lvWebview,
      @NonNull LinearLayout lvWidgetColor, @NonNull LinearLayout lvdashboardDetails,
      @NonNull LinearLayout lvdiscrete, @NonNull NestedScrollView mainScrollView,
      @NonNull MyEditText mobNoEdt, @NonNull TextView moneyInAmt, @NonNull WebView moneyInOut,
      @NonNull TextView moneyOutAmt, @NonNull TextView monthIn, @NonNull TextView monthInTv,
      @NonNull TextView monthOut, @NonNull TextView monthOutTv, @NonNull MyEditText moveMoneyamount,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView physicalBalance, @NonNull WebView physicalCard,
      @NonNull MyTextView physicalCardBalance, @NonNull RoundedImageView rdImageView,
      @NonNull MyEditText referEdtemail, @NonNull ImageView rightArrow,
      @NonNull RecyclerView rvGoldenwallet, @NonNull RecyclerView rvNextstep,
      @NonNull RecyclerView rvSecuritycheckup, @NonNull RecyclerView transList,
      @NonNull TextView tvAccBalance, @NonNull TextView tvAccNickname, @NonNull TextView tvAtmcashOut,
      @NonNull TextView tvAtmcashOutGame, @NonNull TextView tvBadges, @NonNull TextView tvBalHistory,
      @NonNull MyTextView tvCardPhysicalBalnace, @NonNull MyTextView tvCardVirtualBalnace,
      @NonNull TextView tvCards, @NonNull TextView tvComAcc, @NonNull TextView tvCompanion,
      @NonNull TextView tvCompanionTransactionFee, @NonNull TextView tvEditMyAccount,
      @NonNull TextView tvHeaderNotification, @NonNull MyTextView tvInvestment,
      @NonNull TextView tvLoadMoney, @NonNull TextView tvLoadMoneyGame,
      @NonNull TextView tvMoveMoney, @NonNull TextView tvMoveMoney1, @NonNull TextView tvMovefrom,
      @NonNull TextView tvMoveto, @NonNull MyTextView tvPaymentTitle, @NonNull TextView tvPcards,
      @NonNull TextView tvPendingpayment, @NonNull TextView tvPendingpaymentGame,
      @NonNull TextView tvPhysicalCard, @NonNull TextView tvPortfolio,
      @NonNull MyTextView tvPreciousMetals, @NonNull MyTextView tvPreciousMetalsBalance,
      @NonNull TextView tvQrScanner, @NonNull TextView tvQuickLinks, @NonNull TextView tvRecentTrans,
      @NonNull TextView tvReferAfriend, @NonNull TextView tvRequestFunds,
      @NonNull TextView tvRequestFundsGame, @NonNull TextView tvScheduledTrans,
      @NonNull TextView tvSecurity, @NonNull TextView tvSendMoney, @NonNull TextView tvSendMoneyGame,
      @NonNull TextView tvSetting, @NonNull TextView tvSettingGame, @NonNull TextView tvVirtualCard,
      @NonNull MyTextView tvVirtualCardBalText, @NonNull TextView tvYourCard,
      @NonNull MyTextView txtCompanionCard, @NonNull MyTextView txtCountryName,
      @NonNull MyTextView txtMoveFrom, @NonNull MyTextView txtMoveTo, @NonNull View viewMoney,
      @NonNull View viewOne, @NonNull View viewPhysicalcard, @NonNull View viewVirtual,
      @NonNull MyTextView virtialCardBalance, @NonNull LinearLayout virtualBalance,
      @NonNull WebView virtualCard, @NonNull View vwAddCompanionOne, @NonNull View vwAddCompanionTwo,
      @NonNull WebView webViewTransChart) {
    // No assignment reads another field, so their order has no effect on the result; following the
    // parameter list makes a skipped field easy to spot.
    this.rootView = rootView;
    this.actualContent = actualContent;
    this.availableBalance = availableBalance;
    this.badgeTxt = badgeTxt;
    this.badgeTxtGame = badgeTxtGame;
    this.badgetxtNotification = badgetxtNotification;
    this.bankInfo = bankInfo;
    this.btnActivateCard = btnActivateCard;
    this.btnActivateCards = btnActivateCards;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePin = btnChangePin;
    this.btnCompanion = btnCompanion;
    this.btnDocPhysicalreview = btnDocPhysicalreview;
    this.btnDocReview = btnDocReview;
    this.btnEmailNow = btnEmailNow;
    this.btnGetMorebadges = btnGetMorebadges;
    this.btnLoadMoney = btnLoadMoney;
    this.btnOrderCard = btnOrderCard;
    this.btnPhysical = btnPhysical;
    this.btnPhysicalDoc = btnPhysicalDoc;
    this.btnPhysicalorderCard = btnPhysicalorderCard;
    this.btnPhysicalrejected = btnPhysicalrejected;
    this.btnPhysicalrequestCard = btnPhysicalrequestCard;
    this.btnRequestCard = btnRequestCard;
    this.btnRequestMoney = btnRequestMoney;
    this.btnSecurity = btnSecurity;
    this.btnSendMoney = btnSendMoney;
    this.btnSendMoneys = btnSendMoneys;
    this.btnSmsNow = btnSmsNow;
    this.btnTransferCard = btnTransferCard;
    this.btnTransferNow = btnTransferNow;
    this.btnVirtical = btnVirtical;
    this.btnVirtualDoc = btnVirtualDoc;
    this.btnVirtualRejected = btnVirtualRejected;
    this.cardDetails = cardDetails;
    this.cardDots = cardDots;
    this.cdShadow = cdShadow;
    this.companionCardAmount = companionCardAmount;
    this.companionNumber = companionNumber;
    this.cvAllCard = cvAllCard;
    this.digitalBalance = digitalBalance;
    this.digitalCurrencyBalance = digitalCurrencyBalance;
    this.discreteScrollView = discreteScrollView;
    this.dropDownView = dropDownView;
    // Stores the nested binding that bind built, not the view found under R.id.header.
    this.header = header;
    this.headingIcon = headingIcon;
    this.headingIconGame = headingIconGame;
    this.headingNotification = headingNotification;
    this.imageLl = imageLl;
    this.imgAccNickname = imgAccNickname;
    this.imgAtmcashOut = imgAtmcashOut;
    this.imgAtmcashOutGame = imgAtmcashOutGame;
    this.imgEditMyAccount = imgEditMyAccount;
    this.imgLoadMoney = imgLoadMoney;
    this.imgLoadMoneyGame = imgLoadMoneyGame;
    this.imgMoveMoney = imgMoveMoney;
    this.imgPaymentProcessing = imgPaymentProcessing;
    this.imgPortfolio = imgPortfolio;
    this.imgQrScanner = imgQrScanner;
    this.imgRequestFunds = imgRequestFunds;
    this.imgRequestFundsGame = imgRequestFundsGame;
    this.imgScheduledTrans = imgScheduledTrans;
    this.imgSendMoney = imgSendMoney;
    this.imgSendMoneyGame = imgSendMoneyGame;
    this.imgSetting = imgSetting;
    this.imgSettingGame = imgSettingGame;
    this.imgWallet = imgWallet;
    this.layout = layout;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutLl = layoutLl;
    this.layoutPendingBalance = layoutPendingBalance;
    this.leftArrow = leftArrow;
    this.lineChartViewPager = lineChartViewPager;
    this.listChart = listChart;
    this.llPreciousMetals = llPreciousMetals;
    this.lvAccountAddress = lvAccountAddress;
    this.lvActivateBtn = lvActivateBtn;
    this.lvAddCompanion = lvAddCompanion;
    this.lvAddCompanionDetails = lvAddCompanionDetails;
    this.lvAddCompanionDetailsColor = lvAddCompanionDetailsColor;
    this.lvAddMoneyLoad = lvAddMoneyLoad;
    this.lvAddMoneyLoadGame = lvAddMoneyLoadGame;
    this.lvAddPayment = lvAddPayment;
    this.lvAddPaymentGame = lvAddPaymentGame;
    this.lvAllDebitCards = lvAllDebitCards;
    this.lvAllDetails = lvAllDetails;
    this.lvAllDetailsColor = lvAllDetailsColor;
    this.lvAtmcashOut = lvAtmcashOut;
    this.lvAtmcashOutGame = lvAtmcashOutGame;
    this.lvBadges = lvBadges;
    this.lvBadgesDetails = lvBadgesDetails;
    this.lvBadgesDetailsValue = lvBadgesDetailsValue;
    this.lvBalanceHistory = lvBalanceHistory;
    this.lvBalanceHistoryColor = lvBalanceHistoryColor;
    this.lvBalanceHistoryDetails = lvBalanceHistoryDetails;
    this.lvBalanceSection = lvBalanceSection;
    this.lvBalanceSectionOne = lvBalanceSectionOne;
    this.lvCompanionColor = lvCompanionColor;
    this.lvCryptoPortfolio = lvCryptoPortfolio;
    this.lvDebit = lvDebit;
    this.lvDebitcardColor = lvDebitcardColor;
    this.lvDebitcardDetails = lvDebitcardDetails;
    this.lvDocPhysicalreview = lvDocPhysicalreview;
    this.lvDocReview = lvDocReview;
    this.lvGametime = lvGametime;
    this.lvGolden = lvGolden;
    this.lvHistoryBtn = lvHistoryBtn;
    this.lvMoneyInOut = lvMoneyInOut;
    this.lvMoneyInOutDetails = lvMoneyInOutDetails;
    this.lvMoneyInoutColor = lvMoneyInoutColor;
    this.lvMoveMoney = lvMoveMoney;
    this.lvMoveMoney1 = lvMoveMoney1;
    this.lvMoveMoneyDetails = lvMoveMoneyDetails;
    this.lvNicknames = lvNicknames;
    this.lvNotification = lvNotification;
    this.lvOrderCard = lvOrderCard;
    this.lvPaymentWidget = lvPaymentWidget;
    this.lvPaymentWidgetColor = lvPaymentWidgetColor;
    this.lvPhysicalBtn = lvPhysicalBtn;
    this.lvPhysicalCard = lvPhysicalCard;
    this.lvPhysicalCardBalance = lvPhysicalCardBalance;
    this.lvPhysicalDoc = lvPhysicalDoc;
    this.lvPhysicalDot = lvPhysicalDot;
    this.lvPhysicalorderCard = lvPhysicalorderCard;
    this.lvPhysicalrejected = lvPhysicalrejected;
    this.lvQrScanner = lvQrScanner;
    this.lvQuickLink = lvQuickLink;
    this.lvRecentColor = lvRecentColor;
    this.lvRecentTransation = lvRecentTransation;
    this.lvRecentTransationDetails = lvRecentTransationDetails;
    this.lvReferAFriend = lvReferAFriend;
    this.lvReferAFriendDetails = lvReferAFriendDetails;
    this.lvReferAFriendValue = lvReferAFriendValue;
    this.lvRequestMoney = lvRequestMoney;
    this.lvRequestMoneyGame = lvRequestMoneyGame;
    this.lvScheduleTrans = lvScheduleTrans;
    this.lvSecurity = lvSecurity;
    this.lvSecurityColor = lvSecurityColor;
    this.lvSecurityDetails = lvSecurityDetails;
    this.lvSecuritycheckup = lvSecuritycheckup;
    this.lvSendMoney = lvSendMoney;
    this.lvSendMoneyGame = lvSendMoneyGame;
    this.lvSetting = lvSetting;
    this.lvSettingGame = lvSettingGame;
    this.lvTransCompanion = lvTransCompanion;
    this.lvTransCompanionDetails = lvTransCompanionDetails;
    this.lvViewBankDetails = lvViewBankDetails;
    this.lvVirtualBtn = lvVirtualBtn;
    this.lvVirtualDoc = lvVirtualDoc;
    this.lvVirtualDot = lvVirtualDot;
    this.lvVirtualRejected = lvVirtualRejected;
    this.lvVirtualcardDetails = lvVirtualcardDetails;
    this.lvWebview = lvWebview;
    this.lvWidgetColor = lvWidgetColor;
    this.lvdashboardDetails = lvdashboardDetails;
    this.lvdiscrete = lvdiscrete;
    this.mainScrollView = mainScrollView;
    this.mobNoEdt = mobNoEdt;
    this.moneyInAmt = moneyInAmt;
    this.moneyInOut = moneyInOut;
    this.moneyOutAmt = moneyOutAmt;
    this.monthIn = monthIn;
    this.monthInTv = monthInTv;
    this.monthOut = monthOut;
    this.monthOutTv = monthOutTv;
    this.moveMoneyamount = moveMoneyamount;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.physicalBalance = physicalBalance;
    this.physicalCard = physicalCard;
    this.physicalCardBalance = physicalCardBalance;
    this.rdImageView = rdImageView;
    this.referEdtemail = referEdtemail;
    this.rightArrow = rightArrow;
    this.rvGoldenwallet = rvGoldenwallet;
    this.rvNextstep = rvNextstep;
    this.rvSecuritycheckup = rvSecuritycheckup;
    this.transList = transList;
    this.tvAccBalance = tvAccBalance;
    this.tvAccNickname = tvAccNickname;
    this.tvAtmcashOut = tvAtmcashOut;
    this.tvAtmcashOutGame = tvAtmcashOutGame;
    this.tvBadges = tvBadges;
    this.tvBalHistory = tvBalHistory;
    this.tvCardPhysicalBalnace = tvCardPhysicalBalnace;
    this.tvCardVirtualBalnace = tvCardVirtualBalnace;
    this.tvCards = tvCards;
    this.tvComAcc = tvComAcc;
    this.tvCompanion = tvCompanion;
    this.tvCompanionTransactionFee = tvCompanionTransactionFee;
    this.tvEditMyAccount = tvEditMyAccount;
    this.tvHeaderNotification = tvHeaderNotification;
    this.tvInvestment = tvInvestment;
    this.tvLoadMoney = tvLoadMoney;
    this.tvLoadMoneyGame = tvLoadMoneyGame;
    this.tvMoveMoney = tvMoveMoney;
    this.tvMoveMoney1 = tvMoveMoney1;
    this.tvMovefrom = tvMovefrom;
    this.tvMoveto = tvMoveto;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPcards = tvPcards;
    this.tvPendingpayment = tvPendingpayment;
    this.tvPendingpaymentGame = tvPendingpaymentGame;
    this.tvPhysicalCard = tvPhysicalCard;
    this.tvPortfolio = tvPortfolio;
    this.tvPreciousMetals = tvPreciousMetals;
    this.tvPreciousMetalsBalance = tvPreciousMetalsBalance;
    this.tvQrScanner = tvQrScanner;
    this.tvQuickLinks = tvQuickLinks;
    this.tvRecentTrans = tvRecentTrans;
    this.tvReferAfriend = tvReferAfriend;
    this.tvRequestFunds = tvRequestFunds;
    this.tvRequestFundsGame = tvRequestFundsGame;
    this.tvScheduledTrans = tvScheduledTrans;
    this.tvSecurity = tvSecurity;
    this.tvSendMoney = tvSendMoney;
    this.tvSendMoneyGame = tvSendMoneyGame;
    this.tvSetting = tvSetting;
    this.tvSettingGame = tvSettingGame;
    this.tvVirtualCard = tvVirtualCard;
    this.tvVirtualCardBalText = tvVirtualCardBalText;
    this.tvYourCard = tvYourCard;
    this.txtCompanionCard = txtCompanionCard;
    this.txtCountryName = txtCountryName;
    this.txtMoveFrom = txtMoveFrom;
    this.txtMoveTo = txtMoveTo;
    this.viewMoney = viewMoney;
    this.viewOne = viewOne;
    this.viewPhysicalcard = viewPhysicalcard;
    this.viewVirtual = viewVirtual;
    this.virtialCardBalance = virtialCardBalance;
    this.virtualBalance = virtualBalance;
    this.virtualCard = virtualCard;
    this.vwAddCompanionOne = vwAddCompanionOne;
    this.vwAddCompanionTwo = vwAddCompanionTwo;
    this.webViewTransChart = webViewTransChart;
  }

  /**
   * Returns the LinearLayout handed to bind, the view under which every other field was looked up;
   * this binding keeps no reference to any parent of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by passing null and false to the three-argument
   * form. With no parent, LayoutInflater cannot build layout parameters for the root, so the
   * root's layout_ attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static DasboardCustomizeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false and attaches by hand afterwards,
   * so the returned view is the layout's own root, which is what bind needs. A non-null parent
   * still lets the inflater build layout parameters for the root from its layout_ attributes. When
   * attachToParent is true, parent must be non-null, since addView is then called on it directly.
   */
  @NonNull
  public static DasboardCustomizeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; with true the inflater would return the
    // parent instead, and bind would then search from the parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dasboard_customize_section, parent, false);
    // Attaching happens before bind, so the views are already in the parent when bind runs; bind
    // searches from root, so the parent's other children never match an id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in field order, stopping at the first one that is
   * absent. On success every local holds a non-null view and a new binding is returned; on any
   * miss it throws NullPointerException naming the missing id, so callers never get a partial
   * result. Example: if the layout lacks R.id.lv_qrScanner but has every earlier id, the lookups
   * through lv_physicalrejected succeed, the lv_qrScanner lookup returns null, and the exception
   * names lv_qrScanner without lv_quickLink or any later id being checked. The argument must be a
   * LinearLayout, since it is cast at the end.
   */
  @NonNull
  public static DasboardCustomizeSectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so the code
    // after the block can still read it after a break.
    int id;
    // A labeled block used as a forward jump: each break missingId leaves it at once, and the only
    // normal exit is the return inside it, so the statements after the block run only when a view
    // is missing.
    missingId: {
      // Assigning id before each findViewById keeps it current at every break; a lookup without
      // its own assignment would make the exception name the previous view instead.
      id = R.id.actual_content;
      // findViewById searches rootView and its descendants and returns one view or null; the
      // result is assigned straight to the declared type, so a view of another class under this id
      // throws ClassCastException here rather than reaching the missing-view message.
      RelativeLayout actualContent = rootView.findViewById(id);
      // Null is the only failure handled; the break skips every later lookup, leaving their locals
      // unassigned.
      if (actualContent == null) {
        break missingId;
      }

      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.badge_txt;
      MyTextView badgeTxt = rootView.findViewById(id);
      if (badgeTxt == null) {
        break missingId;
      }

      id = R.id.badge_txt_game;
      MyTextView badgeTxtGame = rootView.findViewById(id);
      if (badgeTxtGame == null) {
        break missingId;
      }

      id = R.id.badgetxt_notification;
      MyTextView badgetxtNotification = rootView.findViewById(id);
      if (badgetxtNotification == null) {
        break missingId;
      }

      id = R.id.bank_info;
      TextView bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.btn_activate_card;
      // The declared type is TextView, so a Button under btn_activate_card also binds, since
      // Button extends TextView; only a view outside the TextView hierarchy would throw.
      TextView btnActivateCard = rootView.findViewById(id);
      if (btnActivateCard == null) {
        break missingId;
      }

      id = R.id.btn_activate_Cards;
      // This one needs a Button, so a plain TextView under btn_activate_Cards would throw
      // ClassCastException, unlike the lookup just above.
      Button btnActivateCards = rootView.findViewById(id);
      if (btnActivateCards == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      Button btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_change_pin;
      Button btnChangePin = rootView.findViewById(id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.btn_companion;
      // Typed as MyTextView, so the view under btn_companion must be that class or a subclass of
      // it.
      MyTextView btnCompanion = rootView.findViewById(id);
      if (btnCompanion == null) {
        break missingId;
      }

      id = R.id.btn_doc_physicalreview;
      Button btnDocPhysicalreview = rootView.findViewById(id);
      if (btnDocPhysicalreview == null) {
        break missingId;
      }

      id = R.id.btn_doc_review;
      Button btnDocReview = rootView.findViewById(id);
      if (btnDocReview == null) {
        break missingId;
      }

      id = R.id.btn_Email_Now;
      Button btnEmailNow = rootView.findViewById(id);
      if (btnEmailNow == null) {
        break missingId;
      }

      id = R.id.btn_Get_morebadges;
      Button btnGetMorebadges = rootView.findViewById(id);
      if (btnGetMorebadges == null) {
        break missingId;
      }

      id = R.id.btn_load_money;
      Button btnLoadMoney = rootView.findViewById(id);
      if (btnLoadMoney == null) {
        break missingId;
      }

      id = R.id.btn_orderCard;
      Button btnOrderCard = rootView.findViewById(id);
      if (btnOrderCard == null) {
        break missingId;
      }

      id = R.id.btn_physical;
      MyTextView btnPhysical = rootView.findViewById(id);
      if (btnPhysical == null) {
        break missingId;
      }

      id = R.id.btn_physical_doc;
      Button btnPhysicalDoc = rootView.findViewById(id);
      if (btnPhysicalDoc == null) {
        break missingId;
      }

      id = R.id.btn_physicalorderCard;
      Button btnPhysicalorderCard = rootView.findViewById(id);
      if (btnPhysicalorderCard == null) {
        break missingId;
      }

      id = R.id.btn_physicalrejected;
      Button btnPhysicalrejected = rootView.findViewById(id);
      if (btnPhysicalrejected == null) {
        break missingId;
      }

      id = R.id.btn_Physicalrequest_Card;
      Button btnPhysicalrequestCard = rootView.findViewById(id);
      if (btnPhysicalrequestCard == null) {
        break missingId;
      }

      id = R.id.btn_request_Card;
      Button btnRequestCard = rootView.findViewById(id);
      if (btnRequestCard == null) {
        break missingId;
      }

      id = R.id.btn_request_money;
      Button btnRequestMoney = rootView.findViewById(id);
      if (btnRequestMoney == null) {
        break missingId;
      }

      id = R.id.btn_security;
      Button btnSecurity = rootView.findViewById(id);
      if (btnSecurity == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      Button btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_send_moneys;
      Button btnSendMoneys = rootView.findViewById(id);
      if (btnSendMoneys == null) {
        break missingId;
      }

      id = R.id.btn_Sms_Now;
      Button btnSmsNow = rootView.findViewById(id);
      if (btnSmsNow == null) {
        break missingId;
      }

      id = R.id.btn_transferCard;
      Button btnTransferCard = rootView.findViewById(id);
      if (btnTransferCard == null) {
        break missingId;
      }

      id = R.id.btn_transferNow;
      Button btnTransferNow = rootView.findViewById(id);
      if (btnTransferNow == null) {
        break missingId;
      }

      id = R.id.btn_virtical;
      MyTextView btnVirtical = rootView.findViewById(id);
      if (btnVirtical == null) {
        break missingId;
      }

      id = R.id.btn_virtual_doc;
      Button btnVirtualDoc = rootView.findViewById(id);
      if (btnVirtualDoc == null) {
        break missingId;
      }

      id = R.id.btn_virtualRejected;
      Button btnVirtualRejected = rootView.findViewById(id);
      if (btnVirtualRejected == null) {
        break missingId;
      }

      id = R.id.card_details;
      TextView cardDetails = rootView.findViewById(id);
      if (cardDetails == null) {
        break missingId;
      }

      // The id cardDots is camel case in the layout, unlike the snake-case ids around it, and must
      // be matched exactly.
      id = R.id.cardDots;
      LinearLayout cardDots = rootView.findViewById(id);
      if (cardDots == null) {
        break missingId;
      }

      id = R.id.cd_shadow;
      CardView cdShadow = rootView.findViewById(id);
      if (cdShadow == null) {
        break missingId;
      }

      id = R.id.companion_Card_amount;
      MyEditText companionCardAmount = rootView.findViewById(id);
      if (companionCardAmount == null) {
        break missingId;
      }

      id = R.id.companion_number;
      TextView companionNumber = rootView.findViewById(id);
      if (companionNumber == null) {
        break missingId;
      }

      id = R.id.cv_All_Card;
      CardView cvAllCard = rootView.findViewById(id);
      if (cvAllCard == null) {
        break missingId;
      }

      id = R.id.digital_balance;
      LinearLayout digitalBalance = rootView.findViewById(id);
      if (digitalBalance == null) {
        break missingId;
      }

      id = R.id.digital_currency_balance;
      MyTextView digitalCurrencyBalance = rootView.findViewById(id);
      if (digitalCurrencyBalance == null) {
        break missingId;
      }

      // Needs a DiscreteScrollView from that library; a RecyclerView or another scroller under
      // this id would throw ClassCastException.
      id = R.id.discreteScrollView;
      DiscreteScrollView discreteScrollView = rootView.findViewById(id);
      if (discreteScrollView == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View with the same null check as the others; the typed wrapping
      // happens on the next line.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Passes the header view to InflateDashboardFragmentBinding.bind and keeps the result for
      // the header field; if that call throws, the exception leaves this method before any later
      // lookup runs and does not go through the missing-view message below.
      InflateDashboardFragmentBinding binding_header = InflateDashboardFragmentBinding.bind(header);

      id = R.id.heading_icon;
      ImageView headingIcon = rootView.findViewById(id);
      if (headingIcon == null) {
        break missingId;
      }

      id = R.id.heading_icon_game;
      ImageView headingIconGame = rootView.findViewById(id);
      if (headingIconGame == null) {
        break missingId;
      }

      id = R.id.heading_notification;
      ImageView headingNotification = rootView.findViewById(id);
      if (headingNotification == null) {
        break missingId;
      }

      id = R.id.image_ll;
      LinearLayout imageLl = rootView.findViewById(id);
      if (imageLl == null) {
        break missingId;
      }

      id = R.id.img_acc_nickname;
      ImageView imgAccNickname = rootView.findViewById(id);
      if (imgAccNickname == null) {
        break missingId;
      }

      id = R.id.img_atmcashOut;
      ImageView imgAtmcashOut = rootView.findViewById(id);
      if (imgAtmcashOut == null) {
        break missingId;
      }

      id = R.id.img_atmcashOut_game;
      ImageView imgAtmcashOutGame = rootView.findViewById(id);
      if (imgAtmcashOutGame == null) {
        break missingId;
      }

      id = R.id.img_edit_my_account;
      ImageView imgEditMyAccount = rootView.findViewById(id);
      if (imgEditMyAccount == null) {
        break missingId;
      }

      id = R.id.img_load_money;
      ImageView imgLoadMoney = rootView.findViewById(id);
      if (imgLoadMoney == null) {
        break missingId;
      }

      id = R.id.img_load_money_game;
      ImageView imgLoadMoneyGame = rootView.findViewById(id);
      if (imgLoadMoneyGame == null) {
        break missingId;
      }

      id = R.id.img_move_money;
      ImageView imgMoveMoney = rootView.findViewById(id);
      if (imgMoveMoney == null) {
        break missingId;
      }

      id = R.id.img_Payment_Processing;
      ImageView imgPaymentProcessing = rootView.findViewById(id);
      if (imgPaymentProcessing == null) {
        break missingId;
      }

      id = R.id.img_Portfolio;
      ImageView imgPortfolio = rootView.findViewById(id);
      if (imgPortfolio == null) {
        break missingId;
      }

      id = R.id.img_qrScanner;
      ImageView imgQrScanner = rootView.findViewById(id);
      if (imgQrScanner == null) {
        break missingId;
      }

      id = R.id.img_request_funds;
      ImageView imgRequestFunds = rootView.findViewById(id);
      if (imgRequestFunds == null) {
        break missingId;
      }

      id = R.id.img_request_funds_Game;
      ImageView imgRequestFundsGame = rootView.findViewById(id);
      if (imgRequestFundsGame == null) {
        break missingId;
      }

      id = R.id.img_scheduled_trans;
      ImageView imgScheduledTrans = rootView.findViewById(id);
      if (imgScheduledTrans == null) {
        break missingId;
      }

      id = R.id.img_send_money;
      ImageView imgSendMoney = rootView.findViewById(id);
      if (imgSendMoney == null) {
        break missingId;
      }

      id = R.id.img_send_money_Game;
      ImageView imgSendMoneyGame = rootView.findViewById(id);
      if (imgSendMoneyGame == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_setting_game;
      ImageView imgSettingGame = rootView.findViewById(id);
      if (imgSettingGame == null) {
        break missingId;
      }

      id = R.id.img_wallet;
      ImageView imgWallet = rootView.findViewById(id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_ll;
      LinearLayout layoutLl = rootView.findViewById(id);
      if (layoutLl == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.lineChartViewPager;
      // Needs a ViewPager2; the older ViewPager class under this id would not satisfy the cast.
      ViewPager2 lineChartViewPager = rootView.findViewById(id);
      if (lineChartViewPager == null) {
        break missingId;
      }

      id = R.id.list_chart;
      // First of five RecyclerView lookups; each is checked only for presence and type, with no
      // adapter or layout manager set here.
      RecyclerView listChart = rootView.findViewById(id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.ll_precious_metals;
      LinearLayout llPreciousMetals = rootView.findViewById(id);
      if (llPreciousMetals == null) {
        break missingId;
      }

      id = R.id.lv_account_address;
      LinearLayout lvAccountAddress = rootView.findViewById(id);
      if (lvAccountAddress == null) {
        break missingId;
      }

      id = R.id.lv_activate_btn;
      LinearLayout lvActivateBtn = rootView.findViewById(id);
      if (lvActivateBtn == null) {
        break missingId;
      }

      id = R.id.lv_add_companion;
      LinearLayout lvAddCompanion = rootView.findViewById(id);
      if (lvAddCompanion == null) {
        break missingId;
      }

      id = R.id.lv_add_companion_details;
      LinearLayout lvAddCompanionDetails = rootView.findViewById(id);
      if (lvAddCompanionDetails == null) {
        break missingId;
      }

      id = R.id.lv_add_companion_detailsColor;
      LinearLayout lvAddCompanionDetailsColor = rootView.findViewById(id);
      if (lvAddCompanionDetailsColor == null) {
        break missingId;
      }

      id = R.id.lv_addMoneyLoad;
      LinearLayout lvAddMoneyLoad = rootView.findViewById(id);
      if (lvAddMoneyLoad == null) {
        break missingId;
      }

      id = R.id.lv_addMoneyLoad_game;
      LinearLayout lvAddMoneyLoadGame = rootView.findViewById(id);
      if (lvAddMoneyLoadGame == null) {
        break missingId;
      }

      id = R.id.lv_addPayment;
      LinearLayout lvAddPayment = rootView.findViewById(id);
      if (lvAddPayment == null) {
        break missingId;
      }

      id = R.id.lv_addPayment_Game;
      LinearLayout lvAddPaymentGame = rootView.findViewById(id);
      if (lvAddPaymentGame == null) {
        break missingId;
      }

      id = R.id.lv_allDebitCards;
      LinearLayout lvAllDebitCards = rootView.findViewById(id);
      if (lvAllDebitCards == null) {
        break missingId;
      }

      id = R.id.lv_allDetails;
      LinearLayout lvAllDetails = rootView.findViewById(id);
      if (lvAllDetails == null) {
        break missingId;
      }

      id = R.id.lv_allDetailsColor;
      LinearLayout lvAllDetailsColor = rootView.findViewById(id);
      if (lvAllDetailsColor == null) {
        break missingId;
      }

      id = R.id.lv_atmcashOut;
      LinearLayout lvAtmcashOut = rootView.findViewById(id);
      if (lvAtmcashOut == null) {
        break missingId;
      }

      id = R.id.lv_atmcashOut_game;
      LinearLayout lvAtmcashOutGame = rootView.findViewById(id);
      if (lvAtmcashOutGame == null) {
        break missingId;
      }

      id = R.id.lv_badges;
      LinearLayout lvBadges = rootView.findViewById(id);
      if (lvBadges == null) {
        break missingId;
      }

      id = R.id.lv_badges_details;
      LinearLayout lvBadgesDetails = rootView.findViewById(id);
      if (lvBadgesDetails == null) {
        break missingId;
      }

      id = R.id.lv_badges_detailsValue;
      LinearLayout lvBadgesDetailsValue = rootView.findViewById(id);
      if (lvBadgesDetailsValue == null) {
        break missingId;
      }

      id = R.id.lv_balanceHistory;
      LinearLayout lvBalanceHistory = rootView.findViewById(id);
      if (lvBalanceHistory == null) {
        break missingId;
      }

      id = R.id.lv_balanceHistoryColor;
      LinearLayout lvBalanceHistoryColor = rootView.findViewById(id);
      if (lvBalanceHistoryColor == null) {
        break missingId;
      }

      id = R.id.lv_balanceHistory_details;
      LinearLayout lvBalanceHistoryDetails = rootView.findViewById(id);
      if (lvBalanceHistoryDetails == null) {
        break missingId;
      }

      id = R.id.lv_balance_section;
      LinearLayout lvBalanceSection = rootView.findViewById(id);
      if (lvBalanceSection == null) {
        break missingId;
      }

      id = R.id.lv_balance_sectionOne;
      LinearLayout lvBalanceSectionOne = rootView.findViewById(id);
      if (lvBalanceSectionOne == null) {
        break missingId;
      }

      id = R.id.lv_Companion_Color;
      LinearLayout lvCompanionColor = rootView.findViewById(id);
      if (lvCompanionColor == null) {
        break missingId;
      }

      id = R.id.lv_cryptoPortfolio;
      LinearLayout lvCryptoPortfolio = rootView.findViewById(id);
      if (lvCryptoPortfolio == null) {
        break missingId;
      }

      id = R.id.lv_debit;
      LinearLayout lvDebit = rootView.findViewById(id);
      if (lvDebit == null) {
        break missingId;
      }

      id = R.id.lv_debitcard_color;
      LinearLayout lvDebitcardColor = rootView.findViewById(id);
      if (lvDebitcardColor == null) {
        break missingId;
      }

      id = R.id.lv_debitcard_details;
      LinearLayout lvDebitcardDetails = rootView.findViewById(id);
      if (lvDebitcardDetails == null) {
        break missingId;
      }

      id = R.id.lv_doc_physicalreview;
      LinearLayout lvDocPhysicalreview = rootView.findViewById(id);
      if (lvDocPhysicalreview == null) {
        break missingId;
      }

      id = R.id.lv_doc_review;
      LinearLayout lvDocReview = rootView.findViewById(id);
      if (lvDocReview == null) {
        break missingId;
      }

      id = R.id.lv_gametime;
      LinearLayout lvGametime = rootView.findViewById(id);
      if (lvGametime == null) {
        break missingId;
      }

      id = R.id.lv_golden;
      LinearLayout lvGolden = rootView.findViewById(id);
      if (lvGolden == null) {
        break missingId;
      }

      id = R.id.lv_history_btn;
      LinearLayout lvHistoryBtn = rootView.findViewById(id);
      if (lvHistoryBtn == null) {
        break missingId;
      }

      id = R.id.lv_money_in_out;
      LinearLayout lvMoneyInOut = rootView.findViewById(id);
      if (lvMoneyInOut == null) {
        break missingId;
      }

      id = R.id.lv_moneyInOut_details;
      LinearLayout lvMoneyInOutDetails = rootView.findViewById(id);
      if (lvMoneyInOutDetails == null) {
        break missingId;
      }

      id = R.id.lv_moneyInoutColor;
      LinearLayout lvMoneyInoutColor = rootView.findViewById(id);
      if (lvMoneyInoutColor == null) {
        break missingId;
      }

      id = R.id.lv_move_money;
      LinearLayout lvMoveMoney = rootView.findViewById(id);
      if (lvMoveMoney == null) {
        break missingId;
      }

      id = R.id.lv_moveMoney;
      // The local is lvMoveMoney1 because lvMoveMoney already holds the view from
      // R.id.lv_move_money; each must go in its own constructor position.
      LinearLayout lvMoveMoney1 = rootView.findViewById(id);
      if (lvMoveMoney1 == null) {
        break missingId;
      }

      id = R.id.lv_moveMoney_details;
      LinearLayout lvMoveMoneyDetails = rootView.findViewById(id);
      if (lvMoveMoneyDetails == null) {
        break missingId;
      }

      id = R.id.lv_nicknames;
      LinearLayout lvNicknames = rootView.findViewById(id);
      if (lvNicknames == null) {
        break missingId;
      }

      id = R.id.lv_notification;
      LinearLayout lvNotification = rootView.findViewById(id);
      if (lvNotification == null) {
        break missingId;
      }

      id = R.id.lv_orderCard;
      LinearLayout lvOrderCard = rootView.findViewById(id);
      if (lvOrderCard == null) {
        break missingId;
      }

      // The id lvPayment_Widget mixes camel case and an underscore, and must match the layout
      // exactly.
      id = R.id.lvPayment_Widget;
      LinearLayout lvPaymentWidget = rootView.findViewById(id);
      if (lvPaymentWidget == null) {
        break missingId;
      }

      id = R.id.lvPayment_WidgetColor;
      LinearLayout lvPaymentWidgetColor = rootView.findViewById(id);
      if (lvPaymentWidgetColor == null) {
        break missingId;
      }

      id = R.id.lv_physical_btn;
      LinearLayout lvPhysicalBtn = rootView.findViewById(id);
      if (lvPhysicalBtn == null) {
        break missingId;
      }

      id = R.id.lv_physicalCard;
      LinearLayout lvPhysicalCard = rootView.findViewById(id);
      if (lvPhysicalCard == null) {
        break missingId;
      }

      id = R.id.lv_physical_card_balance;
      LinearLayout lvPhysicalCardBalance = rootView.findViewById(id);
      if (lvPhysicalCardBalance == null) {
        break missingId;
      }

      id = R.id.lv_physical_doc;
      LinearLayout lvPhysicalDoc = rootView.findViewById(id);
      if (lvPhysicalDoc == null) {
        break missingId;
      }

      id = R.id.lv_physical_dot;
      LinearLayout lvPhysicalDot = rootView.findViewById(id);
      if (lvPhysicalDot == null) {
        break missingId;
      }

      id = R.id.lv_physicalorderCard;
      LinearLayout lvPhysicalorderCard = rootView.findViewById(id);
      if (lvPhysicalorderCard == null) {
        break missingId;
      }

      id = R.id.lv_physicalrejected;
      LinearLayout lvPhysicalrejected = rootView.findViewById(id);
      if (lvPhysicalrejected == null) {
        break missingId;
      }

      id = R.id.lv_qrScanner;
      LinearLayout lvQrScanner = rootView.findViewById(id);
      if (lvQrScanner == null) {
        break missingId;
      }

      id = R.id.lv_quickLink;
      LinearLayout lvQuickLink = rootView.findViewById(id);
      if (lvQuickLink == null) {
        break missingId;
      }

      id = R.id.lv_recentColor;
      LinearLayout lvRecentColor = rootView.findViewById(id);
      if (lvRecentColor == null) {
        break missingId;
      }

      id = R.id.lv_recentTransation;
      LinearLayout lvRecentTransation = rootView.findViewById(id);
      if (lvRecentTransation == null) {
        break missingId;
      }

      id = R.id.lv_recentTransation_details;
      LinearLayout lvRecentTransationDetails = rootView.findViewById(id);
      if (lvRecentTransationDetails == null) {
        break missingId;
      }

      id = R.id.lv_referAFriend;
      LinearLayout lvReferAFriend = rootView.findViewById(id);
      if (lvReferAFriend == null) {
        break missingId;
      }

      id = R.id.lv_referAFriend_details;
      LinearLayout lvReferAFriendDetails = rootView.findViewById(id);
      if (lvReferAFriendDetails == null) {
        break missingId;
      }

      id = R.id.lv_referAFriend_Value;
      LinearLayout lvReferAFriendValue = rootView.findViewById(id);
      if (lvReferAFriendValue == null) {
        break missingId;
      }

      id = R.id.lv_request_money;
      LinearLayout lvRequestMoney = rootView.findViewById(id);
      if (lvRequestMoney == null) {
        break missingId;
      }

      id = R.id.lv_request_money_Game;
      LinearLayout lvRequestMoneyGame = rootView.findViewById(id);
      if (lvRequestMoneyGame == null) {
        break missingId;
      }

      id = R.id.lv_schedule_trans;
      LinearLayout lvScheduleTrans = rootView.findViewById(id);
      if (lvScheduleTrans == null) {
        break missingId;
      }

      id = R.id.lv_security;
      LinearLayout lvSecurity = rootView.findViewById(id);
      if (lvSecurity == null) {
        break missingId;
      }

      id = R.id.lv_security_color;
      LinearLayout lvSecurityColor = rootView.findViewById(id);
      if (lvSecurityColor == null) {
        break missingId;
      }

      id = R.id.lv_security_details;
      LinearLayout lvSecurityDetails = rootView.findViewById(id);
      if (lvSecurityDetails == null) {
        break missingId;
      }

      id = R.id.lv_securitycheckup;
      LinearLayout lvSecuritycheckup = rootView.findViewById(id);
      if (lvSecuritycheckup == null) {
        break missingId;
      }

      id = R.id.lv_send_money;
      LinearLayout lvSendMoney = rootView.findViewById(id);
      if (lvSendMoney == null) {
        break missingId;
      }

      id = R.id.lv_send_money_Game;
      LinearLayout lvSendMoneyGame = rootView.findViewById(id);
      if (lvSendMoneyGame == null) {
        break missingId;
      }

      id = R.id.lv_setting;
      LinearLayout lvSetting = rootView.findViewById(id);
      if (lvSetting == null) {
        break missingId;
      }

      id = R.id.lv_setting_game;
      LinearLayout lvSettingGame = rootView.findViewById(id);
      if (lvSettingGame == null) {
        break missingId;
      }

      id = R.id.lv_transCompanion;
      LinearLayout lvTransCompanion = rootView.findViewById(id);
      if (lvTransCompanion == null) {
        break missingId;
      }

      id = R.id.lv_transCompanion_details;
      LinearLayout lvTransCompanionDetails = rootView.findViewById(id);
      if (lvTransCompanionDetails == null) {
        break missingId;
      }

      id = R.id.lv_View_Bank_Details;
      LinearLayout lvViewBankDetails = rootView.findViewById(id);
      if (lvViewBankDetails == null) {
        break missingId;
      }

      id = R.id.lv_virtual_btn;
      LinearLayout lvVirtualBtn = rootView.findViewById(id);
      if (lvVirtualBtn == null) {
        break missingId;
      }

      id = R.id.lv_virtual_doc;
      LinearLayout lvVirtualDoc = rootView.findViewById(id);
      if (lvVirtualDoc == null) {
        break missingId;
      }

      id = R.id.lv_virtual_dot;
      LinearLayout lvVirtualDot = rootView.findViewById(id);
      if (lvVirtualDot == null) {
        break missingId;
      }

      id = R.id.lv_virtualRejected;
      LinearLayout lvVirtualRejected = rootView.findViewById(id);
      if (lvVirtualRejected == null) {
        break missingId;
      }

      id = R.id.lv_virtualcard_Details;
      LinearLayout lvVirtualcardDetails = rootView.findViewById(id);
      if (lvVirtualcardDetails == null) {
        break missingId;
      }

      id = R.id.lv_webview;
      LinearLayout lvWebview = rootView.findViewById(id);
      if (lvWebview == null) {
        break missingId;
      }

      // lvWidgetColor, lvdashboardDetails and lvdiscrete use camel-case ids, unlike the lv_ ids
      // before them.
      id = R.id.lvWidgetColor;
      LinearLayout lvWidgetColor = rootView.findViewById(id);
      if (lvWidgetColor == null) {
        break missingId;
      }

      id = R.id.lvdashboardDetails;
      LinearLayout lvdashboardDetails = rootView.findViewById(id);
      if (lvdashboardDetails == null) {
        break missingId;
      }

      id = R.id.lvdiscrete;
      LinearLayout lvdiscrete = rootView.findViewById(id);
      if (lvdiscrete == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // Needs a NestedScrollView; a plain ScrollView under this id would throw ClassCastException.
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mob_no_edt;
      // Needs MyEditText; the view under mob_no_edt must be that class or a subclass.
      MyEditText mobNoEdt = rootView.findViewById(id);
      if (mobNoEdt == null) {
        break missingId;
      }

      id = R.id.money_in_amt;
      TextView moneyInAmt = rootView.findViewById(id);
      if (moneyInAmt == null) {
        break missingId;
      }

      id = R.id.money_In_Out;
      // A WebView, like physical_card, virtual_card and webViewTransChart below; all four must be
      // present for bind to return.
      WebView moneyInOut = rootView.findViewById(id);
      if (moneyInOut == null) {
        break missingId;
      }

      id = R.id.money_out_amt;
      TextView moneyOutAmt = rootView.findViewById(id);
      if (moneyOutAmt == null) {
        break missingId;
      }

      id = R.id.month_In;
      TextView monthIn = rootView.findViewById(id);
      if (monthIn == null) {
        break missingId;
      }

      id = R.id.month_in_tv;
      TextView monthInTv = rootView.findViewById(id);
      if (monthInTv == null) {
        break missingId;
      }

      id = R.id.month_out;
      TextView monthOut = rootView.findViewById(id);
      if (monthOut == null) {
        break missingId;
      }

      id = R.id.month_out_tv;
      TextView monthOutTv = rootView.findViewById(id);
      if (monthOutTv == null) {
        break missingId;
      }

      id = R.id.moveMoneyamount;
      MyEditText moveMoneyamount = rootView.findViewById(id);
      if (moveMoneyamount == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.physical_balance;
      MyTextView physicalBalance = rootView.findViewById(id);
      if (physicalBalance == null) {
        break missingId;
      }

      id = R.id.physical_card;
      WebView physicalCard = rootView.findViewById(id);
      if (physicalCard == null) {
        break missingId;
      }

      id = R.id.physical_card_balance;
      MyTextView physicalCardBalance = rootView.findViewById(id);
      if (physicalCardBalance == null) {
        break missingId;
      }

      id = R.id.rdImageView;
      // Needs RoundedImageView; a plain ImageView under rdImageView would throw ClassCastException
      // even though the field's class extends ImageView.
      RoundedImageView rdImageView = rootView.findViewById(id);
      if (rdImageView == null) {
        break missingId;
      }

      id = R.id.refer_edtemail;
      MyEditText referEdtemail = rootView.findViewById(id);
      if (referEdtemail == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rv_goldenwallet;
      RecyclerView rvGoldenwallet = rootView.findViewById(id);
      if (rvGoldenwallet == null) {
        break missingId;
      }

      id = R.id.rv_nextstep;
      RecyclerView rvNextstep = rootView.findViewById(id);
      if (rvNextstep == null) {
        break missingId;
      }

      id = R.id.rv_securitycheckup;
      RecyclerView rvSecuritycheckup = rootView.findViewById(id);
      if (rvSecuritycheckup == null) {
        break missingId;
      }

      id = R.id.trans_list;
      RecyclerView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      id = R.id.tv_accBalance;
      TextView tvAccBalance = rootView.findViewById(id);
      if (tvAccBalance == null) {
        break missingId;
      }

      id = R.id.tv_acc_nickname;
      TextView tvAccNickname = rootView.findViewById(id);
      if (tvAccNickname == null) {
        break missingId;
      }

      id = R.id.tv_atmcashOut;
      TextView tvAtmcashOut = rootView.findViewById(id);
      if (tvAtmcashOut == null) {
        break missingId;
      }

      id = R.id.tv_atmcashOut_game;
      TextView tvAtmcashOutGame = rootView.findViewById(id);
      if (tvAtmcashOutGame == null) {
        break missingId;
      }

      id = R.id.tv_badges;
      TextView tvBadges = rootView.findViewById(id);
      if (tvBadges == null) {
        break missingId;
      }

      id = R.id.tv_balHistory;
      TextView tvBalHistory = rootView.findViewById(id);
      if (tvBalHistory == null) {
        break missingId;
      }

      id = R.id.tv_cardPhysicalBalnace;
      // Needs MyTextView, unlike most tv lookups, which accept any TextView.
      MyTextView tvCardPhysicalBalnace = rootView.findViewById(id);
      if (tvCardPhysicalBalnace == null) {
        break missingId;
      }

      id = R.id.tv_cardVirtualBalnace;
      MyTextView tvCardVirtualBalnace = rootView.findViewById(id);
      if (tvCardVirtualBalnace == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      TextView tvCards = rootView.findViewById(id);
      if (tvCards == null) {
        break missingId;
      }

      id = R.id.tv_com_acc;
      TextView tvComAcc = rootView.findViewById(id);
      if (tvComAcc == null) {
        break missingId;
      }

      id = R.id.tv_companion;
      TextView tvCompanion = rootView.findViewById(id);
      if (tvCompanion == null) {
        break missingId;
      }

      id = R.id.tv_companion_transaction_fee;
      TextView tvCompanionTransactionFee = rootView.findViewById(id);
      if (tvCompanionTransactionFee == null) {
        break missingId;
      }

      id = R.id.tv_edit_my_account;
      TextView tvEditMyAccount = rootView.findViewById(id);
      if (tvEditMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_header_notification;
      TextView tvHeaderNotification = rootView.findViewById(id);
      if (tvHeaderNotification == null) {
        break missingId;
      }

      id = R.id.tv_investment;
      MyTextView tvInvestment = rootView.findViewById(id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_load_money;
      TextView tvLoadMoney = rootView.findViewById(id);
      if (tvLoadMoney == null) {
        break missingId;
      }

      id = R.id.tv_load_money_game;
      TextView tvLoadMoneyGame = rootView.findViewById(id);
      if (tvLoadMoneyGame == null) {
        break missingId;
      }

      id = R.id.tv_move_money;
      TextView tvMoveMoney = rootView.findViewById(id);
      if (tvMoveMoney == null) {
        break missingId;
      }

      id = R.id.tv_moveMoney;
      // Same pattern as lvMoveMoney1: tv_moveMoney and tv_move_money are distinct ids bound to
      // tvMoveMoney1 and tvMoveMoney.
      TextView tvMoveMoney1 = rootView.findViewById(id);
      if (tvMoveMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_movefrom;
      TextView tvMovefrom = rootView.findViewById(id);
      if (tvMovefrom == null) {
        break missingId;
      }

      id = R.id.tv_moveto;
      TextView tvMoveto = rootView.findViewById(id);
      if (tvMoveto == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      // tvPaymentTitle is a camel-case id and needs MyTextView, not just TextView.
      MyTextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcards;
      TextView tvPcards = rootView.findViewById(id);
      if (tvPcards == null) {
        break missingId;
      }

      id = R.id.tv_pendingpayment;
      TextView tvPendingpayment = rootView.findViewById(id);
      if (tvPendingpayment == null) {
        break missingId;
      }

      id = R.id.tv_pendingpayment_game;
      TextView tvPendingpaymentGame = rootView.findViewById(id);
      if (tvPendingpaymentGame == null) {
        break missingId;
      }

      id = R.id.tv_physicalCard;
      TextView tvPhysicalCard = rootView.findViewById(id);
      if (tvPhysicalCard == null) {
        break missingId;
      }

      id = R.id.tv_Portfolio;
      TextView tvPortfolio = rootView.findViewById(id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_precious_metals;
      MyTextView tvPreciousMetals = rootView.findViewById(id);
      if (tvPreciousMetals == null) {
        break missingId;
      }

      id = R.id.tv_precious_metals_balance;
      MyTextView tvPreciousMetalsBalance = rootView.findViewById(id);
      if (tvPreciousMetalsBalance == null) {
        break missingId;
      }

      id = R.id.tv_qrScanner;
      TextView tvQrScanner = rootView.findViewById(id);
      if (tvQrScanner == null) {
        break missingId;
      }

      id = R.id.tv_quick_links;
      TextView tvQuickLinks = rootView.findViewById(id);
      if (tvQuickLinks == null) {
        break missingId;
      }

      id = R.id.tv_recentTrans;
      TextView tvRecentTrans = rootView.findViewById(id);
      if (tvRecentTrans == null) {
        break missingId;
      }

      id = R.id.tv_referAfriend;
      TextView tvReferAfriend = rootView.findViewById(id);
      if (tvReferAfriend == null) {
        break missingId;
      }

      id = R.id.tv_request_funds;
      TextView tvRequestFunds = rootView.findViewById(id);
      if (tvRequestFunds == null) {
        break missingId;
      }

      id = R.id.tv_request_funds_Game;
      TextView tvRequestFundsGame = rootView.findViewById(id);
      if (tvRequestFundsGame == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_trans;
      TextView tvScheduledTrans = rootView.findViewById(id);
      if (tvScheduledTrans == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = rootView.findViewById(id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_send_money;
      TextView tvSendMoney = rootView.findViewById(id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_money_Game;
      TextView tvSendMoneyGame = rootView.findViewById(id);
      if (tvSendMoneyGame == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_game;
      TextView tvSettingGame = rootView.findViewById(id);
      if (tvSettingGame == null) {
        break missingId;
      }

      id = R.id.tv_virtualCard;
      TextView tvVirtualCard = rootView.findViewById(id);
      if (tvVirtualCard == null) {
        break missingId;
      }

      id = R.id.tv_VirtualCardBalText;
      MyTextView tvVirtualCardBalText = rootView.findViewById(id);
      if (tvVirtualCardBalText == null) {
        break missingId;
      }

      id = R.id.tv_yourCard;
      TextView tvYourCard = rootView.findViewById(id);
      if (tvYourCard == null) {
        break missingId;
      }

      id = R.id.txt_companion_card;
      MyTextView txtCompanionCard = rootView.findViewById(id);
      if (txtCompanionCard == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_move_from;
      MyTextView txtMoveFrom = rootView.findViewById(id);
      if (txtMoveFrom == null) {
        break missingId;
      }

      id = R.id.txt_move_to;
      MyTextView txtMoveTo = rootView.findViewById(id);
      if (txtMoveTo == null) {
        break missingId;
      }

      id = R.id.view_money;
      // Typed as View, so any view class under view_money passes; only absence fails.
      View viewMoney = rootView.findViewById(id);
      if (viewMoney == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_physicalcard;
      View viewPhysicalcard = rootView.findViewById(id);
      if (viewPhysicalcard == null) {
        break missingId;
      }

      id = R.id.view_virtual;
      View viewVirtual = rootView.findViewById(id);
      if (viewVirtual == null) {
        break missingId;
      }

      id = R.id.virtial_card_balance;
      MyTextView virtialCardBalance = rootView.findViewById(id);
      if (virtialCardBalance == null) {
        break missingId;
      }

      id = R.id.virtual_balance;
      LinearLayout virtualBalance = rootView.findViewById(id);
      if (virtualBalance == null) {
        break missingId;
      }

      id = R.id.virtual_card;
      WebView virtualCard = rootView.findViewById(id);
      if (virtualCard == null) {
        break missingId;
      }

      id = R.id.vw_addCompanionOne;
      View vwAddCompanionOne = rootView.findViewById(id);
      if (vwAddCompanionOne == null) {
        break missingId;
      }

      id = R.id.vw_addCompanionTwo;
      View vwAddCompanionTwo = rootView.findViewById(id);
      if (vwAddCompanionTwo == null) {
        break missingId;
      }

      id = R.id.webViewTransChart;
      // The last lookup; reaching the return below means every id in this method was found.
      WebView webViewTransChart = rootView.findViewById(id);
      if (webViewTransChart == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another class throws ClassCastException here,
      // after every lookup has passed. The arguments are positional and follow the constructor's
      // parameter order; binding_header, not the header view, goes in the header slot.
      return new DasboardCustomizeSectionBinding((LinearLayout) rootView, actualContent,
          availableBalance, badgeTxt, badgeTxtGame, badgetxtNotification, bankInfo,
          btnActivateCard, btnActivateCards, btnAddCompanionCard, btnChangePassword, btnChangePin,
          btnCompanion, btnDocPhysicalreview, btnDocReview, btnEmailNow, btnGetMorebadges,
          btnLoadMoney, btnOrderCard, btnPhysical, btnPhysicalDoc, btnPhysicalorderCard,
          btnPhysicalrejected, btnPhysicalrequestCard, btnRequestCard, btnRequestMoney, btnSecurity,
          btnSendMoney, btnSendMoneys, btnSmsNow, btnTransferCard, btnTransferNow, btnVirtical,
          btnVirtualDoc, btnVirtualRejected, cardDetails, cardDots, cdShadow, companionCardAmount,
          companionNumber, cvAllCard, digitalBalance, digitalCurrencyBalance, discreteScrollView,
          dropDownView, binding_header, headingIcon, headingIconGame, headingNotification, imageLl,
          imgAccNickname, imgAtmcashOut, imgAtmcashOutGame, imgEditMyAccount, imgLoadMoney,
          imgLoadMoneyGame, imgMoveMoney, imgPaymentProcessing, imgPortfolio, imgQrScanner,
          imgRequestFunds, imgRequestFundsGame, imgScheduledTrans, imgSendMoney, imgSendMoneyGame,
          imgSetting, imgSettingGame, imgWallet, layout, layoutAvailableBalance, layoutLl,
          layoutPendingBalance, leftArrow, lineChartViewPager, listChart, llPreciousMetals,
          lvAccountAddress, lvActivateBtn, lvAddCompanion, lvAddCompanionDetails,
          lvAddCompanionDetailsColor, lvAddMoneyLoad, lvAddMoneyLoadGame, lvAddPayment,
          lvAddPaymentGame, lvAllDebitCards, lvAllDetails, lvAllDetailsColor, lvAtmcashOut,
          lvAtmcashOutGame, lvBadges, lvBadgesDetails, lvBadgesDetailsValue, lvBalanceHistory,
          lvBalanceHistoryColor, lvBalanceHistoryDetails, lvBalanceSection, lvBalanceSectionOne,
          lvCompanionColor, lvCryptoPortfolio, lvDebit, lvDebitcardColor, lvDebitcardDetails,
          lvDocPhysicalreview, lvDocReview, lvGametime, lvGolden, lvHistoryBtn, lvMoneyInOut,
          lvMoneyInOutDetails, lvMoneyInoutColor, lvMoveMoney, lvMoveMoney1, lvMoveMoneyDetails,
          lvNicknames, lvNotification, lvOrderCard, lvPaymentWidget, lvPaymentWidgetColor,
          lvPhysicalBtn, lvPhysicalCard, lvPhysicalCardBalance, lvPhysicalDoc, lvPhysicalDot,
          lvPhysicalorderCard, lvPhysicalrejected, lvQrScanner, lvQuickLink, lvRecentColor,
          lvRecentTransation, lvRecentTransationDetails, lvReferAFriend, lvReferAFriendDetails,
          lvReferAFriendValue, lvRequestMoney, lvRequestMoneyGame, lvScheduleTrans, lvSecurity,
          lvSecurityColor, lvSecurityDetails, lvSecuritycheckup, lvSendMoney, lvSendMoneyGame,
          lvSetting, lvSettingGame, lvTransCompanion, lvTransCompanionDetails, lvViewBankDetails,
          lvVirtualBtn, lvVirtualDoc, lvVirtualDot, lvVirtualRejected, lvVirtualcardDetails,
          lvWebview, lvWidgetColor, lvdashboardDetails, lvdiscrete, mainScrollView, mobNoEdt,
          moneyInAmt, moneyInOut, moneyOutAmt, monthIn, monthInTv, monthOut, monthOutTv,
          moveMoneyamount, pendingBalance, pendingText, physicalBalance, physicalCard,
          physicalCardBalance, rdImageView, referEdtemail, rightArrow, rvGoldenwallet, rvNextstep,
          rvSecuritycheckup, transList, tvAccBalance, tvAccNickname, tvAtmcashOut, tvAtmcashOutGame,
          tvBadges, tvBalHistory, tvCardPhysicalBalnace, tvCardVirtualBalnace, tvCards, tvComAcc,
          tvCompanion, tvCompanionTransactionFee, tvEditMyAccount, tvHeaderNotification,
          tvInvestment, tvLoadMoney, tvLoadMoneyGame, tvMoveMoney, tvMoveMoney1, tvMovefrom,
          tvMoveto, tvPaymentTitle, tvPcards, tvPendingpayment, tvPendingpaymentGame,
          tvPhysicalCard, tvPortfolio, tvPreciousMetals, tvPreciousMetalsBalance, tvQrScanner,
          tvQuickLinks, tvRecentTrans, tvReferAfriend, tvRequestFunds, tvRequestFundsGame,
          tvScheduledTrans, tvSecurity, tvSendMoney, tvSendMoneyGame, tvSetting, tvSettingGame,
          tvVirtualCard, tvVirtualCardBalText, tvYourCard, txtCompanionCard, txtCountryName,
          txtMoveFrom, txtMoveTo, viewMoney, viewOne, viewPhysicalcard, viewVirtual,
          virtialCardBalance, virtualBalance, virtualCard, vwAddCompanionOne, vwAddCompanionTwo,
          webViewTransChart);
    }
    // Reached only through a break, with id still holding the failing lookup's id; getResourceName
    // turns it into a name of the form package:id/entry, for example one ending in id/lv_webview
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; concat appends that resource name to the fixed prefix, so
    // the message reads Missing required view with ID: followed by the package:id/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
