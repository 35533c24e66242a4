/*
 * Shows the entries of one ticket, whose id arrives in the "ticketID" argument. It can also
 * download an entry's attachment to local storage and open it in a PDF viewer fragment. Loading
 * uses a GET tagged LIST_OF_OPENTICKET_LIST, and the answer comes back as a CustomEvent that is
 * handled only while the fragment is registered on EventBus between onStart and onStop. Entries
 * are flattened into maps in the static Info.openTicketList. getItem1 receives a stored and an
 * original file name and starts the download. The download runs on a background AsyncTask and
 * returns to the main thread to hide the loading indicator and then either navigate or show an
 * error.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.OpenticketlistBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OpenTicketModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.OpenTicketAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OpenTicketList extends Fragment implements View.OnClickListener, OnItemSelectionTicket {
    OpenticketlistBinding binding;
    MyTextView pageTitle;
    Activity activity;
    OpenTicketAdapter openTicketListAdapter;
    MyEditText et_description;
    /**
     * Stays "" unless the arguments carry an id.
     */
    String ticketID = "";
    DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenticketlistBinding.inflate(inflater, container, false);
        activity = getActivity();
        Bundle bundle = getArguments();
        // Without arguments no request is sent and no entries are loaded.
        if (bundle != null) {
            ticketID = bundle.getString("ticketID");
            getOpenTicketList(ticketID);
        }
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);
        pageTitle = binding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_TROUBLE_TICKET_TITLE);
        Info.setPreferenceItem(activity, "OpenTicket", "1");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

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

    @Override
    public <T> void getItem1(T list, T fileName) {
        // Both values go through toString, and the download starts only when both are non-empty,
        // for example a stored name "a1.pdf" and an original name "report.pdf".
        String name = list.toString();
        String orgFileName = fileName.toString();
        if (name != null && !name.equalsIgnoreCase("") && orgFileName != null && !orgFileName.equalsIgnoreCase("")) {
            Utils.showLoading(activity);
            // Uri.encode escapes reserved characters, so "my file&x.pdf" becomes
            // "my%20file%26x.pdf" and stays inside its own query parameter instead of splitting
            // the query.
            String url = "https://downloads.example/AppDataAPIV2/pages/downloaddata.aspx?method=ticket&filename=" + Uri.encode(name) + "&orgifilename=" + Uri.encode(orgFileName);
            // The original file name, not the stored one, becomes the local file name and is
            // passed on to the viewer.
            downloadAndOpenPDF(url, orgFileName);
        }
    }

    @Override
    public <T> void getItem(T list, String type) {
    }

    @Override
    public void onClick(View v) {

    }
    public void onEventMainThread(CustomEvent event) {
        // A response is handled here only if this fragment is registered when it is posted.
        if (event.getToken().equalsIgnoreCase("LIST_OF_OPENTICKET_LIST True")) {
            Utils.dismissLoading(activity);
            // Parse errors on "success" are swallowed and leave it false, which sends the response
            // down the error path.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The shared entry list is replaced rather than cleared, so an earlier adapter keeps
            // its own list instance.
            Info.openTicketList = new ArrayList<Map<String, Object>>();
            String errorMsg = "";
            if (success) {
                Info.openTicketList = new ArrayList<Map<String, Object>>();
                ArrayList<OpenTicketModel> openTicketModelArrayList = OpenTicketModel.listFromJson(event.getJsonObject());
                if (openTicketModelArrayList != null && openTicketModelArrayList.size() > 0) {
                    for (OpenTicketModel openTicketModel : openTicketModelArrayList) {
                        Map<String, Object> pro = new HashMap<>();
                        pro.put("ticketId", openTicketModel.getTicketId());
                        pro.put("ticketType", openTicketModel.getTicketType());
                        pro.put("status", openTicketModel.getStatus());
                        pro.put("locked", openTicketModel.getLocked());
                        pro.put("notes", openTicketModel.getNotes());
                        pro.put("lockedBy", openTicketModel.getLockedBy());
                        pro.put("subject", openTicketModel.getSubject());
                        pro.put("subjectNotice", openTicketModel.getSubjectNotice());
                        pro.put("createDate", openTicketModel.getCreateDate());
                        pro.put("createdBy", openTicketModel.getCreatedBy());
                        pro.put("user", openTicketModel.getUser());
                        pro.put("mobileWalletNumber", openTicketModel.getMobileWalletNumber());
                        pro.put("lastUpdated", openTicketModel.getLastUpdated());
                        pro.put("fileName", openTicketModel.getFileName());
                        pro.put("orgFileName", openTicketModel.getOrgFileName());
                        Info.openTicketList.add(pro);
                    }
                }
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The error text is only stored; the empty list below shows tvNoRecoed.
                Info.response = errorMsg;
            }

            if (Info.openTicketList.size() > 0) {
                // Passing this as the callback routes attachment taps into getItem1.
                openTicketListAdapter = new OpenTicketAdapter(activity, Info.openTicketList, this);
                binding.rvOpenTicket.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvOpenTicket.setAdapter(openTicketListAdapter);
                openTicketListAdapter.notifyDataSetChanged();
                binding.rvOpenTicket.setVisibility(View.VISIBLE);
                binding.tvNoRecoed.setVisibility(View.GONE);
            } else {
                Utils.dismissLoading(activity);
                Info.openTicketList = new ArrayList<Map<String, Object>>();
                binding.rvOpenTicket.setAdapter(null);
                binding.tvNoRecoed.setVisibility(View.VISIBLE);
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_OPENTICKET_LIST False")) {
            // A failed transport call shows the event's error message without touching the current
            // rows.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * UrlBuilder.ticketDetails puts the ticket id into the request URL, and the token routes the
     * answer to onEventMainThread.
     */
    public void getOpenTicketList(String ticketID) {
        Utils.showLoading(activity);
        String url = UrlBuilder.ticketDetails(ticketID);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_OPENTICKET_LIST");
    }
    /**
     * Streams the whole response body to a local file, then opens Fragment_PdfViewer on that file.
     * Network and file work run off the main thread, and UI work is posted back with
     * runOnUiThread.
     */
    public void downloadAndOpenPDF(String url, String fileName) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    URL downloadUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // For an HTTP error status, getInputStream throws an IOException, which the
                    // catch below turns into the generic error message.
                    InputStream inputStream = connection.getInputStream();
                    File outputFile;
                    // Keep only the last path segment so the file stays inside the target directory
                    String safeName = new File(fileName).getName();

                    // On Android 13 (API 33) and above, the file goes into the app-specific DCIM
                    // directory, which needs no storage permission; below that, it goes to the
                    // root of shared external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        outputFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/" + safeName);
                    } else {
                        outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + safeName);
                    }
                    // FileOutputStream truncates any existing file, so downloading an attachment
                    // with the same name again overwrites it.
                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // read returns -1 at end of stream, and each pass writes only bytesRead bytes,
                    // so a last partial chunk such as 300 of 1024 is not padded.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.close();
                    inputStream.close();
                    Bundle bundle = new Bundle();
                    // Passes the absolute local path and the original name as given to the viewer.
                    bundle.putString("filepath", outputFile + "");
                    bundle.putString("orgFileName", fileName);
                    Fragment fragment = new Fragment_PdfViewer();
                    fragment.setArguments(bundle);
                    // The download can finish after the user has left this screen; isAdded skips
                    // navigation then, but the loading indicator is still dismissed.
                    activity.runOnUiThread(() -> {
                        Utils.dismissLoading(activity);
                        if (isAdded()) {
                            menuActon(fragment);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        Utils.dismissLoading(activity);
                        Utils.showMessage(activity, activity.getString(R.string.something_went_wrong));
                    });
                }
                return null;
            }
        }.execute();
    }
    /**
     * commitAllowingStateLoss lets navigation started after a background download go ahead even if
     * the activity's state was already saved, but that transaction may be lost if the activity is
     * later restored.
     */
    public void menuActon(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }
}
