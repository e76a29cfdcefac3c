/*
 * Checks, index by index, that DeviceUtils.getDevBrand maps each numeric code of the
 * dev_proto_desc array to the brand at the same position of dev_proto, and that code 7 maps to an
 * empty string.
 */
package com.calmeto.smartclient.ess.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calmeto.smartclient.ess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The brand a device row shows (dev_proto_vender by factory code) and the brand filter (dev_proto by the code it sends). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceUtilsTest {

    @Test
    public void deviceRowNamesTheBrandThatTheFilterSendsForItsCode() {
        Context context = RuntimeEnvironment.getApplication();
        String[] names = context.getResources().getStringArray(R.array.dev_proto);
        String[] codes = context.getResources().getStringArray(R.array.dev_proto_desc);
        // Entry 0 is pinned to -1 and left out of the loop, which starts at 1.
        assertEquals("-1", codes[0]);
        for (int i = 1; i < codes.length; i++) {
            assertEquals(names[i], DeviceUtils.getDevBrand(context, Integer.parseInt(codes[i])));
        }
        assertEquals("", DeviceUtils.getDevBrand(context, 7));
    }
}
