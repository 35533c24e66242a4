/*
 * Binds the fragment_call_routing layout, whose root is a LinearLayout, to typed fields: inflate
 * inflates the layout and delegates to bind, and bind finds five views by id, throwing a
 * NullPointerException that names the first one absent. The view with id header is not stored as a
 * plain view; it is wrapped by HeaderLayoutFragmentBinding.bind, and callers reach its children
 * through that nested binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentCallRoutingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View VwCommunication;

  @NonNull
  public final MyButton btnSubmit;

  /**
   * Nested binding for the header view; this class holds the binding, not the raw header view.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ListView listRotuing;

  @NonNull
  public final MyTextView tvCommunication;

  private FragmentCallRoutingBinding(@NonNull LinearLayout rootView, @NonNull View VwCommunication,
      @NonNull MyButton btnSubmit, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ListView listRotuing, @NonNull MyTextView tvCommunication) {
    this.rootView = rootView;
    this.VwCommunication = VwCommunication;
    this.btnSubmit = btnSubmit;
    this.header = header;
    this.listRotuing = listRotuing;
    this.tvCommunication = tvCommunication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. parent, when given, only supplies
    // LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRoutingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.VwCommunication;
      View VwCommunication = rootView.findViewById(id);
      if (VwCommunication == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found, so the nested bind never gets null; anything it
      // throws propagates out of this method unchanged.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.list_rotuing;
      ListView listRotuing = rootView.findViewById(id);
      if (listRotuing == null) {
        break missingId;
      }

      id = R.id.tvCommunication;
      MyTextView tvCommunication = rootView.findViewById(id);
      if (tvCommunication == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new FragmentCallRoutingBinding((LinearLayout) rootView, VwCommunication, btnSubmit,
          binding_header, listRotuing, tvCommunication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
