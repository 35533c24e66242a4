/*
 * Shows a list of phone contacts in a RecyclerView, one row per contact with its name and number,
 * and passes taps back to the caller. The caller supplies the list and a click listener when
 * constructing the adapter. updateList swaps in a new list and redraws every row. Each row
 * forwards clicks on its two layouts to that one listener, along with the row's adapter position.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.PhoneContacts;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {
    public ArrayList<PhoneContacts> list;

    Context context;
    private CustomItemClickListener onSelectItem;

    public ContactListAdapter(Context context, ArrayList<PhoneContacts> list,
                              CustomItemClickListener onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contactlistadapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.contactName.setText(list.get(position).getName());
        holder.contactNumber.setText(list.get(position).getPhoneNumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference rather than copying it, then notifyDataSetChanged rebinds
     * all visible rows from it.
     */
    public void updateList(ArrayList<PhoneContacts> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView contactName, contactNumber;
        LinearLayout infoLayout,contactlist;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contactName = itemView.findViewById(R.id.contactName);
            contactNumber = itemView.findViewById(R.id.contactNumber);
            infoLayout = itemView.findViewById(R.id.info_contact);
            contactlist = itemView.findViewById(R.id.layout_contact);
            // The info area and the whole-row layout both report through the same onClick, so the
            // listener tells them apart by the view it receives.
            infoLayout.setOnClickListener(this);
            contactlist.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out again; the listener receives it as is and has to handle -1.
            onSelectItem.onItemClick(v, getAdapterPosition());
        }
    }


    public interface RecyclerViewClick {
        void onClick(View v, int position);
    }
}
