/*
 * Fills a RecyclerView with one dropdown row per account map and passes taps to a
 * RecyclerViewClick listener along with the row position. The constructor builds a wallet label
 * from a string resource and the stored MobileNo preference. When type matches that label, it may
 * append one wallet entry to the caller's own list, and getItemCount then counts that entry too.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitCardAdapter extends RecyclerView.Adapter<DebitCardAdapter.ViewHolder> {
    int count = 0;
    Context context;
    RecyclerViewClick listener;
    List<Map<String, Object>> list;
    private String type;
    private String mobileNumber;

    /**
     * type must not be null, because equalsIgnoreCase is called on it. The label is the resource
     * text followed directly by the preference value, or by nothing if MobileNo is unset.
     */
    public DebitCardAdapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener, String type) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.type = type;
        mobileNumber = context.getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(context, "MobileNo", "");
        if (type.equalsIgnoreCase(mobileNumber)) {
            try {
                mobileNumber = context.getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(context, "MobileNo", "");
                // The last entry's nickName is checked so that building the adapter again on the
                // same list does not append a second wallet entry. An empty list gets the entry. A
                // missing nickName throws here, which is caught and logged, and nothing is appended.
                String nickName = list.size() > 0 ? list.get(list.size() - 1).get("nickName").toString() : "";
                if (type.equalsIgnoreCase(mobileNumber)) {
                    if (!nickName.equalsIgnoreCase(mobileNumber)) {
                        // The added map holds only these three keys, all set to the label, so
                        // whichever key a bind reads shows the label.
                        Map<String, Object> items = new HashMap();
                        items.put("firstName", mobileNumber);
                        items.put("nickName", mobileNumber);
                        items.put("combinationvalue", mobileNumber);
                        // Adding at index size appends to the end of the list passed in, so the
                        // caller's list grows by one.
                        list.add(list.size(), items);
                    }
                }

            } catch (Exception e) {
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries must be HashMap instances or this cast throws ClassCastException. A missing
        // firstName or combinationvalue key gives a null and throws on toString.
        HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);
        if (list.get(position).get("nameOnAccount") + " " + list.get(position).get("cardType") + " " + list.get(position).get("cardNumber") == "mobileNumber")
            holder.dropdown_text.setText(item.get("firstName").toString());
        else
            holder.dropdown_text.setText(item.get("combinationvalue").toString());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface RecyclerViewClick {
        void onClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the data changed and
            // layout has not yet run, so the listener may receive -1.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
