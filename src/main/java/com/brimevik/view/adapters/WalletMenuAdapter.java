/*
 * Shows wallet menu items in a RecyclerView, each with a reformatted title, an icon and an
 * optional count badge. Tapping a row passes its AppMenuItem to the OnItemSelection callback.
 * Titles are rebuilt word by word by setCaptitalize, and the badge for pending-payment and
 * notification or alert items is read from Info.pendingCount and Info.unreadCount, static strings
 * parsed on every bind. Holders are recycled, so padding and badge visibility are set on every
 * bind.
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
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class WalletMenuAdapter extends RecyclerView.Adapter<WalletMenuAdapter.ViewHolder> {

    /**
     * Held by reference, so refreshList changes the caller's list in place.
     */
    private ArrayList<AppMenuItem> listItems;
    private OnItemSelection onSelectItem;
    private Context context;

    public WalletMenuAdapter(Context context, ArrayList<AppMenuItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * A null or empty argument is ignored and the old items stay. The copy is taken first because
     * the argument may be this same list, and clearing it would then leave nothing to add back.
     */
    public void refreshList(ArrayList<AppMenuItem> listItems) {
        if (listItems == null || listItems.size() <= 0) return;
        ArrayList<AppMenuItem> copy = new ArrayList<>(listItems);
        this.listItems.clear();
        this.listItems.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.inflate_menu_item, null);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int index) {
        // The title is rebuilt for every bind and ends in a trailing space, because setCaptitalize
        // appends one after each word.
        StringBuilder space = setCaptitalize(index);

        viewHolder.tvTitle.setText(space.toString());
        // A failure to set the icon or the listener is printed and skipped, so the title and badge
        // below are still bound.
        try {
            viewHolder.imgMenu.setImageResource(listItems.get(index).getIcon());
            viewHolder.rlMenu.setOnClickListener(view -> {
                if (onSelectItem == null) return;
                onSelectItem.getItem(listItems.get(index));
            });
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The bank or credit card item gets a fixed left padding of 8 pixels; all other items get
        // back the padding captured from the layout.
        if (listItems.get(index).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_ADD_EDIT_BANK_CREDIT_CARD))) {
            try {
                viewHolder.tvTitle.setPadding(8, 0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.tvTitle.setPadding(viewHolder.titlePadding[0], viewHolder.titlePadding[1],
                    viewHolder.titlePadding[2], viewHolder.titlePadding[3]);
        }

        // Pending payments match either the string resource or the saved "pendingPaymentLabel"
        // preference, with an empty default. The count must be a decimal integer or parseInt
        // throws: 0 hides the badge, 1 to 9 shows the number, and for example 12 shows "9+".
        if (listItems.get(index).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_PENDING_PAYMENT_CAPS))
                || listItems.get(index).getTitle().equalsIgnoreCase(Info.getPreferenceItem(context,"pendingPaymentLabel",""))) {
            if (Info.pendingCount != null) {
                int count = Integer.parseInt(Info.pendingCount);
                if (count == 0) {
                    viewHolder.notificationCounter.setVisibility(View.GONE);
                } else {
                    if (count > 9)
                        viewHolder.notificationCounter.setText("9+");
                    else
                        viewHolder.notificationCounter.setText(Info.pendingCount);
                    viewHolder.notificationCounter.setVisibility(View.VISIBLE);
                }
            }
        } else if (listItems.get(index).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_NOTIFICATION))
        || listItems.get(index).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_ALERTS))) {
            // Notification and alert items use the unread count with the same 0, 1 to 9 and "9+"
            // rules as pending payments.
            if (Info.unreadCount != null) {
                int count = Integer.parseInt(Info.unreadCount);
                if (count == 0) {
                    viewHolder.notificationCounter.setVisibility(View.GONE);
                } else {
                    if (count > 9)
                        viewHolder.notificationCounter.setText("9+");
                    else
                        viewHolder.notificationCounter.setText(Info.unreadCount);
                    viewHolder.notificationCounter.setVisibility(View.VISIBLE);
                }
            }
        } else {
            viewHolder.notificationCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the title on single spaces and handles each word. A word equal to the IDS_MY_HEALTH
     * string becomes "MyHealth". A word with a slash has each part capitalised, so "DEBIT/CREDIT"
     * becomes "Debit/Credit". A word that exactly matches one of the listed cases keeps its case,
     * and any other word becomes initial capital and lower case. For example, "PAY ATM BILLS"
     * becomes "Pay ATM Bills ". Each word and slash part needs at least one character, or
     * substring throws.
     */
    private StringBuilder setCaptitalize(int index) {
        String[] space = listItems.get(index).getTitle().split(" ");
        StringBuilder originalBuilder = new StringBuilder();
        for (String spc : space) {
            String[] global = spc.split("/");
            StringBuilder builder = new StringBuilder();
            if (spc.equalsIgnoreCase(context.getString(R.string.IDS_MY_HEALTH))) {
                spc = "MyHealth";
            } else {
                if (global.length > 1) {
                    for (String spc1 : global) {
                        spc1 = spc1.substring(0, 1).toUpperCase() + spc1.substring(1).toLowerCase();
                        builder.append(spc1 + "/");
                    }
                    String spc1 = builder.toString();
                    // Drops the trailing "/" left by the loop above.
                    spc = spc1.substring(0, spc1.length() - 1);
                } else {
                    switch (spc) {
                        case "US":
                        case "PIN":
                        case "ID":
                        case "QR":
                        case "ILD":
                        case "ATM":
                        case "IPSI":
                        case "en":
                        case "de":
                        case "EE.":
                        case "UU.":
                            break;
                        default:
                            spc = spc.substring(0, 1).toUpperCase() + spc.substring(1).toLowerCase();
                            break;
                    }
                }
            }
            originalBuilder.append(spc + " ");
        }
        return originalBuilder;
    }

    @Override
    public int getItemCount() {
        if (listItems == null) {
            return 0;
        }
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;
        MyTextView notificationCounter;
        /**
         * Padding of the title view as inflated (left, top, right, bottom), restored for items
         * that are not the bank or credit card entry.
         */
        int[] titlePadding;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (MyTextView)itemView.findViewById(R.id.tv_title);
            titlePadding = new int[]{tvTitle.getPaddingLeft(), tvTitle.getPaddingTop(),
                    tvTitle.getPaddingRight(), tvTitle.getPaddingBottom()};
            imgMenu = (ImageView)itemView.findViewById(R.id.img_menu);
            rlMenu = (LinearLayout) itemView.findViewById(R.id.rl_menu);
            notificationCounter = (MyTextView) itemView.findViewById(R.id.counter);
        }
    }
}
