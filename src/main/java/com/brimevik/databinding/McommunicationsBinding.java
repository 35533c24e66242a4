/*
 * Binds the mcommunications layout, whose root is a LinearLayout, to typed fields for a header, a
 * ListView, a placeholder text and related views. Both inflate overloads end in bind. bind checks
 * each required id in turn and either returns one instance holding every view or throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding stays tied
 * to the one tree it was built from.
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
import com.brimevik.customui.MyTextView;

public final class McommunicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View VwCommunication;

  /**
   * Nested binding for the included header, created from the view found under R.id.header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvCommunication;

  /**
   * Bound from R.id.mcommunictns_listview as a ListView; MnewCommunicationBinding binds the same
   * id as a RecyclerView in its own layout.
   */
  @NonNull
  public final ListView mcommunictnsListview;

  @NonNull
  public final MyTextView placeHolder;

  @NonNull
  public final MyTextView tvCommunication;

  private McommunicationsBinding(@NonNull LinearLayout rootView, @NonNull View VwCommunication,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvCommunication,
      @NonNull ListView mcommunictnsListview, @NonNull MyTextView placeHolder,
      @NonNull MyTextView tvCommunication) {
    this.rootView = rootView;
    this.VwCommunication = VwCommunication;
    this.header = header;
    this.lvCommunication = lvCommunication;
    this.mcommunictnsListview = mcommunictnsListview;
    this.placeHolder = placeHolder;
    this.tvCommunication = tvCommunication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McommunicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McommunicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens below, so bind gets the layout root and
    // not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mcommunications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McommunicationsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can name whichever view was missing; a
    // missing placeHolder, for example, reports the name of R.id.placeHolder.
    int id;
    missingId: {
      id = R.id.VwCommunication;
      View VwCommunication = rootView.findViewById(id);
      if (VwCommunication == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvCommunication;
      LinearLayout lvCommunication = rootView.findViewById(id);
      if (lvCommunication == null) {
        break missingId;
      }

      id = R.id.mcommunictns_listview;
      ListView mcommunictnsListview = rootView.findViewById(id);
      if (mcommunictnsListview == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tvCommunication;
      MyTextView tvCommunication = rootView.findViewById(id);
      if (tvCommunication == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new McommunicationsBinding((LinearLayout) rootView, VwCommunication, binding_header,
          lvCommunication, mcommunictnsListview, placeHolder, tvCommunication);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
