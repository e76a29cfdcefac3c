package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class LocationUtils {
    /**
     * 1000 * 60 * 2 = 120000 ms. This is the time window used by isBetterLocation.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    /**
     * Every callback is empty. The listener is only passed to requestSingleUpdate, so it is removed
     * after one fix.
     */
    private static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Returns at most the first two address lines of the first match, joined as "line0-line1". Any
     * failure gives "".
     */
    public static String getAddress(Context mContext, double latitude, double longitude) {
        // On Android 8.0 (API 26) and above this always returns "" without geocoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return "";
        }
        if (mContext == null) {
            return "";
        }

        Geocoder geocoder = null;
        try {
            geocoder = new Geocoder(mContext.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (geocoder == null) {
            return "";
        }
        // 得到我的地址信息
        StringBuilder locationInfo = new StringBuilder();
        try {

            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // The loop runs up to getMaxAddressLineIndex. A max index of 1 or more gives
                // "line0-line1", and 0 gives "line0-".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        locationInfo.append(address.getAddressLine(i));
                        locationInfo.append("-");
                    }
                    if (i == 1) {
                        locationInfo.append(address.getAddressLine(i));
                        break;
                    }
                }
                Log.d("thistt", "地址信息--->" + locationInfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return locationInfo.toString();
    }

    /**
     * Prefers the last GPS fix when GPS is enabled and falls back to the network provider. May
     * return null. The provider calls are outside any try, so callers need location permission.
     */
    public static Location getLngAndLat(Context mContext) {
        if (mContext == null) {
            return null;
        }

        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locationManager == null) {
            return null;
        }

        Location location;
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps_enabled) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = getLngAndLatWithNetwork(mContext);
            }
        } else {
            // Asks for a single network update. The value returned
            // is whatever fix was already cached, so an early call can get null.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }

    private static Location getLngAndLatWithNetwork(Context mContext) {
        if (mContext == null) {
            return null;
        }

        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locationManager == null) {
            return null;
        }

        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    private static final String TAG = "LocationUtils";

    /**
     * The location and the address strings built here are only written to the log; nothing is
     * returned.
     */
    private void updateWithNewLocation(Context mContext, Location location) {
        if (mContext == null) {
            return;
        }
        String latLongString;

        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            latLongString = "纬度:" + lat + "/n经度:" + lng;

            List<Address> addList = null;

            Geocoder geocoder = null;
            try {
                geocoder = new Geocoder(mContext.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (geocoder == null) {
                return;
            }

            try {
                addList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                Log.e(TAG, addList.size() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String str = "";
            Log.e(TAG, str);

            if (addList != null && addList.size() > 0) {

                str += addList.get(0).getAddressLine(0) + System.getProperty("line.separator");
                str += addList.get(0).getAddressLine(1) + addList.get(0).getAddressLine(2);

            }


        } else {
            latLongString = "无法获取地理信息";
        }

        Log.e(TAG, "您当前的位置是:/n" + latLongString);
    }

    /**
     * A fix more than two minutes newer always wins and one more than two minutes older always
     * loses. Otherwise accuracy decides. location must not be null.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            /*A new location is always better than no location*/
            return true;
        }


        /*Check whether the new location fix is newer or older*/
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;


        /*If it's been more than two minutes since the current location,use the new location because the user has likely moved*/
        if (isSignificantlyNewer) {
            return true;
        }/*If the new location is more than two minutes older,it must be worse*/
        else if (isSignificantlyOlder) {
            return false;
        }


        /*Check whether the new location fix is more or less accurate*/
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // Worked example: a new accuracy of 250 against a best of 30 gives a delta of 220, which
        // is above 200. That fix is rejected even when it is newer and from the same provider.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        /*Check if the old and new location are from the same provider*/
        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

        /*Determine location quality using a combination of timeliness and accuracy*/
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {

            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }

        return false;
    }

    /**
     * Checks whether two providers are the same
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

}
