/*
 * Binds the fragment_myhealth_memd layout to typed references: an included header, arrow images, a
 * circular header image, a dots container, a user list and text fields. bind looks them up by id
 * in a fixed order and throws with the resource name of the first one absent. lvDebit is the
 * LinearLayout root itself rather than a looked-up child. The inflate overloads only create the
 * tree and delegate to bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

public final class FragmentMyhealthMemdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view under R.id.header, so header children are reached through
   * it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgLeftArrow;

  /**
   * Must be a CircularImageView or a subclass; a plain ImageView under that id makes the typed
   * assignment throw ClassCastException.
   */
  @NonNull
  public final CircularImageView imgMemdHeader;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final RecyclerView listMemdUser;

  /**
   * Alias of rootView: bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView tvMyAccount;

  @NonNull
  public final MyTextView tvRequestAVisit;

  private FragmentMyhealthMemdBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgLeftArrow,
      @NonNull CircularImageView imgMemdHeader, @NonNull ImageView imgRightArrow,
      @NonNull LinearLayout layoutDots, @NonNull RecyclerView listMemdUser,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo, @NonNull MyTextView tvMyAccount,
      @NonNull MyTextView tvRequestAVisit) {
    this.rootView = rootView;
    this.header = header;
    this.imgLeftArrow = imgLeftArrow;
    this.imgMemdHeader = imgMemdHeader;
    this.imgRightArrow = imgRightArrow;
    this.layoutDots = layoutDots;
    this.listMemdUser = listMemdUser;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.tvMyAccount = tvMyAccount;
    this.tvRequestAVisit = tvRequestAVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyhealthMemdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyhealthMemdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches there; the addView below does that
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_myhealth_memd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyhealthMemdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Header children are resolved by InflateHeaderWithTitleBinding.bind, so they are not
      // checked in this method.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = rootView.findViewById(id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_memd_header;
      CircularImageView imgMemdHeader = rootView.findViewById(id);
      if (imgMemdHeader == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.list_memd_user;
      RecyclerView listMemdUser = rootView.findViewById(id);
      if (listMemdUser == null) {
        break missingId;
      }

      // Root reused as lvDebit; this cast runs before the lv_logo and later lookups, so a root
      // that is not a LinearLayout fails with ClassCastException rather than the missing-id
      // message.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      MyTextView tvMyAccount = rootView.findViewById(id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_request_a_visit;
      MyTextView tvRequestAVisit = rootView.findViewById(id);
      if (tvRequestAVisit == null) {
        break missingId;
      }

      return new FragmentMyhealthMemdBinding((LinearLayout) rootView, binding_header, imgLeftArrow,
          imgMemdHeader, imgRightArrow, layoutDots, listMemdUser, lvDebit, lvLogo, tvMyAccount,
          tvRequestAVisit);
    }
    // Reached only after a break, when id names the failed lookup; for example, an absent lv_logo
    // gives a message ending in id/lv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
