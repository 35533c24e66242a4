package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import java.util.Calendar;

public class AboutFragment extends Fragment{


    /**
     * Set in onCreate and read throughout onCreateView; the fragment lifecycle runs onCreate
     * first, so it is already set when the view is built.
     */
    private Activity activity;
    private MyTextView pageTitle;
    MyTextView heading_name;
    LinearLayout lv_about;

    private MyTextView customerNumber;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Goes only to receivers registered in this app with LocalBroadcastManager on the "Header"
        // action; the message is "mWallet-".
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet" + "-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.about, container, false);
        Constants.setHeaderContent(activity,view,9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        lv_about =(LinearLayout) view.findViewById(R.id.lv_about);
        pageTitle.setText(activity.getString(R.string.IDS_ABOUT_TITLE));
        MyButton btnCopy = (MyButton) view.findViewById(R.id.btn_copy);
        btnCopy.setText(String.format(getString(R.string.IDS_COPYRIGHT_TEXT), "" + Calendar.getInstance().get(Calendar.YEAR)));
        MyButton btnProg = (MyButton) view.findViewById(R.id.btn_prog);
        MyButton btnResc = (MyButton) view.findViewById(R.id.btn_resc);
        MyButton btnManuf = (MyButton) view.findViewById(R.id.btn_manuf);
        MyButton btnDevice = (MyButton) view.findViewById(R.id.btn_device);
        MyButton btnVersion = (MyButton) view.findViewById(R.id.btn_version);
        MyButton btnPolicy = (MyButton) view.findViewById(R.id.btn_policy);
        customerNumber = (MyTextView) view.findViewById(R.id.customerNumber);


        ChannelColor.dynamicBackgroundResource(btnCopy,getActivity());
        ChannelColor.dynamicBackgroundResource(btnProg,getActivity());
        ChannelColor.dynamicBackgroundResource(btnResc,getActivity());
        ChannelColor.dynamicBackgroundResource(btnManuf,getActivity());
        ChannelColor.dynamicBackgroundResource(btnDevice,getActivity());
        ChannelColor.dynamicBackgroundResource(btnVersion,getActivity());
        ChannelColor.dynamicBackgroundResource(btnPolicy,getActivity());

        String pkgVersion = "";
        // If the package lookup fails, pkgVersion stays "" and the button shows only the label
        // followed by a space.
        try {
            PackageInfo pkgInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            pkgVersion = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        LogFile.e("Version", pkgVersion);
        String programVersion = activity.getString(R.string.IDS_PROGRAM_VERSION) + " " + pkgVersion;
        // Build.VERSION.RELEASE is the user-visible Android release string, not the numeric API
        // level.
        String androidVersion = activity.getString(R.string.abt_btn_ver) + " " + Build.VERSION.RELEASE;
        btnProg.setText(programVersion);
        btnVersion.setText(androidVersion);

        btnManuf.setText("Manufacturer: Sample Vendor");



        // for about fragement button name in lower case.
        btnCopy.setTransformationMethod(null);
        // Clearing the transformation method drops the button's default all-caps display, so each
        // label shows with its original case.
        btnProg.setTransformationMethod(null);
        btnResc.setTransformationMethod(null);
        btnManuf.setTransformationMethod(null);
        btnDevice.setTransformationMethod(null);
        btnVersion.setTransformationMethod(null);
        btnPolicy.setTransformationMethod(null);


        btnPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The host comes from the CHANNEL_DOMAIN preference, which defaults to ""; with no
                // stored domain the URL has an empty host.
                String Policy_URl = "https://"+ Info.getPreferenceItem(view.getContext(),"CHANNEL_DOMAIN", "") +"/store/mcash/privacy.aspx";
                if (Policy_URl != null) {
                    Intent settingsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Policy_URl));
                    // The activity is started from the application context, which is not an
                    // Activity, so FLAG_ACTIVITY_NEW_TASK is required to launch it.
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().getApplicationContext().startActivity(settingsIntent);
                }

            }
        });


        // Called at view creation as well as in onResume, matched by activityPaused in onPause.
        AppData.activityResumed();
        return view;
    }
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
