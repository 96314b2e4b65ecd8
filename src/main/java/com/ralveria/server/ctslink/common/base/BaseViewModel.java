package com.ralveria.server.ctslink.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContext;

/**
 * View model base. Besides being a plain ViewModel it can locate the device once: the position
 * comes from Android's LocationManager (the last known fix, else one update) and the place name
 * from its Geocoder.
 */
public class BaseViewModel extends ViewModel {

    /** Where the last {@link #startLocation()} stands. */
    public enum State {
        IDLE, LOCATING, SUCCESS, FAILED
    }

    /** One located position with its place name (empty when the Geocoder has none). */
    public static class GpsLocation {
        public final double latitude;
        public final double longitude;
        public final String address;

        public GpsLocation(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }
    }

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private final MutableLiveData<State> stateData = new MutableLiveData<>(State.IDLE);
    private final MutableLiveData<GpsLocation> gpsData = new MutableLiveData<>();

    private LocationManager locationManager;
    private LocationListener pendingListener;

    public LiveData<State> getStateData() {
        return stateData;
    }

    public LiveData<GpsLocation> getGpsData() {
        return gpsData;
    }

    /**
     * Locates the device once. Without a location permission or an enabled provider the state
     * becomes FAILED; otherwise the last known fix is used, or a single update is awaited.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        Context context = AppContext.getApp();
        boolean fine = granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = fine || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!coarse || manager == null) {
            stateData.setValue(State.FAILED);
            return;
        }
        String provider = null;
        if (fine && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            stateData.setValue(State.FAILED);
            return;
        }
        stateData.setValue(State.LOCATING);
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            resolve(last);
            return;
        }
        stopUpdates();
        locationManager = manager;
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                stopUpdates();
                resolve(location);
            }
        };
        manager.requestLocationUpdates(provider, 0L, 0f, pendingListener, Looper.getMainLooper());
    }

    /** Looks the place name up off the main thread, then publishes the location. */
    private void resolve(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Context context = AppContext.getApp();
        GEOCODER.execute(() -> {
            String address = "";
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty()) {
                    address = placeName(found.get(0));
                }
            } catch (Exception ignored) {
                // No name: the location is still published.
            }
            gpsData.postValue(new GpsLocation(latitude, longitude, address));
            stateData.postValue(State.SUCCESS);
        });
    }

    private static String placeName(Address address) {
        String[] parts = {address.getLocality(), address.getSubLocality(),
                address.getSubAdminArea(), address.getAdminArea()};
        for (String part : parts) {
            if (part != null && !part.isEmpty()) return part;
        }
        return "";
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void stopUpdates() {
        if (locationManager != null && pendingListener != null) {
            locationManager.removeUpdates(pendingListener);
        }
        pendingListener = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopUpdates();
    }
}
