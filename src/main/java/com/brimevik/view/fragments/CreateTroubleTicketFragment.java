/*
 * Builds the screen for raising a trouble ticket: the user picks an account line and a ticket
 * type, types a subject and description, may attach a camera photo, gallery image or PDF, and
 * submits. Every network call goes through ModelManager's common service-call manager with a
 * string tag, and replies come back as CustomEvent objects on EventBus, where onEventMainThread
 * routes them by the tag followed by " True" or " False". The line-list reply starts the
 * ticket-type request, so the type dropdown is empty until both replies have arrived. Attachments
 * become a Base64 string and a display name held in fields, which SubmitTicket reads at submit
 * time.
 */
package com.brimevik.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.TicketType;
import com.brimevik.model.TroubleTicketModel;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.TicketTypeDropDownAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves the account and type dropdowns, the choose-file label and the submit
 * button, all registered in onCreateView.
 */
public class CreateTroubleTicketFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    private ActionEditText et_description;
    private MyEditText et_subject;
    private MyTextView heading_name;
    /**
     * Kept in a field so the item-click lambda in showDropDownDialog can dismiss the dialog it
     * belongs to.
     */
    private Dialog dropDownDialog;
    private MyTextView ticketDropDown, tvNofileChose;
    private MyTextView selectAccDropDown;
    LinearLayout lv_troble;
    public int count = 0;
    /**
     * Replaced as a whole when a TICKET_TYPE_LIST reply succeeds; until then it is empty and the
     * type dialog opens with no entries.
     */
    ArrayList<TicketType> ticketTypeList = new ArrayList<>();
    TicketTypeDropDownAdapter ticketTypeDropDownAdapter;
    private MyTextView tvattachFile;
    ImageView img_chooseFile;

    /**
     * Id of the chosen TicketType, sent as text in the create request; in this class the type
     * label that submit validation checks is only set together with this id.
     */
    private int value = 0;
    /**
     * Currently selected line: starts from the "LineNo" preference when that is non-empty, then is
     * overwritten by the first entry of the line list and by each pick in showMyDialog.
     */
    private String mdn = "";
    /**
     * Set to "1" once a line-list reply yields at least one line; when the wallet entry is
     * appended it chooses "WA" over "MW" ticket types. Not reset, so it keeps "1" for later
     * replies on the same instance.
     */
    String accountTypeData = "0";
    private Activity activity;
    /**
     * FileProvider URI handed to the camera as its output target; read back when request code 13
     * returns.
     */
    private Uri fileUri = null;
    /**
     * Attachment payload passed to SubmitTicket; empty until a file is picked, and each later pick
     * overwrites it.
     */
    String base64ImageString = "";
    /**
     * Attachment name sent with the ticket; stays empty when no name can be read from the chosen
     * URI.
     */
    String displayName="";
    /**
     * Request codes must differ because onActivityResult branches on them: 1 crop, 2 gallery, 12
     * PDF, 13 camera; 200 and 300 are permission request codes.
     */
    private static final int PICK_PDF_FILE_REQUEST=12;
    private Uri selectedImageUri;

    private static final int STORAGEREQUEST_CODE = 200;
    private static final int PICK_FROM_GALLARY = 2;
    private static final int CAMERA_REQUEST_CODE = 300;

    /**
     * Becomes true when the line list contains the stored "MobileNo" preference; no code here sets
     * it back to false.
     */
    boolean isMDN = false;

    MyTextView tv_chooseFile;

    //pic cropping
    final int PIC_CROP = 1;
    /**
     * Absolute path of the last temporary photo file made by createImageFile.
     */
    String currentPhotoPath;


    /**
     * Inflates the layout, looks up the views and wires the click listeners, then starts the
     * line-list request when online; the ticket-type request follows from that reply in
     * onEventMainThread. It also asks at once for the permissions returned by permissions().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored so every later callback, dialog and event handler can use the host activity.
        activity = super.getActivity();
        new Intent("Header").putExtra("message", "mWallet-");

        rootView = inflater.inflate(R.layout.fragment_create_trouble_ticket, container, false);

        Constants.setHeaderContent(activity, rootView, 9);

        // Uses the saved "LineNo" only when non-empty, so mdn keeps "" otherwise until the line
        // list arrives.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0)
            mdn = Info.getPreferenceItem(activity, "LineNo", "");

        lv_troble = rootView.findViewById(R.id.lv_troble);

        heading_name = rootView.findViewById(R.id.heading_name);
        tvNofileChose = rootView.findViewById(R.id.tvNofileChose);
        tvattachFile = rootView.findViewById(R.id.tvattachFile);
        img_chooseFile = rootView.findViewById(R.id.img_chooseFile);

        tvattachFile.setText(activity.getString(R.string.IDS_TICKET_ATTACH_FILE)+":");

        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(activity.getString(R.string.IDS_TROUBLE_TICKET));

        ImageView dropDownIcon = rootView.findViewById(R.id.dropdown_icon);
        selectAccDropDown = rootView.findViewById(R.id.dropdown_select_acc);

        ticketDropDown = rootView.findViewById(R.id.dropdown_rateplan);

        et_subject = rootView.findViewById(R.id.et_subject);
        et_description = rootView.findViewById(R.id.et_description);


        tv_chooseFile = rootView.findViewById(R.id.tv_chooseFile);
        tv_chooseFile.setOnClickListener(this);
        MyButton submit_btn = rootView.findViewById(R.id.submit_btn);
        ChannelColor.dynamicBackgroundResource(submit_btn,activity);
        // Clearing the transformation method shows the label text exactly as set, without any caps
        // transformation the button style might apply.
        submit_btn.setTransformationMethod(null);






        // When offline only an alert is shown and neither lines nor ticket types are requested, so
        // both dropdowns stay empty; nothing else in this class repeats the request.
        if (Connection.CheckInternet(activity)) {
            WirelessLines();
        } else {
            Connection.showAlert(activity);
        }


        dropDownIcon.setOnClickListener(this);
        ticketDropDown.setOnClickListener(this);
        selectAccDropDown.setOnClickListener(this);
        submit_btn.setOnClickListener(this);


        ActivityCompat.requestPermissions(activity, permissions(), 1);

        return rootView;
    }


    /**
     * Asks for the ticket types of one account kind: "MW" is used for the wallet/debit-card entry
     * and "WA" for real lines. The reply arrives as a TICKET_TYPE_LIST event and replaces
     * ticketTypeList.
     */
    private void ticketTypeApi(String accountType) {
        String url = UrlBuilder.troubleTicketType(accountType);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "TICKET_TYPE_LIST");
    }


    /**
     * Lists the shared Info.wirelessLine_list, filled by onEventMainThread, in a dialog; with an
     * empty list the dialog is never shown. A pick sets mdn and the label and asks again for
     * ticket types of that kind, while the earlier type choice and value stay as they were until
     * the user picks a type again.
     */
    private void showMyDialog() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title = dialog.findViewById(R.id.title_name);
        title.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));

        ListView account_list = dialog.findViewById(R.id.credit_card_list);
        if (Info.wirelessLine_list.size() > 0) {
            WirelessLineAdapter wirelessLineAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            account_list.setAdapter(wirelessLineAdapter);
            wirelessLineAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            account_list.setAdapter(null);
        }

        account_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A row's "mobileNo" is either a real line number or the combined
                // wallet/debit-card label that onEventMainThread adds.
                mdn = Info.wirelessLine_list.get(position).get("mobileNo").toString();


                selectAccDropDown.setText(mdn);

                // The wallet row is recognised by rebuilding the same "wallet/debit card" label
                // from string resources and comparing case-insensitively, so the label built here
                // and in onEventMainThread must stay identical.
                if (mdn.equalsIgnoreCase(activity.getString(R.string.IDS_MOBILE_WALLET) + "/" + activity.getString(R.string.IDS_DEBIT_CARD))) {
                    ticketTypeApi("MW");
                } else
                    ticketTypeApi("WA");

                dialog.dismiss();
            }
        });

    }


    /**
     * Dispatches by view id; the dropdown icon also gets this listener but matches no case, so its
     * clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dropdown_rateplan:
                showDropDownDialog();
                break;

            case R.id.dropdown_select_acc:
                showMyDialog();
                break;

            case R.id.tv_chooseFile:
                bottomPopup();
                break;



            // Checks type label, subject and description in that order, each after trimming, and
            // stops at the first empty one with a toast and, for text fields, focus on it; only
            // when all three are filled does it check connectivity and post. The attachment is
            // optional, so an empty base64ImageString is sent as is.
            case R.id.submit_btn:
                if (ticketDropDown.getText().toString().trim().length() == 0) {

                    Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_TICKET_TYPE), Toast.LENGTH_SHORT).show();
                } else if (et_subject.getText().toString().trim().length() == 0) {

                    et_subject.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_SUBJECT), Toast.LENGTH_SHORT).show();
                } else if (et_description.getText().toString().trim().length() == 0) {
                    et_description.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_DESCRIPTION), Toast.LENGTH_SHORT).show();
                } else

                if (Connection.CheckInternet(activity)) {
                    SubmitTicket(base64ImageString);
                } else {
                    Connection.showAlert(activity);
                }
                break;
        }
    }

    /**
     * Reuses the account dialog layout for ticket types; a pick stores the type id in value and
     * its name in the label.
     */
    private void showDropDownDialog() {


        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title = dropDownDialog.findViewById(R.id.title_name);
        ListView drop_list = dropDownDialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.select_ticket));
        if (ticketTypeList.size() > 0) {
            ticketTypeDropDownAdapter = new TicketTypeDropDownAdapter(activity, ticketTypeList);
            drop_list.setAdapter(ticketTypeDropDownAdapter);
            ticketTypeDropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            drop_list.setAdapter(null);
        }

        drop_list.setOnItemClickListener((parent, view, position, id) -> {
            value = ticketTypeList.get(position).getId();
            ticketDropDown.setText(ticketTypeList.get(position).getName());
            dropDownDialog.dismiss();
        });
        // This show runs whatever the list size, so with no ticket types loaded the dialog still
        // opens holding only its title.
        dropDownDialog.show();
    }


    /**
     * Paired with onPause so AppData sees each resume matched by a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    private void setData() {
        Constants.setCreateTroubleTicketHeader(activity, rootView, mdn);
    }

    private int countNoOfMessage(String str) {
        count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#')
                count++;
        }
        return count;
    }

    /**
     * Shows the loading indicator, builds the body from the trimmed subject and description, the
     * type id as text, displayName and the attachment string, and posts it tagged
     * "CREATE_TROUBLE_TICKET"; the indicator is dismissed when the matching event arrives. For a
     * type id of 7 the type field is "7".
     */
    private void SubmitTicket(String base64ImageString) {
        Utils.showLoading(activity);
        JSONObject jObject = JsonBuilder.createTroubleTicket(et_subject.getText().toString().trim(), et_description.getText().toString().trim(),value+"",displayName,base64ImageString);

        String url = UrlBuilder.createTroubleTicket();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jObject, "CREATE_TROUBLE_TICKET");

    }

    /**
     * Requests every line of the account, tagged "LIST_OF_WIRELESS_LINES"; onEventMainThread
     * builds the shared line list from the reply.
     */
    private void WirelessLines() {

        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
    }


    /**
     * Registration lasts only from onStart to onStop, so events posted while the fragment is
     * stopped do not reach it. This EventBus finds onEventMainThread by its name and calls it on
     * the main thread.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles three request tags, each as "<tag> True" or "<tag> False". A True token carries a
     * JSON body whose "success" flag picks the result path; a False token carries only an error
     * message shown through Utils.showMessage. A missing or non-boolean "success" leaves the flag
     * false, and a missing "errorMessage" gives an empty toast.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);

            boolean success = false;

            try {
                // getBoolean throws JSONException when the key is missing or not boolean; it is
                // caught so success stays false.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // Rebuilds the shared static list; each map copies one AllMDNs under the keys
                // mobileNo, formattedMobileNo, activationId, status and state.
                Info.wirelessLine_list = new ArrayList<>();
                ArrayList<AllMDNs> allMDNs = AllMDNs.listFromJson(event.getJsonObject());
                Map<String, Object> wirelessLineTemp;

                if (allMDNs != null && allMDNs.size() > 0) {
                    for (AllMDNs allMDNs1 : allMDNs) {
                        wirelessLineTemp = new HashMap<>();
                        wirelessLineTemp.put("mobileNo", allMDNs1.getMobileNumber());
                        wirelessLineTemp.put("formattedMobileNo", allMDNs1.getFormatedMobileNumber());
                        wirelessLineTemp.put("activationId", allMDNs1.getActivationId());
                        wirelessLineTemp.put("status", allMDNs1.getStatusCode());
                        wirelessLineTemp.put("state", allMDNs1.getDescription());
                        Info.wirelessLine_list.add(wirelessLineTemp);
                    }
                }

            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                // On failure the list is reset to empty, so below only the wallet entry gets
                // added.
                Info.wirelessLine_list = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // With at least one line, marks real lines present and scans for the stored "MobileNo"
            // preference, compared case-insensitively.
            if (Info.wirelessLine_list.size() > 0) {
                accountTypeData = "1";
                for (int i = 0; i < Info.wirelessLine_list.size(); i++) {
                    if (Info.wirelessLine_list.get(i).get("mobileNo").toString().equalsIgnoreCase(Info.getPreferenceItem(activity, "MobileNo", ""))) {
                        isMDN = true;
                        break;

                    }
                }

            }

            // When the stored number is not among the lines, a wallet/debit-card row is appended
            // whose activationId is that number, and types come from "WA" if real lines exist,
            // else "MW". Example: two lines, neither matching, give three rows, "WA" and mdn set
            // to the first line; a failed reply gives only the wallet row, "MW" and mdn set to the
            // wallet label.
            if (!isMDN) {
                Map<String, Object> wirelessLineTemp = new HashMap<>();
                wirelessLineTemp.put("mobileNo", activity.getString(R.string.IDS_MOBILE_WALLET) + "/" + activity.getString(R.string.IDS_DEBIT_CARD));
                wirelessLineTemp.put("formattedMobileNo", activity.getString(R.string.IDS_MOBILE_WALLET) + "/" + activity.getString(R.string.IDS_DEBIT_CARD));
                wirelessLineTemp.put("activationId", Info.getPreferenceItem(activity, "MobileNo", ""));
                Info.wirelessLine_list.add(wirelessLineTemp);
                if (accountTypeData.equalsIgnoreCase("1")) {
                    ticketTypeApi("WA");
                } else {
                    ticketTypeApi("MW");
                }


            } else {

                // The stored number is one of the real lines, so no wallet row is added and only
                // line ticket types are requested.
                ticketTypeApi("WA");

            }
            // The list cannot be empty here: either the scan found a match in it or the wallet row
            // was just added, so index 0 exists and becomes the default selection.
            mdn = Info.wirelessLine_list.get(0).get("mobileNo").toString();
            selectAccDropDown.setText(mdn);




        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }



        // On success the ticket id parsed by TroubleTicketModel is shown in popUp; a null parse
        // shows nothing. Info.response is cleared afterwards in every True case.
        if (event.getToken().equalsIgnoreCase("CREATE_TROUBLE_TICKET True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                TroubleTicketModel troubleTicketModel = TroubleTicketModel.fromJson(event.getJsonObject());
                if (troubleTicketModel != null) popUp(troubleTicketModel.getTroubleId());
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("CREATE_TROUBLE_TICKET False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }



        // Ticket types are replaced only on success; on failure the previous list stays for the
        // dropdown.
        if (event.getToken().equalsIgnoreCase("TICKET_TYPE_LIST True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The old adapter is not told of the new list, but showDropDownDialog builds a
                // fresh adapter on each open, so the next open shows these types.
                ticketTypeList = TicketType.listFromJson(event.getJsonObject());

            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("TICKET_TYPE_LIST False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


    /**
     * Formats the success string with the ticket number; the dialog cannot be cancelled, so OK is
     * its only exit, and OK pops the back stack to leave this screen.
     */
    public void popUp(String TroubleTicketNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(String.format(getString(R.string.IDS_TROUBLE_TICKET_SUCCESS), TroubleTicketNumber));
        builder.setCancelable(false)
                .setPositiveButton(getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    public void bottomPopup(){
        // Create a BottomSheetDialog
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        // Set the custom layout for the BottomSheetDialog
        dialog.setContentView(R.layout.bottomsheetdialog);

        // Find button views in the custom layout
        MyTextView bottomsheet_image = dialog.findViewById(R.id.tv_attachFile);
        // Despite the names, tv_attachFile starts the PDF picker and tv_choosePic the image
        // picker; each action starts its intent first and then closes the sheet.
        MyTextView bottomsheet_file = dialog.findViewById(R.id.tv_choosePic);

       MyTextView cancelicon = dialog.findViewById(R.id.tv_cancel);
       MyTextView takePic = dialog.findViewById(R.id.tv_takepic);


        bottomsheet_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfIntent();
                // Close the BottomSheetDialog
                dialog.dismiss();
            }
        });

        bottomsheet_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallaryIntent();

                // Close the BottomSheetDialog
                dialog.dismiss();
            }
        });

        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera option goes straight to dispatchTakePictureIntent, whose result comes
                // back with request code 13.
                dispatchTakePictureIntent();
                // Close the BottomSheetDialog
                dialog.dismiss();
            }
        });



        cancelicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Show the BottomSheetDialog
        dialog.show();
    }




    /**
     * Reads every byte of the picked document through the ContentResolver and stores it as Base64
     * with the DEFAULT flag, which splits the text into 76-character lines. Example: a 3000-byte
     * file becomes 4000 characters over 53 lines. Any exception is logged and leaves
     * base64ImageString unchanged.
     */
    public void ConvertToString(Uri uri) {

        Log.d("data", "onActivityResult: uri" + uri.toString());
        // try-with-resources closes the stream even when reading throws.
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
            byte[] bytes = new byte[0];
            bytes = getBytes(inputStream);
            Log.d("data", "onActivityResult: bytes size=" + bytes.length);
            Log.d("data", "onActivityResult: Base64string=" + Base64.encodeToString(bytes, Base64.DEFAULT));

                base64ImageString = Base64.encodeToString(bytes, Base64.DEFAULT);   //this is for img sending.



            String base64small = Base64.encodeToString(bytes, Base64.DEFAULT);


            String base64Med = Base64.encodeToString(bytes, Base64.DEFAULT);


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", "onActivityResult: " + e.toString());
        }
    }


    /**
     * Copies the stream into memory in 1 KB chunks until read returns -1, so the whole file is
     * held at once. Example: 2500 bytes arrive as reads of 1024, 1024 and 452. It does not close
     * the stream; ConvertToString does.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent();

        } else {
            askCallPermission(true);
            return false;
        }
        return false;
    }


    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            askCallPermission(false);
            return false;
        } else {
            gallaryIntent();

            return false;
        }
    }

    private void askCallPermission(boolean status) {
        if (status) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGEREQUEST_CODE);
        }

    }

    /**
     * Creates a temporary photo file, wraps it in a FileProvider URI and passes it as EXTRA_OUTPUT
     * so the camera writes the full image there; the result returns with request code 13. The
     * authority string must match the provider declared for the app. When no camera app resolves
     * or file creation fails, nothing happens and no message is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                fileUri = FileProvider.getUriForFile(activity, "com.brimevik.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(takePictureIntent, 13);
            }
        }
    }


    /**
     * Opens a document picker aimed at external images; the result arrives with PICK_FROM_GALLARY
     * and the chosen URI in data.getData().
     */
    private void gallaryIntent() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_FROM_GALLARY);
    }


    /**
     * Limits the picker to openable PDF documents; the result arrives with PICK_PDF_FILE_REQUEST.
     */
    private void pdfIntent(){

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        startActivityForResult(intent, PICK_PDF_FILE_REQUEST);
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_", and createTempFile appends
     * a generated part and ".jpg", so two photos taken in the same second still get distinct
     * names. Files go to the app-specific external pictures folder; if that folder is null,
     * createTempFile falls back to the system temp folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";


        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );


        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes match those used by askCallPermission: a full grant restarts the action that was
        // blocked, while a refusal with no rationale to show sends the user to app settings by
        // toast.
        switch (requestCode) {

            case STORAGEREQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    gallaryIntent();
                } else {
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case CAMERA_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    // shouldShowRequestPermissionRationale is false both for a permanent refusal
                    // and for a permission never asked, so the settings hint appears only when
                    // neither permission has a rationale to show.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();

                    }

                }
                break;
        }

    }




    /**
     * Any result other than RESULT_OK, for any request code, only shows the cancelled toast.
     * Camera and gallery images are decoded, compressed to a JPEG Base64 string and previewed;
     * PDFs are sent as raw Base64. In each case the display name is read from the content provider
     * or the file URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {


            Cursor cursor = null;
            if (requestCode == 13) {

                // The camera returns no URI in data, so the file URI saved before launch is used.
                selectedImageUri = fileUri;

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);

                    if (bitmap != null) {
                        base64ImageString = convertBitmapToString(bitmap);

                    }

                    // Image picks show the preview and hide the "no file chosen" label; the name
                    // is written into that hidden label.
                    img_chooseFile.setImageBitmap(bitmap);
                    img_chooseFile.setVisibility(View.VISIBLE);
                    tvNofileChose.setVisibility(View.GONE);



                    File file = new File(selectedImageUri.toString());
                    if (selectedImageUri.toString().startsWith("content://")) {
                        try {
                            cursor = getActivity().getContentResolver().query(selectedImageUri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                tvNofileChose.setVisibility(View.GONE);
                                tvNofileChose.setText(displayName);
                            }
                        } finally {
                            cursor.close();
                        }
                    } else if (selectedImageUri.toString().startsWith("file://")) {
                        displayName = file.getName();
                        tvNofileChose.setVisibility(View.GONE);
                        tvNofileChose.setText(displayName);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }



            } else if (requestCode == PICK_FROM_GALLARY) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);

                        if (bitmap1 != null) {
                            base64ImageString = convertBitmapToString(bitmap1);

                        }

                        img_chooseFile.setImageBitmap(bitmap1);
                        img_chooseFile.setVisibility(View.VISIBLE);
                        tvNofileChose.setVisibility(View.GONE);


                        File file = new File(uri.toString());
                        if (uri.toString().startsWith("content://")) {
                            try {
                                cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                    tvNofileChose.setVisibility(View.GONE);
                                    tvNofileChose.setText(displayName);
                                }
                            } finally {
                                cursor.close();
                            }
                        } else if (uri.toString().startsWith("file://")) {
                            displayName = file.getName();
                            tvNofileChose.setVisibility(View.GONE);
                            tvNofileChose.setText(displayName);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode==PICK_PDF_FILE_REQUEST && resultCode == Activity.RESULT_OK){

                Uri uri = data.getData();
                // Stores the raw bytes first; the bitmap step below replaces them only if the file
                // decodes as an image.
                ConvertToString(uri);
                try {


                    File file = new File(uri.toString());
                    if (uri.toString().startsWith("content://")) {
                        try {
                            cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                // Unlike the image branches, a PDF has no preview, so the label is
                                // made visible to show the file name.
                                tvNofileChose.setVisibility(View.VISIBLE);
                                tvNofileChose.setText(displayName);
                                tvattachFile.setText(activity.getString(R.string.IDS_TICKET_ATTACH_FILE)+":");
                            }
                        } finally {
                            cursor.close();
                        }
                    } else if (uri.toString().startsWith("file://")) {
                        displayName = file.getName();
                        tvNofileChose.setVisibility(View.VISIBLE);
                        tvNofileChose.setText(displayName);
                        tvattachFile.setText(activity.getString(R.string.IDS_TICKET_ATTACH_FILE)+":");
                    }

                    String picturePath = String.valueOf(data.getData());
                    // For a PDF, BitmapFactory cannot decode the bytes, so getBitmap yields null
                    // and the raw Base64 from ConvertToString stays as the payload.
                    Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);

                    if (bitmap1 != null) {
                        base64ImageString = convertBitmapToString(bitmap1);

                    }



                }catch (IOException e) {
                e.printStackTrace();
                }

            } else if (requestCode == PIC_CROP && data!=null) {
                //get the returned data
                Bundle extras = data.getExtras();
                //get the cropped bitmap
                Bitmap thePic = extras.getParcelable("data");


                try {
                    convertBitmapToString(thePic);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Covers cancellations from the camera, gallery and PDF pickers alike.
            Toast.makeText(activity, "You have cancelled...", Toast.LENGTH_LONG).show();
        }

    }






    /**
     * Compresses at JPEG quality 10 of 100, trading image quality for a small payload, and encodes
     * with NO_WRAP so the string has no line breaks, unlike the DEFAULT encoding used for PDFs.
     * Example: a 300-byte JPEG becomes 400 Base64 characters, since each 3 bytes become 4
     * characters.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        //using JPEG compression and a base64 string without line wraps
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }



    private Bitmap decodeBitmap(InputStream inputStream) {
        Bitmap bitmap = null;
        ByteArrayInputStream bis = null;
        InputStream is = null;

        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + inputStream.toString());
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) > -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byteBuffer.flush();

            bis = new ByteArrayInputStream(byteBuffer.toByteArray());
            is = new ByteArrayInputStream(byteBuffer.toByteArray());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;

            BitmapFactory.decodeStream(bis, null, options);
            int originalHeight = options.outHeight;
            int originalWidth = options.outWidth;

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            bitmap = BitmapFactory.decodeStream(is, null, options);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) bis.close();
                if (is != null) is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    private void performCrop(Uri imageUri) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri

            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.setDataAndType(imageUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", true);
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, PIC_CROP);
        }
        //respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {

            //display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Permissions asked for before Android 13.
     */
    public static String[] storge_permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * From Android 13 (TIRAMISU) image reading is covered by READ_MEDIA_IMAGES instead of the
     * storage permissions.
     */
    public static String[] storge_permissions_33 = {
            android.Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    /**
     * Picks the set by SDK_INT: API 34 gets the two-entry array and API 30 the three-entry one. It
     * returns the shared static array itself, so a caller that changes the result changes it for
     * every later call.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        }else{
            p = storge_permissions;
        }
        return p;
    }

}
