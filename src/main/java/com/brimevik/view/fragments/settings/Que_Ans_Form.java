/*
 * Presents a list of identity-verification questions taken from the JSON passed in the fragment
 * arguments, collects the user's answers, and posts them for a KYC check. The adapter reports each
 * answer through the queans_interface callback, which stores it by position in three parallel
 * lists. Submitting reads the first four entries of those lists into a request built by
 * JsonBuilder and sends it through the common service call manager. The reply arrives as a
 * CustomEvent on the EventBus, so the fragment must be registered (done in onStart) for
 * onEventMainThread to run.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifyList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.Que_Ans_Adapter;
import com.brimevik.view.fragments.wallet.sendmoney.queans_interface;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Que_Ans_Form extends Fragment {
    private Activity activity;
    LinearLayoutManager linearLayoutManager;
    Que_Ans_Adapter que_ans_adapter;
    MyTextView heading_name;
    RecyclerView rv_que_ans;
    JSONArray jsonArray;
    String prompt, answer, responce, OriginalData, kycIdNumber;
    MyButton btn_submit;
    queans_interface que_ans_adapter_interFace = null;


    ArrayList<String> question = new ArrayList<String>();
    ArrayList<String> questionType = new ArrayList<String>();
    ArrayList<String> answers = new ArrayList<String>();
    String que1, que2, que3, que4, ans1, ans2, ans3, ans4;

    private RequestQueue requestQueue;
    private SharedPreferences sf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_que_ans_form, container, false);

        activity = getActivity();
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(),view, 0);

        // If the arguments or either key are missing, the exception is only logged and
        // OriginalData or kycIdNumber stay null.
        try {
            OriginalData = getArguments().getString("OriginalData");
            kycIdNumber = getArguments().getString(Constant.KYCIDNUMBER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        heading_name = (MyTextView) view.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(activity.getString(R.string.IDS_VERIFY_IDENTITY));

        btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        // The preference is compared case-insensitively, so any spelling of "true" hides the
        // submit button and the answers cannot be sent from this screen.
        if (Info.getPreferenceItem(activity, "idScanInprocess", "").equalsIgnoreCase("true")) {
            btn_submit.setVisibility(View.GONE);
        } else {
            btn_submit.setVisibility(View.VISIBLE);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVerifyIdentityQUE();
            }
        });


        try {
            // Expects the shape {"Questions":{"Question":[...]}} where each element has a
            // "Prompt"; on a JSONException the RecyclerView gets no adapter and jsonArray stays
            // null.
            JSONObject json = new JSONObject(OriginalData);
            JSONObject jsonobject = json.getJSONObject("Questions");
            jsonArray = jsonobject.getJSONArray("Question");
            rv_que_ans = (RecyclerView) view.findViewById(R.id.rv_que_ans);
            linearLayoutManager = new LinearLayoutManager(activity);
            rv_que_ans.setLayoutManager(linearLayoutManager);
            // queans_interface here is the field declared below; field initializers run when the
            // fragment is constructed, so it is already set by the time onCreateView runs.
            que_ans_adapter = new Que_Ans_Adapter(activity, jsonArray, queans_interface);
            rv_que_ans.setAdapter(que_ans_adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Called by the adapter with the row position, the answer text and a skip flag; pos must be a
     * valid index into jsonArray, since the prompt is read from it.
     */
    queans_interface queans_interface = new queans_interface() {
        @Override
        public void que(int pos, String getAnswer, String skipFlag) {
            try {
                JSONObject jsonData = jsonArray.getJSONObject(pos);
                prompt = jsonData.getString("Prompt");
                answer = getAnswer;

                // Pads all three lists with nulls so set() works for any position in any order,
                // e.g. a first call with pos 2 on empty lists adds three nulls and then fills
                // index 2. A later call for the same pos overwrites the earlier answer.
                while (question.size() <= pos) {
                    question.add(null);
                    answers.add(null);
                    questionType.add(null);
                }
                question.set(pos, prompt);
                answers.set(pos, answer);
                questionType.set(pos, skipFlag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    public void setVerifyIdentityQUE() {
        Utils.showLoading(getActivity());

        // The request carries at most four question/answer pairs
        for (int i = 0; i < questionType.size(); i++) {
            // questionType holds the skip flag from the callback, not the prompt text, so que1 to
            // que4 carry those flags. Entries past index 3 are ignored, and slots never answered
            // keep whatever value the field already had.
            if (i == 0) {
                que1 = questionType.get(i);
                ans1 = answers.get(i);
            }
            if (i == 1) {
                que2 = questionType.get(i);
                ans2 = answers.get(i);
            }
            if (i == 2) {
                que3 = questionType.get(i);
                ans3 = answers.get(i);
            }
            if (i == 3) {
                que4 = questionType.get(i);
                ans4 = answers.get(i);
            }
        }

        JSONObject postObject = JsonBuilder.VerifyIdentityQUE(kycIdNumber, que1, que2, que3, que4, ans1, ans2, ans3, ans4);

        String url = UrlBuilder.VerifyIdentityQUE();
        // The reply comes back through EventBus, and onEventMainThread acts only on the token
        // "LIST_OF_VERIFY_IDENTITYQUE True".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, postObject, "LIST_OF_VERIFY_IDENTITYQUE");
    }

    public void onEventMainThread(CustomEvent ev) {
        boolean status = false;
        String mesege = "";
        // Events with any other token are ignored and leave the loading indicator as it is.
        if (ev.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITYQUE True")) {
            Utils.dismissLoading(activity);
            try {
                // If "success" is absent or not a boolean, status stays false and the error branch
                // runs.
                status = ev.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status == true) {
                VerifyList verify_identity = VerifyList.fromJson(ev.getJsonObject());
                String statusIdentity = verify_identity.getKYC_Result();
                // Only a PASS result shows the success dialog and reloads the config details; any
                // other KYC result in a successful reply shows nothing and only dismisses the
                // loading indicator.
                if (statusIdentity.equalsIgnoreCase(Constant.PASS)) {
                    Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDENTITY_SUCCESSFULL),0,null);
                    MainActivity.getConfigDetails(activity);
                }
            } else {
                try {
                    mesege = ev.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!mesege.equalsIgnoreCase("")) {
                    Info.response = mesege;
                }

                try {
                    VerifyList verify_identity = VerifyList.fromJson(ev.getJsonObject());
                    String statusIdentity = verify_identity.getKYC_Result();

                    if (statusIdentity == null) {
                        Constants.showInfoDialogWithOk(activity, "", getString(R.string.NOT_VERIFY_IDENTITY), android.R.drawable.ic_dialog_alert, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Constants.showInfoDialogWithOk(activity, "", Info.response,0,null);
            }
            Utils.dismissLoading(activity);
        }
    }

    public void onStop() {
        super.onStop();
        // Unregistration happens in onStop, onDetach and onDestroy, while registration happens
        // only in onStart, so results are delivered only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        super.onResume();
        // Reports foreground state to AppData; onPause reports the matching pause.
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Not a Fragment lifecycle method; when called, it pops the top entry off the host activity's
     * fragment back stack.
     */
    public void onBackPressed() {
        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
    }


}
