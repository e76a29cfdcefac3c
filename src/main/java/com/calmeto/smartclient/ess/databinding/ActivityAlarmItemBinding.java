/*
 * Binds the views of the activity_alarm_item layout to typed fields. inflate builds the tree, bind
 * resolves each of the fifteen required children by id in a fixed order, and the private
 * constructor stores them together with the root. If any child is missing, bind throws before a
 * binding exists and names the first id it did not find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAlarmItemBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; no public field holds it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView alarmHandle;

  @NonNull public final TextView alarmItemDecode;

  @NonNull public final TextView alarmItemDecodeTitle;

  @NonNull public final TextView alarmItemDesc;

  @NonNull public final TextView alarmItemDescTxt;

  @NonNull public final TextView alarmItemDevType;

  @NonNull public final TextView alarmItemDevTypeTxt;

  @NonNull public final TextView alarmItemId;

  @NonNull public final TextView alarmItemOccurTime;

  @NonNull public final TextView alarmItemOccurTimeTxt;

  @NonNull public final TextView alarmItemPn;

  @NonNull public final TextView alarmItemPnTxt;

  @NonNull public final ImageView alarmItemStatus;

  /**
   * This is a descendant found by lookup, not the root itself, since findChildViewById never
   * matches the root's own id.
   */
  @NonNull public final ConstraintLayout clAllDevice;

  @NonNull public final TextView tvDelete;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded. Argument order must match the
   * parameters, because most share the TextView type and a swap would compile unnoticed.
   */
  private ActivityAlarmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmHandle, @NonNull TextView alarmItemDecode,
      @NonNull TextView alarmItemDecodeTitle, @NonNull TextView alarmItemDesc,
      @NonNull TextView alarmItemDescTxt, @NonNull TextView alarmItemDevType,
      @NonNull TextView alarmItemDevTypeTxt, @NonNull TextView alarmItemId,
      @NonNull TextView alarmItemOccurTime, @NonNull TextView alarmItemOccurTimeTxt,
      @NonNull TextView alarmItemPn, @NonNull TextView alarmItemPnTxt,
      @NonNull ImageView alarmItemStatus, @NonNull ConstraintLayout clAllDevice,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.alarmHandle = alarmHandle;
    this.alarmItemDecode = alarmItemDecode;
    this.alarmItemDecodeTitle = alarmItemDecodeTitle;
    this.alarmItemDesc = alarmItemDesc;
    this.alarmItemDescTxt = alarmItemDescTxt;
    this.alarmItemDevType = alarmItemDevType;
    this.alarmItemDevTypeTxt = alarmItemDevTypeTxt;
    this.alarmItemId = alarmItemId;
    this.alarmItemOccurTime = alarmItemOccurTime;
    this.alarmItemOccurTimeTxt = alarmItemOccurTimeTxt;
    this.alarmItemPn = alarmItemPn;
    this.alarmItemPnTxt = alarmItemPnTxt;
    this.alarmItemStatus = alarmItemStatus;
    this.clAllDevice = clAllDevice;
    this.tvDelete = tvDelete;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is passed false so that it returns the layout's own root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_alarm_item, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root is cast only at the return. A root of the wrong type therefore passes every
   * lookup first and then fails with ClassCastException, while a missing child is reported before
   * that cast is reached.
   */
  @NonNull
  public static ActivityAlarmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing view's id.
      // With only alarm_item_status absent, twelve lookups succeed and id ends at
      // R.id.alarm_item_status.
      id = R.id.alarm_handle;
      TextView alarmHandle = ViewBindings.findChildViewById(rootView, id);
      if (alarmHandle == null) {
        break missingId;
      }

      id = R.id.alarm_item_decode;
      TextView alarmItemDecode = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDecode == null) {
        break missingId;
      }

      id = R.id.alarm_item_decode_title;
      TextView alarmItemDecodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDecodeTitle == null) {
        break missingId;
      }

      id = R.id.alarm_item_desc;
      TextView alarmItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDesc == null) {
        break missingId;
      }

      id = R.id.alarm_item_desc_txt;
      TextView alarmItemDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDescTxt == null) {
        break missingId;
      }

      id = R.id.alarm_item_dev_type;
      TextView alarmItemDevType = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDevType == null) {
        break missingId;
      }

      id = R.id.alarm_item_dev_type_txt;
      TextView alarmItemDevTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemDevTypeTxt == null) {
        break missingId;
      }

      id = R.id.alarm_item_id;
      TextView alarmItemId = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemId == null) {
        break missingId;
      }

      id = R.id.alarm_item_occur_time;
      TextView alarmItemOccurTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemOccurTime == null) {
        break missingId;
      }

      id = R.id.alarm_item_occur_time_txt;
      TextView alarmItemOccurTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemOccurTimeTxt == null) {
        break missingId;
      }

      id = R.id.alarm_item_pn;
      TextView alarmItemPn = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemPn == null) {
        break missingId;
      }

      id = R.id.alarm_item_pn_txt;
      TextView alarmItemPnTxt = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemPnTxt == null) {
        break missingId;
      }

      id = R.id.alarm_item_status;
      ImageView alarmItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemStatus == null) {
        break missingId;
      }

      id = R.id.cl_all_device;
      ConstraintLayout clAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (clAllDevice == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups; the return below runs only when all were found.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityAlarmItemBinding((ConstraintLayout) rootView, alarmHandle,
          alarmItemDecode, alarmItemDecodeTitle, alarmItemDesc, alarmItemDescTxt, alarmItemDevType,
          alarmItemDevTypeTxt, alarmItemId, alarmItemOccurTime, alarmItemOccurTimeTxt, alarmItemPn,
          alarmItemPnTxt, alarmItemStatus, clAllDevice, tvDelete);
    }
    // The resulting message reads, for example, "Missing required view with ID:
    // com.calmeto.smartclient.ess:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes inflate. When attachToParent was true, the root has already been
    // added to the parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
