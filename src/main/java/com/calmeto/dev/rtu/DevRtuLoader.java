package com.calmeto.dev.rtu;

import com.calmeto.dev.core.DevMgr;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.fs.FieldStruct;

import org.dom4j.Element;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reads a device protocol file (XML, as downLoadNotProtocol hands it, named by the device code in
 * hex, e.g. 090D.xml):
 * <pre>
 * &lt;protocol protype="MIXED"&gt;                          (RW: &lt;cfg&gt; and &lt;dat&gt; instead of &lt;mixed&gt;)
 *   &lt;mixed&gt;
 *     &lt;seg rfunc="3" rsreg="0" rereg="3"&gt;               (numbers decimal or 0x hex)
 *       &lt;field reg="0" struct="U16" rate="0.1" unit="V" optional="gridV" en_US="Grid voltage" zh_CN="..."/&gt;
 *       &lt;field reg="2" struct="ENUM" disp="1" en_US="State"&gt;
 *         &lt;enum val="0" en_US="Standby"/&gt; &lt;unexpect en_US="Unknown"/&gt;
 *       &lt;/field&gt;
 * </pre>
 * struct is one of FieldStruct (default U16), rate defaults to 1, disp to 1; a text missing in a
 * language falls back to en_US, then zh_CN.
 */
public class DevRtuLoader {

    /** The device the root describes, kept in DevMgr.devs under devId. */
    public static DevRtu parseDev(Element root, int devId, DevProtocol.ProType protype) {
        DevRtu rtu = new DevRtu(devId, protype);
        if (protype == DevProtocol.ProType.MIXED) {
            rtu.mixed = segments(root.element("mixed"));
        } else if (protype == DevProtocol.ProType.RW) {
            rtu.cfg = segments(root.element("cfg"));
            rtu.dat = segments(root.element("dat"));
        }
        // Each segment's reply is joined behind the last as its first and last register (4
        // bytes), then 2 bytes a register.
        int base = 0;
        for (RtuSegment seg : rtu.segments()) {
            int first = seg.rsreg & 0xFFFF;
            int last = seg.rereg & 0xFFFF;
            for (Field f : seg.field) {
                int width = f.struct == FieldStruct.U32 || f.struct == FieldStruct.S32 ? 2 : 1;
                if (f.reg < first || f.reg + width - 1 > last) {
                    throw new IllegalArgumentException("field at " + f.reg + " outside " + first + ".." + last);
                }
                f.seek = base + 4 + 2 * (f.reg - first);
            }
            base += 4 + 2 * (last - first + 1);
        }
        DevMgr.devs.put(devId, rtu);
        return rtu;
    }

    private static RtuSegment[] segments(Element list) {
        if (list == null) {
            return null;
        }
        List<Element> segs = list.elements("seg");
        RtuSegment[] res = new RtuSegment[segs.size()];
        for (int i = 0; i < res.length; i++) {
            Element e = segs.get(i);
            RtuSegment seg = new RtuSegment();
            seg.rfunc = (byte) number(e, "rfunc", 3);
            seg.rsreg = (short) number(e, "rsreg", 0);
            seg.rereg = (short) number(e, "rereg", seg.rsreg);
            List<Element> fields = e.elements("field");
            seg.field = new Field[fields.size()];
            for (int j = 0; j < seg.field.length; j++) {
                seg.field[j] = field(fields.get(j));
            }
            res[i] = seg;
        }
        return res;
    }

    private static Field field(Element e) {
        Field f = new Field();
        f.i18n = texts(e);
        f.struct = FieldStruct.valueOf(e.attributeValue("struct", "U16").toUpperCase());
        f.reg = number(e, "reg", 0);
        f.rate = new BigDecimal(e.attributeValue("rate", "1"));
        f.unit = e.attributeValue("unit", "");
        f.disp = number(e, "disp", 1);
        f.optional = e.attributeValue("optional");
        for (Element v : e.elements("enum")) {
            f.enumval.put(String.valueOf(number(v, "val", 0)), new Field.EnumFieldDesc(texts(v)));
        }
        if (e.element("unexpect") != null) {
            f.enumunexpect = new Field.EnumFieldDesc(texts(e.element("unexpect")));
        }
        return f;
    }

    private static String[] texts(Element e) {
        DevProtocol.I18nSupport[] langs = DevProtocol.I18nSupport.values();
        String[] res = new String[langs.length];
        for (int i = 0; i < langs.length; i++) {
            res[i] = e.attributeValue(langs[i].tag, e.attributeValue("en_US", e.attributeValue("zh_CN", "")));
        }
        return res;
    }

    private static int number(Element e, String name, int def) {
        String v = e.attributeValue(name);
        return v == null ? def : Integer.decode(v.trim());
    }
}
