/*
 * Keeps one process-wide LocationHelper which, once init is given a context, subscribes its
 * locationListener to network location updates. getInstance creates the instance lazily on first
 * call, and no updates arrive until init has run.
 */
package com.valdafen.xloan.module.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;

public class LocationHelper {
    private static LocationHelper instance = null;

    private LocationManager locationManager;

    public LocationListener locationListener = new LocationUpdateListener(this);

    //定位
    private LocationProvider gpsProvider;
    private LocationProvider networkProvider;
    private static final String TAG = LocationHelper.class.getSimpleName();

    private Context context;

    private LocationHelper(){

    }

    public static LocationHelper getInstance(){
        if (instance == null)
            instance = new LocationHelper();
        return instance;
    }

    public void init(Context context){
        this.context = context;
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        gpsProvider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
        networkProvider = locationManager.getProvider(LocationManager.NETWORK_PROVIDER);
        // Updates come at most every 60000 ms (one minute) and after at least 100 metres of
        // movement. With no network provider nothing is requested, and the GPS provider is looked
        // up but never subscribed.
        if (networkProvider != null) locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, locationListener);
    }
}
