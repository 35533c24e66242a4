/*
 * Holds typed references to the views of the fragment_request_qr_code layout, whose root is a
 * RelativeLayout: an email input, a QR image, a rounded image, nested layouts and many text views.
 * Callers get an instance from either inflate overload, which inflates the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order, wraps the header child in an
 * InflateHeaderWithTitleBinding, reuses the root itself as lvDebit, and hands everything to the
 * private constructor. A null lookup ends the sequence, and bind throws a NullPointerException
 * naming the missing id, so no binding is built with a view missing.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

@SuppressWarnings("ALL")
public final class FragmentRequestQrCodeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the very same object as lvDebit, since bind stores the
   * root in both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgQrImage;

  /**
   * Not looked up by id: bind fills it with the root view, so it and getRoot() refer to one object
   * and share any change made through either.
   */
  @NonNull
  public final RelativeLayout lvDebit;

  @NonNull
  public final RelativeLayout lvLogo;

  @NonNull
  public final LinearLayout lvName;

  @NonNull
  public final LinearLayout lvQRCode;

  @NonNull
  public final LinearLayout lvRequestQR;

  @NonNull
  public final LinearLayout lvWallet;

  @NonNull
  public final LinearLayout lvWalletMember;

  /**
   * Typed as the RoundedImageView class from the makeramen library; the layout's view under this
   * id has to be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final RoundedImageView mainView;

  @NonNull
  public final ImageView markLastNameImage;

  @NonNull
  public final LinearLayout markLastNameLayout;

  @NonNull
  public final ImageView mobileFourImages;

  @NonNull
  public final LinearLayout mobileFourLayouts;

  @NonNull
  public final RelativeLayout rvImageSnap;

  @NonNull
  public final MyTextView tvEmailQrCode;

  @NonNull
  public final MyTextView tvFirstLastName;

  @NonNull
  public final MyTextView tvMName;

  @NonNull
  public final MyTextView tvMaskLastName;

  @NonNull
  public final MyTextView tvMaskWallet;

  @NonNull
  public final MyTextView tvMemberSince;

  @NonNull
  public final MyTextView tvMemberSinceS;

  @NonNull
  public final MyTextView tvPrintQrCode;

  @NonNull
  public final MyTextView tvSendToWallet;

  @NonNull
  public final MyTextView tvUsername;

  @NonNull
  public final MyTextView tvWalletNumber;

  @NonNull
  public final MyTextView tvWalletNumbers;

  @NonNull
  public final View viewRequest;

  /**
   * Only bind calls this private constructor, after all lookups succeeded; the arguments follow
   * the field order and each is stored as given.
   */
  private FragmentRequestQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditText etEmail, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgQrImage, @NonNull RelativeLayout lvDebit, @NonNull RelativeLayout lvLogo,
      @NonNull LinearLayout lvName, @NonNull LinearLayout lvQRCode,
      @NonNull LinearLayout lvRequestQR, @NonNull LinearLayout lvWallet,
      @NonNull LinearLayout lvWalletMember, @NonNull RoundedImageView mainView,
      @NonNull ImageView markLastNameImage, @NonNull LinearLayout markLastNameLayout,
      @NonNull ImageView mobileFourImages, @NonNull LinearLayout mobileFourLayouts,
      @NonNull RelativeLayout rvImageSnap, @NonNull MyTextView tvEmailQrCode,
      @NonNull MyTextView tvFirstLastName, @NonNull MyTextView tvMName,
      @NonNull MyTextView tvMaskLastName, @NonNull MyTextView tvMaskWallet,
      @NonNull MyTextView tvMemberSince, @NonNull MyTextView tvMemberSinceS,
      @NonNull MyTextView tvPrintQrCode, @NonNull MyTextView tvSendToWallet,
      @NonNull MyTextView tvUsername, @NonNull MyTextView tvWalletNumber,
      @NonNull MyTextView tvWalletNumbers, @NonNull View viewRequest) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.header = header;
    this.imgQrImage = imgQrImage;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvName = lvName;
    this.lvQRCode = lvQRCode;
    this.lvRequestQR = lvRequestQR;
    this.lvWallet = lvWallet;
    this.lvWalletMember = lvWalletMember;
    this.mainView = mainView;
    this.markLastNameImage = markLastNameImage;
    this.markLastNameLayout = markLastNameLayout;
    this.mobileFourImages = mobileFourImages;
    this.mobileFourLayouts = mobileFourLayouts;
    this.rvImageSnap = rvImageSnap;
    this.tvEmailQrCode = tvEmailQrCode;
    this.tvFirstLastName = tvFirstLastName;
    this.tvMName = tvMName;
    this.tvMaskLastName = tvMaskLastName;
    this.tvMaskWallet = tvMaskWallet;
    this.tvMemberSince = tvMemberSince;
    this.tvMemberSinceS = tvMemberSinceS;
    this.tvPrintQrCode = tvPrintQrCode;
    this.tvSendToWallet = tvSendToWallet;
    this.tvUsername = tvUsername;
    this.tvWalletNumber = tvWalletNumber;
    this.tvWalletNumbers = tvWalletNumbers;
    this.viewRequest = viewRequest;
  }

  /**
   * Typed as RelativeLayout, matching the cast that bind applies to the view it receives.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root, which bind
    // requires; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_request_qr_code, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the view that
      // failed; if et_Email and tv_username were both missing, only et_Email is reported, since
      // its check comes first.
      id = R.id.et_Email;
      MyEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to the nested binding's bind, which does
      // its own child lookups and may throw for a header child that is missing.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_qr_image;
      ImageView imgQrImage = rootView.findViewById(id);
      if (imgQrImage == null) {
        break missingId;
      }

      // The root doubles as lvDebit with no lookup and no null check, so id still holds
      // R.id.img_qr_image here; no break can happen on this step, so that value is never reported.
      RelativeLayout lvDebit = (RelativeLayout) rootView;

      id = R.id.lv_logo;
      RelativeLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lv_name;
      LinearLayout lvName = rootView.findViewById(id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.lv_QRCode;
      LinearLayout lvQRCode = rootView.findViewById(id);
      if (lvQRCode == null) {
        break missingId;
      }

      id = R.id.lv_requestQR;
      LinearLayout lvRequestQR = rootView.findViewById(id);
      if (lvRequestQR == null) {
        break missingId;
      }

      id = R.id.lv_wallet;
      LinearLayout lvWallet = rootView.findViewById(id);
      if (lvWallet == null) {
        break missingId;
      }

      id = R.id.lv_wallet_Member;
      LinearLayout lvWalletMember = rootView.findViewById(id);
      if (lvWalletMember == null) {
        break missingId;
      }

      id = R.id.mainView;
      // findViewById casts its result to the declared type, so a view with this id that is not a
      // RoundedImageView raises a ClassCastException rather than reaching the null check.
      RoundedImageView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.markLastNameImage;
      ImageView markLastNameImage = rootView.findViewById(id);
      if (markLastNameImage == null) {
        break missingId;
      }

      id = R.id.markLastNameLayout;
      LinearLayout markLastNameLayout = rootView.findViewById(id);
      if (markLastNameLayout == null) {
        break missingId;
      }

      id = R.id.mobileFourImages;
      ImageView mobileFourImages = rootView.findViewById(id);
      if (mobileFourImages == null) {
        break missingId;
      }

      id = R.id.mobileFourLayouts;
      LinearLayout mobileFourLayouts = rootView.findViewById(id);
      if (mobileFourLayouts == null) {
        break missingId;
      }

      id = R.id.rv_imageSnap;
      RelativeLayout rvImageSnap = rootView.findViewById(id);
      if (rvImageSnap == null) {
        break missingId;
      }

      id = R.id.tv_email_qr_code;
      MyTextView tvEmailQrCode = rootView.findViewById(id);
      if (tvEmailQrCode == null) {
        break missingId;
      }

      id = R.id.tv_first_lastName;
      MyTextView tvFirstLastName = rootView.findViewById(id);
      if (tvFirstLastName == null) {
        break missingId;
      }

      id = R.id.tv_mName;
      MyTextView tvMName = rootView.findViewById(id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tv_maskLastName;
      MyTextView tvMaskLastName = rootView.findViewById(id);
      if (tvMaskLastName == null) {
        break missingId;
      }

      id = R.id.tv_maskWallet;
      MyTextView tvMaskWallet = rootView.findViewById(id);
      if (tvMaskWallet == null) {
        break missingId;
      }

      id = R.id.tv_memberSince;
      MyTextView tvMemberSince = rootView.findViewById(id);
      if (tvMemberSince == null) {
        break missingId;
      }

      id = R.id.tv_memberSinceS;
      MyTextView tvMemberSinceS = rootView.findViewById(id);
      if (tvMemberSinceS == null) {
        break missingId;
      }

      id = R.id.tv_print_qr_code;
      MyTextView tvPrintQrCode = rootView.findViewById(id);
      if (tvPrintQrCode == null) {
        break missingId;
      }

      id = R.id.tv_sendToWallet;
      MyTextView tvSendToWallet = rootView.findViewById(id);
      if (tvSendToWallet == null) {
        break missingId;
      }

      id = R.id.tv_username;
      MyTextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_walletNumber;
      MyTextView tvWalletNumber = rootView.findViewById(id);
      if (tvWalletNumber == null) {
        break missingId;
      }

      id = R.id.tv_walletNumbers;
      MyTextView tvWalletNumbers = rootView.findViewById(id);
      if (tvWalletNumbers == null) {
        break missingId;
      }

      id = R.id.view_request;
      View viewRequest = rootView.findViewById(id);
      if (viewRequest == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root handed straight to bind throws a
      // ClassCastException here.
      return new FragmentRequestQrCodeBinding((RelativeLayout) rootView, etEmail, binding_header,
          imgQrImage, lvDebit, lvLogo, lvName, lvQRCode, lvRequestQR, lvWallet, lvWalletMember,
          mainView, markLastNameImage, markLastNameLayout, mobileFourImages, mobileFourLayouts,
          rvImageSnap, tvEmailQrCode, tvFirstLastName, tvMName, tvMaskLastName, tvMaskWallet,
          tvMemberSince, tvMemberSinceS, tvPrintQrCode, tvSendToWallet, tvUsername, tvWalletNumber,
          tvWalletNumbers, viewRequest);
    }
    // Turns the saved int id into its resource name: a missing view_request yields a message
    // ending in <package>:id/view_request. getResourceName itself throws if the id is unknown to
    // the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
