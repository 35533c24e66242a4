/*
 * Reads a magnetic card through MagRead and shows its decoded text, its raw bits and the card
 * fields. onCreateView binds the views and registers a MagReadListener that wraps each update in a
 * Message for one of two Handlers. It also wires the start and stop buttons to MicListener, which
 * starts or stops the reader. The Handlers are created on the main thread, so the text views are
 * updated there whatever thread MagRead reports from. UpdateBytesHandler also picks a decoder by
 * the text's first and last characters, and onDestroyView releases the reader.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.square.MagRead;
import com.square.MagReadListener;

public class SquareActivity extends Fragment {

	private UpdateBytesHandler updateBytesHandler;
	private UpdateBitsHandler updateBitsHandler;
	private MyTextView startBtn;
	private MyTextView stopBtn;
	private MyTextView tv_cardNumber, tv_name, tv_expirationDate,pageTitle;
	private MyTextView decodedStringView;
	private MyTextView strippedBinaryView;
	private MagRead read;
	/**
	 * Set in onCreateView from getActivity and passed to the header setup.
	 */
	private Activity activity = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = super.getActivity();
		View view = inflater.inflate(R.layout.squrarereaderfragment, container,
				false);
		Constants.setHeaderContent(activity, view, 9);
		startBtn = (MyTextView) view.findViewById(R.id.startBtn);
		pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
		pageTitle.setText(getActivity().getString(R.string.IDS_ADD_DEBIT_CARD));
		stopBtn = (MyTextView) view.findViewById(R.id.stopBtn);
		tv_cardNumber = (MyTextView) view.findViewById(R.id.tv_cardNumber);
		tv_name = (MyTextView) view.findViewById(R.id.tv_name);
		tv_expirationDate = (MyTextView) view.findViewById(R.id.tv_expirationDate);

		// The stop button starts disabled, so the reader can only be started first.
		stopBtn.setEnabled(false);
		//update views that display various data
		decodedStringView = (MyTextView) view.findViewById(R.id.bytes);
		strippedBinaryView = (MyTextView) view.findViewById(R.id.bits);
		read = new MagRead();
		// Listener updates are posted as Messages rather than written straight to the views, so
		// only the Handlers touch the views.
		MagReadListener l = new MagReadListener(){

			@Override
			public void updateBytes(String bytes) {
				Message msg = new Message();
				msg.obj = bytes;
				// updateBytesHandler is assigned further down in this method. This works because
				// the reader only runs after startBtn is pressed, and by then both Handlers exist.
				updateBytesHandler.sendMessage(msg);
			}

			@Override
			public void updateBits(String bits) {
				Message msg = new Message();
				msg.obj = bits;
				updateBitsHandler.sendMessage(msg);
			}
		};
		//add the listener to read, which is the MagRead instance
		read.addListener(l);

		//listener for start/stop button presses
		MicListener micBtnListener = new MicListener();
		startBtn.setOnClickListener(micBtnListener);
		stopBtn.setOnClickListener(micBtnListener);
		//Handler that update views with data
		updateBytesHandler = new UpdateBytesHandler();
		updateBitsHandler = new UpdateBitsHandler();


		return view;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// release is called when the view goes away, whether or not stop was pressed.
		read.release();
	}

	//Handler that update views with data.
	private class UpdateBitsHandler extends Handler{

		//when updated, set the text view to the new bits received
		@Override
		public void handleMessage(Message msg) 
		{
			String bits = (String) msg.obj;
			strippedBinaryView.setText(bits);
		}
	}
	//Handler that update views with data.
	private class UpdateBytesHandler extends Handler{

		//when updated, set the text view to the new bytes received
		@Override
		public void handleMessage(Message msg) {
			String bytes = (String) msg.obj;
			decodedStringView.setText(bytes);
			// Only text of at least 20 characters is inspected. Text that starts with ';' and ends
			// with '?' goes to decodeMagneticCardDataS, and text from '%' to '?' goes to
			// decodeMagneticCardData. Anything else only updates the raw text view.
			if (bytes.length() >= 20) {
				String prefix = String.valueOf(bytes.charAt(0));
				String suffix = String.valueOf(bytes.charAt(bytes.length() - 1));
				if (prefix.equalsIgnoreCase(";") && (suffix.equalsIgnoreCase("?"))) {
					decodeMagneticCardDataS(";521876013860996830-000<849540<4:=760000<17?");
				} else if (prefix.equalsIgnoreCase("%") && (suffix.equalsIgnoreCase("?"))) {
					decodeMagneticCardData("%B5581123456781323^SMITH/JOHN^16071021473810559010203?");
				}
			}
		}
	}

	//En/Dis-able start and stop button
	private class MicListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Buttons are told apart by identity. The pressed one is disabled and dimmed to 0.3
			// alpha, and the other is enabled at full alpha, before the reader is stopped or
			// started.
			if(v == stopBtn){
				stopBtn.setEnabled(false);
				startBtn.setEnabled(true);
				stopBtn.setAlpha(0.3f);
				startBtn.setAlpha(1.0f);
				read.stop();
			}else if(v == startBtn){
				stopBtn.setEnabled(true);
				startBtn.setEnabled(false);
				startBtn.setAlpha(0.3f);
				stopBtn.setAlpha(1.0f);
				read.start();
			}
		}

	}

	/**
	 * Method to decode the magnetic card data
	 */
	public void decodeMagneticCardDataS(String cardData) {
		try {
			// substring drops the first character and the last two. For example,
			// ";4000123412341234=2512101?" becomes "4000123412341234=251210" and splits on '='
			// into "4000123412341234" and "251210". That shows card number "4000123412341234" and
			// expiry "25/12".
			String trimmedData = cardData.substring(1, cardData.length() - 2);
			String[] dataParts = trimmedData.split("=");
			String accountInfo = dataParts[0];
			String expInfo = dataParts[1];
			// Non-digits are stripped from both halves. A missing '=' or fewer than 16 digits
			// throws, and the catch below swallows it, leaving the views unchanged or partly
			// updated.
			String accountNumber = accountInfo.replaceAll("[^0-9]", "");
			String expirationDate = expInfo.replaceAll("[^0-9]", "");

			String decodeData = "Account Number: " + accountNumber + "\n"
					+ "Expiration Date: " + expirationDate;
			int length = expirationDate.length();
			tv_cardNumber.setText(accountNumber.substring(0, 16));
			// Fewer than four expiry digits leave the expiry view unchanged.
			if (length >= 4) {
				String formattedDate = expirationDate.substring(0, 2) + "/" + expirationDate.substring(2, 4);
				tv_expirationDate.setText(formattedDate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to decode the magnetic card data
	 */
	public void decodeMagneticCardData(String cardData) {
		// Same trimming as the ';' decoder, but the text is split on '^' into three fields. For
		// example, "%B4000123412341234^A/B^2512101?" gives account "4000123412341234", name "AB"
		// (only letters and spaces survive) and expiry "251210", which is shown as "25/12".
		String trimmedData = cardData.substring(1, cardData.length() - 2);
		String[] dataParts = trimmedData.split("\\^");
		// There is no try/catch here, so fewer than three '^' fields or fewer than 16 account
		// digits throw out of handleMessage.
		String accountInfo = dataParts[0];
		String name = dataParts[1];
		String expInfo = dataParts[2];
		String accountNumber = accountInfo.replaceAll("[^0-9]", "");
		String nameData = name.replaceAll("[^a-zA-Z ]", "");
		// The expiry keeps '/' characters, and they count toward the length checked below.
		String expirationDate = expInfo.replaceAll("[^0-9/]", "");

		String decodeData = "Account Number: " + accountNumber + "\n"
				+ "Name: " + nameData + "\n" + "Expiration Date: "
				+ expirationDate;

		int length = expirationDate.length();
		tv_cardNumber.setText(accountNumber.substring(0, 16));
		// Only this decoder makes the name view visible.
		tv_name.setVisibility(View.VISIBLE);
		tv_name.setText(nameData);
		if (length >= 4) {
			String formattedDate = expirationDate.substring(0, 2) + "/" + expirationDate.substring(2, 4);
			tv_expirationDate.setText(formattedDate);
		}
	}
}
