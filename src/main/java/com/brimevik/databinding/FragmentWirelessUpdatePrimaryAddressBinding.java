/*
 * Binds the layout R.layout.fragment_wireless_update_primary_address to typed references: a root
 * that must be a LinearLayout, plus one public final field for each of 47 required views. Control
 * runs from inflate(inflater) into inflate(inflater, parent, attachToParent), which inflates the
 * layout and may attach it, then into bind, which finds each view by id under the root and hands
 * them all to the private constructor. The view with id header is not stored as a view; bind wraps
 * it in a HeaderLayoutFragmentBinding and stores that instead. bind either returns a binding whose
 * view fields all point at found views, or throws NullPointerException naming the first absent
 * view. Instances keep no state beyond these references, so a binding must be obtained through
 * inflate or bind before any field is read.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, either called directly or reached through inflate, because the
 * constructor is private; no other code can build one from views that were never checked. Every
 * field is final and set once, so a binding keeps pointing at the same view objects for its whole
 * life. Inflating the layout again needs a new binding, since an old one still refers to the
 * earlier views. The class does no work after construction.
 */
public final class FragmentWirelessUpdatePrimaryAddressBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to LinearLayout by the cast in bind's final call. It
     * is private and read through getRoot. Every other field is found under it by findViewById,
     * which also tests the view it is called on, so the root itself can match a lookup.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Comes from R.id.btn_submit, the first id bind checks, so a layout missing it is reported
     * before any other view. The view under that id must be a MyButton or a subclass; a view of
     * another class fails the implicit cast in bind with ClassCastException and never reaches the
     * missing-view message.
     */
    @NonNull
    public final MyButton btnSubmit;
    @NonNull
    public final MyTextView currency;
    @NonNull
    public final MyTextView dropdownShipState;
    @NonNull
    public final MyTextView dropdownState;
    /**
     * Fed by the id edit_ship_State, whose spelling differs from the field name, including a
     * capital S; editState below likewise comes from edit_State. Renaming a field leaves the
     * layout untouched, while the id spelling must match the layout exactly because resource names
     * are case-sensitive.
     */
    @NonNull
    public final MyEditText editShipState;
    @NonNull
    public final MyEditText editState;
    @NonNull
    public final MyEditText etAddress;
    @NonNull
    public final MyEditText etAddress2;
    @NonNull
    public final MyEditText etAddressDescription;
    @NonNull
    public final MyEditText etCity;
    /**
     * Typed as MyTextView, while most neighbouring et-prefixed fields are MyEditText;
     * etShipCountry has the same type. The view under et_country must be a MyTextView or a
     * subclass, and code reading this field gets only what MyTextView offers.
     */
    @NonNull
    public final MyTextView etCountry;
    @NonNull
    public final MyEditText etDob;
    @NonNull
    public final MyEditText etEmail;
    @NonNull
    public final MyEditText etFirstname;
    @NonNull
    public final MyEditText etLastname;
    @NonNull
    public final MyEditText etMiddlename;
    @NonNull
    public final MyEditText etPhone;
    @NonNull
    public final MyEditText etSecondlastname;
    @NonNull
    public final MyEditText etShipAddress;
    @NonNull
    public final MyEditText etShipAddress2;
    @NonNull
    public final MyEditText etShipCity;
    @NonNull
    public final MyTextView etShipCountry;
    @NonNull
    public final MyEditText etShipFirstname;
    @NonNull
    public final MyEditText etShipLastname;
    @NonNull
    public final MyEditText etShipZip;
    @NonNull
    public final MyEditText etZip;
    @NonNull
    public final MyTextView firstNameText;
    /**
     * Holds the object returned by HeaderLayoutFragmentBinding.bind for the view with id header,
     * not that view itself. It is the only field whose type is another binding class, so reaching
     * that part of the layout goes through this object.
     */
    @NonNull
    public final HeaderLayoutFragmentBinding header;
    /**
     * This ImageView and the LinearLayout below come from two separate ids and are checked
     * separately in bind; nothing here requires the image to sit inside the layout. The isbilling
     * pair that follows uses the same pattern, with a lowercase b in both field and id.
     */
    @NonNull
    public final ImageView isDefaultCheckboxImage;
    @NonNull
    public final LinearLayout isDefaultCheckboxLayout;
    @NonNull
    public final ImageView isbillingCheckboxImage;
    @NonNull
    public final LinearLayout isbillingCheckboxLayout;
    /**
     * A LinearLayout found by its own id, distinct from the private root field even though both
     * share a type. If the layout's root view carried the id lvUpdateAddress, findViewById would
     * return the root and both fields would hold the same object.
     */
    @NonNull
    public final LinearLayout lvUpdateAddress;
    @NonNull
    public final MyTextView middleNameText;
    @NonNull
    public final MyTextView tvBillingTitle;
    /**
     * The ids behind tvLinkedCreditDebit and tvMcDC are tv_Linked_CreditDebit and tv_Mc_DC. The
     * field names drop the underscores and keep the capitals, so searching the layout for the
     * field name will not find these views.
     */
    @NonNull
    public final MyTextView tvLinkedCreditDebit;
    @NonNull
    public final MyTextView tvMcDC;
    @NonNull
    public final MyTextView tvSelectShipState;
    @NonNull
    public final MyTextView tvSelectState;
    @NonNull
    public final MyTextView tvShipState;
    @NonNull
    public final MyTextView tvState;
    @NonNull
    public final MyTextView tvZipCode;
    @NonNull
    public final ImageView updateLinkedCreditDebitImage;
    @NonNull
    public final LinearLayout updateLinkedCreditDebitLayout;
    /**
     * Typed as plain View, as is vwLine, so any view class under view_description passes the cast
     * in bind; only the view's presence is checked.
     */
    @NonNull
    public final View viewDescription;
    @NonNull
    public final View vwLine;
    /**
     * The last lookup in bind. Only after this one returns non-null does bind build the binding.
     */
    @NonNull
    public final MyTextView zipAddress;

    private FragmentWirelessUpdatePrimaryAddressBinding(@NonNull LinearLayout rootView,
            @NonNull MyButton btnSubmit,
            @NonNull MyTextView currency,
            @NonNull MyTextView dropdownShipState,
            @NonNull MyTextView dropdownState,
            @NonNull MyEditText editShipState,
            @NonNull MyEditText editState,
            @NonNull MyEditText etAddress,
            @NonNull MyEditText etAddress2,
            @NonNull MyEditText etAddressDescription,
            @NonNull MyEditText etCity,
            @NonNull MyTextView etCountry,
            @NonNull MyEditText etDob,
            @NonNull MyEditText etEmail,
            @NonNull MyEditText etFirstname,
            @NonNull MyEditText etLastname,
            @NonNull MyEditText etMiddlename,
            @NonNull MyEditText etPhone,
            @NonNull MyEditText etSecondlastname,
            @NonNull MyEditText etShipAddress,
            @NonNull MyEditText etShipAddress2,
            @NonNull MyEditText etShipCity,
            @NonNull MyTextView etShipCountry,
            @NonNull MyEditText etShipFirstname,
            @NonNull MyEditText etShipLastname,
            @NonNull MyEditText etShipZip,
            @NonNull MyEditText etZip,
            @NonNull MyTextView firstNameText,
            @NonNull HeaderLayoutFragmentBinding header,
            @NonNull ImageView isDefaultCheckboxImage,
            @NonNull LinearLayout isDefaultCheckboxLayout,
            @NonNull ImageView isbillingCheckboxImage,
            @NonNull LinearLayout isbillingCheckboxLayout,
            @NonNull LinearLayout lvUpdateAddress,
            @NonNull MyTextView middleNameText,
            @NonNull MyTextView tvBillingTitle,
            @NonNull MyTextView tvLinkedCreditDebit,
            @NonNull MyTextView tvMcDC,
            @NonNull MyTextView tvSelectShipState,
            @NonNull MyTextView tvSelectState,
            @NonNull MyTextView tvShipState,
            @NonNull MyTextView tvState,
            @NonNull MyTextView tvZipCode,
            @NonNull ImageView updateLinkedCreditDebitImage,
            @NonNull LinearLayout updateLinkedCreditDebitLayout,
            @NonNull View viewDescription,
            @NonNull View vwLine,
            @NonNull MyTextView zipAddress) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.currency = currency;
        this.dropdownShipState = dropdownShipState;
        this.dropdownState = dropdownState;
        this.editShipState = editShipState;
        this.editState = editState;
        this.etAddress = etAddress;
        this.etAddress2 = etAddress2;
        this.etAddressDescription = etAddressDescription;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etLastname = etLastname;
        this.etMiddlename = etMiddlename;
        this.etPhone = etPhone;
        this.etSecondlastname = etSecondlastname;
        this.etShipAddress = etShipAddress;
        this.etShipAddress2 = etShipAddress2;
        this.etShipCity = etShipCity;
        this.etShipCountry = etShipCountry;
        this.etShipFirstname = etShipFirstname;
        this.etShipLastname = etShipLastname;
        this.etShipZip = etShipZip;
        this.etZip = etZip;
        this.firstNameText = firstNameText;
        // Receives headerBinding from bind, that is, the wrapper built from the header view and
        // not the raw View found under that id.
        this.header = header;
        this.isDefaultCheckboxImage = isDefaultCheckboxImage;
        this.isDefaultCheckboxLayout = isDefaultCheckboxLayout;
        this.isbillingCheckboxImage = isbillingCheckboxImage;
        this.isbillingCheckboxLayout = isbillingCheckboxLayout;
        this.lvUpdateAddress = lvUpdateAddress;
        this.middleNameText = middleNameText;
        this.tvBillingTitle = tvBillingTitle;
        this.tvLinkedCreditDebit = tvLinkedCreditDebit;
        this.tvMcDC = tvMcDC;
        this.tvSelectShipState = tvSelectShipState;
        this.tvSelectState = tvSelectState;
        this.tvShipState = tvShipState;
        this.tvState = tvState;
        this.tvZipCode = tvZipCode;
        this.updateLinkedCreditDebitImage = updateLinkedCreditDebitImage;
        this.updateLinkedCreditDebitLayout = updateLinkedCreditDebitLayout;
        this.viewDescription = viewDescription;
        this.vwLine = vwLine;
        this.zipAddress = zipAddress;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which Java allows for an override.
     * The cast in bind is what guarantees the stored object really is a LinearLayout. Every call
     * returns the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching. With a null parent
     * the inflater has no parent type from which to build layout parameters for the root, so the
     * caller must place the returned root into a hierarchy itself.
     */
    @NonNull
    public static FragmentWirelessUpdatePrimaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false means the attach branch in the next method never runs, so the null parent
        // is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView and a null parent would throw NullPointerException there, before bind runs. A
     * non-null parent is still handed to the inflater when not attaching, so the root receives
     * layout parameters that suit that parent's type.
     */
    @NonNull
    public static FragmentWirelessUpdatePrimaryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and attaching is done separately below. With false,
        // LayoutInflater.inflate returns the inflated layout root itself. With true it would
        // return parent, and bind would then search and cast the parent instead of this layout's
        // root.
        View root = inflater.inflate(R.layout.fragment_wireless_update_primary_address, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, keeping the layout parameters set during
            // inflation. This happens before bind, so a layout missing a required view is already
            // attached to parent when bind throws.
            parent.addView(root);
        }
        // Binds the inflated root, not parent, so getRoot returns the layout's own top view in
        // both attach modes.
        return bind(root);
    }

    /**
     * Does no inflating or attaching; it only looks up the 47 required ids under rootView in a
     * fixed order and builds the binding when every lookup succeeds. inflate uses it, and it can
     * be called directly on any view already inflated from a layout that has these ids. rootView
     * must also be a LinearLayout, or the cast in the final constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentWirelessUpdatePrimaryAddressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still in scope at the throw
        // after the block; the views found inside the block are not.
        int id;
        // missingId labels the block that holds every lookup. The only way to return a binding is
        // the innermost return; any failed null check skips the rest of its branch and falls out
        // of the block to the throw.
        missingId: {
            id = R.id.btn_submit;
            // findViewById searches rootView and its descendants depth-first and returns the first
            // match. If the layout repeats an id, which view gets bound depends on that traversal
            // order. The result is cast to the variable's declared type on assignment.
            MyButton btnSubmit = rootView.findViewById(R.id.btn_submit);
            if (btnSubmit != null) {
                id = R.id.currency;
                MyTextView currency = rootView.findViewById(R.id.currency);
                if (currency != null) {
                    id = R.id.dropdown_ship_state;
                    MyTextView dropdownShipState = rootView.findViewById(R.id.dropdown_ship_state);
                    if (dropdownShipState != null) {
                        id = R.id.dropdown_state;
                        MyTextView dropdownState = rootView.findViewById(R.id.dropdown_state);
                        if (dropdownState != null) {
                            id = R.id.edit_ship_State;
                            // The constant is R.id.edit_ship_State with a capital S; a layout that
                            // spells it otherwise defines a different resource name, and this
                            // lookup would not find the view.
                            MyEditText editShipState = rootView.findViewById(R.id.edit_ship_State);
                            if (editShipState != null) {
                                id = R.id.edit_State;
                                MyEditText editState = rootView.findViewById(R.id.edit_State);
                                if (editState != null) {
                                    id = R.id.et_address;
                                    MyEditText etAddress = rootView.findViewById(R.id.et_address);
                                    if (etAddress != null) {
                                        id = R.id.et_address2;
                                        MyEditText etAddress2 = rootView.findViewById(R.id.et_address2);
                                        if (etAddress2 != null) {
                                            id = R.id.et_address_description;
                                            MyEditText etAddressDescription = rootView.findViewById(R.id.et_address_description);
                                            if (etAddressDescription != null) {
                                                id = R.id.et_city;
                                                MyEditText etCity = rootView.findViewById(R.id.et_city);
                                                if (etCity != null) {
                                                    id = R.id.et_country;
                                                    // Assigned to a MyTextView variable, unlike the
                                                    // MyEditText lookups around it. A view under
                                                    // et_country of an unrelated class fails this cast
                                                    // with ClassCastException instead of following the
                                                    // missing-view path.
                                                    MyTextView etCountry = rootView.findViewById(R.id.et_country);
                                                    if (etCountry != null) {
                                                        id = R.id.et_dob;
                                                        MyEditText etDob = rootView.findViewById(R.id.et_dob);
                                                        if (etDob != null) {
                                                            id = R.id.et_email;
                                                            MyEditText etEmail = rootView.findViewById(R.id.et_email);
                                                            if (etEmail != null) {
                                                                id = R.id.et_firstname;
                                                                MyEditText etFirstname = rootView.findViewById(R.id.et_firstname);
                                                                if (etFirstname != null) {
                                                                    id = R.id.et_lastname;
                                                                    MyEditText etLastname = rootView.findViewById(R.id.et_lastname);
                                                                    if (etLastname != null) {
                                                                        id = R.id.et_middlename;
                                                                        MyEditText etMiddlename = rootView.findViewById(R.id.et_middlename);
                                                                        if (etMiddlename != null) {
                                                                            id = R.id.et_phone;
                                                                            MyEditText etPhone = rootView.findViewById(R.id.et_phone);
                                                                            if (etPhone != null) {
                                                                                id = R.id.et_secondlastname;
                                                                                MyEditText etSecondlastname = rootView.findViewById(R.id.et_secondlastname);
                                                                                if (etSecondlastname != null) {
                                                                                    id = R.id.et_ship_address;
                                                                                    MyEditText etShipAddress = rootView.findViewById(R.id.et_ship_address);
                                                                                    if (etShipAddress != null) {
                                                                                        id = R.id.et_ship_address2;
                                                                                        MyEditText etShipAddress2 = rootView.findViewById(R.id.et_ship_address2);
                                                                                        if (etShipAddress2 != null) {
                                                                                            id = R.id.et_ship_city;
                                                                                            MyEditText etShipCity = rootView.findViewById(R.id.et_ship_city);
                                                                                            if (etShipCity != null) {
                                                                                                id = R.id.et_ship_country;
                                                                                                // Like et_country, et_ship_country is looked up as a
                                                                                                // MyTextView, so the same cast rule applies to it.
                                                                                                MyTextView etShipCountry = rootView.findViewById(R.id.et_ship_country);
                                                                                                if (etShipCountry != null) {
                                                                                                    id = R.id.et_ship_firstname;
                                                                                                    MyEditText etShipFirstname = rootView.findViewById(R.id.et_ship_firstname);
                                                                                                    if (etShipFirstname != null) {
                                                                                                        id = R.id.et_ship_lastname;
                                                                                                        MyEditText etShipLastname = rootView.findViewById(R.id.et_ship_lastname);
                                                                                                        if (etShipLastname != null) {
                                                                                                            id = R.id.et_ship_zip;
                                                                                                            MyEditText etShipZip = rootView.findViewById(R.id.et_ship_zip);
                                                                                                            if (etShipZip != null) {
                                                                                                                id = R.id.et_zip;
                                                                                                                MyEditText etZip = rootView.findViewById(R.id.et_zip);
                                                                                                                if (etZip != null) {
                                                                                                                    id = R.id.firstNameText;
                                                                                                                    MyTextView firstNameText = rootView.findViewById(R.id.firstNameText);
                                                                                                                    if (firstNameText != null) {
                                                                                                                        id = R.id.header;
                                                                                                                        // The header is looked up as a plain View and passed
                                                                                                                        // at once to HeaderLayoutFragmentBinding.bind,
                                                                                                                        // before the remaining 19 lookups run. If a later
                                                                                                                        // view is missing, the nested binding is built and
                                                                                                                        // then dropped when the method throws. Any exception
                                                                                                                        // the nested bind call raises propagates straight
                                                                                                                        // out of this method without reaching the
                                                                                                                        // missing-view message.
                                                                                                                        View header = rootView.findViewById(R.id.header);
                                                                                                                        if (header != null) {
                                                                                                                            HeaderLayoutFragmentBinding headerBinding = HeaderLayoutFragmentBinding.bind(header);
                                                                                                                            id = R.id.isDefaultCheckboxImage;
                                                                                                                            ImageView isDefaultCheckboxImage = rootView.findViewById(R.id.isDefaultCheckboxImage);
                                                                                                                            if (isDefaultCheckboxImage != null) {
                                                                                                                                id = R.id.isDefaultCheckboxLayout;
                                                                                                                                LinearLayout isDefaultCheckboxLayout = rootView.findViewById(R.id.isDefaultCheckboxLayout);
                                                                                                                                if (isDefaultCheckboxLayout != null) {
                                                                                                                                    id = R.id.isbillingCheckboxImage;
                                                                                                                                    ImageView isbillingCheckboxImage = rootView.findViewById(R.id.isbillingCheckboxImage);
                                                                                                                                    if (isbillingCheckboxImage != null) {
                                                                                                                                        id = R.id.isbillingCheckboxLayout;
                                                                                                                                        LinearLayout isbillingCheckboxLayout = rootView.findViewById(R.id.isbillingCheckboxLayout);
                                                                                                                                        if (isbillingCheckboxLayout != null) {
                                                                                                                                            id = R.id.lvUpdateAddress;
                                                                                                                                            // This LinearLayout is checked for presence and type
                                                                                                                                            // only; nothing here compares it with rootView or
                                                                                                                                            // requires it to differ from the root.
                                                                                                                                            LinearLayout lvUpdateAddress = rootView.findViewById(R.id.lvUpdateAddress);
                                                                                                                                            if (lvUpdateAddress != null) {
                                                                                                                                                id = R.id.middleNameText;
                                                                                                                                                MyTextView middleNameText = rootView.findViewById(R.id.middleNameText);
                                                                                                                                                if (middleNameText != null) {
                                                                                                                                                    id = R.id.tvBillingTitle;
                                                                                                                                                    MyTextView tvBillingTitle = rootView.findViewById(R.id.tvBillingTitle);
                                                                                                                                                    if (tvBillingTitle != null) {
                                                                                                                                                        // The id spellings here, tv_Linked_CreditDebit and
                                                                                                                                                        // tv_Mc_DC, keep mixed case and underscores that the
                                                                                                                                                        // field names tvLinkedCreditDebit and tvMcDC drop;
                                                                                                                                                        // changes to the layout must keep these exact
                                                                                                                                                        // spellings.
                                                                                                                                                        id = R.id.tv_Linked_CreditDebit;
                                                                                                                                                        MyTextView tvLinkedCreditDebit = rootView.findViewById(R.id.tv_Linked_CreditDebit);
                                                                                                                                                        if (tvLinkedCreditDebit != null) {
                                                                                                                                                            id = R.id.tv_Mc_DC;
                                                                                                                                                            MyTextView tvMcDC = rootView.findViewById(R.id.tv_Mc_DC);
                                                                                                                                                            if (tvMcDC != null) {
                                                                                                                                                                id = R.id.tv_select_ship_state;
                                                                                                                                                                MyTextView tvSelectShipState = rootView.findViewById(R.id.tv_select_ship_state);
                                                                                                                                                                if (tvSelectShipState != null) {
                                                                                                                                                                    id = R.id.tv_select_state;
                                                                                                                                                                    MyTextView tvSelectState = rootView.findViewById(R.id.tv_select_state);
                                                                                                                                                                    if (tvSelectState != null) {
                                                                                                                                                                        id = R.id.tv_ship_State;
                                                                                                                                                                        MyTextView tvShipState = rootView.findViewById(R.id.tv_ship_State);
                                                                                                                                                                        if (tvShipState != null) {
                                                                                                                                                                            id = R.id.tv_state;
                                                                                                                                                                            MyTextView tvState = rootView.findViewById(R.id.tv_state);
                                                                                                                                                                            if (tvState != null) {
                                                                                                                                                                                id = R.id.tv_zipCode;
                                                                                                                                                                                MyTextView tvZipCode = rootView.findViewById(R.id.tv_zipCode);
                                                                                                                                                                                if (tvZipCode != null) {
                                                                                                                                                                                    id = R.id.updateLinkedCreditDebitImage;
                                                                                                                                                                                    ImageView updateLinkedCreditDebitImage = rootView.findViewById(R.id.updateLinkedCreditDebitImage);
                                                                                                                                                                                    if (updateLinkedCreditDebitImage != null) {
                                                                                                                                                                                        id = R.id.updateLinkedCreditDebitLayout;
                                                                                                                                                                                        LinearLayout updateLinkedCreditDebitLayout = rootView.findViewById(R.id.updateLinkedCreditDebitLayout);
                                                                                                                                                                                        if (updateLinkedCreditDebitLayout != null) {
                                                                                                                                                                                            id = R.id.view_description;
                                                                                                                                                                                            // view_description and vwLine are bound as plain
                                                                                                                                                                                            // View, so their cast accepts any view class; a
                                                                                                                                                                                            // missing view is the only way these two steps can
                                                                                                                                                                                            // fail.
                                                                                                                                                                                            View viewDescription = rootView.findViewById(R.id.view_description);
                                                                                                                                                                                            if (viewDescription != null) {
                                                                                                                                                                                                id = R.id.vwLine;
                                                                                                                                                                                                // Worked case: for a layout lacking only vwLine,
                                                                                                                                                                                                // lookups 1 to 45 succeed, headerBinding is built at
                                                                                                                                                                                                // step 28, and step 46 returns null. Control then
                                                                                                                                                                                                // falls out of every enclosing branch to the throw
                                                                                                                                                                                                // with id still equal to R.id.vwLine, and zipAddress
                                                                                                                                                                                                // is never looked up.
                                                                                                                                                                                                View vwLine = rootView.findViewById(R.id.vwLine);
                                                                                                                                                                                                if (vwLine != null) {
                                                                                                                                                                                                    id = R.id.zipAddress;
                                                                                                                                                                                                    // Step 47 of 47; reaching the body of this check
                                                                                                                                                                                                    // means every required lookup found its view.
                                                                                                                                                                                                    MyTextView zipAddress = rootView.findViewById(R.id.zipAddress);
                                                                                                                                                                                                    if (zipAddress != null) {
                                                                                                                                                                                                        // The cast to LinearLayout runs only here, after all
                                                                                                                                                                                                        // 47 lookups have succeeded. For a root of another
                                                                                                                                                                                                        // class, bind therefore walks the whole layout first
                                                                                                                                                                                                        // and then throws ClassCastException rather than the
                                                                                                                                                                                                        // missing-view exception, so no id is named. The
                                                                                                                                                                                                        // arguments follow the constructor's parameter
                                                                                                                                                                                                        // order, with headerBinding in the header slot.
                                                                                                                                                                                                        return new FragmentWirelessUpdatePrimaryAddressBinding((LinearLayout) rootView,
                                                                                                                                                                                                                btnSubmit, currency, dropdownShipState, dropdownState, editShipState,
                                                                                                                                                                                                                editState, etAddress, etAddress2, etAddressDescription, etCity,
                                                                                                                                                                                                                etCountry, etDob, etEmail, etFirstname, etLastname,
                                                                                                                                                                                                                etMiddlename, etPhone, etSecondlastname, etShipAddress, etShipAddress2,
                                                                                                                                                                                                                etShipCity, etShipCountry, etShipFirstname, etShipLastname, etShipZip,
                                                                                                                                                                                                                etZip, firstNameText, headerBinding, isDefaultCheckboxImage,
                                                                                                                                                                                                                isDefaultCheckboxLayout, isbillingCheckboxImage, isbillingCheckboxLayout, lvUpdateAddress,
                                                                                                                                                                                                                middleNameText, tvBillingTitle, tvLinkedCreditDebit, tvMcDC,
                                                                                                                                                                                                                tvSelectShipState, tvSelectState, tvShipState, tvState,
                                                                                                                                                                                                                tvZipCode, updateLinkedCreditDebitImage, updateLinkedCreditDebitLayout, viewDescription,
                                                                                                                                                                                                                vwLine, zipAddress);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control only gets here when some lookup returned null. Each step sets id before its
        // lookup, so id names the first view that was missing. For example, a layout without
        // et_zip gives "Missing required view with ID: com.brimevik:id/et_zip". Views after that
        // one are never checked, so a layout missing several views reports only the earliest in
        // this order. This is an unchecked exception; nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
