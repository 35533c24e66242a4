/*
 * Lists past transfers, one card per transaction, showing recipient, delivery method, transaction
 * id, a reformatted date, status and amounts, with an editable sending amount. Rows are bound from
 * mAllTransactionList, which updateList replaces. The edit field writes back into the row's model,
 * so the model holds the amount the user typed. Print-receipt taps go straight to the caller's
 * listener. Send-money taps first check the model's amount and status, and show a toast instead of
 * calling the listener when the amount is empty or "0" or the transfer is cancelled.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.model.SegueBankList;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.view.activity.ChannelColor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExistingTransferAdapter extends RecyclerView.Adapter<ExistingTransferAdapter.ViewHolder> {
    public ArrayList<SegueBankList.Datum> list;

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 until the first updateList call.
     */
    private ArrayList<AllSigueTransactionModel> mAllTransactionList = new ArrayList<>();
    private CustomItemClickListener onSelectItem;

    public ExistingTransferAdapter(Context context,
                                   CustomItemClickListener onSelectItem) {
        this.context = context;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_existing_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllSigueTransactionModel model = mAllTransactionList.get(position);
        holder.recipientName.setText(model.receiverName);
        holder.delivery.setText(model.paymethodName);
        holder.transactionNumber.setText(model.transactionId);

        try {
            String dateString = model.createdDate;
            // The input pattern accepts a one- or two-digit month and day. The output spells the
            // month in short form and pads the day to two digits, using the default locale, so a
            // day of 7 prints as "07".
            SimpleDateFormat fmt = new SimpleDateFormat("M/d/yyyy");
            Date date = fmt.parse(dateString);
            SimpleDateFormat fmtOut = new SimpleDateFormat("MMM dd, yyyy");
            holder.transactionDate.setText(String.valueOf(fmtOut.format(date)));

        } catch (Exception e) {
            // fall back to the raw date text when it cannot be parsed
            holder.transactionDate.setText(model.createdDate);

            e.printStackTrace();
        }



        // Whenever totalAmount is non-empty it replaces sendingAmount on every bind, so the field
        // shows the total. Only rows with an empty total keep an amount typed earlier.
        if (!model.totalAmount.equalsIgnoreCase("")) {
            model.sendingAmount = model.totalAmount;
        }

        // The watcher from the holder's previous binding must be detached before setText.
        // Otherwise setting the text would fire it and write this amount into the model the
        // recycled holder showed before.
        holder.mSendingAmount.removeTextChangedListener(holder.amountWatcher);
        holder.mSendingAmount.setText(model.sendingAmount);
        holder.recipientCurrency.setText(model.destinationCurrency);
        holder.transactionStatus.setText(model.status);
        // Puts the dollar total and the destination amount on two lines; for example, total "100",
        // currency "MXN" and amount "1800" give "$100" above "MXN 1800".
        holder.sendingCurrency.setText("$" + model.totalAmount + "\n" + model.destinationCurrency + " " + model.destinationAmount);



        // Attached only after the text is set, so it sees user edits and not the bind itself. It
        // is kept in the holder so the next bind can remove it.
        holder.mSendingAmount.addTextChangedListener(holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the model captured for this binding, so the typed amount stays with
                // the transaction rather than with the recycled view.
                model.sendingAmount = s.toString();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mAllTransactionList.size();
    }


    /**
     * Keeps the caller's list reference, so amounts typed into rows are written into the caller's
     * own model objects.
     */
    public void updateList(ArrayList<AllSigueTransactionModel> mAllTransactionList) {
        this.mAllTransactionList = mAllTransactionList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView recipientName, delivery, transactionNumber, transactionDate;
        TextView printReciept, recipientCurrency, sendingCurrency, transactionStatus, transferAmount;
        MyButton mSendMoney;
        EditText mSendingAmount;
        /**
         * The watcher currently attached to mSendingAmount, kept so that onBindViewHolder can
         * remove it before rebinding.
         */
        TextWatcher amountWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recipientName = itemView.findViewById(R.id.recipientName);
            delivery = itemView.findViewById(R.id.delivery);
            transactionNumber = itemView.findViewById(R.id.transactionNumber);
            transactionDate = itemView.findViewById(R.id.transactionDate);

            mSendMoney = itemView.findViewById(R.id.tv_send_money_customer);

            printReciept = itemView.findViewById(R.id.print_reciept);
            mSendingAmount = itemView.findViewById(R.id.sending_amt);
            recipientCurrency = itemView.findViewById(R.id.recipientCurrency);
            sendingCurrency = itemView.findViewById(R.id.sendingCurrency);
            transactionStatus = itemView.findViewById(R.id.transactionStatus);
            printReciept.setOnClickListener(this);
            mSendMoney.setOnClickListener(this);
            ChannelColor.dynamicBackgroundResource(mSendMoney, context);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.print_reciept:
                    onSelectItem.onItemClick(v, getAdapterPosition());
                    break;


                case R.id.tv_send_money_customer:
                    // NO_POSITION means the row is being removed or its layout is pending; the tap
                    // is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Reads the model, which the watcher keeps up to date with typed text. Only
                    // the exact string "0" is rejected, so "0.00" passes.
                    if (TextUtils.isEmpty(mAllTransactionList.get(getAdapterPosition()).sendingAmount)
                            || mAllTransactionList.get(getAdapterPosition()).sendingAmount.equals("0")) {
                        Toast.makeText(context, context.getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_SHORT).show();
                    } else if (mAllTransactionList.get(getAdapterPosition()).status.equalsIgnoreCase("Cancelled")) {
                        Toast.makeText(context, "This transaction is already cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        onSelectItem.onItemClick(v, getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
