/*
 * Shows a screen where the user enters a receipt number, and checks on the Next button that the
 * field is not empty before replacing the content frame with ReceiptNumberWebview, passing the
 * number in its arguments. The binding created in onCreateView is read by every later step, so
 * initView must run from onActivityCreated, after the view exists. The static
 * dynamicBackgroundResource picks a button drawable from the saved "BGColor" preference.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.databinding.SigueReceiptBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.myhealth.adapter.MEMDItemAdapter;

public class SigueReceiptFragment extends Fragment implements View.OnClickListener{

    /**
     * Set in onCreateView and read by initView, validation and onClick, so it is null until the
     * view has been inflated.
     */
    private SigueReceiptBinding binding;
    private MEMDItemAdapter memdItemAdapter;

    /**
     * @return SigueReceiptFragment
     */
    public static SigueReceiptFragment newInstance() {
        SigueReceiptFragment fragment = new SigueReceiptFragment();
        return fragment;
    }

    public SigueReceiptFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = SigueReceiptBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because initView needs both the binding and the host
        // activity.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Sent through LocalBroadcastManager, so only receivers in this app process registered for
        // the "Header" action get the "mWallet-" message.
        Intent mintent = new Intent("Header");
        mintent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mintent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(),5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_SIGUE_RECEIPT), true));

        // Styles the Next button from the saved colour preference before the click listener is
        // attached.
        dynamicBackgroundResource(binding.btnNext, getActivity());
        setClickListener();
    }

    private void setClickListener() {
        binding.btnNext.setOnClickListener(this);
    }

    private boolean validation(){
        // Only a zero-length entry is rejected; nothing is trimmed, so "  " has length 2 and
        // passes.
        if(binding.receiptNumber.getText().toString().length()==0){
            binding.receiptNumber.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_ENTER_RECEIPT_NUMBER), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnNext:
                if(validation()){
                    // The typed receipt number goes to the next screen under the "receiptNumber"
                    // argument key.
                    Fragment fragment = new ReceiptNumberWebview();

                    Bundle bundle = new Bundle();
                    bundle.putString("receiptNumber", binding.receiptNumber.getText().toString());
                    fragment.setArguments(bundle);
                    menuActon(fragment);
                }
                break;
        }

    }

    /**
     * Ignores a null fragment; otherwise it replaces frame_container and uses the simple class
     * name as both the tag and the back-stack entry, so Back returns to this screen.
     */
    private void menuActon(Fragment fragment) {

        if (fragment == null) return;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment,
                fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Rereads the "BGColor" preference, default "", in each branch and compares it without regard
     * to case, so "red" picks button_design_red. A missing or unknown value falls through to the
     * blue drawable. Every branch except KinesisBlue logs the colour it chose.
     */
    public static void dynamicBackgroundResource(View view, Context context) {
        if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Black")){
            view.setBackgroundResource(R.drawable.button_design_black);
            LogFile.e("Color : ", "Black");
        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Red")){
            view.setBackgroundResource(R.drawable.button_design_red);
            LogFile.e("Color : ", "Red");
        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Green")){
            view.setBackgroundResource(R.drawable.btn_background_border_green);
            LogFile.e("Color : ", "Green");
        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Lime")){
            view.setBackgroundResource(R.drawable.button_design_lime);
            LogFile.e("Color : ", "Lime");
        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Purple")){
            view.setBackgroundResource(R.drawable.button_design_purple);
            LogFile.e("Color : ", "Purple");
        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("KinesisBlue")){
            view.setBackgroundResource(R.drawable.button_design_kinesisblue);
        }else{
            view.setBackgroundResource(R.drawable.button_design_blue);
            LogFile.e("Color : ", "Blue");
        }

    }

}
