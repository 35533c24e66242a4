/*
 * Binds the fragment_next_steps layout to nine typed view fields plus the RelativeLayout root.
 * Here header is a plain RelativeLayout and headerLayout is a separate LinearLayout, so no nested
 * binding object is created. inflate always delegates to bind. bind finds the views in declaration
 * order and either returns a complete instance or throws, naming the first id it could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentNextStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView linkTxtintro;

  @NonNull
  public final ListView lv;

  @NonNull
  public final LinearLayout lvNextStep;

  @NonNull
  public final MyTextView tvNextStep;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final View view1;

  /**
   * Takes views that bind has already checked. The argument order must match the call in bind:
   * several parameters share a type, so a swap would still compile and bind the wrong view.
   */
  private FragmentNextStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView linkTxtintro, @NonNull ListView lv,
      @NonNull LinearLayout lvNextStep, @NonNull MyTextView tvNextStep,
      @NonNull MyTextView tvnoData, @NonNull View view1) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.header = header;
    this.headerLayout = headerLayout;
    this.linkTxtintro = linkTxtintro;
    this.lv = lv;
    this.lvNextStep = lvNextStep;
    this.tvNextStep = tvNextStep;
    this.tvnoData = tvnoData;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; attach stays false so that
    // bind receives the layout root, and the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextStepsBinding bind(@NonNull View rootView) {
    // The id of the current lookup; it is left unchanged when a break jumps to the throw, so the
    // message reports exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.link_txtintro;
      MyTextView linkTxtintro = rootView.findViewById(id);
      if (linkTxtintro == null) {
        break missingId;
      }

      // findViewById returns a generic type that is cast to ListView on assignment, so a view of
      // another class under id lv throws ClassCastException here instead of breaking out.
      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.lv_nextStep;
      LinearLayout lvNextStep = rootView.findViewById(id);
      if (lvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      MyTextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentNextStepsBinding((RelativeLayout) rootView, LinearLayout1, header,
          headerLayout, linkTxtintro, lv, lvNextStep, tvNextStep, tvnoData, view1);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
