/*
 * Gives fragments two helpers: swapping a child fragment into their own frame_container, and
 * showing one two-button alert at a time. The alert is tracked in a single field, so each new
 * alert first dismisses the previous one, and dismissMessageAlertDialog is the one place that
 * field is cleared.
 */
package com.brimevik.baseUI;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.databinding.AlertDialogWithBothBtnsBinding;

public class BaseFragment extends Fragment {

    /**
     * Holds at most one dialog; null when none is open.
     */
    private Dialog messageAlertDialog;

    /**
     * Swaps the tab content: the fragment replaces whatever this fragment's own frame_container
     * holds, through the child fragment manager.
     */
    protected void initFragment(Fragment fragment) {
        // Because this uses the child manager, the layout inflated by this fragment must contain
        // frame_container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The OK listener decides itself when to dismiss; a null cancel listener just dismisses.
     */
    protected void showAlertMessageDialog(String title, String message, View.OnClickListener okListener,
                                          String okText, String cancelText, View.OnClickListener cancelListener) {
        // Closing any open alert first keeps the field pointing at the only dialog on screen.
        dismissMessageAlertDialog();
        AlertDialogWithBothBtnsBinding binding = AlertDialogWithBothBtnsBinding.inflate(getLayoutInflater());
        messageAlertDialog = new Dialog(requireActivity());
        messageAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps don't close it, so only the two buttons can.
        messageAlertDialog.setCancelable(false);
        messageAlertDialog.setContentView(binding.getRoot());
        if (messageAlertDialog.getWindow() != null) {
            // A transparent window lets the inflated layout's own background and shape show.
            messageAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.header.setText(title);
        binding.message.setText(message);
        binding.positiveBtn.setText(okText);
        binding.negativeBtn.setText(cancelText);
        binding.positiveBtn.setOnClickListener(okListener != null ? okListener : v -> dismissMessageAlertDialog());
        binding.negativeBtn.setOnClickListener(cancelListener != null ? cancelListener : v -> dismissMessageAlertDialog());
        messageAlertDialog.show();
    }

    protected void dismissMessageAlertDialog() {
        if (messageAlertDialog != null && messageAlertDialog.isShowing()) {
            messageAlertDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so no stale reference is kept.
        messageAlertDialog = null;
    }
}
