/*
 * Binds the closedtickethistoryadapter layout, a RelativeLayout root with two LinearLayouts and
 * seven MyTextViews found under it, to public fields. inflate builds the tree and hands its root
 * to bind, which looks up each of the nine views by id in a fixed order. It calls the private
 * constructor only when all are found. A missing view ends binding with a NullPointerException
 * naming its resource, so the fields of any instance are all non-null and stay fixed for its
 * lifetime.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ClosedtickethistoryadapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView lastUpdateDate;

  @NonNull
  public final LinearLayout lvLastUpdatedate;

  @NonNull
  public final LinearLayout lvTicketDetails;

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

  private ClosedtickethistoryadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView lastUpdateDate, @NonNull LinearLayout lvLastUpdatedate,
      @NonNull LinearLayout lvTicketDetails, @NonNull MyTextView tvCreatedBY,
      @NonNull MyTextView tvCreatedDate, @NonNull MyTextView tvNotes, @NonNull MyTextView tvOrderID,
      @NonNull MyTextView tvStatus, @NonNull MyTextView tvTicketID) {
    this.rootView = rootView;
    this.lastUpdateDate = lastUpdateDate;
    this.lvLastUpdatedate = lvLastUpdatedate;
    this.lvTicketDetails = lvTicketDetails;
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

  @NonNull
  public static ClosedtickethistoryadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedtickethistoryadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does the attaching, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.closedtickethistoryadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosedtickethistoryadapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null wins: if both tvNotes and tvStatus were
      // absent, the message would name only tvNotes, because the break happens before tvStatus is
      // searched.
      id = R.id.lastUpdateDate;
      MyTextView lastUpdateDate = rootView.findViewById(id);
      if (lastUpdateDate == null) {
        break missingId;
      }

      id = R.id.lv_lastUpdatedate;
      LinearLayout lvLastUpdatedate = rootView.findViewById(id);
      if (lvLastUpdatedate == null) {
        break missingId;
      }

      id = R.id.lv_ticketDetails;
      LinearLayout lvTicketDetails = rootView.findViewById(id);
      if (lvTicketDetails == null) {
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

      return new ClosedtickethistoryadapterBinding((RelativeLayout) rootView, lastUpdateDate,
          lvLastUpdatedate, lvTicketDetails, tvCreatedBY, tvCreatedDate, tvNotes, tvOrderID,
          tvStatus, tvTicketID);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
