/*
 * Shows the user's saved wallet nicknames in a list and lets the user add, edit, delete or send
 * money to each one. Loading and deleting are asynchronous. Each request is sent with a tag, and
 * onEventMainThread answers the matching "<tag> True" or "<tag> False" event; it only receives
 * events while the fragment is registered with EventBus between onStart and onStop. Each server
 * record becomes a HashMap row, and NicknameAdapter binds those rows to the list. A delete works
 * in three steps: the row's click stores the id in a field, a confirm dialog opens, and
 * deleteMessage sends that id. A successful delete then reloads the whole list.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NickNameFragment extends Fragment{
    public ListView nickname_list;
    private Activity activity = null;
    /**
     * Rows built from the last GET_NICKNAMES response, keyed by id, nick_name, first_name,
     * last_name, wallet_number and profileImage; it is replaced on every response, never updated
     * in place.
     */
    private List<Map<String, Object>> list;
    /**
     * Id of the row chosen for deletion; the delete click sets it and deleteMessage reads it
     * later, so it must be set before the confirm dialog's OK runs.
     */
    private String id = "";
    MyTextView mtv_nickname;
    LinearLayout lvNickname;

    private MyTextView page_title;

    private MyTextView placeHolder;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Local broadcast with action "Header" carrying "mWallet-" as its message, sent before the
        // layout is inflated.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View rootView = inflater.inflate(R.layout.fragment_nickname, container, false);
        Constants.setHeaderContent(activity, rootView, 9);

        page_title = (MyTextView)rootView.findViewById(R.id.pageTitle);
        lvNickname = (LinearLayout)rootView.findViewById(R.id.lvNickname);
        placeHolder = (MyTextView) rootView.findViewById(R.id.placeHolder);

        page_title.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME), true));
        mtv_nickname = (MyTextView)rootView.findViewById(R.id.mtv_nickname);
        mtv_nickname.setText(Utils.capSentence(activity.getString(R.string.IDS_CONTACT), true));

        nickname_list = (ListView)rootView.findViewById(R.id.listItems);
        ImageView add_nicknameButton = (ImageView)rootView.findViewById(R.id.add_nickname);
        // The list loads only when Connection.CheckInternet passes; otherwise an alert is shown
        // and the list stays empty until the fragment is recreated.
        if(Connection.CheckInternet(activity)){
            NicknameAsyn();
        }
        else{
            Connection.showAlert(activity);
        }

        // Opens AddNickNameFragment without arguments, which is how an add differs from the edit
        // path; it is put on the back stack so Back returns here.
        add_nicknameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment fragment = new AddNickNameFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.frame_container, fragment, "AddNickNameFragment");
                ft.addToBackStack("AddNickNameFragment");
                ft.commit();
            }
        });

        return rootView;
    }

    /**
     * Counts '#' characters in the given text, e.g. "a#b#c" gives 2; an empty string gives 0.
     */
    public int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    /**
     * Builds the delete confirmation on the UI thread; it cannot be cancelled by tapping outside,
     * and only the positive button goes on to deleteMessage.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        final int id) {
                                        deleteMessage();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();

                alert.show();
            }
        });
    }

    /**
     * Shows the loading indicator and requests the nickname list with tag GET_NICKNAMES; the
     * indicator is dismissed in onEventMainThread.
     */
    public void NicknameAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_NICKNAMES");
    }



    /**
     * Sends a DELETE for the id stored by the last delete click, tagged DELETE_NICKNAME.
     */
    public void deleteMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.deleteMWalletNickname(id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "DELETE_NICKNAME");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so responses that arrive while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event token, compared without regard to case; tokens other than the four
     * handled here are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            // Stays false if the body has no boolean "success", so a malformed body takes the
            // error branch.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }

            if (success) {
                list = new ArrayList<Map<String, Object>>();
                // A null or empty result leaves the fresh empty list, which shows the placeholder
                // below.
                ArrayList<NickNameList> nicknames = NickNameList.listFromJson(event.getJsonObject());
                if (nicknames != null && nicknames.size() > 0) {
                    for (NickNameList nk : nicknames) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String nickNameId = nk.getNickNameId();
                        String nickName = nk.getNickName();
                        String first_name = nk.getFirstName();
                        String last_name = nk.getLastName();
                        String mWalletNumber = nk.getmWalletNumber();
                        String profileImage = nk.getProfileImage();
                        // Decodes the stored separators for display, e.g. "Home<==>Main>==<1"
                        // becomes "Home#Main:1".
                        String sepratorToDisplay = nickName.replaceAll("<==>", "#");
                        sepratorToDisplay = sepratorToDisplay.replaceAll(">==<", ":");

                        map.put("id", nickNameId);
                        map.put("nick_name", sepratorToDisplay);
                        map.put("first_name", first_name);
                        map.put("last_name", last_name);
                        map.put("wallet_number", mWalletNumber);
                        map.put("profileImage", profileImage);

                        list.add(map);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty errorMessage leaves Info.response as it was.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                list = new ArrayList<Map<String, Object>>();
            }

            // With no rows the adapter is cleared and the placeholder replaces the list view.
            if (list.size() == 0) {
                nickname_list.setAdapter(null);
                placeHolder.setVisibility(View.VISIBLE);
                nickname_list.setVisibility(View.GONE);
            } else {
                NicknameAdapter adapter = new NicknameAdapter(activity, list);
                nickname_list.setAdapter(adapter);

            }
            // Info.response is shared and is cleared once this response has been handled.
            Info.response = null;
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        else if (event.getToken().equalsIgnoreCase("DELETE_NICKNAME True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }

            if (success) {
                // "S" marks success so the check below can reload the list.
                Info.response = "S";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            // A successful delete reloads the list from the server instead of removing the row
            // locally; any other result shows the server's errorMessage as a toast.
            if (Info.response.equalsIgnoreCase("S")) {
                NicknameAsyn();
            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("DELETE_NICKNAME False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }

    /**
     * Binds the list of row maps to row_nickname views and wires each row's send money, edit and
     * delete icons.
     */
    private class NicknameAdapter extends BaseAdapter {
        /**
         * List to store Parsed content
         */
        private List<Map<String, Object>> list;

        /**
         * Activity reference
         */
        private Activity activity;

        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        /**
         * Every row reports id 0; rows are found by position or by their map, never by item id.
         */
        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Constructor
         */
        private NicknameAdapter(Activity activity, List<Map<String, Object>> list) {
            super();
            this.list = list;
            this.activity = activity;

        }

        public int getCount() {

            return list.size();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            // create a ViewHolder reference
            CompleteListViewHolder holder;
            // check to see if we can reuse a row View
            if (convertView == null) {
                // Inflated with a null parent, so the row is not attached here; the ListView
                // attaches it.
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_nickname, null);

                // Set up the ViewHolder
                holder = new CompleteListViewHolder(convertView);

                // Store the holder with the view
                convertView.setTag(holder);
            } else {

                holder = (CompleteListViewHolder) convertView.getTag();

            }
            try {
                // The cast holds because the fragment builds every row as a HashMap.
                HashMap MyMap = (HashMap) list.get(position);
                holder.nickName.setText(MyMap.get("nick_name").toString());
                holder.walletNumber.setText(MyMap.get("wallet_number").toString());
                // The row's map is kept on the view so the edit listener reads the map currently
                // bound to this recycled row.
                holder.walletNumber.setTag(MyMap);

                // Glide loads profileImage when it is non-empty; otherwise the default profile
                // drawable is shown. The logo views are made visible in both cases.
                if(MyMap.get("profileImage")!=null && MyMap.get("profileImage").toString().length()>0){
                    Glide.with(activity).load(MyMap.get("profileImage")).into(holder.img_logo);
                    holder.lv_logo.setVisibility(View.VISIBLE);
                    holder.img_logo.setVisibility(View.VISIBLE);
                }
                else{
                    holder.img_logo.setImageDrawable(getResources().getDrawable(R.drawable.sigue_profilepic));
                    holder.lv_logo.setVisibility(View.VISIBLE);
                    holder.img_logo.setVisibility(View.VISIBLE);
                }

                // OR-ing in the underline flag is idempotent, so rebinding a recycled row does not
                // change it.
                holder.tv_sendMoney.setPaintFlags(holder.tv_sendMoney.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Opens MoveMoneyFragment_New with the row's wallet number passed as
                // "contactNumber".
                holder.icon_sendMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String contactNumber = MyMap.get("wallet_number").toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("contactNumber", contactNumber);
                        Fragment fragment = new MoveMoneyFragment_New();
                        fragment.setArguments(bundle);
                        Constants.menuActon(fragment,activity);

                    }
                });

                holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "pos" is the map's index, found by content through equals, so two equal
                        // rows both give the first index; the map itself goes as a Serializable
                        // HashMap.
                        HashMap mp = (HashMap) holder.walletNumber
                                .getTag();
                        Fragment fragment = new AddNickNameFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pos", "" + list.indexOf(mp));
                        bundle.putSerializable("map", mp);
                        fragment.setArguments(bundle);
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager()
                                .beginTransaction();
                        ft.replace(R.id.frame_container, fragment, "AddNickNameFragment");
                        ft.addToBackStack("AddNickNameFragment");
                        ft.commit();
                    }
                });

                holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the id for deleteMessage before checking connectivity; the
                        // confirm dialog appears only when online.
                        id = MyMap.get("id").toString();
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            showAlert();

                        }
                    }
                });


            } catch (Exception e) {
            }


            return convertView;
        }

        /**
         * Caches the row's child views once per inflated row, so recycled rows skip findViewById.
         */
        class CompleteListViewHolder {
            private MyTextView nickName;
            private MyTextView walletNumber;
            private ImageView icon_delete,icon_edit;
            LinearLayout lv_logo;
            CircleImageView img_logo;
            private ImageView icon_sendMoney;
            private MyTextView tv_sendMoney;

            public CompleteListViewHolder(View base) {
                this.nickName = (MyTextView) base.findViewById(R.id.nickname_text);
                this.walletNumber = (MyTextView) base.findViewById(R.id.wallet_number_text);
                this.icon_delete = (ImageView) base.findViewById(R.id.icon_delete);
                this.icon_edit = (ImageView) base.findViewById(R.id.icon_edit);
                this.lv_logo = (LinearLayout)base.findViewById(R.id.lv_logo);
                this.img_logo = (CircleImageView)base.findViewById(R.id.img_logo);
                this.icon_sendMoney = (ImageView)base.findViewById(R.id.icon_sendMoney);
                this.tv_sendMoney = (MyTextView)base.findViewById(R.id.tv_sendMoney);


            }
        }
    }
}
