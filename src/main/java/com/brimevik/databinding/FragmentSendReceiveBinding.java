/*
 * Binds the views of the fragment_send_receive layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view tree that
 * already exists. bind looks up twenty-five ids in a fixed order and calls the private constructor
 * only after every one is found, so a returned binding never holds a null field. The binding keeps
 * no other state, and its final fields point into the view tree it was built from.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances are created only inside bind, so holding one means the tree contained all twenty-five
 * required ids, each with a view of the declared class.
 */
public final class FragmentSendReceiveBinding implements ViewBinding {
    /**
     * The outermost view of the layout: bind casts the root it was given to FrameLayout, so this
     * is that same object, not one of its children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyTextView availableQuantity;

    @NonNull
    public final MyTextView btnReceive;

    @NonNull
    public final MyTextView btnSend;

    @NonNull
    public final MyButton btnSendCrypto;

    @NonNull
    public final MyEditText cryptoQty;

    @NonNull
    public final MyTextView cryptoSymbol;

    @NonNull
    public final MyTextView cryptoTotalValue;

    @NonNull
    public final MyTextView custCurrency;

    @NonNull
    public final MyEditText etAmount;

    @NonNull
    public final MyEditText etPin;

    @NonNull
    public final MyTextView hintMessageTwo;

    @NonNull
    public final ImageView imgClosed;

    @NonNull
    public final LinearLayout receiveCryptoLayout;

    @NonNull
    public final MyTextView receivedTo;

    @NonNull
    public final LinearLayout receivedToLayout;

    @NonNull
    public final MyTextView requestedCryptoCurrency;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MyTextView selectCryptoCurrency;

    @NonNull
    public final LinearLayout selectCryptoCurrencyLayout;

    @NonNull
    public final ImageView selectedOrderTypeImage;

    @NonNull
    public final LinearLayout sendCryptoLayout;

    @NonNull
    public final MyTextView sendFrom;

    @NonNull
    public final LinearLayout sendFromLayout;

    @NonNull
    public final MyEditText sendTo;

    @NonNull
    public final LinearLayout sendToLayout;

    /**
     * Stores the views without checking them, because the checks happen in bind, its only caller.
     * Keeping the constructor private stops instances from existing without those checks.
     */
    private FragmentSendReceiveBinding(@NonNull FrameLayout rootView,
            @NonNull MyTextView availableQuantity, @NonNull MyTextView btnReceive,
            @NonNull MyTextView btnSend, @NonNull MyButton btnSendCrypto,
            @NonNull MyEditText cryptoQty, @NonNull MyTextView cryptoSymbol,
            @NonNull MyTextView cryptoTotalValue, @NonNull MyTextView custCurrency,
            @NonNull MyEditText etAmount, @NonNull MyEditText etPin,
            @NonNull MyTextView hintMessageTwo, @NonNull ImageView imgClosed,
            @NonNull LinearLayout receiveCryptoLayout, @NonNull MyTextView receivedTo,
            @NonNull LinearLayout receivedToLayout, @NonNull MyTextView requestedCryptoCurrency,
            @NonNull ScrollView scrollView, @NonNull MyTextView selectCryptoCurrency,
            @NonNull LinearLayout selectCryptoCurrencyLayout,
            @NonNull ImageView selectedOrderTypeImage, @NonNull LinearLayout sendCryptoLayout,
            @NonNull MyTextView sendFrom, @NonNull LinearLayout sendFromLayout,
            @NonNull MyEditText sendTo, @NonNull LinearLayout sendToLayout) {
        this.rootView = rootView;
        this.availableQuantity = availableQuantity;
        this.btnReceive = btnReceive;
        this.btnSend = btnSend;
        this.btnSendCrypto = btnSendCrypto;
        this.cryptoQty = cryptoQty;
        this.cryptoSymbol = cryptoSymbol;
        this.cryptoTotalValue = cryptoTotalValue;
        this.custCurrency = custCurrency;
        this.etAmount = etAmount;
        this.etPin = etPin;
        this.hintMessageTwo = hintMessageTwo;
        this.imgClosed = imgClosed;
        this.receiveCryptoLayout = receiveCryptoLayout;
        this.receivedTo = receivedTo;
        this.receivedToLayout = receivedToLayout;
        this.requestedCryptoCurrency = requestedCryptoCurrency;
        this.scrollView = scrollView;
        this.selectCryptoCurrency = selectCryptoCurrency;
        this.selectCryptoCurrencyLayout = selectCryptoCurrencyLayout;
        this.selectedOrderTypeImage = selectedOrderTypeImage;
        this.sendCryptoLayout = sendCryptoLayout;
        this.sendFrom = sendFrom;
        this.sendFromLayout = sendFromLayout;
        this.sendTo = sendTo;
        this.sendToLayout = sendToLayout;
    }

    /**
     * Returns the same FrameLayout that was passed to bind; every public field is this view or one
     * of its descendants.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
     * layout params from the root's layout attributes, so they come from whatever container the
     * view is later added to.
     */
    @NonNull
    public static FragmentSendReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets layout params that fit the parent's type,
     * optionally attaches it, then binds the result.
     */
    @NonNull
    public static FragmentSendReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true returns parent rather than
        // the new root, and bind must receive the layout's own root; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_send_receive, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a missing id throws while the root is already added
        // to parent.
        return bind(root);
    }

    /**
     * Looks up each required id in declaration order with findViewById, which searches rootView
     * and its descendants. Assigning the generic result to a typed local throws ClassCastException
     * when the view with that id is of another class. The first null result ends the search, and
     * the ids after it are not checked.
     */
    @NonNull
    public static FragmentSendReceiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block gives every failed lookup one shared exit that reports the failing id,
        // while success returns from inside the block. Reaching the code after the block therefore
        // always means some lookup returned null.
        missingId: {
            // id is set before each lookup so that it names the view being searched for at the
            // moment of a break. For example, if et_amount is absent, the ninth lookup returns
            // null, id still equals R.id.et_amount, and the eight views found earlier are dropped.
            id = R.id.availableQuantity;
            MyTextView availableQuantity = rootView.findViewById(id);
            if (availableQuantity == null) {
                break missingId;
            }

            id = R.id.btn_receive;
            MyTextView btnReceive = rootView.findViewById(id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MyTextView btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_send_crypto;
            MyButton btnSendCrypto = rootView.findViewById(id);
            if (btnSendCrypto == null) {
                break missingId;
            }

            id = R.id.crypto_qty;
            MyEditText cryptoQty = rootView.findViewById(id);
            if (cryptoQty == null) {
                break missingId;
            }

            id = R.id.crypto_symbol;
            MyTextView cryptoSymbol = rootView.findViewById(id);
            if (cryptoSymbol == null) {
                break missingId;
            }

            id = R.id.crypto_total_value;
            MyTextView cryptoTotalValue = rootView.findViewById(id);
            if (cryptoTotalValue == null) {
                break missingId;
            }

            id = R.id.cust_currency;
            MyTextView custCurrency = rootView.findViewById(id);
            if (custCurrency == null) {
                break missingId;
            }

            id = R.id.et_amount;
            MyEditText etAmount = rootView.findViewById(id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_pin;
            MyEditText etPin = rootView.findViewById(id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.hintMessageTwo;
            MyTextView hintMessageTwo = rootView.findViewById(id);
            if (hintMessageTwo == null) {
                break missingId;
            }

            id = R.id.img_closed;
            ImageView imgClosed = rootView.findViewById(id);
            if (imgClosed == null) {
                break missingId;
            }

            id = R.id.receiveCryptoLayout;
            LinearLayout receiveCryptoLayout = rootView.findViewById(id);
            if (receiveCryptoLayout == null) {
                break missingId;
            }

            id = R.id.receivedTo;
            MyTextView receivedTo = rootView.findViewById(id);
            if (receivedTo == null) {
                break missingId;
            }

            id = R.id.receivedToLayout;
            LinearLayout receivedToLayout = rootView.findViewById(id);
            if (receivedToLayout == null) {
                break missingId;
            }

            id = R.id.requestedCryptoCurrency;
            MyTextView requestedCryptoCurrency = rootView.findViewById(id);
            if (requestedCryptoCurrency == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectCryptoCurrency;
            MyTextView selectCryptoCurrency = rootView.findViewById(id);
            if (selectCryptoCurrency == null) {
                break missingId;
            }

            id = R.id.selectCryptoCurrencyLayout;
            LinearLayout selectCryptoCurrencyLayout = rootView.findViewById(id);
            if (selectCryptoCurrencyLayout == null) {
                break missingId;
            }

            id = R.id.selectedOrderTypeImage;
            ImageView selectedOrderTypeImage = rootView.findViewById(id);
            if (selectedOrderTypeImage == null) {
                break missingId;
            }

            id = R.id.sendCryptoLayout;
            LinearLayout sendCryptoLayout = rootView.findViewById(id);
            if (sendCryptoLayout == null) {
                break missingId;
            }

            id = R.id.sendFrom;
            MyTextView sendFrom = rootView.findViewById(id);
            if (sendFrom == null) {
                break missingId;
            }

            id = R.id.sendFromLayout;
            LinearLayout sendFromLayout = rootView.findViewById(id);
            if (sendFromLayout == null) {
                break missingId;
            }

            id = R.id.sendTo;
            MyEditText sendTo = rootView.findViewById(id);
            if (sendTo == null) {
                break missingId;
            }

            id = R.id.sendToLayout;
            LinearLayout sendToLayout = rootView.findViewById(id);
            if (sendToLayout == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout throws ClassCastException if bind is given a root of
            // another type, even when every child id was found.
            return new FragmentSendReceiveBinding((FrameLayout) rootView, availableQuantity,
                    btnReceive, btnSend, btnSendCrypto, cryptoQty, cryptoSymbol, cryptoTotalValue,
                    custCurrency, etAmount, etPin, hintMessageTwo, imgClosed, receiveCryptoLayout,
                    receivedTo, receivedToLayout, requestedCryptoCurrency, scrollView,
                    selectCryptoCurrency, selectCryptoCurrencyLayout, selectedOrderTypeImage,
                    sendCryptoLayout, sendFrom, sendFromLayout, sendTo, sendToLayout);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so in the example
        // above the message ends with id/et_amount rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
