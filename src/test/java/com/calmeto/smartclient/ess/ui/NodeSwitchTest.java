/*
 * Switches the server node in two places and checks the static settings in WapConstant that follow
 * it. On the login screen the node dialog's list is used; logged in as the owner, the settings'
 * node screen with its radio list and save button is used. WapConstant.baseApiHost is static and
 * outlives a single test, so the host read when the test instance is made is written back through
 * Utils.updateBaseUrl after each test.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Switch the server node, on the login screen (NodeCutDialog) and, logged in, in the settings (NetworkNodeActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NodeSwitchTest {
    private Application app;
    /**
     * Read when the test instance is built, before either test switches the node.
     */
    private final String node = WapConstant.baseApiHost;

    @Before
    public void startTheServerAndTheApp() {
        app = AppRun.app();
    }

    @After
    public void backToTheFirstNode() {
        // Restores the node for the tests that run after this one.
        Utils.updateBaseUrl(node);
    }

    @Test
    public void theLoginScreenSwitchesToTheNodeChosen() {
        // Sets the policy-agreement flag before the login screen opens; other tests confirm that
        // agreement as a dialog on this screen.
        SharedPreferencesUtils.setSplash(app, "POLICY_AGREE_FLAG", true);
        LoginActivityV3 login = (LoginActivityV3) AppRun.start(new Intent(app, LoginActivityV3.class)).get();
        TextView shown = login.findViewById(R.id.tv_node_cut);
        // The node name is filled in after the screen starts, so the test polls for it; "China" is
        // the seed's first node.
        AppRun.until(() -> "China".contentEquals(shown.getText()));
        assertEquals("China", shown.getText().toString());
        shown.performClick();
        RecyclerView nodes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Settles 100 so the dialog's list has laid out its rows before child 1 is read.
        AppRun.settle(app, 100);
        // Picks the second node in the list, the overseas one, as the asserts below show.
        nodes.getChildAt(1).findViewById(R.id.tv_node).performClick();
        AppRun.settle(app, 100);
        // The switch rewrites both the host and the URL prefix built from it, so both are checked.
        assertEquals("node1.monitor.example", WapConstant.baseApiHost);
        assertEquals("https://node1.monitor.example/public/", WapConstant.URL_SHINEMONITOR_PREFIX);
        assertEquals("Overseas", shown.getText().toString());
    }

    @Test
    public void anOwnerSwitchesNodeInTheSettingsOnceHisAccountLogsInThere() {
        AppRun.remember(app, "owner", "123456");
        Activity main = AppRun.launchTo(app, MainActivityV3.class).get();
        main.findViewById(R.id.main_rb3).performClick();
        AppRun.settle(app, 1000);
        main.findViewById(R.id.image_settings).performClick();
        // settle returns the intent the settings click started, and AppRun.start launches that
        // screen.
        Activity settings = AppRun.start(AppRun.settle(app, 100)).get();
        TextView shown = settings.findViewById(R.id.tv_node);
        AppRun.until(() -> "China".contentEquals(shown.getText()));
        assertEquals("China", shown.getText().toString());
        shown.performClick();

        Activity nodes = AppRun.start(AppRun.settle(app, 100)).get();
        ListView list = nodes.findViewById(R.id.lv_nodes);
        // A one-slot array, because the lambda below cannot assign a local variable.
        RadioButton[] overseas = {null};
        // Polls until the list's rows exist and one radio button reads "Overseas"; if several
        // match, the last one is kept.
        AppRun.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RadioButton rb = list.getChildAt(i).findViewById(R.id.rb_node);
                if (rb != null && "Overseas".contentEquals(rb.getText())) {
                    overseas[0] = rb;
                }
            }
            return overseas[0] != null;
        });
        overseas[0].performClick();
        nodes.findViewById(R.id.edit_save).performClick();
        // Saving finishes the node screen once the switch is applied.
        AppRun.until(nodes::isFinishing);
        assertTrue(nodes.isFinishing());
        assertEquals("node1.monitor.example", WapConstant.baseApiHost);
    }
}
