/*
 * Adds a comment, with an optional file attachment, to the ticket named in the arguments.
 * Submitting checks the description, builds JSON with JsonBuilder.addTicketComment and POSTs it
 * under the tag "ADD_TICKET_COMMENT". The reply comes back as a CustomEvent on EventBus, and the
 * fragment is only registered between onStart and onStop. Any other registered view opens the
 * document picker. The picked file is read into memory, Base64-encoded and kept with its name in
 * fileName and fileContent, which the next submit sends.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.AddcommentticketBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a comment, optionally with an attached file, to the open trouble ticket given by the
 * "ticketID" and "subject" arguments.
 */
public class AddCommentFragment extends Fragment implements View.OnClickListener {
    /**
     * Lets onActivityResult recognise the result of the picker started in onClick.
     */
    private static final int PICK_FILE_REQUEST = 14;
    private AddcommentticketBinding binding;
    private Activity activity;
    /**
     * The empty defaults mean that with no arguments, or with no file picked, the request carries
     * empty strings for the ticket, subject and attachment.
     */
    private String ticketID = "", subject = "", fileName = "", fileContent = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = AddcommentticketBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ticketID = bundle.getString("ticketID", "");
            subject = bundle.getString("subject", "");
        }
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_TROUBLE_TICKET));
        binding.tvSubject.setText(subject);
        binding.tvattachFile.setText(activity.getString(R.string.IDS_TICKET_ATTACH_FILE) + ":");
        binding.tvNofileChose.setVisibility(View.GONE);
        binding.lvChooseFile.setOnClickListener(this);
        binding.imgChooseFile.setOnClickListener(this);
        binding.tvChooseFile.setOnClickListener(this);
        binding.btnAddComment.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Every other view registered in onCreateView (the choose-file row, its icon and its
        // label) falls through to the file picker.
        if (v == binding.btnAddComment) {
            String comment = binding.etDescription.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_DESCRIPTION), Toast.LENGTH_SHORT).show();
                return;
            }
            String ccValue = binding.etAddComment.getText().toString().trim();
            // A blank CC field sends the subject instead. For example, an empty field with the
            // subject "Login issue" sends "Login issue" as ccValue.
            addComment(ccValue.isEmpty() ? subject : ccValue, comment);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, PICK_FILE_REQUEST);
        }
    }

    private void addComment(String ccValue, String comment) {
        // The loading indicator is dismissed only by onEventMainThread, when either the True or
        // the False reply arrives.
        Utils.showLoading(activity);
        JSONObject jObject = JsonBuilder.addTicketComment(ticketID, ccValue, comment, fileName, fileContent);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.addTicketComment(), jObject, "ADD_TICKET_COMMENT");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, keeps any attachment picked earlier.
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // Copies the file in 1024-byte chunks until read returns -1, holding the whole
                    // file in memory. Base64 then grows it by about 4/3, so a 3 MB file becomes a
                    // 4 MB string.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    inputStream.close();
                }
                // NO_WRAP leaves out line breaks, so the encoded content is one continuous string
                // in the JSON.
                fileContent = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                // The last segment of the URI is a fallback name. The provider's DISPLAY_NAME
                // replaces it when the first row has that column.
                fileName = uri.getLastPathSegment();
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                    cursor.close();
                }
                binding.tvNofileChose.setVisibility(View.VISIBLE);
                binding.tvNofileChose.setText(fileName);
            } catch (Exception e) {
                e.printStackTrace();
                fileName = "";
                fileContent = "";
                binding.tvNofileChose.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent posted while the fragment is
     * registered. Only the two ADD_TICKET_COMMENT tokens are handled, compared without regard to
     * case.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("ADD_TICKET_COMMENT True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves the flag false, and the reply is then
                // shown as an error.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_COMMENT_ADDED), Toast.LENGTH_SHORT).show();
                // Success leaves the screen by popping the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                String msg = "";
                try {
                    // A reply without "errorMessage" produces an empty toast.
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("ADD_TICKET_COMMENT False")) {
            Utils.dismissLoading(activity);
            // The False token carries the request's own error message from the event.
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies that arrive after onStop, and before the next onStart, are not delivered to this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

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
}
