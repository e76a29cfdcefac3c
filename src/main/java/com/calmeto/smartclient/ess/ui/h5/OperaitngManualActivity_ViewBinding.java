/*
 * Binds a platform WebView, a finish icon and a title text of OperaitngManualActivity, taken from
 * the activity's decor view or a given root. unbind() clears the three fields once. There is no
 * outage view or button here, and no listeners are set.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class OperaitngManualActivity_ViewBinding implements Unbinder {
  private OperaitngManualActivity target;

  public OperaitngManualActivity_ViewBinding(OperaitngManualActivity target) {
    // The activity's layout must already be set, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OperaitngManualActivity_ViewBinding(OperaitngManualActivity target, View source) {
    this.target = target;

    // Expects a plain android.webkit.WebView, and any subclass of it also passes the class check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    OperaitngManualActivity target = this.target;
    // A second unbind() throws because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.finishIb = null;
    target.titleText = null;
  }
}
