package com.calmeto.dev.core;

import com.calmeto.dev.fs.FieldStruct;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * One value of a device: its name in each language (i18n, by DevProtocol.I18nSupport ordinal),
 * how its registers are read (struct), where it starts in the bytes of one read cycle (seek), the
 * rate its raw value is scaled by and its unit. disp > 0 shows it in the live data list; optional
 * is the id the backend's kanban points name it by. Enum fields name their values in enumval, by
 * the raw value as decimal text, and enumunexpect (may be null) names any other value.
 */
public class Field {
    public String[] i18n;
    public FieldStruct struct;
    public int reg;
    public int seek;
    public BigDecimal rate = BigDecimal.ONE;
    public String unit = "";
    public int disp = 1;
    public String optional;
    public Map<String, EnumFieldDesc> enumval = new HashMap<>();
    public EnumFieldDesc enumunexpect;

    /** The name of one enum value in each language. */
    public static class EnumFieldDesc {
        public String[] i18n;

        public EnumFieldDesc(String[] i18n) {
            this.i18n = i18n;
        }
    }
}
