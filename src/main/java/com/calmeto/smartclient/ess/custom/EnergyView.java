/*
 * Inflates the energy_view layout into this FrameLayout and drives a four-node energy diagram:
 * solar, battery, load and grid each have an icon, a value label and a flow image. setData fills
 * the labels. Each setXxxAnim(mod) call first switches the node icon and label colour between a
 * grey state (mod 0) and skin-driven colours, then puts a started frame animation or a still
 * picture in the flow image, picking the picture set by QDSkinManager's current skin. Clicks on
 * the four node buttons are passed to whichever listener is registered.
 */
package com.calmeto.smartclient.ess.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.selrivia.frame10.skin.QDSkinManager;

public class EnergyView extends FrameLayout {

    /**
     * iv1, iv3, iv4 and iv5 hold the flow images for solar, battery, load and grid; the fields
     * ending in Iv hold the node icons.
     */
    private ImageView iv1, iv3, iv4, iv5, loadIv, gridIv, solarIv, btIv;
    private  TextView tvSolar, tvBattery, tvBattery1, tvLoad, tvGrid;
    private View rootView;
    /**
     * Label colours captured right after inflation; clearSkinTextColor puts them back in the grey
     * state.
     */
    private ColorStateList solarColor, batteryColor, battery1Color, loadColor, gridColor;

    public EnergyView(Context context) {
        super(context);
        init(context);
    }

    public EnergyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnergyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EnergyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // Inflating with this as root attaches the layout's views to this view, so every
        // findViewById below finds them.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.energy_view, this);
        rootView = mView.findViewById(R.id.rootView);
        iv1 = (ImageView) mView.findViewById(R.id.iv1);
        iv3 = (ImageView) mView.findViewById(R.id.iv3);
        iv4 = (ImageView) mView.findViewById(R.id.iv4);
        iv5 = (ImageView) mView.findViewById(R.id.iv5);

        tvSolar = (TextView) mView.findViewById(R.id.tvSolar);
        tvBattery = (TextView) mView.findViewById(R.id.tvBattery);
        tvBattery1 = (TextView) mView.findViewById(R.id.tvBattery1);
        tvLoad = (TextView) mView.findViewById(R.id.tvLoad);
        tvGrid = (TextView) mView.findViewById(R.id.tvGrid);
        // Read before this class applies any skin colour, so they hold the colours the layout
        // itself defines.
        solarColor = tvSolar.getTextColors();
        batteryColor = tvBattery.getTextColors();
        battery1Color = tvBattery1.getTextColors();
        loadColor = tvLoad.getTextColors();
        gridColor = tvGrid.getTextColors();

        solarIv = (ImageView) mView.findViewById(R.id.solar_iv);
        btIv = (ImageView) mView.findViewById(R.id.bt_iv);
        loadIv = (ImageView) mView.findViewById(R.id.load_iv);
        gridIv = (ImageView) mView.findViewById(R.id.grid_iv);

        // Each handler reads its listener field when the click happens, so a listener set later
        // still receives clicks, and a null listener makes the click do nothing.
        mView.findViewById(R.id.btnsolar).setOnClickListener(v -> {
                if (listenerSolar != null) {
                    listenerSolar.solarClick();
                }
        });


        mView.findViewById(R.id.btnBattery).setOnClickListener(v -> {
            if (listenerBattery != null) {
                listenerBattery.batteryClick();
            }
        });
        mView.findViewById(R.id.btnLoad).setOnClickListener(v -> {
            if (listenerLoad != null) {
                listenerLoad.loadClick();
            }
        });
        mView.findViewById(R.id.btnGrid).setOnClickListener(v -> {
            if (listenerGrid != null) {
                listenerGrid.gridClick();
            }
        });
    }


    public void setBg(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * Solar, battery, load and grid text goes straight to their labels. iv3value1 fills the second
     * battery label: the literal text "null" hides that label with GONE, and iv3value1 itself must
     * not be null because equals is called on it.
     */
    public void setData(String iv1value, String iv3value1, String iv3value, String iv4value, String iv5value1,
                        String iv5value, String loss, String loadPercent, String bat) {
        tvSolar.setText(iv1value);
        tvBattery.setText(iv3value);
        tvLoad.setText(iv4value);
        tvGrid.setText(iv5value);

        if (iv3value1.equals("null")) {


            tvBattery1.setVisibility(GONE);
        } else {
            tvBattery1.setVisibility(VISIBLE);
            tvBattery1.setText(iv3value1);
        }

    }

    /**
     * mod 0 gives the grey icon and the layout's own label colour; any other value gives the
     * skinned FlowPVIcon and the Primary label colour. Only mod 1 starts an animation, so mod -1
     * shows the coloured icon over a still flow picture.
     */
    public void setSolarAnim(int mod) {
        if (mod == 0) {
            // setSkinSrc(0) applies a builder with no src entry before the grey drawable is set
            // directly, so the grey image is the last one written.
            setSkinSrc(0, solarIv);
            solarIv.setImageResource(R.drawable.ic_pv_have_gray);
            clearSkinTextColor(tvSolar, solarColor);
        } else {
            setSkinSrc(1, solarIv);
            setSkinTextColor(tvSolar, null);
        }

        // The drawable loaded here is cast to AnimationDrawable and started right away, so this
        // resource must be an animation list or the cast throws ClassCastException.
        if (mod == 1) {
            // Skins 2 and 3 use the energy_ drawables; every other skin uses the daytime_ set.
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_1));
            } else {
                iv1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_1));
            }
            ((AnimationDrawable) iv1.getDrawable()).start();
        } else {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv1.setImageResource(R.mipmap.energy_1_1);
            } else {
                iv1.setImageResource(R.mipmap.daytime_energy_1_1);
            }
        }
    }

    /**
     * Battery animates in two directions: mod 1 uses the energy_gif_3_1 pair and mod -1 the
     * energy_gif_3 pair; any other mod shows the still energy_3_1 picture. Both battery labels
     * share one colour state.
     */
    public void setBatteryAnim(int mod) {
        if (mod == 0) {
            setSkinSrc(0, btIv);
            btIv.setImageResource(R.drawable.ic_bt_have_gray);
            clearSkinTextColor(tvBattery, batteryColor);
            clearSkinTextColor(tvBattery1, battery1Color);
        } else {
            setSkinSrc(2, btIv);
            setSkinTextColor(tvBattery, tvBattery1);
        }

        if (mod == 1) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_3_1));
            } else {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_3_1));
            }
            ((AnimationDrawable) iv3.getDrawable()).start();
        } else if (mod == -1) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_3));
            } else {
                iv3.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_3));
            }
            ((AnimationDrawable) iv3.getDrawable()).start();
        } else {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv3.setImageResource(R.mipmap.energy_3_1);
            } else {
                iv3.setImageResource(R.mipmap.daytime_energy_3_1);
            }
        }
    }

    /**
     * Unlike the other nodes, load animates only for mod -1; mod 1 colours the icon and label but
     * keeps the still picture.
     */
    public void setLoadAnim(int mod) {
        if (mod == 0) {
            setSkinSrc(0, loadIv);
            loadIv.setImageResource(R.drawable.ic_load_have_gray);
            clearSkinTextColor(tvLoad, loadColor);
        } else {
            setSkinSrc(3, loadIv);
            setSkinTextColor(tvLoad, null);
        }

        if (mod == -1) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv4.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_4));
            } else {
                iv4.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_4));
            }
            ((AnimationDrawable) iv4.getDrawable()).start();
        } else {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv4.setImageResource(R.mipmap.energy_4_1);
            } else {
                iv4.setImageResource(R.mipmap.daytime_energy_4_1);
            }
        }
    }

    /**
     * Grid follows the battery pattern: mod 1 plays the 5_1 animation, mod -1 the 5 animation, any
     * other value the still picture.
     */
    public void setGridAnim(int mod) {
        if (mod == 0) {
            setSkinSrc(0, gridIv);
            gridIv.setImageResource(R.drawable.ic_grid_have_gray);
            clearSkinTextColor(tvGrid, gridColor);
        } else {
            setSkinSrc(4, gridIv);
            setSkinTextColor(tvGrid, null);
        }
        if (mod == 1) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_5_1));
            } else {
                iv5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_5_1));
            }
            ((AnimationDrawable) iv5.getDrawable()).start();
        } else if (mod == -1) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.energy_gif_5));
            } else {
                iv5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.daytime_energy_gif_5));
            }
            ((AnimationDrawable) iv5.getDrawable()).start();
        } else {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                iv5.setImageResource(R.mipmap.energy_5_1);
            } else {
                iv5.setImageResource(R.mipmap.daytime_energy_5_1);
            }
        }
    }

    /**
     * States 1 to 4 map to the solar, battery, load and grid skin icon attributes; 0 or any other
     * value applies a builder with no src entry. The builder comes from a pool through acquire and
     * goes back with release, so it must not be used after this method returns.
     */
    private void setSkinSrc(int state, ImageView iv){
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        if (state == 1) {
            builder.src(com.selrivia.frame10.R.attr.FlowPVIcon);
        } else if (state == 2) {
            builder.src(com.selrivia.frame10.R.attr.FlowBtIcon);
        } else if (state == 3) {
            builder.src(com.selrivia.frame10.R.attr.FlowLoadIcon);
        } else if (state == 4) {
            builder.src(com.selrivia.frame10.R.attr.FlowGridIcon);
        }
        QMUISkinHelper.setSkinValue(iv, builder);
        builder.release();
    }

    /**
     * The empty builder goes first, replacing the label's skin text colour entry; the captured
     * colour is then set directly.
     */
    private void clearSkinTextColor(TextView tv, ColorStateList color) {
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(tv, builder);
        builder.release();
        tv.setTextColor(color);
    }

    /**
     * One pooled builder carrying the Primary text colour is applied to one label, or to two when
     * tv2 is non-null, before it is released.
     */
    private void setSkinTextColor(TextView tv1, TextView tv2) {
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        builder.textColor(com.selrivia.frame10.R.attr.Primary);
        QMUISkinHelper.setSkinValue(tv1, builder);
        if (tv2 != null) {
            QMUISkinHelper.setSkinValue(tv2, builder);
        }
        builder.release();
    }

    /**
     * Each setter below replaces the stored listener; null is allowed because every click handler
     * checks for it.
     */
    private OnSolarClickListener listenerSolar;

    private OnBatteryClickListener listenerBattery;

    private OnInverterClickListener listenerInverter;

    private OnLoadClickListener listenerLoad;

    private OnGridClickListener listenerGrid;

    public void setOnSolarClickListener(OnSolarClickListener listenerSolar) {
        this.listenerSolar = listenerSolar;
    }

    public void setOnBatteryClickListener(OnBatteryClickListener listenerBattery) {
        this.listenerBattery = listenerBattery;
    }

    public void setOnInverterClickListener(OnInverterClickListener listenerInverter) {
        this.listenerInverter = listenerInverter;
    }

    public void setOnLoadClickListener(OnLoadClickListener listenerLoad) {
        this.listenerLoad = listenerLoad;
    }

    public void setOnGridClickListener(OnGridClickListener listenerGrid) {
        this.listenerGrid = listenerGrid;
    }

    public interface OnSolarClickListener {
        void solarClick();
    }

    public interface OnBatteryClickListener {
        void batteryClick();
    }

    public interface OnInverterClickListener {
        void inverterClick();
    }

    public interface OnLoadClickListener {
        void loadClick();
    }

    public interface OnGridClickListener {
        void gridClick();
    }
}
