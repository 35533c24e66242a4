/*
 * Shows a Google map with a marker at a latitude and longitude passed in as string arguments.
 * onActivityCreated sets the header and title, sets "MapOpen" to "1", checks location permission
 * and GPS through the MainActivity host, then requests the map asynchronously. onMapReady stores
 * the map, parses the arguments and adds the marker with the camera at zoom 9.
 * getLocationFromAddress geocodes text to the first of up to five matches and marks it the same
 * way.
 */
package com.brimevik.view.fragments.cardtronics;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.ActivityMapsBinding;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import java.io.IOException;
import java.util.List;

public class MapsFragment extends Fragment implements OnMapReadyCallback {
    private GoogleMap mMap;
    ActivityMapsBinding binding;
    ImageLoader mImageLoader;
    /**
     * Filled only in onMapReady from the arguments.
     */
    double latitude, longitude;
    MyTextView pageTitle;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityMapsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 0);
        // AtmTransactionDashboardFragment reads this "1" to start on the cash-in tab.
        Info.setPreferenceItem(getActivity(), "MapOpen", "1");
        pageTitle = (MyTextView) binding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_ATM_Locations);
        location();
        // The R.id.map child must be a SupportMapFragment; the map arrives later in onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Uses mMap, so it is only valid after onMapReady has run.
     */
    private void setMarkerOnMaps(double latitude, double longitude) {
        showMapMarkers(latitude, longitude, mMap);
    }

    /**
     * Needs mMap from onMapReady. A geocoder IOException is printed and no marker is added.
     */
    public void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            showMapMarkers(location.getLatitude(), location.getLongitude(), mMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the marker step is caught; the camera move runs even if adding the marker failed.
     */
    public void showMapMarkers(double lati, double longi, GoogleMap googleMap) {
        try {
            LatLng latLng = new LatLng(lati, longi);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.getPosition();
            googleMap.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi), 9));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Values come from getItem1 as text, such as "12.5", and must parse as doubles.
            latitude = Double.parseDouble(bundle.getString("latitude"));
            longitude = Double.parseDouble(bundle.getString("longitude"));
            setMarkerOnMaps(latitude, longitude);
        }

    }

    /**
     * The host must be MainActivity. With permission granted and location off, the GPS dialog is
     * shown; without permission, one is requested; with both, nothing happens.
     */
    public void location() {
        if (isLocationPermissionGranted()) {
            if (!((MainActivity) getActivity()).isLocationEnabled()) {
                ((MainActivity) getActivity()).showGPSNotEnabledDialog();
            }
        } else {
            ((MainActivity) getActivity()).requestLocationPermission();
        }
    }

    public boolean isLocationPermissionGranted() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
