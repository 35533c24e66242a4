/*
 * Builds an editable form with one labelled field per entry of list, and keeps what the user types
 * in a parallel list of Beneficiary_List objects. The constructor stores that list in a static
 * field, so the most recently constructed adapter decides which list every holder's watcher writes
 * to and other code reads. Binding copies the stored value into the field. A TextWatcher, added
 * once per holder, copies edits back by adapter position.
 */
package com.brimevik.view.adapters.sendmoney;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.Beneficiary_List;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One labelled input per beneficiary field the bank requires. The label is the row map's "name";
 * what the user types is written back into the matching entry of beneficiary_lists, which the
 * send button reads.
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.ViewHolder> {

    /**
     * This field is shared by all instances. Entry i must exist for every row i of list, since
     * both binding and editing index it directly.
     */
    public static ArrayList<Beneficiary_List> beneficiary_lists = new ArrayList<>();

    private Activity activity;
    private List<Map<String, Object>> list;

    public BeneficiaryAdapter(Activity activity, List<Map<String, Object>> list, ArrayList<Beneficiary_List> beneficiaryLists) {
        this.activity = activity;
        this.list = list;
        beneficiary_lists = beneficiaryLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_info_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_field_name.setText(String.valueOf(list.get(position).get("name")));
        String value = beneficiary_lists.get(position).getValue();
        // A null stored value is shown as an empty field. setText also fires this holder's
        // afterTextChanged, which may write the shown text back, trimmed.
        holder.et_field_value.setText(value == null ? "" : value);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tv_field_name;
        MyEditText et_field_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_field_name = itemView.findViewById(R.id.tv_field_name);
            et_field_value = itemView.findViewById(R.id.et_field_value);
            et_field_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Values are stored trimmed, so typing "  abc " stores abc while the field
                        // keeps the spaces. While the holder has no position, NO_POSITION is
                        // returned and the write is skipped.
                        beneficiary_lists.get(position).setValue(s.toString().trim());
                    }
                }
            });
        }
    }
}
