/*
 * Connects a MainActivityV3 to its main screen views: the radio group, three radio buttons, the
 * unread-count text, the root layout and the frame layout. It sets no click listeners, so unbind
 * only nulls the fields and guards against a second call.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class MainActivityV3_ViewBinding implements Unbinder {
  private MainActivityV3 target;

  public MainActivityV3_ViewBinding(MainActivityV3 target) {
    // The whole window is searched from the decor view, so the content layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityV3_ViewBinding(MainActivityV3 target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.mainRb3 = Utils.findRequiredViewAsType(source, R.id.main_rb3, "field 'mainRb3'", RadioButton.class);
    target.mainRb1 = Utils.findRequiredViewAsType(source, R.id.main_rb1, "field 'mainRb1'", RadioButton.class);
    target.mainRb2 = Utils.findRequiredViewAsType(source, R.id.main_rb2, "field 'mainRb2'", RadioButton.class);
    target.unreadMessageSize = Utils.findRequiredViewAsType(source, R.id.unreadMessageSize, "field 'unreadMessageSize'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivityV3 target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.mainLayout = null;
    target.mainRb3 = null;
    target.mainRb1 = null;
    target.mainRb2 = null;
    target.unreadMessageSize = null;
    target.frameLayout = null;
  }
}
