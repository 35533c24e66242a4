/*
 * Collects typed, non-null references to the views of the sendmoneywithsigue layout, so screen
 * code reads and updates them without its own id lookups. A caller gets an instance either from
 * inflate, which builds the layout and then binds it, or from bind on a view tree that already
 * exists. bind resolves every id under the root in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Otherwise it passes all references to the
 * private constructor, which only stores them. The root must be a LinearLayout, and the header
 * child is wrapped in its own InflateHeaderWithTitleBinding.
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
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private; every public field is final, so the set of views is fixed for the life
 * of the object.
 */
public final class SendmoneywithsigueBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under btn_processDoc and typed MyButton, so screen code can call MyButton methods on
   * it without casting.
   */
  @NonNull
  public final MyButton btnProcessDoc;

  @NonNull
  public final MyButton btnSendnow;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final MyTextView deliveryMethod;

  /**
   * Typed MyEditText, like identificationNumber, issuePlace and sendingAmt, so these four are the
   * editable inputs among the bound views.
   */
  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyTextView exchangeRate;

  /**
   * A nested binding rather than a view: bind finds the view with id header and lets
   * InflateHeaderWithTitleBinding.bind resolve that subtree's children.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout identification;

  @NonNull
  public final MyTextView identificationDeliveryDate;

  @NonNull
  public final LinearLayout identificationDeliveryDateLayout;

  @NonNull
  public final MyTextView identificationDeliveryDateText;

  @NonNull
  public final MyEditText identificationNumber;

  @NonNull
  public final LinearLayout identificationNumberLayout;

  @NonNull
  public final MyTextView identificationNumberText;

  @NonNull
  public final LinearLayout identificationSelection;

  @NonNull
  public final MyTextView identificationType;

  @NonNull
  public final MyTextView identificationVoidDate;

  @NonNull
  public final LinearLayout identificationVoidDateLayout;

  @NonNull
  public final MyTextView identificationVoidDateText;

  @NonNull
  public final ImageView imgBackImage;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgFrontImage;

  @NonNull
  public final ImageView imgFrontTick;

  @NonNull
  public final MyTextView issueCountry;

  @NonNull
  public final LinearLayout issueCountryLayout;

  @NonNull
  public final MyTextView issueCountryText;

  @NonNull
  public final MyTextView issueDate;

  @NonNull
  public final LinearLayout issueDateLayout;

  @NonNull
  public final MyTextView issueDateText;

  @NonNull
  public final MyEditText issuePlace;

  @NonNull
  public final LinearLayout issuePlaceLayout;

  @NonNull
  public final MyTextView issuePlaceText;

  /**
   * Not looked up by id: bind assigns the root itself here, so lvDebit and getRoot() return the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout lvcurrency;

  @NonNull
  public final LinearLayout rlBackCamera;

  @NonNull
  public final LinearLayout rlFrontCamera;

  @NonNull
  public final MyEditText sendingAmt;

  @NonNull
  public final MyTextView sendtoRecipient;

  @NonNull
  public final MyTextView transferFee;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvDay;

  /**
   * Typed MyButton even though the id it comes from is tv_existing_customer; the type in bind's
   * lookup decides the field type, not the id's prefix.
   */
  @NonNull
  public final MyButton tvExistingCustomer;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvOccupation;

  @NonNull
  public final MyTextView tvRelationship;

  @NonNull
  public final MyTextView tvSenderReason;

  @NonNull
  public final MyTextView tvYear;

  /**
   * The only text field typed as the framework TextView rather than MyTextView, so the view under
   * txt_currentBal only has to be a TextView.
   */
  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Stores the references with no checks, since bind has already rejected every null lookup. The
   * parameter order must match the argument order in bind's final call. Many neighbouring
   * parameters share a type (for example many MyTextView in a row), so two swapped arguments would
   * still compile and quietly put views in the wrong fields.
   */
  private SendmoneywithsigueBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnProcessDoc,
      @NonNull MyButton btnSendnow, @NonNull MyTextView currency, @NonNull MyTextView deliveryMethod,
      @NonNull MyEditText etPin, @NonNull MyTextView exchangeRate,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout identification,
      @NonNull MyTextView identificationDeliveryDate,
      @NonNull LinearLayout identificationDeliveryDateLayout,
      @NonNull MyTextView identificationDeliveryDateText, @NonNull MyEditText identificationNumber,
      @NonNull LinearLayout identificationNumberLayout,
      @NonNull MyTextView identificationNumberText,
      @NonNull LinearLayout identificationSelection, @NonNull MyTextView identificationType,
      @NonNull MyTextView identificationVoidDate,
      @NonNull LinearLayout identificationVoidDateLayout,
      @NonNull MyTextView identificationVoidDateText, @NonNull ImageView imgBackImage,
      @NonNull ImageView imgBackTick, @NonNull ImageView imgFrontImage,
      @NonNull ImageView imgFrontTick, @NonNull MyTextView issueCountry,
      @NonNull LinearLayout issueCountryLayout, @NonNull MyTextView issueCountryText,
      @NonNull MyTextView issueDate, @NonNull LinearLayout issueDateLayout,
      @NonNull MyTextView issueDateText, @NonNull MyEditText issuePlace,
      @NonNull LinearLayout issuePlaceLayout, @NonNull MyTextView issuePlaceText,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo, @NonNull LinearLayout lvcurrency,
      @NonNull LinearLayout rlBackCamera, @NonNull LinearLayout rlFrontCamera,
      @NonNull MyEditText sendingAmt, @NonNull MyTextView sendtoRecipient,
      @NonNull MyTextView transferFee, @NonNull MyTextView tvCountry, @NonNull MyTextView tvDay,
      @NonNull MyButton tvExistingCustomer, @NonNull MyTextView tvMonth,
      @NonNull MyTextView tvOccupation, @NonNull MyTextView tvRelationship,
      @NonNull MyTextView tvSenderReason, @NonNull MyTextView tvYear,
      @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnProcessDoc = btnProcessDoc;
    this.btnSendnow = btnSendnow;
    this.currency = currency;
    this.deliveryMethod = deliveryMethod;
    this.etPin = etPin;
    this.exchangeRate = exchangeRate;
    this.header = header;
    this.identification = identification;
    this.identificationDeliveryDate = identificationDeliveryDate;
    this.identificationDeliveryDateLayout = identificationDeliveryDateLayout;
    this.identificationDeliveryDateText = identificationDeliveryDateText;
    this.identificationNumber = identificationNumber;
    this.identificationNumberLayout = identificationNumberLayout;
    this.identificationNumberText = identificationNumberText;
    this.identificationSelection = identificationSelection;
    this.identificationType = identificationType;
    this.identificationVoidDate = identificationVoidDate;
    this.identificationVoidDateLayout = identificationVoidDateLayout;
    this.identificationVoidDateText = identificationVoidDateText;
    this.imgBackImage = imgBackImage;
    this.imgBackTick = imgBackTick;
    this.imgFrontImage = imgFrontImage;
    this.imgFrontTick = imgFrontTick;
    this.issueCountry = issueCountry;
    this.issueCountryLayout = issueCountryLayout;
    this.issueCountryText = issueCountryText;
    this.issueDate = issueDate;
    this.issueDateLayout = issueDateLayout;
    this.issueDateText = issueDateText;
    this.issuePlace = issuePlace;
    this.issuePlaceLayout = issuePlaceLayout;
    this.issuePlaceText = issuePlaceText;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvcurrency = lvcurrency;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.sendingAmt = sendingAmt;
    this.sendtoRecipient = sendtoRecipient;
    this.transferFee = transferFee;
    this.tvCountry = tvCountry;
    this.tvDay = tvDay;
    this.tvExistingCustomer = tvExistingCustomer;
    this.tvMonth = tvMonth;
    this.tvOccupation = tvOccupation;
    this.tvRelationship = tvRelationship;
    this.tvSenderReason = tvSenderReason;
    this.tvYear = tvYear;
    this.txtCurrentBal = txtCurrentBal;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root, the same object bind received
   * and also held in lvDebit.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams built
   * from a parent, and the caller must add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static SendmoneywithsigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static SendmoneywithsigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // that suit the parent's type, while leaving the actual attaching to the explicit step below.
    View root = inflater.inflate(R.layout.sendmoneywithsigue, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the parent still holds the new
      // view even though no binding object is returned.
      parent.addView(root);
    }
    // Bind runs the same way whether or not the root was attached, so both overloads yield a
    // binding over the freshly inflated tree.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id listed below. findViewById searches the
   * root and all its descendants, and can also return the root itself. Lookups run in a fixed
   * order, and the first id that cannot be found is the one reported.
   */
  @NonNull
  public static SendmoneywithsigueBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Every break leaves this labeled block and lands on the exception code after it, with id
    // still holding the id that was just tried. For example, if tv_day is absent, every lookup
    // through tv_country succeeds, id equals R.id.tv_day, and the message names that id.
    missingId: {
      id = R.id.btn_processDoc;
      // The generic findViewById result is cast to the variable's type on assignment. A view of
      // another class under this id therefore throws ClassCastException instead of reaching the
      // null check; the same holds for every typed lookup below.
      MyButton btnProcessDoc = rootView.findViewById(id);
      if (btnProcessDoc == null) {
        break missingId;
      }

      id = R.id.btn_sendnow;
      MyButton btnSendnow = rootView.findViewById(id);
      if (btnSendnow == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      MyTextView deliveryMethod = rootView.findViewById(id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.exchangeRate;
      MyTextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only presence is checked here; the nested binding's bind
      // decides what the header subtree has to contain.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header is found, so whatever the nested bind does with that subtree
      // happens before identification and the later ids are checked here.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.identification;
      LinearLayout identification = rootView.findViewById(id);
      if (identification == null) {
        break missingId;
      }

      // The identification and issue lookups are all required like every other id. A layout that
      // leaves out even one of these views makes the whole bind fail, rather than yielding a
      // binding with that field empty.
      id = R.id.identificationDeliveryDate;
      MyTextView identificationDeliveryDate = rootView.findViewById(id);
      if (identificationDeliveryDate == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateLayout;
      LinearLayout identificationDeliveryDateLayout = rootView.findViewById(id);
      if (identificationDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateText;
      MyTextView identificationDeliveryDateText = rootView.findViewById(id);
      if (identificationDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.identificationNumber;
      MyEditText identificationNumber = rootView.findViewById(id);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.identificationNumberLayout;
      LinearLayout identificationNumberLayout = rootView.findViewById(id);
      if (identificationNumberLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberText;
      MyTextView identificationNumberText = rootView.findViewById(id);
      if (identificationNumberText == null) {
        break missingId;
      }

      id = R.id.identificationSelection;
      LinearLayout identificationSelection = rootView.findViewById(id);
      if (identificationSelection == null) {
        break missingId;
      }

      id = R.id.identificationType;
      MyTextView identificationType = rootView.findViewById(id);
      if (identificationType == null) {
        break missingId;
      }

      id = R.id.identificationVoidDate;
      MyTextView identificationVoidDate = rootView.findViewById(id);
      if (identificationVoidDate == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateLayout;
      LinearLayout identificationVoidDateLayout = rootView.findViewById(id);
      if (identificationVoidDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateText;
      MyTextView identificationVoidDateText = rootView.findViewById(id);
      if (identificationVoidDateText == null) {
        break missingId;
      }

      // The four ImageView lookups follow the same pattern. An ImageView subclass under these ids
      // passes the assignment cast, while any other view type fails it.
      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(id);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(id);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.issueCountry;
      MyTextView issueCountry = rootView.findViewById(id);
      if (issueCountry == null) {
        break missingId;
      }

      id = R.id.issueCountryLayout;
      LinearLayout issueCountryLayout = rootView.findViewById(id);
      if (issueCountryLayout == null) {
        break missingId;
      }

      id = R.id.issueCountryText;
      MyTextView issueCountryText = rootView.findViewById(id);
      if (issueCountryText == null) {
        break missingId;
      }

      id = R.id.issueDate;
      MyTextView issueDate = rootView.findViewById(id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      LinearLayout issueDateLayout = rootView.findViewById(id);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      MyTextView issueDateText = rootView.findViewById(id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.issuePlace;
      MyEditText issuePlace = rootView.findViewById(id);
      if (issuePlace == null) {
        break missingId;
      }

      id = R.id.issuePlaceLayout;
      LinearLayout issuePlaceLayout = rootView.findViewById(id);
      if (issuePlaceLayout == null) {
        break missingId;
      }

      id = R.id.issuePlaceText;
      MyTextView issuePlaceText = rootView.findViewById(id);
      if (issuePlaceText == null) {
        break missingId;
      }

      // No findViewById and no null check: the root itself is cast. A root that is not a
      // LinearLayout throws ClassCastException here, and only after all the earlier ids have been
      // found.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lvcurrency;
      LinearLayout lvcurrency = rootView.findViewById(id);
      if (lvcurrency == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      LinearLayout rlBackCamera = rootView.findViewById(id);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      LinearLayout rlFrontCamera = rootView.findViewById(id);
      if (rlFrontCamera == null) {
        break missingId;
      }

      // sending_amt is bound as a MyEditText. A different view class under that id fails at the
      // assignment cast, not at the null check.
      id = R.id.sending_amt;
      MyEditText sendingAmt = rootView.findViewById(id);
      if (sendingAmt == null) {
        break missingId;
      }

      id = R.id.sendtoRecipient;
      MyTextView sendtoRecipient = rootView.findViewById(id);
      if (sendtoRecipient == null) {
        break missingId;
      }

      id = R.id.transferFee;
      MyTextView transferFee = rootView.findViewById(id);
      if (transferFee == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MyTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_existing_customer;
      MyButton tvExistingCustomer = rootView.findViewById(id);
      if (tvExistingCustomer == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MyTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      MyTextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      MyTextView tvRelationship = rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_sender_reason;
      MyTextView tvSenderReason = rootView.findViewById(id);
      if (tvSenderReason == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MyTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The last lookup, so reaching the constructor call below means every required id was found
      // and the header was bound.
      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the rootView parameter, and that cast
      // succeeds because the earlier cast for lvDebit already passed. The arguments follow the
      // constructor's parameter order one for one.
      return new SendmoneywithsigueBinding((LinearLayout) rootView, btnProcessDoc, btnSendnow,
          currency, deliveryMethod, etPin, exchangeRate, binding_header, identification,
          identificationDeliveryDate, identificationDeliveryDateLayout,
          identificationDeliveryDateText, identificationNumber, identificationNumberLayout,
          identificationNumberText, identificationSelection, identificationType,
          identificationVoidDate, identificationVoidDateLayout, identificationVoidDateText,
          imgBackImage, imgBackTick, imgFrontImage, imgFrontTick, issueCountry,
          issueCountryLayout, issueCountryText, issueDate, issueDateLayout, issueDateText,
          issuePlace, issuePlaceLayout, issuePlaceText, lvDebit, lvLogo, lvcurrency, rlBackCamera,
          rlFrontCamera, sendingAmt, sendtoRecipient, transferFee, tvCountry, tvDay,
          tvExistingCustomer, tvMonth, tvOccupation, tvRelationship, tvSenderReason, tvYear,
          txtCurrentBal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, for example package:id/tv_day when tv_day is the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name. The exception is unchecked, so
    // callers of bind and inflate declare nothing and see it as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
