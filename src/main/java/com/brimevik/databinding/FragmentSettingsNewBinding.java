/*
 * Binds the views of the fragment_settings_new layout to typed fields and wraps the header view in
 * a nested HeaderLayoutFragmentBinding. inflate passes the inflated root to bind, which looks up
 * four ids in order, takes lvDebit from the root itself and constructs the binding only when every
 * lookup succeeds.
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

public final class FragmentSettingsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderLayoutFragmentBinding header;

    @NonNull
    public final RecyclerView listSettingmenu;

    @NonNull
    public final LinearLayout lvDebit;

    @NonNull
    public final LinearLayout lvSetting;

    @NonNull
    public final MyTextView tvMobilenumber;

    private FragmentSettingsNewBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderLayoutFragmentBinding header, @NonNull RecyclerView listSettingmenu,
            @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvSetting,
            @NonNull MyTextView tvMobilenumber) {
        this.rootView = rootView;
        this.header = header;
        this.listSettingmenu = listSettingmenu;
        this.lvDebit = lvDebit;
        this.lvSetting = lvSetting;
        this.tvMobilenumber = tvMobilenumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root rather than parent. Attachment,
        // if asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header binding is built immediately, so if a later id is missing it is discarded
            // with the other views found so far.
            HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

            id = R.id.list_settingmenu;
            RecyclerView listSettingmenu = rootView.findViewById(id);
            if (listSettingmenu == null) {
                break missingId;
            }

            // lvDebit needs no lookup and cannot be missing, because it is rootView cast to
            // LinearLayout; lvDebit and getRoot therefore return the same view. A root of another
            // type throws ClassCastException here, before lv_setting and tv_mobilenumber are
            // checked.
            LinearLayout lvDebit = (LinearLayout) rootView;

            id = R.id.lv_setting;
            LinearLayout lvSetting = rootView.findViewById(id);
            if (lvSetting == null) {
                break missingId;
            }

            id = R.id.tv_mobilenumber;
            MyTextView tvMobilenumber = rootView.findViewById(id);
            if (tvMobilenumber == null) {
                break missingId;
            }

            return new FragmentSettingsNewBinding((LinearLayout) rootView, binding_header,
                    listSettingmenu, lvDebit, lvSetting, tvMobilenumber);
        }
        // id holds the last id assigned before the break. Since lvDebit sets no id, a missing
        // lv_setting reports lv_setting, not the earlier list_settingmenu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
