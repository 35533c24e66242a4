/*
 * Builds a ListView in code that shows product names from a copy of the shared search result. On a
 * tap it packs that product's fields into string arguments and replaces the activity's
 * frame_container with Fragment_Past_Search, adding it to the back stack.
 */
package com.brimevik.kinesisvideo.demoapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.settings.Fragment_Past_Search;

import java.util.ArrayList;

/**
 * Lists the products the last image or video search matched (Info.productListFromTriggerList).
 * Tapping one opens it in Fragment_Past_Search, where it can be bought.
 */
public class SQSProductIdFragment extends Fragment {

    public SQSProductIdFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        // Copying the list keeps tap positions matched to the shown names even if the shared list
        // changes later; a null shared list gives an empty screen.
        final ArrayList<ProductListFromTrigger> products = Info.productListFromTriggerList != null
                ? new ArrayList<>(Info.productListFromTriggerList) : new ArrayList<ProductListFromTrigger>();
        ArrayList<String> names = new ArrayList<>();
        for (ProductListFromTrigger product : products) {
            // String.valueOf turns a missing name into the text "null".
            names.add(String.valueOf(product.getProductName()));
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // position indexes the same snapshot the adapter was built from.
        listView.setOnItemClickListener((parent, view, position, id) -> openProduct(products.get(position)));
        return listView;
    }

    private void openProduct(ProductListFromTrigger product) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", String.valueOf(product.getProductName()));
        bundle.putString("productDescription", String.valueOf(product.getProductDescription()));
        bundle.putString("imageOfProduct", String.valueOf(product.getImageOfProduct()));
        // Unlike the other fields, a missing URL is passed as "" rather than "null".
        bundle.putString("externalWebPageURL", product.getExternalWebPageURL() != null ? String.valueOf(product.getExternalWebPageURL()) : "");
        bundle.putString("priceOfProduct", String.valueOf(product.getPriceOfProduct()));
        bundle.putString("triggerId", String.valueOf(product.getTriggerId()));
        Fragment fragment = new Fragment_Past_Search();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Uses the activity's manager, so the whole frame_container content is replaced, not a
        // child area of this fragment.
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        // Back returns to this list.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
