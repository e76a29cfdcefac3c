package com.calmeto.dev.core;

/**
 * What a device protocol file declares besides its fields: the languages its texts come in and
 * how its register segments are laid out.
 */
public class DevProtocol {

    /**
     * The languages a protocol file gives texts in. A field's i18n array is indexed by ordinal().
     */
    public enum I18nSupport {
        ZH_CN("zh_CN"), EN_US("en_US"), ZH_HK("zh_HK"), PL_PL("pl_PL"), CS_CZ("cs_CZ"), DE_DE("de_DE");

        public final String tag;

        I18nSupport(String tag) {
            this.tag = tag;
        }

        /**
         * The language of a tag such as "zh_CN" (case ignored), or null for one the files don't
         * carry.
         */
        public static I18nSupport parse(String tag) {
            for (I18nSupport i18n : values()) {
                if (i18n.tag.equalsIgnoreCase(tag)) {
                    return i18n;
                }
            }
            return null;
        }
    }

    /**
     * MIXED: one list of segments ("mixed") read as they come. RW: the settings ("cfg") and the
     * data ("dat") in two lists, read settings first.
     */
    public enum ProType {
        MIXED, RW;

        /** The layout named by the root's protype attribute (case ignored), or null. */
        public static ProType parse(String name) {
            for (ProType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
