/*
 * Binds the languages_new layout, giving typed access to an intro text, an inner LinearLayout
 * lv_language and a RecyclerView. bind searches for them in that order under the root. It stops at
 * the first absent id and throws a NullPointerException naming it. If all three exist, they and
 * the root go to the private constructor, and the binding holds only these references.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LanguagesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView langTxtintro;

  /**
   * Found by id rather than taken from the root. findViewById also matches the root itself if the
   * root carries lv_language, so this may be a child container or the root.
   */
  @NonNull
  public final LinearLayout lvLanguage;

  /**
   * Returned as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerLanguageName;

  private LanguagesNewBinding(@NonNull LinearLayout rootView, @NonNull MyTextView langTxtintro,
      @NonNull LinearLayout lvLanguage, @NonNull RecyclerView recyclerLanguageName) {
    this.rootView = rootView;
    this.langTxtintro = langTxtintro;
    this.lvLanguage = lvLanguage;
    this.recyclerLanguageName = recyclerLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.languages_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found by findViewById on the root, which searches the root and its descendants. A
   * view of the wrong class under a matching id fails its cast with ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  public static LanguagesNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lang_txtintro;
      MyTextView langTxtintro = (MyTextView) rootView.findViewById(id);
      if (langTxtintro == null) {
        break missingId;
      }

      id = R.id.lv_language;
      LinearLayout lvLanguage = (LinearLayout) rootView.findViewById(id);
      if (lvLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerLanguageName;
      RecyclerView recyclerLanguageName = (RecyclerView) rootView.findViewById(id);
      if (recyclerLanguageName == null) {
        break missingId;
      }

      return new LanguagesNewBinding((LinearLayout) rootView, langTxtintro, lvLanguage,
          recyclerLanguageName);
    }
    // Example: if lang_txtintro and lv_language are found but recyclerLanguageName is absent, id
    // is left at R.id.recyclerLanguageName, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
