/*
 * Binds the fragment_my_health layout: inflate creates the tree and hands it to bind, which looks
 * up the header, the list, the scroll container and a plain view by id, and fails with the name of
 * the first absent id. Unlike those lookups, lvDebit is not searched for but taken as the root
 * itself.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentMyHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, built by HeaderLayoutFragmentBinding.bind from the
   * view found under R.id.header.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final RecyclerView listHealthMenu;

  /**
   * Same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvMyhealth;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final View viewHealth;

  private FragmentMyHealthBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull RecyclerView listHealthMenu,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvMyhealth,
      @NonNull NestedScrollView nestedView, @NonNull View viewHealth) {
    this.rootView = rootView;
    this.header = header;
    this.listHealthMenu = listHealthMenu;
    this.lvDebit = lvDebit;
    this.lvMyhealth = lvMyhealth;
    this.nestedView = nestedView;
    this.viewHealth = viewHealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.list_health_menu;
      RecyclerView listHealthMenu = rootView.findViewById(id);
      if (listHealthMenu == null) {
        break missingId;
      }

      // No id lookup here: the root itself serves as lvDebit, and this cast throws
      // ClassCastException before the remaining checks if the root is not a LinearLayout.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_myhealth;
      LinearLayout lvMyhealth = rootView.findViewById(id);
      if (lvMyhealth == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.view_health;
      View viewHealth = rootView.findViewById(id);
      if (viewHealth == null) {
        break missingId;
      }

      return new FragmentMyHealthBinding((LinearLayout) rootView, binding_header, listHealthMenu,
          lvDebit, lvMyhealth, nestedView, viewHealth);
    }
    // Resolves the failing id to a name such as package:id/list_health_menu for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
