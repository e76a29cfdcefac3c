package com.calmeto.smartclient.ess.ui.fragment;

/**
 * The owner's device list of the earlier main screens, which the device and collector tab now
 * holds: same views, search, filters and sort (FragmentDevice_ViewBinding binds them).
 */
public class FragmentDevice extends FragmentDeviceAndCollector {
}
