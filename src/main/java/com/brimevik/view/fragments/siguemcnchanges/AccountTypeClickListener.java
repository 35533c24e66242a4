/*
 * Handles a tap on row i of the account-type list by closing the fragment's dialog, showing that
 * row's accountTypeName and storing its accountTypeId on the fragment.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.view.View;

import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.sendmoney.BankAccountAdapter;

class AccountTypeClickListener implements BankAccountAdapter.RecyclerViewClick {
    final AddSenderRecipientFragment fragment;

    AccountTypeClickListener(AddSenderRecipientFragment addSenderRecipientFragment) {
        this.fragment = addSenderRecipientFragment;
    }

    @Override
    public void onClick(View view, int i) {
        this.fragment.myDialog.dismiss();
        this.fragment.binding.tvAccountType.setText(Info.accountType.get(i).get("accountTypeName").toString());
        AddSenderRecipientFragment addSenderRecipientFragment = this.fragment;
        // The shown name and the stored id are both read from the same row i of Info.accountType,
        // so the text on screen and the kept id always belong together.
        addSenderRecipientFragment.accountTypeID = Info.accountType.get(i).get("accountTypeId").toString();
    }
}
