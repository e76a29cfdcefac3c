/*
 * Maps the views of the activity_collector layout onto typed, final fields, so callers can reach
 * them without their own findViewById calls. inflate creates the layout tree, optionally adds it
 * to a parent, then hands the root to bind. bind looks up every required id beneath that root in a
 * fixed order. It either passes all the results to the private constructor, or stops at the first
 * absent id and throws a NullPointerException that names it. The root must be a ConstraintLayout,
 * exposed both as getRoot() and as localLayout, while the view with id title_layout is wrapped in
 * its own CollectorTitleBarLayoutBinding.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Final, with a private constructor, so instances come only from bind or the inflate overloads
 * that call it. Once built, an instance holds fixed references and does no further lookups, so
 * views later removed from or replaced in the tree are not reflected in its fields.
 */
public final class ActivityCollectorBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot(). It is the same object as localLayout, because bind
     * casts the one rootView argument for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView collBaseMsgAddress;

    @NonNull
    public final TextView collBaseMsgAddressTv;

    /**
     * Fields with a Tv suffix and those without one are bound independently; one of a pair being
     * present in the layout never implies the other is.
     */
    @NonNull
    public final TextView collBaseMsgAreaTv;

    @NonNull
    public final TextView collBaseMsgCityTv;

    @NonNull
    public final TextView collBaseMsgCountry;

    @NonNull
    public final TextView collBaseMsgCountryTv;

    @NonNull
    public final TextView collBaseMsgDesignPowerTv;

    @NonNull
    public final TextView collBaseMsgInstallDateTv;

    @NonNull
    public final TextView collBaseMsgInstallerTv;

    /**
     * Matches its id coll_base_msg_provice_tv exactly as spelled. Renaming either the field or the
     * id alone breaks the lookup in bind or the references in callers.
     */
    @NonNull
    public final TextView collBaseMsgProviceTv;

    @NonNull
    public final TextView collBaseMsgTimezone;

    @NonNull
    public final TextView collBaseMsgTimezoneTv;

    @NonNull
    public final TextView collBaseMsgTownTv;

    @NonNull
    public final TextView collBaseMsgVillageTv;

    /**
     * The dev_num field and its Tv counterpart are distinct views under distinct ids, looked up
     * one after the other in bind.
     */
    @NonNull
    public final TextView collBaseParamDevNum;

    @NonNull
    public final TextView collBaseParamDevNumTv;

    @NonNull
    public final TextView collBaseParamDevOnlineNumTv;

    @NonNull
    public final TextView collBaseParamName;

    @NonNull
    public final TextView collBaseParamNameTv;

    @NonNull
    public final TextView collBaseParamPn;

    @NonNull
    public final TextView collBaseParamPnTv;

    @NonNull
    public final TextView collBaseParamStatus;

    @NonNull
    public final TextView collBaseParamStatusTv;

    @NonNull
    public final TextView collBaseParamTypeTv;

    @NonNull
    public final TextView collBaseParamVer;

    @NonNull
    public final TextView collBaseParamVerTv;

    /**
     * Like every TextView field here, this holds whatever TextView class the layout declares under
     * coll_gprs_param. A view that is not a TextView under that id makes bind fail with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final TextView collGprsParam;

    @NonNull
    public final TextView collGprsParamTv;

    /**
     * collMsg1, collMsg2 and collMsg3 are three separate TextViews from ids coll_msg1 to
     * coll_msg3. Nothing in this class links them beyond the shared name prefix.
     */
    @NonNull
    public final TextView collMsg1;

    @NonNull
    public final TextView collMsg2;

    @NonNull
    public final TextView collMsg3;

    /**
     * The electricity price fields are TextViews like the rest. Their values are whatever callers
     * set, since this class never writes text.
     */
    @NonNull
    public final TextView collMsgElecPrice;

    @NonNull
    public final TextView collMsgElecPriceBuyTv;

    @NonNull
    public final TextView collMsgElecPriceTv;

    @NonNull
    public final TextView collMsgElecSalePrice;

    @NonNull
    public final TextView collMsgElecSalePriceTv;

    @NonNull
    public final TextView collMsgMoneyUnit;

    @NonNull
    public final TextView collMsgMoneyUnitTv;

    /**
     * Fields from ids ending in _layout are typed LinearLayout, so the XML must declare that class
     * or a subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout designPowerLayout;

    @NonNull
    public final LinearLayout elecPriceBuyLayout;

    @NonNull
    public final LinearLayout elecPriceLayout;

    @NonNull
    public final LinearLayout elecSalePriceLayout;

    @NonNull
    public final LinearLayout installDateLayout;

    @NonNull
    public final LinearLayout installerLayout;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same reference as
     * rootView and getRoot().
     */
    @NonNull
    public final ConstraintLayout localLayout;

    /**
     * A ConstraintLayout Group, a helper view that applies its visibility and elevation to the
     * views it references. Changing its visibility therefore also changes theirs.
     */
    @NonNull
    public final Group locationGroup;

    /**
     * The msg1View and msg2View fields are plain View, so any view class under those ids is
     * accepted, and callers get only View methods without a cast. They are ordered by the string
     * order of their ids, which places msg1View10, msg1View11, msg1View12 and msg1View17 before
     * msg1View2.
     */
    @NonNull
    public final View msg1View0;

    @NonNull
    public final View msg1View1;

    @NonNull
    public final View msg1View10;

    @NonNull
    public final View msg1View11;

    @NonNull
    public final View msg1View12;

    @NonNull
    public final View msg1View17;

    @NonNull
    public final View msg1View2;

    @NonNull
    public final View msg1View3;

    @NonNull
    public final View msg1View4;

    @NonNull
    public final View msg1View5;

    @NonNull
    public final View msg1View6;

    @NonNull
    public final View msg1View7;

    @NonNull
    public final View msg1View8;

    @NonNull
    public final View msg1View9;

    /**
     * The msg2View fields start at 1 rather than 0, following their ids msg2_view1 to msg2_view6.
     */
    @NonNull
    public final View msg2View1;

    @NonNull
    public final View msg2View2;

    @NonNull
    public final View msg2View3;

    @NonNull
    public final View msg2View4;

    @NonNull
    public final View msg2View5;

    @NonNull
    public final View msg2View6;

    /**
     * The msg_*_layout containers are LinearLayouts, bound after all TextView, Group and View
     * fields because of the string order of their ids.
     */
    @NonNull
    public final LinearLayout msgAddressLayout;

    @NonNull
    public final LinearLayout msgAreaLayout;

    @NonNull
    public final LinearLayout msgCityLayout;

    @NonNull
    public final LinearLayout msgCountryLayout;

    @NonNull
    public final LinearLayout msgProviceLayout;

    @NonNull
    public final LinearLayout msgTownLayout;

    @NonNull
    public final LinearLayout msgVillageLayout;

    /**
     * The param_*_layout fields follow the same LinearLayout typing rule as the other _layout
     * containers.
     */
    @NonNull
    public final LinearLayout paramDevNumLayout;

    @NonNull
    public final LinearLayout paramDevOnlineLayout;

    @NonNull
    public final LinearLayout paramGprsLayout;

    @NonNull
    public final LinearLayout paramNameLayout;

    @NonNull
    public final LinearLayout paramPnLayout;

    @NonNull
    public final LinearLayout paramStatusLayout;

    @NonNull
    public final LinearLayout paramTypeLayout;

    @NonNull
    public final LinearLayout paramVerLayout;

    /**
     * timezoneLayout is the last LinearLayout field; timezone_layout is also the last id checked
     * before the nested title bar.
     */
    @NonNull
    public final LinearLayout timezoneLayout;

    /**
     * A nested binding rather than a View. bind finds the view with id title_layout and wraps it
     * with CollectorTitleBarLayoutBinding.bind, so the title bar's views are reached through this
     * object's fields.
     */
    @NonNull
    public final CollectorTitleBarLayoutBinding titleLayout;

    /**
     * Private and reached only from bind. Most parameters share the type TextView, LinearLayout or
     * View, so the compiler cannot catch two swapped arguments. The argument order in bind must
     * match this parameter list exactly, or fields end up pointing at the wrong views.
     */
    private ActivityCollectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView collBaseMsgAddress, @NonNull TextView collBaseMsgAddressTv,
            @NonNull TextView collBaseMsgAreaTv, @NonNull TextView collBaseMsgCityTv,
            @NonNull TextView collBaseMsgCountry, @NonNull TextView collBaseMsgCountryTv,
            @NonNull TextView collBaseMsgDesignPowerTv, @NonNull TextView collBaseMsgInstallDateTv,
            @NonNull TextView collBaseMsgInstallerTv, @NonNull TextView collBaseMsgProviceTv,
            @NonNull TextView collBaseMsgTimezone, @NonNull TextView collBaseMsgTimezoneTv,
            @NonNull TextView collBaseMsgTownTv, @NonNull TextView collBaseMsgVillageTv,
            @NonNull TextView collBaseParamDevNum, @NonNull TextView collBaseParamDevNumTv,
            @NonNull TextView collBaseParamDevOnlineNumTv, @NonNull TextView collBaseParamName,
            @NonNull TextView collBaseParamNameTv, @NonNull TextView collBaseParamPn,
            @NonNull TextView collBaseParamPnTv, @NonNull TextView collBaseParamStatus,
            @NonNull TextView collBaseParamStatusTv, @NonNull TextView collBaseParamTypeTv,
            @NonNull TextView collBaseParamVer, @NonNull TextView collBaseParamVerTv,
            @NonNull TextView collGprsParam, @NonNull TextView collGprsParamTv,
            @NonNull TextView collMsg1, @NonNull TextView collMsg2, @NonNull TextView collMsg3,
            @NonNull TextView collMsgElecPrice, @NonNull TextView collMsgElecPriceBuyTv,
            @NonNull TextView collMsgElecPriceTv, @NonNull TextView collMsgElecSalePrice,
            @NonNull TextView collMsgElecSalePriceTv, @NonNull TextView collMsgMoneyUnit,
            @NonNull TextView collMsgMoneyUnitTv, @NonNull LinearLayout designPowerLayout,
            @NonNull LinearLayout elecPriceBuyLayout, @NonNull LinearLayout elecPriceLayout,
            @NonNull LinearLayout elecSalePriceLayout, @NonNull LinearLayout installDateLayout,
            @NonNull LinearLayout installerLayout, @NonNull ConstraintLayout localLayout,
            @NonNull Group locationGroup, @NonNull View msg1View0, @NonNull View msg1View1,
            @NonNull View msg1View10, @NonNull View msg1View11, @NonNull View msg1View12,
            @NonNull View msg1View17, @NonNull View msg1View2, @NonNull View msg1View3,
            @NonNull View msg1View4, @NonNull View msg1View5, @NonNull View msg1View6,
            @NonNull View msg1View7, @NonNull View msg1View8, @NonNull View msg1View9,
            @NonNull View msg2View1, @NonNull View msg2View2, @NonNull View msg2View3,
            @NonNull View msg2View4, @NonNull View msg2View5, @NonNull View msg2View6,
            @NonNull LinearLayout msgAddressLayout, @NonNull LinearLayout msgAreaLayout,
            @NonNull LinearLayout msgCityLayout, @NonNull LinearLayout msgCountryLayout,
            @NonNull LinearLayout msgProviceLayout, @NonNull LinearLayout msgTownLayout,
            @NonNull LinearLayout msgVillageLayout, @NonNull LinearLayout paramDevNumLayout,
            @NonNull LinearLayout paramDevOnlineLayout, @NonNull LinearLayout paramGprsLayout,
            @NonNull LinearLayout paramNameLayout, @NonNull LinearLayout paramPnLayout,
            @NonNull LinearLayout paramStatusLayout, @NonNull LinearLayout paramTypeLayout,
            @NonNull LinearLayout paramVerLayout, @NonNull LinearLayout timezoneLayout,
            @NonNull CollectorTitleBarLayoutBinding titleLayout) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind
        // leaving through the missing-view path before this constructor is ever reached.
        this.rootView = rootView;
        this.collBaseMsgAddress = collBaseMsgAddress;
        this.collBaseMsgAddressTv = collBaseMsgAddressTv;
        this.collBaseMsgAreaTv = collBaseMsgAreaTv;
        this.collBaseMsgCityTv = collBaseMsgCityTv;
        this.collBaseMsgCountry = collBaseMsgCountry;
        this.collBaseMsgCountryTv = collBaseMsgCountryTv;
        this.collBaseMsgDesignPowerTv = collBaseMsgDesignPowerTv;
        this.collBaseMsgInstallDateTv = collBaseMsgInstallDateTv;
        this.collBaseMsgInstallerTv = collBaseMsgInstallerTv;
        this.collBaseMsgProviceTv = collBaseMsgProviceTv;
        this.collBaseMsgTimezone = collBaseMsgTimezone;
        this.collBaseMsgTimezoneTv = collBaseMsgTimezoneTv;
        this.collBaseMsgTownTv = collBaseMsgTownTv;
        this.collBaseMsgVillageTv = collBaseMsgVillageTv;
        this.collBaseParamDevNum = collBaseParamDevNum;
        this.collBaseParamDevNumTv = collBaseParamDevNumTv;
        this.collBaseParamDevOnlineNumTv = collBaseParamDevOnlineNumTv;
        this.collBaseParamName = collBaseParamName;
        this.collBaseParamNameTv = collBaseParamNameTv;
        this.collBaseParamPn = collBaseParamPn;
        this.collBaseParamPnTv = collBaseParamPnTv;
        this.collBaseParamStatus = collBaseParamStatus;
        this.collBaseParamStatusTv = collBaseParamStatusTv;
        this.collBaseParamTypeTv = collBaseParamTypeTv;
        this.collBaseParamVer = collBaseParamVer;
        this.collBaseParamVerTv = collBaseParamVerTv;
        this.collGprsParam = collGprsParam;
        this.collGprsParamTv = collGprsParamTv;
        this.collMsg1 = collMsg1;
        this.collMsg2 = collMsg2;
        this.collMsg3 = collMsg3;
        this.collMsgElecPrice = collMsgElecPrice;
        this.collMsgElecPriceBuyTv = collMsgElecPriceBuyTv;
        this.collMsgElecPriceTv = collMsgElecPriceTv;
        this.collMsgElecSalePrice = collMsgElecSalePrice;
        this.collMsgElecSalePriceTv = collMsgElecSalePriceTv;
        this.collMsgMoneyUnit = collMsgMoneyUnit;
        this.collMsgMoneyUnitTv = collMsgMoneyUnitTv;
        this.designPowerLayout = designPowerLayout;
        this.elecPriceBuyLayout = elecPriceBuyLayout;
        this.elecPriceLayout = elecPriceLayout;
        this.elecSalePriceLayout = elecSalePriceLayout;
        this.installDateLayout = installDateLayout;
        this.installerLayout = installerLayout;
        // localLayout receives the same ConstraintLayout reference that was already stored in
        // rootView.
        this.localLayout = localLayout;
        this.locationGroup = locationGroup;
        this.msg1View0 = msg1View0;
        this.msg1View1 = msg1View1;
        this.msg1View10 = msg1View10;
        this.msg1View11 = msg1View11;
        this.msg1View12 = msg1View12;
        this.msg1View17 = msg1View17;
        this.msg1View2 = msg1View2;
        this.msg1View3 = msg1View3;
        this.msg1View4 = msg1View4;
        this.msg1View5 = msg1View5;
        this.msg1View6 = msg1View6;
        this.msg1View7 = msg1View7;
        this.msg1View8 = msg1View8;
        this.msg1View9 = msg1View9;
        this.msg2View1 = msg2View1;
        this.msg2View2 = msg2View2;
        this.msg2View3 = msg2View3;
        this.msg2View4 = msg2View4;
        this.msg2View5 = msg2View5;
        this.msg2View6 = msg2View6;
        this.msgAddressLayout = msgAddressLayout;
        this.msgAreaLayout = msgAreaLayout;
        this.msgCityLayout = msgCityLayout;
        this.msgCountryLayout = msgCountryLayout;
        this.msgProviceLayout = msgProviceLayout;
        this.msgTownLayout = msgTownLayout;
        this.msgVillageLayout = msgVillageLayout;
        this.paramDevNumLayout = paramDevNumLayout;
        this.paramDevOnlineLayout = paramDevOnlineLayout;
        this.paramGprsLayout = paramGprsLayout;
        this.paramNameLayout = paramNameLayout;
        this.paramPnLayout = paramPnLayout;
        this.paramStatusLayout = paramStatusLayout;
        this.paramTypeLayout = paramTypeLayout;
        this.paramVerLayout = paramVerLayout;
        this.timezoneLayout = timezoneLayout;
        // Keeps the nested binding object that bind built for title_layout, not the raw view.
        this.titleLayout = titleLayout;
    }

    /**
     * Overrides ViewBinding.getRoot(), narrowing the return type from View to ConstraintLayout, so
     * callers can use ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
     * build LayoutParams for the root, so the root's layout_ attributes from the XML have no
     * effect until it is added to some container.
     */
    @NonNull
    public static ActivityCollectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with parent null and attachToParent false, so the
        // addView branch is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced for
     * addView. When false, parent only supplies LayoutParams for the root, and the caller remains
     * responsible for adding the view to a hierarchy.
     */
    @NonNull
    public static ActivityCollectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent
        // rather than the inflated root, and bind needs the layout's own root. Passing parent
        // still lets the inflater generate LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_collector, parent, false);
        if (attachToParent) {
            // The root is added by hand after inflation and carries the LayoutParams the inflater
            // produced from parent.
            parent.addView(root);
        }
        // bind runs after addView, so if it throws for an absent id, the inflated root is already
        // attached to parent when the exception propagates.
        return bind(root);
    }

    /**
     * Works on any existing view, such as one inflated elsewhere, provided it is a
     * ConstraintLayout and holds every required id among its descendants. Lookups run in the fixed
     * order below, and only the first absent id is reported. For example, if both coll_msg2 and
     * timezone_layout were absent, the message would name only coll_msg2, because it is checked
     * earlier.
     */
    @NonNull
    public static ActivityCollectorBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // A labeled block used as a single failure exit. Every failed lookup leaves it with break
        // missingId and skips the return, so control reaches the throw below only after a failure,
        // with id still holding the id that failed.
        missingId: {
            // ViewBindings.findChildViewById calls findViewById on each direct child of rootView
            // in turn. It therefore never matches rootView itself, and returns null when rootView
            // is not a ViewGroup. Its generic result is cast to the declared local type on
            // assignment.
            id = R.id.coll_base_msg_address;
            TextView collBaseMsgAddress = ViewBindings.findChildViewById(rootView, id);
            // A null result is the only failure this check catches. A view of the wrong class
            // under the same id throws ClassCastException at the assignment above instead, and
            // that error does not name the id.
            if (collBaseMsgAddress == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_address_tv;
            TextView collBaseMsgAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgAddressTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_area_tv;
            TextView collBaseMsgAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgAreaTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_city_tv;
            TextView collBaseMsgCityTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgCityTv == null) {
                break missingId;
            }

            // If an id occurs more than once in the tree, the first match in child order is bound,
            // and later duplicates are ignored.
            id = R.id.coll_base_msg_country;
            TextView collBaseMsgCountry = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgCountry == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_country_tv;
            TextView collBaseMsgCountryTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgCountryTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_design_power_tv;
            TextView collBaseMsgDesignPowerTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgDesignPowerTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_install_date_tv;
            TextView collBaseMsgInstallDateTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgInstallDateTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_installer_tv;
            TextView collBaseMsgInstallerTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgInstallerTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_provice_tv;
            TextView collBaseMsgProviceTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgProviceTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_timezone;
            TextView collBaseMsgTimezone = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgTimezone == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_timezone_tv;
            TextView collBaseMsgTimezoneTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgTimezoneTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_town_tv;
            TextView collBaseMsgTownTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgTownTv == null) {
                break missingId;
            }

            id = R.id.coll_base_msg_village_tv;
            TextView collBaseMsgVillageTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseMsgVillageTv == null) {
                break missingId;
            }

            // Lookups follow the string order of the ids, not their position on screen, which is
            // why all coll_base_msg ids come before any coll_base_param id. That order decides
            // which id the exception names when several are absent.
            id = R.id.coll_base_param_dev_num;
            TextView collBaseParamDevNum = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamDevNum == null) {
                break missingId;
            }

            id = R.id.coll_base_param_dev_num_tv;
            TextView collBaseParamDevNumTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamDevNumTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_dev_online_num_tv;
            TextView collBaseParamDevOnlineNumTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamDevOnlineNumTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_name;
            TextView collBaseParamName = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamName == null) {
                break missingId;
            }

            id = R.id.coll_base_param_name_tv;
            TextView collBaseParamNameTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamNameTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_pn;
            TextView collBaseParamPn = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamPn == null) {
                break missingId;
            }

            id = R.id.coll_base_param_pn_tv;
            TextView collBaseParamPnTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamPnTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_status;
            TextView collBaseParamStatus = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamStatus == null) {
                break missingId;
            }

            id = R.id.coll_base_param_status_tv;
            TextView collBaseParamStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamStatusTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_type_tv;
            TextView collBaseParamTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamTypeTv == null) {
                break missingId;
            }

            id = R.id.coll_base_param_ver;
            TextView collBaseParamVer = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamVer == null) {
                break missingId;
            }

            id = R.id.coll_base_param_ver_tv;
            TextView collBaseParamVerTv = ViewBindings.findChildViewById(rootView, id);
            if (collBaseParamVerTv == null) {
                break missingId;
            }

            id = R.id.coll_gprs_param;
            TextView collGprsParam = ViewBindings.findChildViewById(rootView, id);
            if (collGprsParam == null) {
                break missingId;
            }

            id = R.id.coll_gprs_param_tv;
            TextView collGprsParamTv = ViewBindings.findChildViewById(rootView, id);
            if (collGprsParamTv == null) {
                break missingId;
            }

            // coll_msg1 to coll_msg3 are three independent lookups. A layout holding only
            // coll_msg1 and coll_msg2 still fails here and reports coll_msg3.
            id = R.id.coll_msg1;
            TextView collMsg1 = ViewBindings.findChildViewById(rootView, id);
            if (collMsg1 == null) {
                break missingId;
            }

            id = R.id.coll_msg2;
            TextView collMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (collMsg2 == null) {
                break missingId;
            }

            id = R.id.coll_msg3;
            TextView collMsg3 = ViewBindings.findChildViewById(rootView, id);
            if (collMsg3 == null) {
                break missingId;
            }

            id = R.id.coll_msg_elec_price;
            TextView collMsgElecPrice = ViewBindings.findChildViewById(rootView, id);
            if (collMsgElecPrice == null) {
                break missingId;
            }

            id = R.id.coll_msg_elec_price_buy_tv;
            TextView collMsgElecPriceBuyTv = ViewBindings.findChildViewById(rootView, id);
            if (collMsgElecPriceBuyTv == null) {
                break missingId;
            }

            id = R.id.coll_msg_elec_price_tv;
            TextView collMsgElecPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (collMsgElecPriceTv == null) {
                break missingId;
            }

            id = R.id.coll_msg_elec_sale_price;
            TextView collMsgElecSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (collMsgElecSalePrice == null) {
                break missingId;
            }

            id = R.id.coll_msg_elec_sale_price_tv;
            TextView collMsgElecSalePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (collMsgElecSalePriceTv == null) {
                break missingId;
            }

            id = R.id.coll_msg_money_unit;
            TextView collMsgMoneyUnit = ViewBindings.findChildViewById(rootView, id);
            if (collMsgMoneyUnit == null) {
                break missingId;
            }

            id = R.id.coll_msg_money_unit_tv;
            TextView collMsgMoneyUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (collMsgMoneyUnitTv == null) {
                break missingId;
            }

            // From here on, the targets are LinearLayout containers. Changing one of these
            // elements in the XML to, say, a FrameLayout still compiles but makes bind throw
            // ClassCastException.
            id = R.id.design_power_layout;
            LinearLayout designPowerLayout = ViewBindings.findChildViewById(rootView, id);
            if (designPowerLayout == null) {
                break missingId;
            }

            id = R.id.elec_price_buy_layout;
            LinearLayout elecPriceBuyLayout = ViewBindings.findChildViewById(rootView, id);
            if (elecPriceBuyLayout == null) {
                break missingId;
            }

            id = R.id.elec_price_layout;
            LinearLayout elecPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (elecPriceLayout == null) {
                break missingId;
            }

            id = R.id.elec_sale_price_layout;
            LinearLayout elecSalePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (elecSalePriceLayout == null) {
                break missingId;
            }

            id = R.id.install_date_layout;
            LinearLayout installDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (installDateLayout == null) {
                break missingId;
            }

            id = R.id.installer_layout;
            LinearLayout installerLayout = ViewBindings.findChildViewById(rootView, id);
            if (installerLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below rootView. The cast throws ClassCastException if rootView is not a
            // ConstraintLayout, and it runs only after all earlier lookups succeed, so an absent
            // earlier id is reported first.
            ConstraintLayout localLayout = (ConstraintLayout) rootView;

            // Group is a View subclass and is found like any other child. It refers to other views
            // by id rather than containing them.
            id = R.id.location_group;
            Group locationGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationGroup == null) {
                break missingId;
            }

            // Bound as plain View, so this lookup and the following msg1 and msg2 lookups fail
            // only when the id is absent, never because of the view's class.
            id = R.id.msg1_view0;
            View msg1View0 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View0 == null) {
                break missingId;
            }

            id = R.id.msg1_view1;
            View msg1View1 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View1 == null) {
                break missingId;
            }

            id = R.id.msg1_view10;
            View msg1View10 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View10 == null) {
                break missingId;
            }

            id = R.id.msg1_view11;
            View msg1View11 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View11 == null) {
                break missingId;
            }

            id = R.id.msg1_view12;
            View msg1View12 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View12 == null) {
                break missingId;
            }

            // msg1_view17 is checked straight after msg1_view12 because the ids are compared as
            // strings.
            id = R.id.msg1_view17;
            View msg1View17 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View17 == null) {
                break missingId;
            }

            id = R.id.msg1_view2;
            View msg1View2 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View2 == null) {
                break missingId;
            }

            id = R.id.msg1_view3;
            View msg1View3 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View3 == null) {
                break missingId;
            }

            id = R.id.msg1_view4;
            View msg1View4 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View4 == null) {
                break missingId;
            }

            // Worked case: if the layout lacked msg1_view5, every earlier lookup would succeed, id
            // would equal R.id.msg1_view5 at this break, and the message would end in
            // id/msg1_view5.
            id = R.id.msg1_view5;
            View msg1View5 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View5 == null) {
                break missingId;
            }

            id = R.id.msg1_view6;
            View msg1View6 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View6 == null) {
                break missingId;
            }

            id = R.id.msg1_view7;
            View msg1View7 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View7 == null) {
                break missingId;
            }

            id = R.id.msg1_view8;
            View msg1View8 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View8 == null) {
                break missingId;
            }

            id = R.id.msg1_view9;
            View msg1View9 = ViewBindings.findChildViewById(rootView, id);
            if (msg1View9 == null) {
                break missingId;
            }

            id = R.id.msg2_view1;
            View msg2View1 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View1 == null) {
                break missingId;
            }

            id = R.id.msg2_view2;
            View msg2View2 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View2 == null) {
                break missingId;
            }

            id = R.id.msg2_view3;
            View msg2View3 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View3 == null) {
                break missingId;
            }

            id = R.id.msg2_view4;
            View msg2View4 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View4 == null) {
                break missingId;
            }

            id = R.id.msg2_view5;
            View msg2View5 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View5 == null) {
                break missingId;
            }

            id = R.id.msg2_view6;
            View msg2View6 = ViewBindings.findChildViewById(rootView, id);
            if (msg2View6 == null) {
                break missingId;
            }

            // The msg_*_layout lookups are subject to the same LinearLayout cast rule as the
            // design_power and elec_price containers above.
            id = R.id.msg_address_layout;
            LinearLayout msgAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgAddressLayout == null) {
                break missingId;
            }

            id = R.id.msg_area_layout;
            LinearLayout msgAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgAreaLayout == null) {
                break missingId;
            }

            id = R.id.msg_city_layout;
            LinearLayout msgCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgCityLayout == null) {
                break missingId;
            }

            id = R.id.msg_country_layout;
            LinearLayout msgCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgCountryLayout == null) {
                break missingId;
            }

            id = R.id.msg_provice_layout;
            LinearLayout msgProviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgProviceLayout == null) {
                break missingId;
            }

            id = R.id.msg_town_layout;
            LinearLayout msgTownLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgTownLayout == null) {
                break missingId;
            }

            id = R.id.msg_village_layout;
            LinearLayout msgVillageLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgVillageLayout == null) {
                break missingId;
            }

            // The param_*_layout lookups continue the string order, with param_dev_num_layout
            // before param_dev_online_layout because "num" sorts before "online".
            id = R.id.param_dev_num_layout;
            LinearLayout paramDevNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramDevNumLayout == null) {
                break missingId;
            }

            id = R.id.param_dev_online_layout;
            LinearLayout paramDevOnlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramDevOnlineLayout == null) {
                break missingId;
            }

            id = R.id.param_gprs_layout;
            LinearLayout paramGprsLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramGprsLayout == null) {
                break missingId;
            }

            id = R.id.param_name_layout;
            LinearLayout paramNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramNameLayout == null) {
                break missingId;
            }

            id = R.id.param_pn_layout;
            LinearLayout paramPnLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramPnLayout == null) {
                break missingId;
            }

            id = R.id.param_status_layout;
            LinearLayout paramStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramStatusLayout == null) {
                break missingId;
            }

            id = R.id.param_type_layout;
            LinearLayout paramTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramTypeLayout == null) {
                break missingId;
            }

            id = R.id.param_ver_layout;
            LinearLayout paramVerLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramVerLayout == null) {
                break missingId;
            }

            // timezone_layout is the last plain lookup, so reaching the title_layout step means
            // every other required view was found.
            id = R.id.timezone_layout;
            LinearLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (timezoneLayout == null) {
                break missingId;
            }

            // Fetched as plain View because it is only handed to
            // CollectorTitleBarLayoutBinding.bind; the field keeps that binding, not this view.
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested bind runs last, so it receives the title_layout view only after every
            // other id in this layout has been found.
            CollectorTitleBarLayoutBinding binding_titleLayout = CollectorTitleBarLayoutBinding.bind(titleLayout);

            // rootView is cast again for the rootView parameter, so it and localLayout hold the
            // same object. The arguments follow the constructor's parameter order, and the two
            // must be kept in step when a view is added or removed.
            return new ActivityCollectorBinding((ConstraintLayout) rootView, collBaseMsgAddress,
                    collBaseMsgAddressTv, collBaseMsgAreaTv, collBaseMsgCityTv,
                    collBaseMsgCountry, collBaseMsgCountryTv,
                    collBaseMsgDesignPowerTv, collBaseMsgInstallDateTv,
                    collBaseMsgInstallerTv, collBaseMsgProviceTv,
                    collBaseMsgTimezone, collBaseMsgTimezoneTv, collBaseMsgTownTv,
                    collBaseMsgVillageTv, collBaseParamDevNum, collBaseParamDevNumTv,
                    collBaseParamDevOnlineNumTv, collBaseParamName, collBaseParamNameTv,
                    collBaseParamPn, collBaseParamPnTv, collBaseParamStatus,
                    collBaseParamStatusTv, collBaseParamTypeTv, collBaseParamVer,
                    collBaseParamVerTv, collGprsParam, collGprsParamTv, collMsg1, collMsg2,
                    collMsg3, collMsgElecPrice, collMsgElecPriceBuyTv,
                    collMsgElecPriceTv, collMsgElecSalePrice, collMsgElecSalePriceTv,
                    collMsgMoneyUnit, collMsgMoneyUnitTv, designPowerLayout,
                    elecPriceBuyLayout, elecPriceLayout, elecSalePriceLayout,
                    installDateLayout, installerLayout, localLayout, locationGroup, msg1View0,
                    msg1View1, msg1View10, msg1View11, msg1View12, msg1View17, msg1View2,
                    msg1View3, msg1View4, msg1View5, msg1View6, msg1View7, msg1View8,
                    msg1View9, msg2View1, msg2View2, msg2View3, msg2View4, msg2View5,
                    msg2View6, msgAddressLayout, msgAreaLayout, msgCityLayout,
                    msgCountryLayout, msgProviceLayout, msgTownLayout, msgVillageLayout,
                    paramDevNumLayout, paramDevOnlineLayout, paramGprsLayout, paramNameLayout,
                    paramPnLayout, paramStatusLayout, paramTypeLayout, paramVerLayout,
                    timezoneLayout, binding_titleLayout);
        }
        // getResourceName gives the full "package:type/entry" form; for example, a missing
        // coll_msg1 is reported as "com.calmeto.smartclient.ess:id/coll_msg1". Because this throws
        // at bind time, a layout edit that removes or renames any id here fails the screen on its
        // first inflation, not at a later use of the field.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. Callers that bind roots which may lack these ids must
        // catch NullPointerException. For example, binding the root of an unrelated layout that
        // has none of these ids fails at the first check and names coll_base_msg_address.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
