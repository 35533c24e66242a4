package com.brimevik.view.fragments.wallet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

/**
 * Dashboard screen for the wallet. It is registered as the click, item-selection, ticket-selection
 * and web-view-finished listener. The button and text fields below are not looked up in the
 * methods shown, so they must be bound to views before modifyAllView runs.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    Button btn_Email_Now,btn_physicalorderCard,btn_physical_doc,btn_doc_physicalreview;
    Button btn_send_money,btn_load_money,btn_add_companionCard,btn_request_Card, btn_physicalrejected;
    Button btn_request_money,btn_Physicalrequest_Card,btn_orderCard,btn_activate_Cards,btn_doc_review,btn_virtualRejected,btn_virtual_doc;
    Button btn_Sms_Now,btn_security,btn_change_password,btn_change_pin,btn_send_moneys;
    TextView tv_yourCard,tv_pcards,companion_number,tv_com_acc,tv_security;


    /**
     * Colours the quick-link icons and labels black through ChannelColor. v must be the inflated
     * root that holds every id used here. findViewById returns null for an id it cannot find, and
     * a view of another type makes the cast throw ClassCastException. getContext() is null while
     * the fragment is detached, so call this only while the fragment is attached.
     */
    private void gftWallet(View v) {
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_quick_links),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_move_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_move_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_request_funds)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_request_funds),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_icon)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_pendingpayment),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_notification)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_header_notification),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_edit_my_account)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_edit_my_account),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_load_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_load_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_scheduled_trans)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_scheduled_trans),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_acc_nickname)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_acc_nickname),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_setting)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_setting),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_atmcashOut)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_atmcashOut),
                R.color.black);
    }

    /**
     * Applies the same black styling as gftWallet to the quick links, except settings and ATM
     * cash-out. It also colours the card, money and security buttons and several section labels.
     * It has the same preconditions on v and on attachment. The button and text fields must
     * already be bound, because several are used directly.
     */
    private void modifyAllView(View v) {
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_quick_links),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_move_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_move_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_request_funds)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_request_funds),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_icon)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_pendingpayment),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_notification)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_header_notification),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_edit_my_account)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_edit_my_account),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_load_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_load_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_scheduled_trans)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_scheduled_trans),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_acc_nickname)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_acc_nickname),
                R.color.black);
        // The card request, document, review, order and rejected buttons for both virtual and
        // physical cards get black text. The money-action buttons further down get yellow_color
        // instead.
        ChannelColor.dynamicButtonTextColor(getContext(), btn_request_Card,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Physicalrequest_Card,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_activate_Cards,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_virtual_doc,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_doc_review,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_orderCard,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_virtualRejected,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physical_doc,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_doc_physicalreview,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physicalorderCard,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physicalrejected,
                R.color.black);
        // The load, send, request, SMS and email buttons share yellow_color. This keeps them apart
        // from the black card-status buttons above.
        ChannelColor.dynamicButtonTextColor(getContext(), btn_load_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_send_moneys,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_request_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_send_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Sms_Now,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Email_Now,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_security,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_change_password,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_change_pin,
                R.color.black);

            // These three buttons get a background drawable as well as black text. Each field is
            // dereferenced directly here, so a null field throws NullPointerException before the
            // labels below are coloured.
            btn_security.setBackgroundResource(R.drawable.bg_balck_transparent);
            btn_change_password.setBackgroundResource(R.drawable.bg_balck_transparent);
            btn_change_pin.setBackgroundResource(R.drawable.bg_balck_transparent);

        // The physical-card heading uses yellow_color like the companion-card button, while the
        // other headings stay black.
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_physicalCard),
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_add_companionCard,
                R.color.yellow_color);
        // These labels come from fields, not from v. They must have been bound from the same
        // layout as v, or the colours land on views that are not on screen.
        ChannelColor.dynamicTextColor(getContext(),  tv_com_acc,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  companion_number,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_security,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_yourCard,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_pcards,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_balHistory),
                R.color.black);
        // The cast requires the layout view with this id to be a MyTextView. Any other type throws
        // ClassCastException at this line.
        ChannelColor.dynamicTextColor(getContext(), (MyTextView) v.findViewById(R.id.tvPaymentTitle),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_accBalance),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_badges),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_referAfriend),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_recentTrans),
                R.color.black);

    }

}
