package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.ListMenuItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.NewDebitCardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;
import com.brimevik.view.fragments.settings.AddProfileFragmet;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.siguemcnchanges.ConfirmSiguePaymentFragment;
import com.brimevik.view.fragments.siguemcnchanges.DeliveryMethod;
import com.brimevik.view.fragments.siguemcnchanges.ExistingTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Confirmation_Screen;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Webview_MCNS;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MobilePortfolioDashboardFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayUsingSigueFragment;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutsideUSAUsingUnionPay;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;
import com.brimevik.view.fragments.wireless.ManageFeaturesFragment;
import com.brimevik.view.fragments.wireless.MarketPlaceFragment;
import com.brimevik.view.fragments.wireless.SendMoneyToWireless;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener
{
	// UI
	static HorizontalScrollView							hzview;
	private static LinearLayout							layout_leftarrow;
	public CircleImageView								showProfile;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

    //Debit Card Submenu
    private LinearLayout                                debitCardLayout, cryptoLayout;

	//Submenu
	private int flag;
	private ArrayList<ListMenuItem> subNavDrawerListWA;
	private ArrayList<ListMenuItem> subNavDrawerListMW;
	private ArrayList<ListMenuItem> subNavDrawerListDC;
	private String menuName = "MW";

	// Global
	private Activity						act;
	private FragmentManager					fragmentManager;
	private String							approveFlag = "";

	Dialog 									d;
	Button 									ok;
    EditText 								pin;
    Button 									cancel;

    private boolean backer = false; // for back press

	@Override
	public void onBackPressed() {
		onBackIcons();
		// An open drawer takes the back press; nothing is popped until it is closed.
		if(mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.closeDrawer(mDrawerList);
			mDrawerList.smoothScrollToPosition(0);
		}else {
			getConfigDetails(act);
			showProfile.setVisibility(View.VISIBLE);
			Fragment myFragment = this.fragmentManager.findFragmentById(R.id.frame_container);
			try {
				if (myFragment instanceof Fragment_Dashboard_Wireless || myFragment instanceof Fragment_DashBoard || myFragment instanceof NewDebitCardFragment) {
					// Two-press exit: the first back on a dashboard only sets backer and shows a
					// toast; the next back finishes the activity. Every other branch that
					// navigates resets backer, so the two presses must come one after the other.
					if (backer){
						// The contact list size is reset to "0" before the activity finishes.
						Info.setPreferenceItem(act, "ContactlistSize", "0");
						finish();
					}else {
						backer = true;
						Toast.makeText(MainActivity.this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
						try {
							// Kept in its own try so a failure here does not stop the exit prompt.
							deepLinkDataRemoved();
						}catch (Exception ex){ex.printStackTrace();}
					}
				}  else if (myFragment instanceof MainDebitCardFragment_New) {
					// Both page values are reset before the fragment decides; the stack is popped
					// only when backMenuHandle returns true, otherwise the fragment has handled
					// back itself.
					Info.sendMoneyPageValue = "0";
					Info.loadMoneyPageValue = "0";
					if (((MainDebitCardFragment_New) myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				}else if (myFragment instanceof  CryptoPortfolioFragment) {
					// Coming from the drawer, back reopens the crypto menu instead of popping; the
					// flag is cleared first so the next back pops normally.
					if (Info.cameFromNavigation) {
						Info.cameFromNavigation = false;
						cryptoLayout.performClick();
					}else {
						super.onBackPressed();
					}
				}  else if (myFragment instanceof MobilePortfolioDashboardFragment) {
					if (((MobilePortfolioDashboardFragment)myFragment).backMenuHandle()){
						super.onBackPressed();
						backer = false;
						hzview.smoothScrollTo(0, hzview.getLeft());
						int nTH = Info.weightSumCount;
						layout_leftarrow.setVisibility(View.GONE);
					}
				} else if(Info.getPreferenceItem(act, "marketPlace", "0").equalsIgnoreCase("1") && myFragment instanceof SendMoneyToWireless){
					sharePreferanceDataClear();
					((MainActivity)act).setTabBackground("MARKET_PLACE", act);
					menuActon(new MarketPlaceFragment());
					sharePreferanceDataClear();
					backer = false;
				} else if(myFragment instanceof SendMoneyToWireless){
					if (((SendMoneyToWireless)myFragment).backMenuHandles()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof SettingsFragment_New || myFragment instanceof AddProfileFragmet){
					// The wallet screen preference is set to "-1" before leaving settings; the tab
					// strip is then scrolled to its start and the left arrow hidden.
					Info.setPreferenceItem(act,MobileWalletDashboardFragment.WALLET_SCREEN,"-1");
					super.onBackPressed();
					backer = false;
					hzview.smoothScrollTo(0, hzview.getLeft());
					int nTH = Info.weightSumCount;
					layout_leftarrow.setVisibility(View.GONE);
				} else if (myFragment instanceof MobileWalletDashboardFragment) {
					if (((MobileWalletDashboardFragment)myFragment).backMenuHandle()){
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof MainWirelessFragment_New) {
					super.onBackPressed();
					backer = false;
				} else if (myFragment instanceof MyHealthPlanServiceFragment) {
					((MainActivity)act).setTabBackground("DASHBOARD", act);

					// Only the exact value "true" (any case) picks the wireless dashboard; a
					// missing preference gives "" and the regular dashboard.
					if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true"))
						menuActon(new Fragment_Dashboard_Wireless());
					else
						menuActon(new Fragment_DashBoard());
					backer = false;
				} else if (myFragment instanceof TransferToOutsideUSAUsingUnionPay){
					// Only in the DEFAULT state does back leave the screen; in any other state the
					// fragment steps back inside itself.
					if(((TransferToOutsideUSAUsingUnionPay) myFragment).informationState.equals(TransferToOutsideUSAUsingUnionPay.INFORMATION_STATE.DEFAULT)) {
						super.onBackPressed();
						backer = false;
					} else {
						((TransferToOutsideUSAUsingUnionPay) myFragment).onBackPressed();
					}
				} else if (myFragment instanceof ATMTransactionsFragment) {
					if (((ATMTransactionsFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof BillPayUsingSigueFragment) {
					if (((BillPayUsingSigueFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof BillPayCancelTransactionFragment) {
					if (((BillPayCancelTransactionFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof Sigue_Webview_MCNS){
					if (((Sigue_Webview_MCNS) myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if(myFragment instanceof DeliveryMethod){
					if(((DeliveryMethod)myFragment).handleBankCash == false) {
						((DeliveryMethod) myFragment).handleBackPressed();
					}
					else
						((DeliveryMethod) myFragment).popUpFragment();
				} else if (myFragment instanceof SigueSendMoneyTransfer) {
					((SigueSendMoneyTransfer)myFragment).popUpFragment();
				} else if (myFragment instanceof Sigue_Confirmation_Screen || myFragment instanceof ConfirmSiguePaymentFragment) {
					FragmentManager manager = getSupportFragmentManager();
					// popBackStack is asynchronous, so the count read here does not shrink while
					// the loop runs; one pop is queued per entry, which empties the whole stack
					// once they run.
					for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
						manager.popBackStack();
					}

					if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true"))
						menuActon(new Fragment_Dashboard_Wireless());
					else
						menuActon(new Fragment_DashBoard());

					// The pops queued above run before these commits, so the stack is rebuilt as
					// dashboard then transfer, and back from the transfer screen lands on the
					// dashboard.
					menuActon(new SigueSendMoneyTransfer());
				} else if (myFragment instanceof CardStolenFragment) {
					// When the fragment sets isBackPressed, the whole stack is dropped and the
					// debit card menu is reopened by a simulated click instead of a single pop.
					if(((CardStolenFragment) myFragment).isBackPressed) {
						FragmentManager manager = getSupportFragmentManager();
						for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
							manager.popBackStack();
						}
						makeLeftMenuList();
						debitCardLayout.performClick();
					} else{
						super.onBackPressed();
						backer = false;
					}
				} else {
					super.onBackPressed();
					backer = false;
				}
				if (getSupportFragmentManager().getBackStackEntryCount()==1)
					selections();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public void clearBackstack() {
		// getBackStackEntryAt(0) throws when the stack is empty, so call this only with at least
		// one entry. Popping inclusive from the first entry clears the whole stack, and
		// executePendingTransactions applies it before returning.
		FragmentManager.BackStackEntry first = getSupportFragmentManager().getBackStackEntryAt(0);
		getSupportFragmentManager().popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getSupportFragmentManager().executePendingTransactions();
	}

	public void openExistingTransactionFragment(String receiverId){
		Fragment myFragment = this.fragmentManager.findFragmentById(R.id.frame_container);
		// Does nothing unless the confirmation screen is showing.
		if (myFragment instanceof Sigue_Confirmation_Screen) {
			FragmentManager manager = getSupportFragmentManager();
			// Same queued-pop clearing as in onBackPressed; the three commits below then run in
			// order, leaving dashboard, transfer and existing transaction on the stack.
			for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
				manager.popBackStack();
			}
			if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
				menuActon(new Fragment_Dashboard_Wireless());
			}
			else {
				menuActon(new Fragment_DashBoard());
			}
			menuActon(new SigueSendMoneyTransfer());
			Fragment fragment = new ExistingTransactionFragment();
			Bundle bundle = new Bundle();
			bundle.putString("receiverId", receiverId);
			fragment.setArguments(bundle);
			menuActon(fragment);

		}
	}

	private void menuActon(Fragment fragment)
	{
		// A null fragment is ignored.
		if (fragment == null) return;
		// Change fragment
		FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The simple class name is both the fragment tag and the back stack name, so
		// findFragmentByTag and named pops use the class name.
		localFragmentTransaction.replace(R.id.frame_container,fragment, fragment.getClass().getSimpleName());
		localFragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
		localFragmentTransaction.commit();
	}

	private ArrayList<ListMenuItem> getSubmenuList(){
		// "MW" and "DC" match in any case; any other menuName gives the WA list.
		if (menuName.equalsIgnoreCase("MW")) {
			return subNavDrawerListMW;
		}else if (menuName.equalsIgnoreCase("DC")){
			return subNavDrawerListDC;
		}else {
			return subNavDrawerListWA;
		}
	}

	private void gotoFragment(){
		ManageFeaturesFragment localFragment = new com.brimevik.view.fragments.wireless.ManageFeaturesFragment();
		FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
		localFragmentTransaction.replace(R.id.frame_container, localFragment, localFragment.getClass().getSimpleName());
		LogFile.e("Fragment Name : ", localFragment.getClass().getSimpleName());
		localFragmentTransaction.addToBackStack(localFragment.getClass().getSimpleName());
		localFragmentTransaction.commit();
		// The drawer is closed and its list scrolled back to the top after the switch.
		mDrawerLayout.closeDrawer(mDrawerList);
		mDrawerList.smoothScrollToPosition(0);
	}

	private void askForFeatureAlert() {
		// Posted to the UI thread so this can be called from any thread; the dialog cannot be
		// cancelled, so OK must be pressed.
		this.act.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder localAlertDialog = new AlertDialog.Builder(act);
				localAlertDialog.setMessage(act.getString(R.string.IDS_NOT_AVAILABLE_TEXT))
						.setCancelable(false).setNegativeButton(act.getString(R.string.IDS_OK),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramObject1, int paramObject2) {
								paramObject1.cancel();
							}
						});
				localAlertDialog.create().show();
			}
		});
	}

	/**
	 * Counts '#' characters, e.g. "a#b#c" gives 2 and an empty string gives 0; a null argument
	 * throws.
	 */
	private int countNoOfMessage(String commMessages){
		int count = 0;
		for(int i=0;i<commMessages.length();i++){
			if(commMessages.charAt(i)=='#')
				count = count+1;
		}
		return count;
	}

	public void getCommunicationMessage(){
		String uri = UrlBuilder.getCurrentmCashBalance();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,0, uri,null,"Balance");
	}

	/**
	 * Clicks, focus and long clicks are switched together, so the button is fully inert when
	 * status is false.
	 */
	private void buttonClickable(Button b,boolean status){
		b.setClickable(status);
		b.setFocusable(status);
		b.setLongClickable(status);
	}

	public void ApproveOrDeclineTransaction(final String transactionId,final String approve) {
		AppData.ShowPendingScreen = false;
		d = new Dialog(act);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.enter_pin);

		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		pin = (EditText)d.findViewById(R.id.pinEditText);
		pin.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
		ok = (Button)d.findViewById(R.id.okBtn);
		cancel = (Button)d.findViewById(R.id.cancelBtn);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String getPin = pin.getText().toString().trim();
				// The PIN is trimmed, so a blank or all-space entry is rejected here and no
				// request is sent.
				if(getPin.length()>0){
					// Disabled before dismiss so a second tap cannot send the PIN twice.
					buttonClickable(ok,false);
					d.dismiss();
					CallPendingPaymentApi(getPin, transactionId, approve);
				}else {
					Toast.makeText(act, "Enter PIN ", Toast.LENGTH_LONG).show();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				d.dismiss();
			}
		});
		// show() can throw if the activity window is already gone; the dialog is then just not
		// shown.
		try {
			d.show();
		}catch (Exception ex){}
	}

	void CallPendingPaymentApi(String getPin, String transactionId, String approveFlag){
		// Kept on the activity so the chosen action is still known after the request returns.
		this.approveFlag = approveFlag;
		Utils.showLoading(act);
		JSONObject obj =  JsonBuilder.approveDeclinePendingPayments(getPin,transactionId,approveFlag);
		String uri = UrlBuilder.approveDeclinePendingPayments();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,1, uri,obj,"APPROVE_OR_DECLINE_PENDING_PAYMENTS");
	}

	public static void LinkedAccounts(Activity activity) {
		String uri = UrlBuilder.getActiveAccountTypes();
		Utils.showLoading(activity);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,0, uri,null,"LinkedAccounts");
	}

	private void GetCellularInfo(){
		String uri = UrlBuilder.getCellularBalances(Info.getPreferenceItem(act,"ActivationID",null));
		Utils.showLoading(act);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,0, uri,null,"GetCellularInfo");
	}

	private void WirelessLines(){
		Utils.showLoading(act);
		String uri = UrlBuilder.getGetAllMDNs();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,0, uri,null,"WirelessLines");
	}

	public void Suspension() {
		Utils.showLoading(act);
		String uri = "";
		// flag 0 suspends the account and 1 lifts the suspension.
		if (flag == 0) {
			uri = UrlBuilder.suspendAccount();
		} else if (flag == 1){
			uri = UrlBuilder.unSuspendAccount();
		}
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 2, uri, null, "Suspension");
	}
}
