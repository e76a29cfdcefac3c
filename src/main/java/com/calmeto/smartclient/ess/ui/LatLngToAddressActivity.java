/*
 * Reads a "lat#lng" string from the launching intent's "mapExchangeParam" extra behind an empty
 * view and checks that its first two parts parse as doubles. A missing intent, an empty extra or
 * fewer than two parts ends onCreate early. goBack sends a string back under the same extra with
 * RESULT_OK and finishes.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * 地图界面交互
 */

public class LatLngToAddressActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        
        String mapExchangeParam = intent.getStringExtra("mapExchangeParam");
        if(TextUtils.isEmpty(mapExchangeParam)){
            return;
        }
        // For example "22.5#114.1" gives ["22.5", "114.1"]; parts after the second are ignored.
        String[] latlngArray = mapExchangeParam.split("#");
        if(latlngArray.length < 2){
            return;
        }
        try {
            Double.parseDouble(latlngArray[0]);
            Double.parseDouble(latlngArray[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        
    }
    
    private void goBack(String latlng){
        Intent data = new Intent();
        data.putExtra("mapExchangeParam", latlng);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
    
}
