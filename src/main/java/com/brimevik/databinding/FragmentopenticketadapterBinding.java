/*
 * Binds the fragmentopenticketadapter layout to typed final fields: a RelativeLayout with one
 * attachment image, two LinearLayouts and eight text views. Its inflate overloads and bind follow
 * the same path as the other bindings: inflate the layout, optionally add it to a parent, then
 * look up eleven ids under the root in a fixed order. An instance is returned only when every id
 * is found. bind keeps no static or shared state, so each inflated tree needs its own instance.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentopenticketadapterBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout; bind casts the passed view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAttachFile;

  @NonNull
  public final LinearLayout lvAttachfile;

  @NonNull
  public final LinearLayout lvTicketDetails;

  @NonNull
  public final MyTextView tvAdd;

  @NonNull
  public final MyTextView tvClose;

  @NonNull
  public final MyTextView tvCreatedBY;

  @NonNull
  public final MyTextView tvCreatedDate;

  @NonNull
  public final MyTextView tvNotes;

  @NonNull
  public final MyTextView tvOrderID;

  @NonNull
  public final MyTextView tvStatus;

  @NonNull
  public final MyTextView tvTicketID;

  private FragmentopenticketadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAttachFile, @NonNull LinearLayout lvAttachfile,
      @NonNull LinearLayout lvTicketDetails, @NonNull MyTextView tvAdd, @NonNull MyTextView tvClose,
      @NonNull MyTextView tvCreatedBY, @NonNull MyTextView tvCreatedDate,
      @NonNull MyTextView tvNotes, @NonNull MyTextView tvOrderID, @NonNull MyTextView tvStatus,
      @NonNull MyTextView tvTicketID) {
    this.rootView = rootView;
    this.imgAttachFile = imgAttachFile;
    this.lvAttachfile = lvAttachfile;
    this.lvTicketDetails = lvTicketDetails;
    this.tvAdd = tvAdd;
    this.tvClose = tvClose;
    this.tvCreatedBY = tvCreatedBY;
    this.tvCreatedDate = tvCreatedDate;
    this.tvNotes = tvNotes;
    this.tvOrderID = tvOrderID;
    this.tvStatus = tvStatus;
    this.tvTicketID = tvTicketID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout parameters from a
   * parent; a caller that needs those must use the three-argument overload.
   */
  @NonNull
  public static FragmentopenticketadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentopenticketadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes, so root is always the inflated
    // layout; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragmentopenticketadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentopenticketadapterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // If the first three lookups succeed but tv_add is missing, id holds R.id.tv_add at the break,
    // and none of the seven text views after it are looked up.
    missingId: {
      id = R.id.imgAttachFile;
      ImageView imgAttachFile = rootView.findViewById(id);
      if (imgAttachFile == null) {
        break missingId;
      }

      id = R.id.lv_attachfile;
      LinearLayout lvAttachfile = rootView.findViewById(id);
      if (lvAttachfile == null) {
        break missingId;
      }

      id = R.id.lv_ticketDetails;
      LinearLayout lvTicketDetails = rootView.findViewById(id);
      if (lvTicketDetails == null) {
        break missingId;
      }

      id = R.id.tv_add;
      MyTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MyTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCreatedBY;
      MyTextView tvCreatedBY = rootView.findViewById(id);
      if (tvCreatedBY == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      MyTextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      MyTextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      MyTextView tvOrderID = rootView.findViewById(id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MyTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTicketID;
      MyTextView tvTicketID = rootView.findViewById(id);
      if (tvTicketID == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Eight arguments are
      // MyTextView, so swapping two of them still compiles but wires the wrong view to a field.
      return new FragmentopenticketadapterBinding((RelativeLayout) rootView, imgAttachFile,
          lvAttachfile, lvTicketDetails, tvAdd, tvClose, tvCreatedBY, tvCreatedDate, tvNotes,
          tvOrderID, tvStatus, tvTicketID);
    }
    // Runs only after a break; id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called inflate or bind; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
