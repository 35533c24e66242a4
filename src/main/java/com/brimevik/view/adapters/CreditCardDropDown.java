/*
 * Fills a dropdown with either saved credit cards or saved bank accounts, each given as a map of
 * string keys to values. The constructor may add a "new card" or "new bank account" entry to the
 * end of the caller's own list, so that list changes too. getView reuses row views through a
 * tagged holder. It labels each row with its nickname, the localized "new" label, or, for bank
 * accounts, a display name when one is set.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditCardDropDown extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Each entry is read through the "nickName" key for cards or the "nick_name" key for bank
     * accounts, and the key must be present when getView reads it.
     */
    private List<Map<String, Object>> list;
    /**
     * 0 selects the credit-card keys in getView, and any other value selects the bank-account
     * keys.
     */
    private int type;
    String bank_credit;


    public CreditCardDropDown(final Activity context,
                              List<Map<String, Object>> list, int type, String bank_credit) {
        this.list = list;
        this.type = type;
        this.bank_credit = bank_credit;
        this.inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // The comparison ignores case, so "new credit card" also reaches this branch, and a null
        // bank_credit throws here. A value matching neither string adds no entry.
        if (bank_credit.equalsIgnoreCase("New Credit Card")) {

            try {
                // On an empty list this still asks for index 0, which throws, so the catch block
                // adds the entry instead.
                String lastitem = list.get(list.size() > 0 ? list.size() - 1 : 0)
                        .get("nickName").toString();
                if (bank_credit == "New Credit Card"
                        && (lastitem != "New Credit Card")) {

                    Map<String, Object> addnewcard = new HashMap<String, Object>();
                    // The entry shows the localized label under "firstName" and keeps the fixed
                    // marker string under "nickName", which getView checks.
                    addnewcard.put("firstName",
                            context.getString(R.string.IDS_NEW_CREDIT));
                    addnewcard.put("nickName", "New Credit Card");

                    // Adding at index size() appends to the end of the list, and it is the
                    // caller's list that grows.
                    list.add(list.size(), addnewcard);

                }

            } catch (Exception e) {
                // Runs when the list is empty or its last entry has no "nickName" value, because
                // calling toString on null throws. Either way the new-card entry is still
                // appended.
                Map<String, Object> addnewcard = new HashMap<String, Object>();
                addnewcard.put("firstName",
                        context.getString(R.string.IDS_NEW_CREDIT));
                addnewcard.put("nickName", "New Credit Card");
                list.add(list.size(), addnewcard);

                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());

            }

        } else if (bank_credit.equalsIgnoreCase("New US Bank Account")) {
            try {
                // Uses the same lookup as the card branch, but with the bank key "nick_name".
                String lastitem = list.get(list.size() > 0 ? list.size() - 1 : 0)
                        .get("nick_name").toString();
                if (bank_credit == "New US Bank Account"
                        && (lastitem != "New US Bank Account")) {

                    Map<String, Object> addnewcard = new HashMap<String, Object>();
                    addnewcard.put("firstName",
                            context.getString(R.string.IDS_NEW_US_BANK_ACCOUNT));
                    addnewcard.put("nick_name", "New US Bank Account");

                    list.add(list.size(), addnewcard);

                }
            } catch (Exception e) {
                // Runs for an empty list or a last entry without "nick_name", and appends the
                // new-bank-account entry anyway.
                Map<String, Object> addnewcard = new HashMap<String, Object>();
                addnewcard.put("firstName",
                        context.getString(R.string.IDS_NEW_US_BANK_ACCOUNT));
                addnewcard.put("nick_name", "New US Bank Account");

                list.add(list.size(), addnewcard);
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }

        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            // Inflates a view only when there is none to recycle. Recycled views get their holder
            // back from the tag set below.
            convertView = inflater.inflate(
                    R.layout.usage_history_dropdown_view, null);

            holder = new ViewHolder();

            holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
            convertView.setTag(holder);
        } else

            holder = (ViewHolder) convertView.getTag();

        // The cast requires every entry to be a HashMap. The entries the constructor adds are
        // HashMaps.
        HashMap<String, Object> map = (HashMap<String, Object>) this.list.get(position);


        if (type == 0) {

            // The added marker entry is labeled with its localized firstName, and every other card
            // with its nickname.
            if (list.get(position).get("nickName").toString() == "New Credit Card")
                holder.bt.setText(list.get(position).get("firstName").toString());
            else
                holder.bt.setText(map.get("nickName").toString());


        } else {


            if (list.get(position).get("nick_name").toString() == "New US Bank Account")
                holder.bt.setText(list.get(position).get("firstName").toString());
            else {
                holder.bt.setText(map.get("nick_name").toString());
                // A non-empty displayName replaces the nick_name text set just above. For example,
                // nick_name "Checking" with displayName "Joint Checking" shows "Joint Checking".
                if (map.get("displayName") != null && map.get("displayName").toString().length() > 0) {
                    holder.bt.setText(map.get("displayName").toString());

                } else {
                    holder.bt.setText(map.get("nick_name").toString());

                }
            }

        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns the raw map for the row, including the added marker entry when it is selected.
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    public class ViewHolder {
        MyTextView bt;

    }
}
