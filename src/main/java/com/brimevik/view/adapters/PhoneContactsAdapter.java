/*
 * Backs a mixed list in which String entries are section headings and other entries are
 * PhoneContacts or ContactData objects. getViewTypeCount and getItemViewType split the rows into
 * those two kinds, and isEnabled makes headings non-selectable. getView inflates a fresh layout on
 * each call, either a section title or a contact row.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.databinding.LayoutSectionBinding;
import com.brimevik.databinding.PhonelistAdapterBinding;
import com.brimevik.model.ContactData;
import com.brimevik.model.PhoneContacts;

import java.util.ArrayList;

/**
 * Phone contacts for the refer-a-friend picker. A String entry is a section heading; a contact
 * entry shows its name and number, with the name's first letter as avatar.
 */
public class PhoneContactsAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<?> list;

    public PhoneContactsAdapter(Activity activity, ArrayList<?> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds: 0 for headings and 1 for contacts, so getItemViewType must stay within 0..1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabled heading rows can't be clicked or selected.
        return !(list.get(position) instanceof String);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = list.get(position);
        if (item instanceof String) {
            LayoutSectionBinding section = LayoutSectionBinding.inflate(activity.getLayoutInflater(), parent, false);
            section.tvSectionTitle.setText((String) item);
            return section.getRoot();
        }
        String name;
        String number;
        if (item instanceof PhoneContacts) {
            name = ((PhoneContacts) item).getName();
            number = ((PhoneContacts) item).getPhoneNumber();
        } else {
            name = ((ContactData) item).getName();
            number = ((ContactData) item).getPhoneNumber();
        }
        PhonelistAdapterBinding row = PhonelistAdapterBinding.inflate(activity.getLayoutInflater(), parent, false);
        // Name and number share one line separated by a space, so a null name shows as "null"
        // here.
        row.cardName.setText(name + " " + number);
        // The avatar letter is the name's first character upper-cased; for example, a name
        // starting with "m" gives "M". A null or empty name leaves it blank.
        row.tvLetter.setText(name != null && name.length() > 0 ? name.substring(0, 1).toUpperCase() : "");
        row.captureCircleImage.setVisibility(View.GONE);
        row.email.setVisibility(View.GONE);
        row.nickname.setVisibility(View.GONE);
        return row.getRoot();
    }
}
