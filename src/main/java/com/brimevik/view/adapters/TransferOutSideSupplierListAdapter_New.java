/*
 * Lists transfer suppliers with a logo, delivery speed and four dollar amounts, and tracks the
 * choice two ways. The static Info.selectedSupplierPos drives each row's radio button and the
 * isSelected flag written into the SupplierList items. The instance field selected drives the blue
 * or grey image marker. Tapping the radio changes only the static position; tapping the image
 * changes both and reports the position to OnItemSelection. setSelectedPosition selects row 0 for
 * both.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.model.SupplierList;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.text.DecimalFormat;
import java.util.List;

public class TransferOutSideSupplierListAdapter_New extends RecyclerView.Adapter<TransferOutSideSupplierListAdapter_New.ListItemHolder> {

    /**
     * -1 means no row shows the blue marker.
     */
    private int selected = -1;
    private List<SupplierList> supplierListList;
    private OnItemSelection onItemSelection;
    private Activity mActivity;
    ImageLoader mImageLoader;

    public TransferOutSideSupplierListAdapter_New(List<SupplierList> supplierLists,
                                                  Activity activity,
                                                  OnItemSelection onItemSelection) {
        this.supplierListList = supplierLists;
        this.mActivity = activity;
        this.onItemSelection = onItemSelection;
        // The loader is obtained once from CustomVolleyRequestQueue and reused for every logo.
        mImageLoader = CustomVolleyRequestQueue.getInstance(this.mActivity).getImageLoader();
    }

    @Override
    public TransferOutSideSupplierListAdapter_New.ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.supplier_list_item_new, parent, false);
        return new ListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListItemHolder holder, final int position) {

        SupplierList list = supplierListList.get(position);
        holder.txtSpeedOfDelivery.setText(list.getSpeedOfDelivery());

        // "0.00" always prints two decimals and at least one integer digit, with no grouping. For
        // example, 5 gives "$5.00", 1234.5 gives "$1234.50", and -3 gives "$-3.00".
        DecimalFormat numberFormat = new DecimalFormat("0.00");

        holder.txtMaxAmount.setText("$" +numberFormat.format(list.getMasterMaxAmount()));
        holder.txtAmountToTransfer.setText("$" +numberFormat.format(list.getAmount()));
        holder.txtTransactionCost.setText("$" +numberFormat.format(list.getTransactionCost()));
        holder.txtTotalCost.setText("$" +numberFormat.format(list.getTotalCost()));

        holder.txtsupplier_name.setText(list.getMcnSupplierName());

        holder.imageSupplierIcon.setImageUrl(list.getLogo(), mImageLoader);
        holder.imageSupplierIcon.setTag(list.getLogo());

        // The model flag is rewritten on each bind, so only items that have been bound reflect the
        // current Info.selectedSupplierPos.
        supplierListList.get(position).setSelected(Info.selectedSupplierPos == position);
        holder.radioButton.setChecked(list.isSelected());

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A radio tap updates only the static position and rebinds; the image marker and
                // the callback are untouched.
                Info.selectedSupplierPos = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // The marker follows the instance field, not the static position, so the two can differ
        // after a radio tap.
        if (position==selected){
            holder.img_selection.setBackgroundResource(R.drawable.blue_radio);
        }else{
            holder.img_selection.setBackgroundResource(R.drawable.grey_radio);
        }

        holder.img_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both indices are set before the callback. Without a callback, the early return
                // skips notifyDataSetChanged, so the marker redraws only on a later rebind.
                Info.selectedSupplierPos = holder.getAdapterPosition();
                selected = holder.getAdapterPosition();

                if (onItemSelection == null) return;
                // The callback receives the int position, not the SupplierList item.
                onItemSelection.getItem(Info.selectedSupplierPos);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets the marker index without rebinding; the caller must notify the adapter for it to show.
     */
    public void setSelected(int pos){
        this.selected=pos;
    }

    @Override
    public int getItemCount() {
        // supplierListList must be non-null.
        return supplierListList.size();
    }
    /**
     * Selects row 0 for both the radio state and the marker, then rebinds every row.
     */
    public void setSelectedPosition(){
        Info.selectedSupplierPos = 0;
        selected = 0;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views; imageSupplierIcon is a NetworkImageView so it can load the logo URL
     * through the shared loader.
     */
    class ListItemHolder extends RecyclerView.ViewHolder{

        public NetworkImageView imageSupplierIcon;
        public TextView txtSpeedOfDelivery;
        public TextView txtMaxAmount;
        public TextView txtAmountToTransfer;
        public TextView txtTransactionCost;
        public TextView txtTotalCost;
        public TextView txtsupplier_name;
        public RadioButton radioButton;
        ImageView img_selection;

        public ListItemHolder(View itemView) {
            super(itemView);

            imageSupplierIcon = itemView.findViewById(R.id.imageSupplier);
            txtSpeedOfDelivery = itemView.findViewById(R.id.txtSpeedOfDelivery);
            txtMaxAmount = itemView.findViewById(R.id.txtMaxAmount);
            txtAmountToTransfer = itemView.findViewById(R.id.txtAmountToTransfer);
            txtTransactionCost = itemView.findViewById(R.id.txtTransactionCost);
            txtTotalCost = itemView.findViewById(R.id.txtTotalCost);
            txtsupplier_name = itemView.findViewById(R.id.txtsupplier_name);
            radioButton = itemView.findViewById(R.id.radioButton);
            img_selection = itemView.findViewById(R.id.img_selection);


        }
    }
}
