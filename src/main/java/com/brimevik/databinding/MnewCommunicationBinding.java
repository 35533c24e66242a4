/*
 * Binds the mnew_communication layout to typed fields: a header binding, a RecyclerView list, a
 * card, two LinearLayout containers and several MyTextView labels and hints. inflate builds the
 * tree and calls bind. bind checks the twelve required ids one at a time, in the same order as the
 * fields, and aborts on the first absent view with a NullPointerException carrying its resource
 * name. The private constructor runs only after every lookup has succeeded, and the root must be a
 * LinearLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class MnewCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_notificationMethod and typed as MyTextView.
   */
  @NonNull
  public final MyTextView btnNotificationMethod;

  @NonNull
  public final CardView cdNotificationList;

  /**
   * Nested binding for the included header, built from the view under R.id.header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout lvMCommunication;

  /**
   * Only located here; a RecyclerView shows nothing until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView mcommunictnsListview;

  @NonNull
  public final MyTextView tvCell;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvMethod;

  /**
   * Bound from R.id.tvNoRecoed, an id name OpenticketlistBinding also uses; each binding resolves
   * it inside its own tree.
   */
  @NonNull
  public final MyTextView tvNoRecoed;

  @NonNull
  public final MyTextView tvhintCell;

  @NonNull
  public final MyTextView tvhintMethod;

  /**
   * Private, so every instance comes from bind with all of its lookups already checked for null.
   */
  private MnewCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView btnNotificationMethod, @NonNull CardView cdNotificationList,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout lvMCommunication, @NonNull RecyclerView mcommunictnsListview,
      @NonNull MyTextView tvCell, @NonNull MyTextView tvEmail, @NonNull MyTextView tvMethod,
      @NonNull MyTextView tvNoRecoed, @NonNull MyTextView tvhintCell,
      @NonNull MyTextView tvhintMethod) {
    this.rootView = rootView;
    this.btnNotificationMethod = btnNotificationMethod;
    this.cdNotificationList = cdNotificationList;
    this.header = header;
    this.listLayout = listLayout;
    this.lvMCommunication = lvMCommunication;
    this.mcommunictnsListview = mcommunictnsListview;
    this.tvCell = tvCell;
    this.tvEmail = tvEmail;
    this.tvMethod = tvMethod;
    this.tvNoRecoed = tvNoRecoed;
    this.tvhintCell = tvhintCell;
    this.tvhintMethod = tvhintMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnewCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnewCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.mnew_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnewCommunicationBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById so the failure path reports the exact view that was
    // missing, such as R.id.tvhintMethod if only that one is absent.
    int id;
    missingId: {
      id = R.id.btn_notificationMethod;
      MyTextView btnNotificationMethod = rootView.findViewById(id);
      if (btnNotificationMethod == null) {
        break missingId;
      }

      id = R.id.cdNotificationList;
      CardView cdNotificationList = rootView.findViewById(id);
      if (cdNotificationList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header must first exist as a View; only then is it wrapped by
      // InflateHeaderWithTitleBinding.bind.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.lvMCommunication;
      LinearLayout lvMCommunication = rootView.findViewById(id);
      if (lvMCommunication == null) {
        break missingId;
      }

      id = R.id.mcommunictns_listview;
      RecyclerView mcommunictnsListview = rootView.findViewById(id);
      if (mcommunictnsListview == null) {
        break missingId;
      }

      id = R.id.tvCell;
      MyTextView tvCell = rootView.findViewById(id);
      if (tvCell == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MyTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      MyTextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvNoRecoed;
      MyTextView tvNoRecoed = rootView.findViewById(id);
      if (tvNoRecoed == null) {
        break missingId;
      }

      id = R.id.tvhintCell;
      MyTextView tvhintCell = rootView.findViewById(id);
      if (tvhintCell == null) {
        break missingId;
      }

      id = R.id.tvhintMethod;
      MyTextView tvhintMethod = rootView.findViewById(id);
      if (tvhintMethod == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MnewCommunicationBinding((LinearLayout) rootView, btnNotificationMethod,
          cdNotificationList, binding_header, listLayout, lvMCommunication, mcommunictnsListview,
          tvCell, tvEmail, tvMethod, tvNoRecoed, tvhintCell, tvhintMethod);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
