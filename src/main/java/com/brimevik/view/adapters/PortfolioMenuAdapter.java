/*
 * Binds a list of AppMenuItem entries to rows inflated from inflate_menu_item. Each row shows the
 * item's icon and a recased title, and a tap is reported to an OnItemSelection callback.
 * refreshList replaces the contents of the list held since construction and redraws.
 * onBindViewHolder builds the title through setCaptitalize, which reads that same list by
 * position. The notification counter is hidden on every row.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppMenuItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class PortfolioMenuAdapter extends RecyclerView.Adapter<PortfolioMenuAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list by reference, so refreshList clears and refills the
     * caller's own list object.
     */
    private ArrayList<AppMenuItem> listItems;
    private Context context;
    private OnItemSelection onSelectItem;

    public PortfolioMenuAdapter(Context context,
                                ArrayList<AppMenuItem> listItems,
                                OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    public void refreshList(ArrayList<AppMenuItem> mlistItems){
        // A null or empty replacement is ignored and the current rows stay, so this method can
        // never empty the list.
        if (mlistItems!=null && mlistItems.size() > 0){
            // If mlistItems is the same object as the held list, clear empties both, and addAll
            // then adds nothing.
            this.listItems.clear();
            this.listItems.addAll(mlistItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the row root gets no layout params from its XML.
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_menu_item, null);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StringBuilder returnText = setCaptitalize(position);
        holder.tvTitle.setText(returnText.toString());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The listener keeps the position from bind time and reads listItems when the tap happens.
        // With no callback, a tap does nothing.
        holder.rlMenu.setOnClickListener(view -> {

            if (onSelectItem == null) return;
            onSelectItem.getItem(listItems.get(position));
        });
        holder.notificationCounter.setVisibility(View.GONE);
    }
    /**
     * Splits the title on single spaces and recases each word, appending a space after every word,
     * so the result ends with a space. For example, "FUND TRANSFER/ATM" gives "Fund Transfer/Atm
     * ": ATM is recased because the slash branch runs before the acronym switch. Each word and
     * slash part must be non-empty, or substring(0, 1) throws.
     */
    private StringBuilder setCaptitalize(int position) {
        String transactionDetails = listItems.get(position).getTitle();
        String[] words = transactionDetails.split(" ");
        StringBuilder returnText = new StringBuilder();
        for (String word : words) {
            String[] dayMonth = word.split("/");
            StringBuilder sb_dayMonth = new StringBuilder();
            // The comparison ignores case and uses the localized IDS_MY_HEALTH string, so the
            // match follows the app language.
            if(word.equalsIgnoreCase(context.getString(R.string.IDS_MY_HEALTH))){
                word = "MyHealth";
            }else if (dayMonth.length > 1) {
                String[] date = dayMonth;
                for (String partDate : date) {
                    partDate = partDate.substring(0, 1).toUpperCase() + partDate.substring(1).toLowerCase();
                    sb_dayMonth.append(partDate + "/");
                }
                String day_Month = sb_dayMonth.toString();
                word = day_Month.substring(0, day_Month.length() - 1);
            } else {
                // The switch is case-sensitive, so only these exact upper-case forms are kept;
                // "Atm" is recased like any other word.
                switch (word) {
                    case "US":
                    case "PIN":
                    case "ID":
                    case "QR":
                    case "ILD":
                    case "ATM":
                    case "IPSI":
                        break;
                    default:
                        word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
                        break;
                }
            }
            returnText.append(word + " ");
        }
        return returnText;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listItems == null ? 0 : listItems.size();
    }


    /**
     * Caches the row's views once per holder; the title and counter views must be MyTextView
     * instances in the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu ;
        LinearLayout rlMenu;
        MyTextView notificationCounter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (MyTextView) itemView.findViewById(R.id.tv_title);
            this.imgMenu = (ImageView) itemView.findViewById(R.id.img_menu);
            this.rlMenu = (LinearLayout) itemView.findViewById(R.id.rl_menu);
            this.notificationCounter = (MyTextView) itemView.findViewById(R.id.counter);
        }
    }
}
