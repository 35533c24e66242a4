/*
 * Binds the views of the about layout to typed, non-null fields so callers reach them without
 * doing their own lookups. Either inflate overload builds the view tree from R.layout.about and
 * hands its root to bind. bind finds each child by id in a fixed order and wraps the header view
 * through InflateHeaderWithTitleBinding.bind. It builds the instance only when every lookup
 * succeeds. The first absent id stops the lookups and raises a NullPointerException naming that
 * id, so a returned binding never holds a null field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, which needs the root view to be a LinearLayout; getRoot returns
 * that same root object.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnCopy;

  @NonNull
  public final MyButton btnDevice;

  @NonNull
  public final MyButton btnManuf;

  @NonNull
  public final MyButton btnPolicy;

  @NonNull
  public final MyButton btnProg;

  @NonNull
  public final MyButton btnResc;

  @NonNull
  public final MyButton btnVersion;

  @NonNull
  public final MyTextView customerNumber;

  /**
   * Holds the nested binding rather than the header View itself; the views inside the header are
   * reached through that binding's own fields.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAbout;

  @NonNull
  public final LinearLayout relativelayout3;

  /**
   * Private, so bind is the only way in. Seven parameters share the MyButton type, so two swapped
   * arguments in the call at the end of bind would still compile and bind the wrong buttons.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnCopy,
      @NonNull MyButton btnDevice, @NonNull MyButton btnManuf, @NonNull MyButton btnPolicy,
      @NonNull MyButton btnProg, @NonNull MyButton btnResc, @NonNull MyButton btnVersion,
      @NonNull MyTextView customerNumber, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvAbout, @NonNull LinearLayout relativelayout3) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDevice = btnDevice;
    this.btnManuf = btnManuf;
    this.btnPolicy = btnPolicy;
    this.btnProg = btnProg;
    this.btnResc = btnResc;
    this.btnVersion = btnVersion;
    this.customerNumber = customerNumber;
    this.header = header;
    this.lvAbout = lvAbout;
    this.relativelayout3 = relativelayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the next step. With attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if both btn_device
      // and btn_version are absent, the error names btn_device.
      id = R.id.btn_copy;
      MyButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_device;
      MyButton btnDevice = rootView.findViewById(id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.btn_manuf;
      MyButton btnManuf = rootView.findViewById(id);
      if (btnManuf == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      MyButton btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_prog;
      MyButton btnProg = rootView.findViewById(id);
      if (btnProg == null) {
        break missingId;
      }

      id = R.id.btn_resc;
      MyButton btnResc = rootView.findViewById(id);
      if (btnResc == null) {
        break missingId;
      }

      id = R.id.btn_version;
      MyButton btnVersion = rootView.findViewById(id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.customerNumber;
      MyTextView customerNumber = rootView.findViewById(id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only once the header view exists; the nested bind then resolves the views inside
      // it.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_about;
      LinearLayout lvAbout = rootView.findViewById(id);
      if (lvAbout == null) {
        break missingId;
      }

      id = R.id.relativelayout3;
      LinearLayout relativelayout3 = rootView.findViewById(id);
      if (relativelayout3 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root passes every lookup above and then
      // fails here with a ClassCastException instead of the missing-view error.
      return new AboutBinding((LinearLayout) rootView, btnCopy, btnDevice, btnManuf, btnPolicy,
          btnProg, btnResc, btnVersion, customerNumber, binding_header, lvAbout, relativelayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
