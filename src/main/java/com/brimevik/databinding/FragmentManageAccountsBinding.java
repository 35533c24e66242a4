/*
 * Wraps the inflated fragment_manage_accounts layout in a typed holder exposing its text views,
 * buttons, card, two lists, many LinearLayout sections, a divider-like view and a nested titled
 * header. Both inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * required id in a fixed order, stops at the first one not found, and throws a
 * NullPointerException naming it. Only when every lookup succeeds does bind cast the root to
 * LinearLayout and call the private constructor, so each field of a returned instance refers to a
 * view that was found. The fields are final, so one instance always points at the hierarchy it was
 * bound to.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentManageAccountsBinding implements ViewBinding {
  /**
   * The root has no id lookup and no public field; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView acNotes;

  /**
   * Typed as ImageView, so the view under add_account must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView addAccount;

  /**
   * Plain TextView rather than MyTextView, so the layout may use any TextView subclass for this
   * id; the same holds for addCredit below.
   */
  @NonNull
  public final TextView addBank;

  @NonNull
  public final TextView addCredit;

  @NonNull
  public final LinearLayout bankInfo;

  @NonNull
  public final MyButton btnAddCompanionCard;

  @NonNull
  public final MyButton btnAddVerifyIdentity;

  @NonNull
  public final MyButton btnCreditcard;

  @NonNull
  public final MyButton btnInstantlyverify;

  @NonNull
  public final MyButton btnMannualverify;

  /**
   * Uses the androidx CardView class, so the layout must declare that class or a subclass under
   * cd_cardZelle.
   */
  @NonNull
  public final CardView cdCardZelle;

  @NonNull
  public final MyTextView creditCardTxt;

  @NonNull
  public final MyTextView debitCardTxt;

  /**
   * Nested binding for the titled header, created by InflateHeaderWithTitleBinding.bind on the
   * view found under R.id.header; the header's children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout linkedTab;

  /**
   * One of two separate RecyclerViews; binding attaches no adapter or layout manager to either, so
   * that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final RecyclerView listItemsZelle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout listLayoutZelle;

  @NonNull
  public final LinearLayout lvAirwallexMessage;

  @NonNull
  public final LinearLayout lvAllManageAccountTab;

  @NonNull
  public final LinearLayout lvBtnDetails;

  @NonNull
  public final LinearLayout lvInstant;

  @NonNull
  public final LinearLayout lvManageAccount;

  @NonNull
  public final LinearLayout lvManual;

  @NonNull
  public final LinearLayout lvZeleAnyDebitCard;

  @NonNull
  public final LinearLayout lvZelleDebitCard;

  @NonNull
  public final MyTextView tvAnyDebitCardTab;

  @NonNull
  public final MyTextView tvBankInternational;

  @NonNull
  public final MyTextView tvBankInternationalManual;

  @NonNull
  public final MyTextView tvZelleTab;

  /**
   * Typed as plain View, so any view class under view_line passes binding; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MyTextView walletListingTxt;

  /**
   * Only bind calls this, after checking every argument for null. Many parameters share a type,
   * such as the LinearLayout and MyTextView runs, so their order must match the argument list in
   * bind exactly, because a swapped pair would still compile and bind the wrong views.
   */
  private FragmentManageAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView acNotes, @NonNull ImageView addAccount, @NonNull TextView addBank,
      @NonNull TextView addCredit, @NonNull LinearLayout bankInfo,
      @NonNull MyButton btnAddCompanionCard, @NonNull MyButton btnAddVerifyIdentity,
      @NonNull MyButton btnCreditcard, @NonNull MyButton btnInstantlyverify,
      @NonNull MyButton btnMannualverify, @NonNull CardView cdCardZelle,
      @NonNull MyTextView creditCardTxt, @NonNull MyTextView debitCardTxt,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout linkedTab,
      @NonNull RecyclerView listItems, @NonNull RecyclerView listItemsZelle,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout listLayoutZelle,
      @NonNull LinearLayout lvAirwallexMessage, @NonNull LinearLayout lvAllManageAccountTab,
      @NonNull LinearLayout lvBtnDetails, @NonNull LinearLayout lvInstant,
      @NonNull LinearLayout lvManageAccount, @NonNull LinearLayout lvManual,
      @NonNull LinearLayout lvZeleAnyDebitCard, @NonNull LinearLayout lvZelleDebitCard,
      @NonNull MyTextView tvAnyDebitCardTab, @NonNull MyTextView tvBankInternational,
      @NonNull MyTextView tvBankInternationalManual, @NonNull MyTextView tvZelleTab,
      @NonNull View viewLine, @NonNull MyTextView walletListingTxt) {
    this.rootView = rootView;
    this.acNotes = acNotes;
    this.addAccount = addAccount;
    this.addBank = addBank;
    this.addCredit = addCredit;
    this.bankInfo = bankInfo;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.btnAddVerifyIdentity = btnAddVerifyIdentity;
    this.btnCreditcard = btnCreditcard;
    this.btnInstantlyverify = btnInstantlyverify;
    this.btnMannualverify = btnMannualverify;
    this.cdCardZelle = cdCardZelle;
    this.creditCardTxt = creditCardTxt;
    this.debitCardTxt = debitCardTxt;
    this.header = header;
    this.linkedTab = linkedTab;
    this.listItems = listItems;
    this.listItemsZelle = listItemsZelle;
    this.listLayout = listLayout;
    this.listLayoutZelle = listLayoutZelle;
    this.lvAirwallexMessage = lvAirwallexMessage;
    this.lvAllManageAccountTab = lvAllManageAccountTab;
    this.lvBtnDetails = lvBtnDetails;
    this.lvInstant = lvInstant;
    this.lvManageAccount = lvManageAccount;
    this.lvManual = lvManual;
    this.lvZeleAnyDebitCard = lvZeleAnyDebitCard;
    this.lvZelleDebitCard = lvZelleDebitCard;
    this.tvAnyDebitCardTab = tvAnyDebitCardTab;
    this.tvBankInternational = tvBankInternational;
    this.tvBankInternationalManual = tvBankInternationalManual;
    this.tvZelleTab = tvZelleTab;
    this.viewLine = viewLine;
    this.walletListingTxt = walletListingTxt;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent from which to
   * generate layout params.
   */
  @NonNull
  public static FragmentManageAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays false so inflate returns the inflated
    // root rather than the parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_manage_accounts, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView, including rootView itself, for each required id; nothing is
   * created or inflated here.
   */
  @NonNull
  public static FragmentManageAccountsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Any break from this block skips the constructor call; the id checked first, ac_notes, is
    // reported whenever several are missing together.
    missingId: {
      id = R.id.ac_notes;
      MyTextView acNotes = rootView.findViewById(id);
      if (acNotes == null) {
        break missingId;
      }

      id = R.id.add_account;
      ImageView addAccount = rootView.findViewById(id);
      if (addAccount == null) {
        break missingId;
      }

      // The ids keep the spelling of the layout's android:id values, mixed case included, so
      // renaming one in the XML changes its R.id constant and this line no longer compiles.
      id = R.id.add_Bank;
      TextView addBank = rootView.findViewById(id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.add_Credit;
      TextView addCredit = rootView.findViewById(id);
      if (addCredit == null) {
        break missingId;
      }

      id = R.id.bank_info;
      LinearLayout bankInfo = rootView.findViewById(id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      MyButton btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.btn_add_verify_identity;
      MyButton btnAddVerifyIdentity = rootView.findViewById(id);
      if (btnAddVerifyIdentity == null) {
        break missingId;
      }

      id = R.id.btn_creditcard;
      MyButton btnCreditcard = rootView.findViewById(id);
      if (btnCreditcard == null) {
        break missingId;
      }

      id = R.id.btn_instantlyverify;
      MyButton btnInstantlyverify = rootView.findViewById(id);
      if (btnInstantlyverify == null) {
        break missingId;
      }

      id = R.id.btn_mannualverify;
      MyButton btnMannualverify = rootView.findViewById(id);
      if (btnMannualverify == null) {
        break missingId;
      }

      // findViewById infers its return type from the assignment, so a view of another class under
      // this id gives ClassCastException here rather than a null.
      id = R.id.cd_cardZelle;
      CardView cdCardZelle = rootView.findViewById(id);
      if (cdCardZelle == null) {
        break missingId;
      }

      id = R.id.credit_card_txt;
      MyTextView creditCardTxt = rootView.findViewById(id);
      if (creditCardTxt == null) {
        break missingId;
      }

      id = R.id.debit_card_txt;
      MyTextView debitCardTxt = rootView.findViewById(id);
      if (debitCardTxt == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, because only the included header's subtree is handed on to its
      // own binding's bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the later lookups run, so a header binding is created even when a later id is
      // missing and bind then throws.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.linked_tab;
      LinearLayout linkedTab = rootView.findViewById(id);
      if (linkedTab == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.listItems_zelle;
      RecyclerView listItemsZelle = rootView.findViewById(id);
      if (listItemsZelle == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_layout_zelle;
      LinearLayout listLayoutZelle = rootView.findViewById(id);
      if (listLayoutZelle == null) {
        break missingId;
      }

      id = R.id.lv_airwallexMessage;
      LinearLayout lvAirwallexMessage = rootView.findViewById(id);
      if (lvAirwallexMessage == null) {
        break missingId;
      }

      id = R.id.lv_allManageAccountTab;
      LinearLayout lvAllManageAccountTab = rootView.findViewById(id);
      if (lvAllManageAccountTab == null) {
        break missingId;
      }

      id = R.id.lv_btnDetails;
      LinearLayout lvBtnDetails = rootView.findViewById(id);
      if (lvBtnDetails == null) {
        break missingId;
      }

      id = R.id.lv_instant;
      LinearLayout lvInstant = rootView.findViewById(id);
      if (lvInstant == null) {
        break missingId;
      }

      id = R.id.lv_manageAccount;
      LinearLayout lvManageAccount = rootView.findViewById(id);
      if (lvManageAccount == null) {
        break missingId;
      }

      id = R.id.lv_manual;
      LinearLayout lvManual = rootView.findViewById(id);
      if (lvManual == null) {
        break missingId;
      }

      id = R.id.lv_zele_anyDebitCard;
      LinearLayout lvZeleAnyDebitCard = rootView.findViewById(id);
      if (lvZeleAnyDebitCard == null) {
        break missingId;
      }

      id = R.id.lv_zelle_DebitCard;
      LinearLayout lvZelleDebitCard = rootView.findViewById(id);
      if (lvZelleDebitCard == null) {
        break missingId;
      }

      id = R.id.tv_anyDebitCardTab;
      MyTextView tvAnyDebitCardTab = rootView.findViewById(id);
      if (tvAnyDebitCardTab == null) {
        break missingId;
      }

      id = R.id.tvBankInternational;
      MyTextView tvBankInternational = rootView.findViewById(id);
      if (tvBankInternational == null) {
        break missingId;
      }

      id = R.id.tvBankInternationalManual;
      MyTextView tvBankInternationalManual = rootView.findViewById(id);
      if (tvBankInternationalManual == null) {
        break missingId;
      }

      id = R.id.tv_ZelleTab;
      MyTextView tvZelleTab = rootView.findViewById(id);
      if (tvZelleTab == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A null check is the only requirement here; the view's class is never checked.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wallet_listing_txt;
      MyTextView walletListingTxt = rootView.findViewById(id);
      if (walletListingTxt == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; this cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentManageAccountsBinding((LinearLayout) rootView, acNotes, addAccount, addBank,
          addCredit, bankInfo, btnAddCompanionCard, btnAddVerifyIdentity, btnCreditcard,
          btnInstantlyverify, btnMannualverify, cdCardZelle, creditCardTxt, debitCardTxt,
          binding_header, linkedTab, listItems, listItemsZelle, listLayout, listLayoutZelle,
          lvAirwallexMessage, lvAllManageAccountTab, lvBtnDetails, lvInstant, lvManageAccount,
          lvManual, lvZeleAnyDebitCard, lvZelleDebitCard, tvAnyDebitCardTab, tvBankInternational,
          tvBankInternationalManual, tvZelleTab, viewLine, walletListingTxt);
    }
    // getResourceName converts the stored id into a readable resource name for the message; the
    // local variable may share the label's spelling because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
