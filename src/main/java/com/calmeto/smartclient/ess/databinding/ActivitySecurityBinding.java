/*
 * Binds the activity_security layout and holds direct references to its twenty-one required views.
 * These are LinearLayout, RelativeLayout and TextView children, four views typed only as View, and
 * two included layouts kept as their own bindings. inflate creates the tree from the layout
 * resource and passes its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up every view in one fixed order and returns only when all are found. Otherwise it
 * throws, naming the first missing id, so a returned instance never has a null field.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bindEmailLine;

  @NonNull
  public final TextView bindEmailStatusTv;

  @NonNull
  public final TextView bindEmailTv;

  @NonNull
  public final LinearLayout bindPhoneLine;

  @NonNull
  public final TextView bindPhoneTv;

  @NonNull
  public final TextView bindPhontStatusTv;

  @NonNull
  public final LinearLayout bindWechatAll;

  @NonNull
  public final TextView bindWechatStatusTv;

  @NonNull
  public final TextView bindWechatTv;

  @NonNull
  public final TextView cancebtnmm;

  /**
   * Binding of the layout included under sec_change_pwd_layout; its children are reached through
   * this binding, not through this class.
   */
  @NonNull
  public final LayoutChangePwdBinding secChangePwdLayout;

  @NonNull
  public final TextView secChangePwdTv;

  @NonNull
  public final LinearLayout secGroup;

  /**
   * Declared as plain View, so whatever view class the layout uses under sec_view1 is accepted
   * without a cast failure. The same holds for secView2, splite and splite1.
   */
  @NonNull
  public final View secView1;

  @NonNull
  public final View secView2;

  @NonNull
  public final View splite;

  @NonNull
  public final View splite1;

  /**
   * Binding of the included title layout, built by CommonActionBarLayoutBinding.bind while bind
   * runs.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final RelativeLayout userIdNameRl;

  @NonNull
  public final TextView userIdNameTv;

  @NonNull
  public final TextView userIdNameWv;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null.
   */
  private ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bindEmailLine, @NonNull TextView bindEmailStatusTv,
      @NonNull TextView bindEmailTv, @NonNull LinearLayout bindPhoneLine,
      @NonNull TextView bindPhoneTv, @NonNull TextView bindPhontStatusTv,
      @NonNull LinearLayout bindWechatAll, @NonNull TextView bindWechatStatusTv,
      @NonNull TextView bindWechatTv, @NonNull TextView cancebtnmm,
      @NonNull LayoutChangePwdBinding secChangePwdLayout, @NonNull TextView secChangePwdTv,
      @NonNull LinearLayout secGroup, @NonNull View secView1, @NonNull View secView2,
      @NonNull View splite, @NonNull View splite1, @NonNull CommonActionBarLayoutBinding titleLayout,
      @NonNull RelativeLayout userIdNameRl, @NonNull TextView userIdNameTv,
      @NonNull TextView userIdNameWv) {
    this.rootView = rootView;
    this.bindEmailLine = bindEmailLine;
    this.bindEmailStatusTv = bindEmailStatusTv;
    this.bindEmailTv = bindEmailTv;
    this.bindPhoneLine = bindPhoneLine;
    this.bindPhoneTv = bindPhoneTv;
    this.bindPhontStatusTv = bindPhontStatusTv;
    this.bindWechatAll = bindWechatAll;
    this.bindWechatStatusTv = bindWechatStatusTv;
    this.bindWechatTv = bindWechatTv;
    this.cancebtnmm = cancebtnmm;
    this.secChangePwdLayout = secChangePwdLayout;
    this.secChangePwdTv = secChangePwdTv;
    this.secGroup = secGroup;
    this.secView1 = secView1;
    this.secView2 = secView2;
    this.splite = splite;
    this.splite1 = splite1;
    this.titleLayout = titleLayout;
    this.userIdNameRl = userIdNameRl;
    this.userIdNameTv = userIdNameTv;
    this.userIdNameWv = userIdNameWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's own root rather than the
    // parent, which bind needs. The root is then attached by hand when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still naming the view that
    // failed; only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.bind_email_line;
      // findChildViewById is generic, so the declared type is an unchecked cast. A view of another
      // class under this id throws ClassCastException at this assignment rather than producing the
      // missing-view error.
      LinearLayout bindEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailLine == null) {
        break missingId;
      }

      id = R.id.bind_email_status_tv;
      TextView bindEmailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_email_tv;
      TextView bindEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_line;
      LinearLayout bindPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLine == null) {
        break missingId;
      }

      id = R.id.bind_phone_tv;
      TextView bindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTv == null) {
        break missingId;
      }

      id = R.id.bind_phont_status_tv;
      TextView bindPhontStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhontStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_wechat_all;
      LinearLayout bindWechatAll = ViewBindings.findChildViewById(rootView, id);
      if (bindWechatAll == null) {
        break missingId;
      }

      id = R.id.bind_wechat_status_tv;
      TextView bindWechatStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWechatStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_wechat_tv;
      TextView bindWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWechatTv == null) {
        break missingId;
      }

      id = R.id.cancebtnmm;
      TextView cancebtnmm = ViewBindings.findChildViewById(rootView, id);
      if (cancebtnmm == null) {
        break missingId;
      }

      id = R.id.sec_change_pwd_layout;
      // Fetched as plain View because it is the root of an included layout; the nested bind below
      // resolves its children.
      View secChangePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (secChangePwdLayout == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an exception from LayoutChangePwdBinding.bind
      // propagates ahead of any later missing id.
      LayoutChangePwdBinding binding_secChangePwdLayout = LayoutChangePwdBinding.bind(secChangePwdLayout);

      id = R.id.sec_change_pwd_tv;
      TextView secChangePwdTv = ViewBindings.findChildViewById(rootView, id);
      if (secChangePwdTv == null) {
        break missingId;
      }

      id = R.id.sec_group;
      LinearLayout secGroup = ViewBindings.findChildViewById(rootView, id);
      if (secGroup == null) {
        break missingId;
      }

      id = R.id.sec_view1;
      View secView1 = ViewBindings.findChildViewById(rootView, id);
      if (secView1 == null) {
        break missingId;
      }

      id = R.id.sec_view2;
      View secView2 = ViewBindings.findChildViewById(rootView, id);
      if (secView2 == null) {
        break missingId;
      }

      id = R.id.splite;
      View splite = ViewBindings.findChildViewById(rootView, id);
      if (splite == null) {
        break missingId;
      }

      id = R.id.splite1;
      View splite1 = ViewBindings.findChildViewById(rootView, id);
      if (splite1 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // As with the other included layout, any exception from this nested bind propagates out of
      // this method uncaught.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.userId_name_rl;
      RelativeLayout userIdNameRl = ViewBindings.findChildViewById(rootView, id);
      if (userIdNameRl == null) {
        break missingId;
      }

      id = R.id.userId_name_tv;
      TextView userIdNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdNameTv == null) {
        break missingId;
      }

      id = R.id.userId_name_wv;
      TextView userIdNameWv = ViewBindings.findChildViewById(rootView, id);
      if (userIdNameWv == null) {
        break missingId;
      }

      // Arguments are positional. Swapping two TextViews here would still compile and silently
      // cross the fields, so this order must mirror the constructor's parameter list.
      return new ActivitySecurityBinding((ConstraintLayout) rootView, bindEmailLine,
          bindEmailStatusTv, bindEmailTv, bindPhoneLine, bindPhoneTv, bindPhontStatusTv,
          bindWechatAll, bindWechatStatusTv, bindWechatTv, cancebtnmm, binding_secChangePwdLayout,
          secChangePwdTv, secGroup, secView1, secView2, splite, splite1, binding_titleLayout,
          userIdNameRl, userIdNameTv, userIdNameWv);
    }
    // If sec_group is absent, id holds R.id.sec_group, the eight lookups after it never run, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
