#!/usr/bin/env python3
"""Writes res/values/public.xml: pins every resource that RES defines to the id that the first commit's
hand R classes give it, so that those ids keep their values in the R that aapt writes.
usage: public-xml.py JAVA_SRC_ROOT RES_DIR OUT_XML  (also writes public_ids.xml beside OUT_XML)
aapt v1 can't pin attr and anim (it aborts "First type is not attr!"); styleable holds indices, not ids."""
import os, re, sys
import xml.etree.ElementTree as ET

src, res, out = sys.argv[1:4]
SKIP = {"attr", "anim", "styleable"}

ids = {}
for root, _, files in os.walk(src):
    if "R.java" not in files:
        continue
    kind = None
    for line in open(os.path.join(root, "R.java"), encoding="utf-8"):
        m = re.search(r"public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if m and kind not in SKIP:
            ids[(kind, m.group(1))] = int(m.group(2), 0)

defined = {}  # (type, R field name) -> resource name
layout_ids = set()  # ids an @+id in a file defines: aapt pins only ids declared in values (value_ids)
value_ids = set()


def define(kind, name):
    defined[(kind, name.replace(".", "_"))] = name


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "array": "array", "string-array": "array", "integer-array": "array",
              "plurals": "plurals", "fraction": "fraction", "drawable": "drawable"}
for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    folder = os.path.join(res, d)
    kind = d.split("-")[0]
    for f in sorted(os.listdir(folder)):
        path = os.path.join(folder, f)
        if kind == "values":
            if f in ("public.xml", "public_ids.xml"):
                continue
            for e in ET.parse(path).getroot():
                t = e.get("type") if e.tag == "item" else VALUE_TAGS.get(e.tag)
                if t and e.get("name"):
                    define(t, e.get("name"))
                    if t == "id":
                        value_ids.add(e.get("name"))
        else:
            define(kind, f.split(".")[0])
        if f.endswith(".xml"):
            for name in re.findall(r'"@\+id/([\w.]+)"', open(path, encoding="utf-8").read()):
                layout_ids.add(name)
                define("id", name)

with open(out, "w", encoding="utf-8") as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written at build time by scripts/public-xml.py -->\n<resources>\n')
    for (kind, field), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if (kind, field) in defined:
            w.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, defined[(kind, field)], value))
    w.write("</resources>\n")
# aapt pins an id only when values declare it (in a file of its own: beside the <public> lines it is not seen)
with open(os.path.join(os.path.dirname(out), "public_ids.xml"), "w", encoding="utf-8") as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(layout_ids - value_ids):
        w.write('    <item type="id" name="%s"/>\n' % name)
    w.write("</resources>\n")
