/*
 * Static helpers over LocationManager and Geocoder. getLngAndLat prefers the last GPS fix and
 * otherwise falls back to the network provider, registering a shared no-op listener so that
 * provider keeps producing fixes. getAddress turns coordinates into at most two address lines, and
 * isBetterLocation ranks a new fix against the current best by age, accuracy and provider.
 * updateWithNewLocation only logs a coordinate string.
 */
package com.calmeto.smartclient.ess.ui;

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

public class LocationUtils1 {

    private static final String TAG = "LocationUtils";
    /**
     * 120000 ms, the age window isBetterLocation uses to call a fix clearly newer or older.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;

    /**
     * 根据经纬度获取地理位置
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        // On API 26 and above, no lookup is made and the result is always "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           return "";
        }
        Geocoder geocoder = new Geocoder(context);
        // Only logged; the lookup below runs whether or not a geocoder is present.
        boolean flag = Geocoder.isPresent();
        Log.e("thistt", "the falg is " + flag); //flag=true表示当前机器可以使用geocoder服务
        StringBuilder builder = new StringBuilder();
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address addresSingle = addresses.get(0);
                // The bound includes getMaxAddressLineIndex(). With 0, the result is "line0-";
                // with 1 or more, "line0-line1". With no lines, it is "".
                for (int i = 0; i <= addresSingle.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        builder.append(addresSingle.getAddressLine(i));
                        builder.append("-");
                    }
                    if (i == 1) {
                        builder.append(addresSingle.getAddressLine(i));
                        break;        //只拿两级地址
                    }
                }
                Log.d("thistt", "地址信息--->" + builder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 获取经纬度
     */
    public static Location getLngAndLat(Context context) {
        if(context == null) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null) {
            return null;
        }
        // 1.判断gps是否可用
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(loc == null) {
                return getLngAndLatWithNetwork(context);
            }
            return loc;
        } else {
            // 3.判断网络是否可用
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            }
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    /**
     * Every callback ignores its input; the listener exists so requestLocationUpdates has a
     * target. Being one shared instance, a repeat registration replaces its earlier request.
     */
    private static LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {

        }
    };

    /**
     * Same path as the GPS-off branch of getLngAndLat, used when GPS is on but has no last fix.
     */
    private static Location getLngAndLatWithNetwork(Context context) {
        if(context == null) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null) {
            return null;
        }

        // 3.判断网络是否可用
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        }
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }



    /**
     * Builds a coordinate line, or a fallback text for a null location, and only logs it.
     */
    private void updateWithNewLocation(Context context, Location location) {
        String latLongString;
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();

            Geocoder geocoder = new Geocoder(context);

            List<Address> gCoder = null;
            try {
                gCoder = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 5);
                Log.e(TAG, gCoder.size() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(TAG, "");
            if (gCoder != null && gCoder.size() > 0) {
                String adr = gCoder.get(0).getAddressLine(0)
                        + System.getProperty("line.separator")
                        + gCoder.get(0).getAddressLine(1)
                        + gCoder.get(0).getAddressLine(2);
            }
            latLongString = "纬度:" + lat + "/n经度:" + lng;
        } else {
            latLongString = "无法获取地理信息";
        }
        Log.e(TAG, "您当前的位置是:/n" + latLongString);
    }

    /**
     * Example: with a time delta of 150000 ms, the result is true before accuracy is checked, and
     * -150000 gives false. Inside the window, a fix 30 s newer with accuracy 50 m against 20 m has
     * delta 30, so it is less accurate but not by more than 200. It wins only if it comes from the
     * same provider. The int cast truncates, so 20.7 against 20.2 counts as equal accuracy.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if(isSignificantlyOlder) {
            return false;
        }

        int accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = isSameProvider(location.getProvider(),
                currentBestLocation.getProvider());

        if(isMoreAccurate) {
            return true;
        } else if(isNewer && !isLessAccurate) {
            return true;
        } else if(isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }

        return false;
    }

    /**
     * Checks whether two providers are the same
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same; null against a non-null provider does not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
