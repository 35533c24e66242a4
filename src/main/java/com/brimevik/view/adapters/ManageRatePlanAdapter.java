/*
 * A ListView adapter over a list of maps that shows one text per row. The map key it reads depends
 * on the type string passed in. For the "NickName" type, the constructor appends an extra "add
 * name" entry to the caller's own list, marked with MobileNo "ADDNICKNAME", unless the list
 * already ends with one. Views are recycled through a tag-held ViewHolder.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ManageRatePlanAdapter extends BaseAdapter {

  public Activity context;
  public LayoutInflater inflater;
  public ArrayList<Map<String, Object>> list;

  private String type;

  public ManageRatePlanAdapter(Activity context, ArrayList<Map<String, Object>> list,
      String type) {
    this.type = type;
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The "Currency" type skips the add-entry logic entirely, so its list is used exactly as
    // given.
    if (!type.equalsIgnoreCase("Currency"))
      try {
        // This reads the last item's MobileNo. An empty list requests index 0 and throws, and a
        // last item without MobileNo throws on toString. Both cases land in the catch below, which
        // still appends the entry for "NickName". For example, an empty nickname list ends with
        // exactly one add-name row.
        String isAddMore = list.get(list.size() > 0 ? list.size() - 1 : 0).get("MobileNo")
            .toString();
        // Append the "add name" entry once, unless it is already the last item
        if (type.equals("NickName") && !"ADDNICKNAME".equals(isAddMore)) {
          Map<String, Object> extra = new HashMap<>();
          extra.put("Name", context.getString(R.string.IDS_ADDNAME));
          extra.put("MobileNo", "ADDNICKNAME");
          // The entry is added to the caller's own list, and the check above sees it as the last
          // item. Passing the same list to a new adapter therefore does not add a second entry.
          list.add(list.size(), extra);
        }
      } catch (Exception e) {
        if (type.equals("NickName")) {
          Map<String, Object> extra = new HashMap<>();
          extra.put("Name", context.getString(R.string.IDS_ADDNAME));
          extra.put("MobileNo", "ADDNICKNAME");
          list.add(list.size(), extra);
        }
        LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
      }

    // The field is assigned after any append, so getCount already includes the add-name row.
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
    // The position serves as the id, so ids are not stable if the list is reordered.
    return position;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new row is inflated only when no recycled view is offered. Otherwise the holder stored in
    // the view's tag supplies the text view without another lookup.
    if (convertView == null) {
      holder = new ViewHolder();
      // The row is inflated with a null parent, which the SuppressLint annotation above
      // acknowledges.
      convertView = inflater.inflate(R.layout.row_credit_card_list, null);
      holder.bt = (MyTextView) convertView.findViewById(R.id.card_name);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The cast requires every list item to be a HashMap, and this includes the add-name entry
    // built in the constructor.
    HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
    // Type names are matched ignoring case here, and each branch calls toString on its key. That
    // key must therefore be present in every map for that type.
    if (type.equalsIgnoreCase("Manage")) {
      holder.bt.setText(map.get("RatePlanName").toString());
    }
    else if (type.equalsIgnoreCase("NickName")){
      holder.bt.setText(map.get("Name").toString());
    }
    else if (type.equalsIgnoreCase("BankNickName")) {
      // A non-empty "displayName" is preferred; if it is absent or empty, "nick_name" is shown
      // instead.
      if (map.get("displayName") != null && map.get("displayName").toString().length() > 0)
        holder.bt.setText(map.get("displayName").toString());
      else
        holder.bt.setText(map.get("nick_name").toString());
    } else if (type.equalsIgnoreCase("Currency")) {
      holder.bt.setText(map.get("text").toString());
    } else if (type.equalsIgnoreCase("AccountType")) {
      holder.bt.setText(map.get("text").toString());
    } else if (type.equalsIgnoreCase("CashMode")) {

      // The name on the card and the card number are joined with a single space, for example "A B
      // 1234".
      holder.bt.setText(map.get("nameOnCard").toString() + " " + map.get("cardNumber").toString());

    } else if (type.equalsIgnoreCase("simCardAccessories")) {

      holder.bt.setText(map.get("accessoryName").toString());

    } else if (type.equalsIgnoreCase("addCash")) {
      holder.bt.setText(map.get("AccessoryName").toString());
    } else  if (type.equalsIgnoreCase("simCardAccessoriesList"))
    {
      holder.bt.setText(map.get("accessoryName").toString());
    }

    else {
      // Any type not matched above reads "AccessoryName", the same key the "addCash" type uses.
      holder.bt.setText(map.get("AccessoryName").toString());
    }

    return convertView;
  }

  public class ViewHolder {

    MyTextView bt;
  }
}
