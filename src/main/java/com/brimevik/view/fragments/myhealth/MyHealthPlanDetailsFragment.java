/*
 * Shows the user's current health plan and lets them switch auto-renew, cancel or renew the
 * policy, or open the policy-edit and dependants screens. Each action calls the common service
 * manager with a request tag. onEventMainThread then matches tokens made of that tag followed by "
 * True" or " False" and updates the screen. A successful details response fills the plan fields
 * and the enableAuto/dialogmessage pair, and the renew request later reads planId, planCode,
 * externalId and nextCycleEndDate from those same fields. Responses are only received between
 * onStart and onStop, while the fragment is registered on the default EventBus.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.databinding.FragmentHealthPlanDetailsBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.myhealth.ExistingPlanDetail;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHealthPlanDetailsFragment extends Fragment implements View.OnClickListener {
    private FragmentHealthPlanDetailsBinding binding;
    /**
     * Plan values copied from the last successful details response. They stay null until that
     * response arrives, so they are null if renewPolicy or dialogMessage runs before then.
     */
    String autoPay, behaviralHealthVisit, meMdURL, planId, planYearCost, urgentHealthVisit, renewalDate, nextCycleEndDate, renewPolicy, planName,
            planDescription, externalId, planCode, dialogmessage;

    /**
     * Value to send on the next auto-renew request, kept as the opposite of the current auto-pay
     * state. An autoPay of "true" gives false, meaning the next request turns auto-renew off.
     */
    boolean enableAuto;

    public static MyHealthPlanDetailsFragment newInstance() {

        return new MyHealthPlanDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHealthPlanDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView reads binding, which onCreateView has already set by this point in the
        // lifecycle.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means responses posted while the fragment
        // is stopped are not delivered to it.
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
    }

    private void initView() {
        // A local broadcast with action "Header" reaches only receivers in this app's process. The
        // header views inside this fragment's own root are then set up through Constants.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_MY_HEALTH));
        // Clears any loading indicator left over before getInitMyHealth shows its own for the
        // details request.
        Utils.dismissLoading(getActivity());
        getInitMyHealth();
        setOnClickListener();
        ChannelColor.dynamicBackgroundResource(binding.editPolicyDetails, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.manageDependants, getActivity());
    }

    private void setOnClickListener() {
        binding.disableEnable.setOnClickListener(this);
        binding.editPolicyDetails.setOnClickListener(this);
        binding.manageDependants.setOnClickListener(this);
        binding.cancelPolicy.setOnClickListener(this);
        binding.renewPolicy.setOnClickListener(this);
        // The underline flag is OR'ed into the existing paint flags so that flags already set on
        // the text are kept.
        binding.disableEnable.setPaintFlags(binding.disableEnable.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.cancelPolicy.setPaintFlags(binding.cancelPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void getInitMyHealth() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyHealthPlanDetails();

        // GET with no body. The tag GET_MYHEALTH_PLAN_DETAILS, with " True" or " False" appended,
        // is what onEventMainThread matches on.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_MYHEALTH_PLAN_DETAILS");
    }

    public void enableAutoRenew(boolean flag) {
        Utils.showLoading(getActivity());
        // The flag is carried only in the URL built by UrlBuilder. The POST has no body, and its
        // result arrives under the Enable_Auto_Renew tag.
        String url = UrlBuilder.enableAutoRenew(flag);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.POST, url, null, "Enable_Auto_Renew");
    }

    /**
     * Runs on the main thread for each CustomEvent posted to the default bus. Tokens are compared
     * case-insensitively, and any token not listed here is ignored. In every "True" branch, a
     * missing or non-boolean "success" key leaves success false and takes the failure path.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_MYHEALTH_PLAN_DETAILS True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            Utils.dismissLoading(getActivity());
            if (success) {
                ExistingPlanDetail model = ExistingPlanDetail.listFromJson(event.getJsonObject());
                planId = model.getPlanId();
                planCode = model.getPlanCode();
                externalId = model.getExternalId();
                planName = model.getPlanName();
                planDescription = model.getPlanDescription();
                planYearCost = model.getPlanYearCost();
                urgentHealthVisit = model.getUrgentHealthVisit();
                behaviralHealthVisit = model.getBehaviralHealthVisit();
                renewalDate = model.getRenewalDate();
                nextCycleEndDate = model.getNextCycleEndDate();
                autoPay = model.getAutoPay();
                meMdURL = model.getMeMdURL();
                renewPolicy = model.getIsRenewalPolicy();
                // This only ever shows the renew button; nothing in this class hides it again.
                if (renewPolicy.equalsIgnoreCase("true")) {
                    binding.renewPolicy.setVisibility(View.VISIBLE);
                }
                // Example: autoPay "true" means auto-renew is on, so the button offers to disable
                // it, enableAuto becomes false, and the confirmation uses the disable-style
                // message. Any other value gives the enable text, true, and the enable-style
                // message.
                if (autoPay.equalsIgnoreCase("true")) {
                    binding.disableEnable.setText(getString(R.string.IDS_DISABLE_AUTO_RENEW));
                    enableAuto = false;
                    dialogmessage=getString(R.string.IDS_AUTO_RENEW);
                } else {
                    binding.disableEnable.setText(getString(R.string.IDS_ENABLE_AUTO_RENEW));
                    enableAuto = true;
                    dialogmessage=getString(R.string.IDS_AUTO_ENABLE_RENEW);
                }
                binding.planYearCost.setText(planYearCost);
                binding.urgentHealthVisit.setText(urgentHealthVisit);
                binding.behaviralHealthVisit.setText(behaviralHealthVisit);
                binding.renewalDate.setText(renewalDate);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // An empty or absent errorMessage falls back to the generic failure string. In
                // both cases the text is only stored in the static Info.response and is not shown
                // here.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_MYHEALTH_PLAN_DETAILS False")) {
            // A "False" token carries its own error message on the event, which is shown directly
            // without reading any JSON.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("Enable_Auto_Renew True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Traced from enableAuto false, after a disable request succeeds: !enableAuto is
                // true, so the button reads "enable". enableAuto then flips to true, and the next
                // dialog uses the enable-style message.
                binding.disableEnable.setText(!enableAuto ? R.string.IDS_ENABLE_AUTO_RENEW : R.string.IDS_DISABLE_AUTO_RENEW);
                enableAuto = !enableAuto;
                if (enableAuto) {
                    dialogmessage = getString(R.string.IDS_AUTO_ENABLE_RENEW);
                } else {
                    dialogmessage = getString(R.string.IDS_AUTO_RENEW);
                }
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // Even after a successful toggle, a non-empty server errorMessage is shown in an
                // info dialog whose OK callback is empty.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Constants.showInfoDialogWithOk(getActivity(), "", errorMessage, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("Enable_Auto_Renew False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("CANCEL_POLICY True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            Utils.dismissLoading(getActivity());
            if (success) {
                // Calls MainActivity's static getInitMyHealth with the host activity before the
                // confirmation dialog is shown.
                MainActivity.getInitMyHealth(getActivity());
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    // Both confirmation dialogs cast the host to MainActivity in their OK callback
                    // and call setBackground(7). The fragment therefore has to be attached to a
                    // MainActivity when OK is pressed.
                    Constants.showInfoDialogWithOk(getActivity(), "", errorMessage, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            ((MainActivity) getActivity()).setBackground(7);
                        }
                    });
                } else {
                    Constants.showInfoDialogWithOk(getActivity(), "", getActivity().getString(R.string.IDS_PLOICY_CANCEL), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            ((MainActivity) getActivity()).setBackground(7);
                        }
                    });

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // Unlike the details and auto-renew failure paths, a server message here is also
                // shown as a toast. The generic fallback is only stored.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Toast.makeText(getContext(), "" + Info.response, Toast.LENGTH_SHORT).show();
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("CANCEL_POLICY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (event.getToken().equalsIgnoreCase("RENEW_POLICY True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            Utils.dismissLoading(getActivity());
            if (success) {
                Toast.makeText(getContext(), R.string.IDS_RENEW_PLOICY_SUCCESS, Toast.LENGTH_SHORT).show();
                // After a successful renewal, popping the back stack leaves this screen and
                // returns to the transaction added before it.
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Toast.makeText(getContext(), "" + Info.response, Toast.LENGTH_SHORT).show();
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
        } else if (event.getToken().equalsIgnoreCase("RENEW_POLICY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the listeners registered in setOnClickListener. Any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.disable_enable:
                dialogMessage();
                break;
            case R.id.edit_policy_details:
                menuActon(new MyhealthUpdatePloicyDetails());
                break;
            case R.id.manage_dependants:
                menuActon(new ManageDependantFragment());
                break;
            case R.id.cancelPolicy:
                cancelPolich();
                break;
            case R.id.renewPolicy:
                renewPolicy();
                break;
        }
    }

    /**
     * The confirmation text comes from dialogmessage, which is null until a details response sets
     * it. Yes sends the current enableAuto value; No only dismisses the dialog.
     */
    public void dialogMessage() {
        new AlertDialog.Builder(getContext())
                .setMessage(dialogmessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {

                        enableAutoRenew(enableAuto);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void menuActon(Fragment fragment) {
        // A null fragment is ignored, so no transaction is started.
        if (fragment == null) {
            return;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replacing the shared frame_container and adding the transaction to the back stack under
        // the class's simple name lets Back return to this details screen.
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void cancelPolich() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.CancelPolicy();

        // DELETE with no body. The outcome arrives as CANCEL_POLICY True or CANCEL_POLICY False.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.DELETE, url, null, "CANCEL_POLICY");
    }

    public void renewPolicy() {
        Utils.showLoading(getActivity());
        // The body is built from fields set by the last details response. This class makes the
        // renew button visible only from within that response handler.
        JSONObject jsonObject = JsonBuilder.renewPolicy(planId,planCode, externalId,  nextCycleEndDate);

        String url = UrlBuilder.renewPolicy();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.POST, url, jsonObject, "RENEW_POLICY");
    }

}
