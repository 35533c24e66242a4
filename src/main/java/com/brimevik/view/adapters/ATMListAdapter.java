/*
 * Lists ATM locations with name, distance and address. Tapping a row copies those three texts to
 * the clipboard. Tapping the underlined map link passes the location's latitude and longitude
 * strings to the OnItemSelectionTicket callback given to the constructor.
 */
package com.brimevik.view.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.ArrayList;

public class ATMListAdapter extends RecyclerView.Adapter<ATMListAdapter.ViewHolder>
{
    private Context mContext;
    private ArrayList<ATMLocationModel> locationList;
    String adaptervalue = "";
    OnItemSelectionTicket onItemSelectionTicket;
    public ATMListAdapter(Context mContext,ArrayList<ATMLocationModel> locationList,String adaptervalue,
                          OnItemSelectionTicket onItemSelectionTicket)
    {
        this.mContext = mContext;
        this.locationList = locationList;
        this.adaptervalue = adaptervalue;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_atm_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final ATMLocationModel locationModel = locationList.get(position);
        holder.bankName.setText(locationModel.getLocationName());
        holder.distance.setText(locationModel.getDistance());
        holder.address.setText(locationModel.getAddress());
        // adaptervalue must be non-null. Either branch shows the map link underlined. The
        // underline flag is ORed into the existing paint flags, so rebinding a recycled row keeps
        // it set without change. Any value other than "1" is stored back as "2".
        if (adaptervalue.equalsIgnoreCase("1")) {
            holder.locationMap.setVisibility(View.VISIBLE);
            holder.locationMap.setPaintFlags(holder.locationMap.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else
        {
            holder.locationMap.setVisibility(View.VISIBLE);
            holder.locationMap.setPaintFlags(holder.locationMap.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            adaptervalue="2";
        }
        // Listeners are set again on each bind, so a recycled row acts on its current item.
        holder.list_ATM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The three texts are joined with single spaces. Example: name "City Bank",
                // distance "1.2 km" and address "5 Main St" give "City Bank 1.2 km 5 Main St".
                ClipData clip = ClipData.newPlainText("label", holder.bankName.getText().toString() +" "+holder.distance.getText().toString() +
                        " "+holder.address.getText().toString());
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
        holder.locationMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates go out as the model's strings, latitude first.
                onItemSelectionTicket.getItem1(locationModel.getStrLatitude(),locationModel.getStrLongitude());
            }
        });
    }
    @Override
    public int getItemCount() {
        return locationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private MyTextView bankName,distance,address,locationMap;
        LinearLayout list_ATM;


        public ViewHolder(View itemView) {
            super(itemView);

            list_ATM = (LinearLayout) itemView.findViewById(R.id.list_ATM);
            bankName = (MyTextView) itemView.findViewById(R.id.bankName);
            distance = (MyTextView) itemView.findViewById(R.id.distance);
            address = (MyTextView) itemView.findViewById(R.id.address);
            locationMap = (MyTextView) itemView.findViewById(R.id.locationMap);
        }
    }
}
