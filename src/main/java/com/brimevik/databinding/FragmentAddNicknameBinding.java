/*
 * Binds the fragment_add_nickname layout to typed view references. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is missing. Otherwise it gives every view, plus a
 * nested header binding, to the private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;

public final class FragmentAddNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etWalletNumber;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAddNickname;

  private FragmentAddNicknameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etNickname, @NonNull MyEditText etWalletNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvAddNickname) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etNickname = etNickname;
    this.etWalletNumber = etWalletNumber;
    this.header = header;
    this.lvAddNickname = lvAddNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than parent. Attaching is then done by hand, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if et_lastname is absent, the first two checks pass and the error names
    // et_lastname.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested header binding is always built from a
      // view that exists.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvAddNickname;
      LinearLayout lvAddNickname = rootView.findViewById(id);
      if (lvAddNickname == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentAddNicknameBinding((LinearLayout) rootView, btnSubmit, etFirstname,
          etLastname, etNickname, etWalletNumber, binding_header, lvAddNickname);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
