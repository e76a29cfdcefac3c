package com.calmeto.smartclient.ess.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every view-binding class that compiles inflates its layout and binds it: a layout that lacks a view the
 * binding looks up, or holds it as another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = LayoutsInflateTest.class.getPackage().getName();
        Set<String> names = new TreeSet<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String f : names) {
            if (!f.endsWith("Binding.class") || f.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName(pkg + "." + f.substring(0, f.length() - ".class".length()));
            // the map layouts' <fragment> inflates only in a FragmentActivity, and its id once in each
            LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                    androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
            try {
                c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("bindings found: " + bound, bound > 100);
    }
}
