/*
 * Wraps the inflated fragment_manage_dependants layout in one object that keeps a typed, non-null
 * reference to each view the dependant screen uses, so callers reach fields such as firstName, zip
 * or listExistingDependant without their own lookups. Creation runs one way: inflate turns the
 * layout resource into a view tree, optionally adds it to a parent, and hands the tree to bind.
 * bind looks up every required view by id and only then calls the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every public field of
 * a returned binding is set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding so that code written against that interface can get the layout's top view
 * through getRoot. Instances come only from bind, either directly or through inflate, because the
 * constructor is private.
 */
public final class FragmentManageDependantsBinding implements ViewBinding {
    /**
     * Top view of the layout and the value getRoot returns. The casts in bind require it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyEditText address1;

    @NonNull
    public final LinearLayout address1Layout;

    @NonNull
    public final MyEditText address2;

    @NonNull
    public final LinearLayout address2Layout;

    @NonNull
    public final LinearLayout agreeTerms;

    @NonNull
    public final MyTextView cityText;

    @NonNull
    public final MyEditText email;

    @NonNull
    public final MyEditText etMiddleName;

    @NonNull
    public final MyEditText firstName;

    @NonNull
    public final LinearLayout firstNameLayout;

    @NonNull
    public final MyTextView firstNameText;

    /**
     * Holds a binding for the header subtree rather than the header view itself. Its own fields
     * give access to the header's children.
     */
    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final MyEditText lastName;

    @NonNull
    public final LinearLayout lastNameLayout;

    @NonNull
    public final MyTextView lastNameText;

    /**
     * Stored exactly as found by bind. Nothing in this class sets an adapter or a layout manager
     * on it, so the caller must do both before it shows rows.
     */
    @NonNull
    public final RecyclerView listExistingDependant;

    @NonNull
    public final LinearLayout llSelectGender;

    @NonNull
    public final LinearLayout lvAddBtn;

    /**
     * Not found by id. bind stores the root view here, so lvDebit and getRoot() are one and the
     * same LinearLayout. Any change to visibility or children made through either one affects that
     * single view.
     */
    @NonNull
    public final LinearLayout lvDebit;

    @NonNull
    public final LinearLayout lvHeading;

    @NonNull
    public final LinearLayout lvLogo;

    @NonNull
    public final MyTextView lvMobile;

    @NonNull
    public final MyEditText mobileNumber;

    @NonNull
    public final LinearLayout mobileNumberLayout;

    @NonNull
    public final LinearLayout moreInformationLayout;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final LinearLayout relationshipLayout;

    @NonNull
    public final ImageView requestImage;

    @NonNull
    public final MyEditText selectCity;

    @NonNull
    public final LinearLayout selectCityLayout;

    /**
     * Declared as MyTextView while selectCity is a MyEditText. If the layout's element type for
     * either id changes, the matching field type and local in bind must change with it.
     */
    @NonNull
    public final MyTextView selectState;

    @NonNull
    public final LinearLayout selectStateLayout;

    @NonNull
    public final ImageView slectStateImage;

    @NonNull
    public final MyTextView stateText;

    @NonNull
    public final MyTextView termsCondition;

    @NonNull
    public final MyTextView tvAddDependant;

    @NonNull
    public final MyTextView tvAddDependantShow;

    @NonNull
    public final MyTextView tvDay;

    @NonNull
    public final MyTextView tvDependentRelation;

    @NonNull
    public final MyTextView tvExitingDepend;

    @NonNull
    public final MyTextView tvMonth;

    @NonNull
    public final MyTextView tvSelectGender;

    @NonNull
    public final MyTextView tvSelectRelationship;

    @NonNull
    public final MyTextView tvStreetAddress;

    @NonNull
    public final MyTextView tvYear;

    @NonNull
    public final MyEditText zip;

    @NonNull
    public final LinearLayout zipLayout;

    /**
     * Takes one argument per field and only stores it. bind has already checked that every view is
     * non-null, so the constructor runs no checks of its own. Many neighbouring parameters share a
     * type (MyEditText, MyTextView, LinearLayout), so swapping two of them in bind's call would
     * still compile but would put the wrong view in a field.
     */
    private FragmentManageDependantsBinding(@NonNull LinearLayout rootView,
            @NonNull MyEditText address1, @NonNull LinearLayout address1Layout,
            @NonNull MyEditText address2, @NonNull LinearLayout address2Layout,
            @NonNull LinearLayout agreeTerms, @NonNull MyTextView cityText,
            @NonNull MyEditText email, @NonNull MyEditText etMiddleName,
            @NonNull MyEditText firstName, @NonNull LinearLayout firstNameLayout,
            @NonNull MyTextView firstNameText, @NonNull InflateHeaderWithTitleBinding header,
            @NonNull MyEditText lastName, @NonNull LinearLayout lastNameLayout,
            @NonNull MyTextView lastNameText, @NonNull RecyclerView listExistingDependant,
            @NonNull LinearLayout llSelectGender, @NonNull LinearLayout lvAddBtn,
            @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvHeading,
            @NonNull LinearLayout lvLogo, @NonNull MyTextView lvMobile,
            @NonNull MyEditText mobileNumber, @NonNull LinearLayout mobileNumberLayout,
            @NonNull LinearLayout moreInformationLayout, @NonNull LinearLayout phoneLayout,
            @NonNull LinearLayout relationshipLayout, @NonNull ImageView requestImage,
            @NonNull MyEditText selectCity, @NonNull LinearLayout selectCityLayout,
            @NonNull MyTextView selectState, @NonNull LinearLayout selectStateLayout,
            @NonNull ImageView slectStateImage, @NonNull MyTextView stateText,
            @NonNull MyTextView termsCondition, @NonNull MyTextView tvAddDependant,
            @NonNull MyTextView tvAddDependantShow, @NonNull MyTextView tvDay,
            @NonNull MyTextView tvDependentRelation, @NonNull MyTextView tvExitingDepend,
            @NonNull MyTextView tvMonth, @NonNull MyTextView tvSelectGender,
            @NonNull MyTextView tvSelectRelationship, @NonNull MyTextView tvStreetAddress,
            @NonNull MyTextView tvYear, @NonNull MyEditText zip,
            @NonNull LinearLayout zipLayout) {
        this.rootView = rootView;
        this.address1 = address1;
        this.address1Layout = address1Layout;
        this.address2 = address2;
        this.address2Layout = address2Layout;
        this.agreeTerms = agreeTerms;
        this.cityText = cityText;
        this.email = email;
        this.etMiddleName = etMiddleName;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.firstNameText = firstNameText;
        this.header = header;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.lastNameText = lastNameText;
        this.listExistingDependant = listExistingDependant;
        this.llSelectGender = llSelectGender;
        this.lvAddBtn = lvAddBtn;
        this.lvDebit = lvDebit;
        this.lvHeading = lvHeading;
        this.lvLogo = lvLogo;
        this.lvMobile = lvMobile;
        this.mobileNumber = mobileNumber;
        this.mobileNumberLayout = mobileNumberLayout;
        this.moreInformationLayout = moreInformationLayout;
        this.phoneLayout = phoneLayout;
        this.relationshipLayout = relationshipLayout;
        this.requestImage = requestImage;
        this.selectCity = selectCity;
        this.selectCityLayout = selectCityLayout;
        this.selectState = selectState;
        this.selectStateLayout = selectStateLayout;
        this.slectStateImage = slectStateImage;
        this.stateText = stateText;
        this.termsCondition = termsCondition;
        this.tvAddDependant = tvAddDependant;
        this.tvAddDependantShow = tvAddDependantShow;
        this.tvDay = tvDay;
        this.tvDependentRelation = tvDependentRelation;
        this.tvExitingDepend = tvExitingDepend;
        this.tvMonth = tvMonth;
        this.tvSelectGender = tvSelectGender;
        this.tvSelectRelationship = tvSelectRelationship;
        this.tvStreetAddress = tvStreetAddress;
        this.tvYear = tvYear;
        this.zip = zip;
        this.zipLayout = zipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that is stored in lvDebit.
        return rootView;
    }

    /**
     * Overload with no parent. The root gets no layout params from a parent and is not attached to
     * anything, so the caller must place getRoot() in a view hierarchy itself.
     */
    @NonNull
    public static FragmentManageDependantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it directly.
     */
    @NonNull
    public static FragmentManageDependantsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own
        // root rather than the parent. A non-null parent still supplies the layout params given to
        // that root. Passing true here would hand bind the parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_manage_dependants, parent, false);
        if (attachToParent) {
            // Adds the root after inflation. The root keeps the layout params set during
            // inflation, and the method still holds a reference to the root to pass on.
            parent.addView(root);
        }
        // If a required view is missing, bind throws here. When attachToParent was true, the root
        // has already been added to parent by then, and the exception leaves it attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, not only on a freshly inflated tree,
     * because findViewById checks the view itself and then its descendants. The method returns a
     * fully populated binding or throws. It throws NullPointerException for a missing id, and
     * ClassCastException if rootView is not a LinearLayout once the lookups reach the lvDebit
     * step.
     */
    @NonNull
    public static FragmentManageDependantsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out
        // so that its resource name can be reported.
        int id;
        // Only one missing id is ever reported. If both email and zip were absent, the message
        // would name email, because its lookup comes earlier. The return at the end of this block
        // is reached only when no break has fired, that is, after every lookup has found a view.
        missingId: {
            id = R.id.address1;
            // findViewById's generic result is cast to the declared local type on assignment. If
            // the element at an id has a different class, bind throws ClassCastException at that
            // step rather than the missing-id error below.
            MyEditText address1 = rootView.findViewById(id);
            if (address1 == null) {
                break missingId;
            }

            id = R.id.address1Layout;
            LinearLayout address1Layout = rootView.findViewById(id);
            if (address1Layout == null) {
                break missingId;
            }

            id = R.id.address2;
            MyEditText address2 = rootView.findViewById(id);
            if (address2 == null) {
                break missingId;
            }

            id = R.id.address2Layout;
            LinearLayout address2Layout = rootView.findViewById(id);
            if (address2Layout == null) {
                break missingId;
            }

            id = R.id.agree_terms;
            LinearLayout agreeTerms = rootView.findViewById(id);
            if (agreeTerms == null) {
                break missingId;
            }

            id = R.id.cityText;
            MyTextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.email;
            MyEditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.et_middle_name;
            MyEditText etMiddleName = rootView.findViewById(id);
            if (etMiddleName == null) {
                break missingId;
            }

            id = R.id.firstName;
            MyEditText firstName = rootView.findViewById(id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.firstNameLayout;
            LinearLayout firstNameLayout = rootView.findViewById(id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.firstNameText;
            MyTextView firstNameText = rootView.findViewById(id);
            if (firstNameText == null) {
                break missingId;
            }

            // Fetched as a plain View, because only the header's presence is checked at this
            // level.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header's child views are resolved inside InflateHeaderWithTitleBinding.bind. Any
            // exception thrown there passes straight out of this method and does not reach the
            // missing-id message below.
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.lastName;
            MyEditText lastName = rootView.findViewById(id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.lastNameLayout;
            LinearLayout lastNameLayout = rootView.findViewById(id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.lastNameText;
            MyTextView lastNameText = rootView.findViewById(id);
            if (lastNameText == null) {
                break missingId;
            }

            id = R.id.list_existing_dependant;
            RecyclerView listExistingDependant = rootView.findViewById(id);
            if (listExistingDependant == null) {
                break missingId;
            }

            id = R.id.ll_select_gender;
            LinearLayout llSelectGender = rootView.findViewById(id);
            if (llSelectGender == null) {
                break missingId;
            }

            id = R.id.lvAddBtn;
            LinearLayout lvAddBtn = rootView.findViewById(id);
            if (lvAddBtn == null) {
                break missingId;
            }

            // Takes the root itself with no id check, so this step can never break out of the
            // block. The cast throws ClassCastException if rootView is not a LinearLayout, and
            // that exception also bypasses the missing-id report.
            LinearLayout lvDebit = (LinearLayout) rootView;

            id = R.id.lv_heading;
            LinearLayout lvHeading = rootView.findViewById(id);
            if (lvHeading == null) {
                break missingId;
            }

            id = R.id.lv_logo;
            LinearLayout lvLogo = rootView.findViewById(id);
            if (lvLogo == null) {
                break missingId;
            }

            id = R.id.lvMobile;
            MyTextView lvMobile = rootView.findViewById(id);
            if (lvMobile == null) {
                break missingId;
            }

            id = R.id.mobileNumber;
            MyEditText mobileNumber = rootView.findViewById(id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = R.id.mobileNumberLayout;
            LinearLayout mobileNumberLayout = rootView.findViewById(id);
            if (mobileNumberLayout == null) {
                break missingId;
            }

            id = R.id.moreInformationLayout;
            LinearLayout moreInformationLayout = rootView.findViewById(id);
            if (moreInformationLayout == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.relationship_layout;
            LinearLayout relationshipLayout = rootView.findViewById(id);
            if (relationshipLayout == null) {
                break missingId;
            }

            id = R.id.requestImage;
            ImageView requestImage = rootView.findViewById(id);
            if (requestImage == null) {
                break missingId;
            }

            id = R.id.selectCity;
            MyEditText selectCity = rootView.findViewById(id);
            if (selectCity == null) {
                break missingId;
            }

            id = R.id.selectCityLayout;
            LinearLayout selectCityLayout = rootView.findViewById(id);
            if (selectCityLayout == null) {
                break missingId;
            }

            id = R.id.selectState;
            MyTextView selectState = rootView.findViewById(id);
            if (selectState == null) {
                break missingId;
            }

            id = R.id.selectStateLayout;
            LinearLayout selectStateLayout = rootView.findViewById(id);
            if (selectStateLayout == null) {
                break missingId;
            }

            id = R.id.slectStateImage;
            ImageView slectStateImage = rootView.findViewById(id);
            if (slectStateImage == null) {
                break missingId;
            }

            id = R.id.stateText;
            MyTextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.termsCondition;
            MyTextView termsCondition = rootView.findViewById(id);
            if (termsCondition == null) {
                break missingId;
            }

            id = R.id.tv_add_dependant;
            MyTextView tvAddDependant = rootView.findViewById(id);
            if (tvAddDependant == null) {
                break missingId;
            }

            id = R.id.tv_add_dependantShow;
            MyTextView tvAddDependantShow = rootView.findViewById(id);
            if (tvAddDependantShow == null) {
                break missingId;
            }

            id = R.id.tv_day;
            MyTextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_dependent_relation;
            MyTextView tvDependentRelation = rootView.findViewById(id);
            if (tvDependentRelation == null) {
                break missingId;
            }

            id = R.id.tv_ExitingDepend;
            MyTextView tvExitingDepend = rootView.findViewById(id);
            if (tvExitingDepend == null) {
                break missingId;
            }

            id = R.id.tv_month;
            MyTextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_select_gender;
            MyTextView tvSelectGender = rootView.findViewById(id);
            if (tvSelectGender == null) {
                break missingId;
            }

            id = R.id.tv_select_relationship;
            MyTextView tvSelectRelationship = rootView.findViewById(id);
            if (tvSelectRelationship == null) {
                break missingId;
            }

            id = R.id.tv_streetAddress;
            MyTextView tvStreetAddress = rootView.findViewById(id);
            if (tvStreetAddress == null) {
                break missingId;
            }

            id = R.id.tv_year;
            MyTextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.zip;
            MyEditText zip = rootView.findViewById(id);
            if (zip == null) {
                break missingId;
            }

            id = R.id.zipLayout;
            LinearLayout zipLayout = rootView.findViewById(id);
            if (zipLayout == null) {
                break missingId;
            }

            // The positional arguments follow the constructor's parameter order one for one. The
            // header goes in as binding_header, not as the raw header view. rootView is cast again
            // here for the root field, the same object that was already passed as lvDebit.
            return new FragmentManageDependantsBinding((LinearLayout) rootView, address1,
                    address1Layout, address2, address2Layout, agreeTerms, cityText, email,
                    etMiddleName, firstName, firstNameLayout, firstNameText, binding_header,
                    lastName, lastNameLayout, lastNameText, listExistingDependant, llSelectGender,
                    lvAddBtn, lvDebit, lvHeading, lvLogo, lvMobile, mobileNumber, mobileNumberLayout,
                    moreInformationLayout, phoneLayout, relationshipLayout, requestImage,
                    selectCity, selectCityLayout, selectState, selectStateLayout, slectStateImage,
                    stateText, termsCondition, tvAddDependant, tvAddDependantShow, tvDay,
                    tvDependentRelation, tvExitingDepend, tvMonth, tvSelectGender,
                    tvSelectRelationship, tvStreetAddress, tvYear, zip, zipLayout);
        }
        // id still holds the one lookup that failed, because each step sets id before calling
        // findViewById. getResourceName turns it into the package:type/entry form, for example
        // "com.brimevik:id/zip" when the zip field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing during bind means a mismatch between the layout file and this class shows up at
        // once, not later as a null field access. Callers see a NullPointerException whose message
        // is the fixed prefix followed by the one absent resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
