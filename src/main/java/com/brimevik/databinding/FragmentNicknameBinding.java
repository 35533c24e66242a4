/*
 * Binds the fragment_nickname layout to typed fields: a LinearLayout root holding an add image, a
 * header, a ListView, a container and two text views. Callers use inflate or bind. bind resolves
 * add_nickname first, then header, which it wraps in InflateHeaderWithTitleBinding, then the rest,
 * and throws on the first id it does not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNickname;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout lvNickname;

  @NonNull
  public final MyTextView mtvNickname;

  @NonNull
  public final MyTextView placeHolder;

  /**
   * mtvNickname and placeHolder are adjacent MyTextView parameters, so swapping them in the call
   * from bind would compile and silently cross the two views.
   */
  private FragmentNicknameBinding(@NonNull LinearLayout rootView, @NonNull ImageView addNickname,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ListView listItems,
      @NonNull LinearLayout lvNickname, @NonNull MyTextView mtvNickname,
      @NonNull MyTextView placeHolder) {
    this.rootView = rootView;
    this.addNickname = addNickname;
    this.header = header;
    this.listItems = listItems;
    this.lvNickname = lvNickname;
    this.mtvNickname = mtvNickname;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; leaving attach false means bind receives the
    // layout root, not the parent, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_nickname is checked before header, so if both are missing the exception names
      // add_nickname.
      id = R.id.add_nickname;
      ImageView addNickname = rootView.findViewById(id);
      if (addNickname == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.lvNickname;
      LinearLayout lvNickname = rootView.findViewById(id);
      if (lvNickname == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MyTextView mtvNickname = rootView.findViewById(id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; a root of another
      // type fails with ClassCastException.
      return new FragmentNicknameBinding((LinearLayout) rootView, addNickname, binding_header,
          listItems, lvNickname, mtvNickname, placeHolder);
    }
    // getResourceName converts the id still held from the failed lookup into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
