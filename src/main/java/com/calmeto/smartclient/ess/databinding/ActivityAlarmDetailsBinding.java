/*
 * Holds typed references to the views of the activity_alarm_details layout, so callers reach them
 * through fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree from R.layout.activity_alarm_details and hands its root to bind. bind looks up every
 * required child by id and passes them all to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The fields are final, so a binding never changes after it
 * is built, and a missing child makes bind throw before any instance exists, so a partly filled
 * binding is never returned.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot on it. The class is
 * final and its constructor private, so bind, directly or through inflate, is the only way to
 * obtain one.
 */
public final class ActivityAlarmDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is kept private because the same object is
   * also exposed through the public clAll field.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by lookup, because
   * findChildViewById searches only the root's descendants and would never match the root's own
   * id.
   */
  @NonNull public final ConstraintLayout clAll;

  @NonNull public final ImageView ivAffiliationPnFile;

  @NonNull public final ImageView ivEquipmentSnFile;

  /**
   * The ll, rl and tv fields below are all required; bind fails unless every one of them is
   * present in the tree. Many tv fields pair by name stem, such as tvAlarmCodeName with
   * tvAlarmCodeNum.
   */
  @NonNull public final LinearLayout llAllAlarmSituation;

  @NonNull public final LinearLayout llAllEquipmentInformation;

  @NonNull public final LinearLayout llTitleBar;

  @NonNull public final RelativeLayout rlAffiliationPn;

  @NonNull public final RelativeLayout rlAlarmSituation;

  @NonNull public final RelativeLayout rlAllEquipmentSn;

  @NonNull public final RelativeLayout rlEquipmentAddress;

  @NonNull public final RelativeLayout rlEquipmentAlias;

  @NonNull public final RelativeLayout rlEquipmentInformation;

  @NonNull public final RelativeLayout rlEquipmentType;

  @NonNull public final TextView tvAffiliationPnName;

  @NonNull public final TextView tvAffiliationPnNum;

  @NonNull public final TextView tvAlarmCodeName;

  @NonNull public final TextView tvAlarmCodeNum;

  @NonNull public final TextView tvAlarmDescriptionName;

  @NonNull public final TextView tvAlarmDescriptionNum;

  @NonNull public final TextView tvAlarmLevelName;

  @NonNull public final TextView tvAlarmLevelNum;

  @NonNull public final TextView tvAlarmSituation;

  @NonNull public final TextView tvAlarmStateName;

  @NonNull public final TextView tvAlarmStateNum;

  @NonNull public final TextView tvEquipmentAddressName;

  @NonNull public final TextView tvEquipmentAddressNum;

  @NonNull public final TextView tvEquipmentAliasName;

  @NonNull public final TextView tvEquipmentAliasNum;

  @NonNull public final TextView tvEquipmentInformation;

  @NonNull public final TextView tvEquipmentSnName;

  @NonNull public final TextView tvEquipmentSnNum;

  @NonNull public final TextView tvEquipmentTypeName;

  @NonNull public final TextView tvEquipmentTypeNum;

  @NonNull public final TextView tvExtinctionTimeName;

  @NonNull public final TextView tvExtinctionTimeNum;

  @NonNull public final TextView tvOccurrenceTimeName;

  @NonNull public final TextView tvOccurrenceTimeNum;

  private ActivityAlarmDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView ivAffiliationPnFile,
      @NonNull ImageView ivEquipmentSnFile, @NonNull LinearLayout llAllAlarmSituation,
      @NonNull LinearLayout llAllEquipmentInformation, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlAffiliationPn, @NonNull RelativeLayout rlAlarmSituation,
      @NonNull RelativeLayout rlAllEquipmentSn, @NonNull RelativeLayout rlEquipmentAddress,
      @NonNull RelativeLayout rlEquipmentAlias, @NonNull RelativeLayout rlEquipmentInformation,
      @NonNull RelativeLayout rlEquipmentType, @NonNull TextView tvAffiliationPnName,
      @NonNull TextView tvAffiliationPnNum, @NonNull TextView tvAlarmCodeName,
      @NonNull TextView tvAlarmCodeNum, @NonNull TextView tvAlarmDescriptionName,
      @NonNull TextView tvAlarmDescriptionNum, @NonNull TextView tvAlarmLevelName,
      @NonNull TextView tvAlarmLevelNum, @NonNull TextView tvAlarmSituation,
      @NonNull TextView tvAlarmStateName, @NonNull TextView tvAlarmStateNum,
      @NonNull TextView tvEquipmentAddressName, @NonNull TextView tvEquipmentAddressNum,
      @NonNull TextView tvEquipmentAliasName, @NonNull TextView tvEquipmentAliasNum,
      @NonNull TextView tvEquipmentInformation, @NonNull TextView tvEquipmentSnName,
      @NonNull TextView tvEquipmentSnNum, @NonNull TextView tvEquipmentTypeName,
      @NonNull TextView tvEquipmentTypeNum, @NonNull TextView tvExtinctionTimeName,
      @NonNull TextView tvExtinctionTimeNum, @NonNull TextView tvOccurrenceTimeName,
      @NonNull TextView tvOccurrenceTimeNum) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivAffiliationPnFile = ivAffiliationPnFile;
    this.ivEquipmentSnFile = ivEquipmentSnFile;
    this.llAllAlarmSituation = llAllAlarmSituation;
    this.llAllEquipmentInformation = llAllEquipmentInformation;
    this.llTitleBar = llTitleBar;
    this.rlAffiliationPn = rlAffiliationPn;
    this.rlAlarmSituation = rlAlarmSituation;
    this.rlAllEquipmentSn = rlAllEquipmentSn;
    this.rlEquipmentAddress = rlEquipmentAddress;
    this.rlEquipmentAlias = rlEquipmentAlias;
    this.rlEquipmentInformation = rlEquipmentInformation;
    this.rlEquipmentType = rlEquipmentType;
    this.tvAffiliationPnName = tvAffiliationPnName;
    this.tvAffiliationPnNum = tvAffiliationPnNum;
    this.tvAlarmCodeName = tvAlarmCodeName;
    this.tvAlarmCodeNum = tvAlarmCodeNum;
    this.tvAlarmDescriptionName = tvAlarmDescriptionName;
    this.tvAlarmDescriptionNum = tvAlarmDescriptionNum;
    this.tvAlarmLevelName = tvAlarmLevelName;
    this.tvAlarmLevelNum = tvAlarmLevelNum;
    this.tvAlarmSituation = tvAlarmSituation;
    this.tvAlarmStateName = tvAlarmStateName;
    this.tvAlarmStateNum = tvAlarmStateNum;
    this.tvEquipmentAddressName = tvEquipmentAddressName;
    this.tvEquipmentAddressNum = tvEquipmentAddressNum;
    this.tvEquipmentAliasName = tvEquipmentAliasName;
    this.tvEquipmentAliasNum = tvEquipmentAliasNum;
    this.tvEquipmentInformation = tvEquipmentInformation;
    this.tvEquipmentSnName = tvEquipmentSnName;
    this.tvEquipmentSnNum = tvEquipmentSnNum;
    this.tvEquipmentTypeName = tvEquipmentTypeName;
    this.tvEquipmentTypeNum = tvEquipmentTypeNum;
    this.tvExtinctionTimeName = tvExtinctionTimeName;
    this.tvExtinctionTimeNum = tvExtinctionTimeNum;
    this.tvOccurrenceTimeName = tvOccurrenceTimeName;
    this.tvOccurrenceTimeNum = tvOccurrenceTimeNum;
  }

  /**
   * Returns the stored root, the same object on every call and the same one held in clAll.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterward keeps the returned view as the
    // layout's own root. With true, LayoutInflater.inflate would return the parent instead, and
    // bind would then search and cast the wrong view. The parent is still passed so that it can
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_alarm_details, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been inflated, and when attachToParent was true it has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that holds these ids among its
   * descendants. Each required id is looked up in turn, and the first one not found ends the
   * search through the labeled break. Each result is assigned to a typed local, so an id reused on
   * a different widget class fails with ClassCastException rather than with the message below.
   */
  @NonNull
  public static ActivityAlarmDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label serves only as a break target. Each null check jumps to the end of this block,
    // past the return, to the code that builds the exception.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a failure it still names the missing view. For
      // example, if only tv_alarm_code_num is absent, the fifteen lookups before it succeed and
      // the break leaves id at R.id.tv_alarm_code_num.
      id = R.id.iv_affiliation_pn_file;
      ImageView ivAffiliationPnFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAffiliationPnFile == null) {
        break missingId;
      }

      id = R.id.iv_equipment_sn_file;
      ImageView ivEquipmentSnFile = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipmentSnFile == null) {
        break missingId;
      }

      id = R.id.ll_all_alarm_situation;
      LinearLayout llAllAlarmSituation = ViewBindings.findChildViewById(rootView, id);
      if (llAllAlarmSituation == null) {
        break missingId;
      }

      id = R.id.ll_all_equipment_information;
      LinearLayout llAllEquipmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (llAllEquipmentInformation == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_affiliation_pn;
      RelativeLayout rlAffiliationPn = ViewBindings.findChildViewById(rootView, id);
      if (rlAffiliationPn == null) {
        break missingId;
      }

      id = R.id.rl_alarm_situation;
      RelativeLayout rlAlarmSituation = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmSituation == null) {
        break missingId;
      }

      id = R.id.rl_all_equipment_sn;
      RelativeLayout rlAllEquipmentSn = ViewBindings.findChildViewById(rootView, id);
      if (rlAllEquipmentSn == null) {
        break missingId;
      }

      id = R.id.rl_equipment_address;
      RelativeLayout rlEquipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentAddress == null) {
        break missingId;
      }

      id = R.id.rl_equipment_alias;
      RelativeLayout rlEquipmentAlias = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentAlias == null) {
        break missingId;
      }

      id = R.id.rl_equipment_information;
      RelativeLayout rlEquipmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentInformation == null) {
        break missingId;
      }

      id = R.id.rl_equipment_type;
      RelativeLayout rlEquipmentType = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipmentType == null) {
        break missingId;
      }

      id = R.id.tv_affiliation_pn_name;
      TextView tvAffiliationPnName = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliationPnName == null) {
        break missingId;
      }

      id = R.id.tv_affiliation_pn_num;
      TextView tvAffiliationPnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliationPnNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_code_name;
      TextView tvAlarmCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCodeName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_code_num;
      TextView tvAlarmCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_description_name;
      TextView tvAlarmDescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDescriptionName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_description_num;
      TextView tvAlarmDescriptionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDescriptionNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_level_name;
      TextView tvAlarmLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevelName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_level_num;
      TextView tvAlarmLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_situation;
      TextView tvAlarmSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSituation == null) {
        break missingId;
      }

      id = R.id.tv_alarm_state_name;
      TextView tvAlarmStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStateName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_state_num;
      TextView tvAlarmStateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStateNum == null) {
        break missingId;
      }

      id = R.id.tv_equipment_address_name;
      TextView tvEquipmentAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentAddressName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_address_num;
      TextView tvEquipmentAddressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentAddressNum == null) {
        break missingId;
      }

      id = R.id.tv_equipment_alias_name;
      TextView tvEquipmentAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentAliasName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_alias_num;
      TextView tvEquipmentAliasNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentAliasNum == null) {
        break missingId;
      }

      id = R.id.tv_equipment_information;
      TextView tvEquipmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentInformation == null) {
        break missingId;
      }

      id = R.id.tv_equipment_sn_name;
      TextView tvEquipmentSnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSnName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_sn_num;
      TextView tvEquipmentSnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSnNum == null) {
        break missingId;
      }

      id = R.id.tv_equipment_type_name;
      TextView tvEquipmentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTypeName == null) {
        break missingId;
      }

      id = R.id.tv_equipment_type_num;
      TextView tvEquipmentTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_extinction_time_name;
      TextView tvExtinctionTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtinctionTimeName == null) {
        break missingId;
      }

      id = R.id.tv_extinction_time_num;
      TextView tvExtinctionTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExtinctionTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_occurrence_time_name;
      TextView tvOccurrenceTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrenceTimeName == null) {
        break missingId;
      }

      // This is the last of the thirty-six lookups; reaching the return below means every child
      // was found.
      id = R.id.tv_occurrence_time_num;
      TextView tvOccurrenceTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrenceTimeNum == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. That cast cannot fail, because the cast
      // at the top of the block has already succeeded, and clAll receives the same object.
      return new ActivityAlarmDetailsBinding((ConstraintLayout) rootView, clAll,
          ivAffiliationPnFile, ivEquipmentSnFile, llAllAlarmSituation, llAllEquipmentInformation,
          llTitleBar, rlAffiliationPn, rlAlarmSituation, rlAllEquipmentSn, rlEquipmentAddress,
          rlEquipmentAlias, rlEquipmentInformation, rlEquipmentType, tvAffiliationPnName,
          tvAffiliationPnNum, tvAlarmCodeName, tvAlarmCodeNum, tvAlarmDescriptionName,
          tvAlarmDescriptionNum, tvAlarmLevelName, tvAlarmLevelNum, tvAlarmSituation,
          tvAlarmStateName, tvAlarmStateNum, tvEquipmentAddressName, tvEquipmentAddressNum,
          tvEquipmentAliasName, tvEquipmentAliasNum, tvEquipmentInformation, tvEquipmentSnName,
          tvEquipmentSnNum, tvEquipmentTypeName, tvEquipmentTypeNum, tvExtinctionTimeName,
          tvExtinctionTimeNum, tvOccurrenceTimeName, tvOccurrenceTimeNum);
    }
    // getResourceName gives the full name, for example
    // "com.calmeto.smartclient.ess:id/tv_alarm_code_num". The failure is raised as
    // NullPointerException, so code that catches inflation problems has to catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The local named missingId can share the label's name because
    // Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
