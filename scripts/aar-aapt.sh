#!/bin/bash
# Unpacks the AARs Maven resolved (in Maven's order) and packages the app's res + the AARs' res with Debian's aapt (v1).
# usage: aar-aapt.sh TARGET_DIR MANIFEST APP_RES_DIR [MORE_R_PACKAGES a.b:c.d]  (reads TARGET/aar.cp, TARGET/aar-test.cp)
# writes TARGET/aar/NNN-name/ (unzipped AARs), TARGET/app-res (the app's res with a public.xml made from the hand
# R classes), TARGET/resources.ap_, TARGET/generated-sources/r (R.java for the manifest package, every AAR package
# with an R.txt, and MORE_R_PACKAGES)
set -euo pipefail
T=$1; MANIFEST=$2; APP_RES=$3; MORE=${4:-}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
HERE=$(cd "$(dirname "$0")" && pwd)
unpack() { # $1 = classpath file, $2 = dest root ; dirs are NNN-name so the order is kept
  rm -rf "$2"; mkdir -p "$2"; local i=0
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    unzip -qo "$aar" -d "$2/$(printf %03d $i)-$(basename "$aar" .aar)"; i=$((i+1))
  done
}
unpack "$T/aar.cp" "$T/aar"
unpack "$T/aar-test.cp" "$T/aar-test"
# aapt v1 does not know two newer forms in AAR values: <id name=".."/> and a format on an android: attr
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# ... and wants an id to exist before an @id/ reference (AAR layouts refer to ids declared further down)
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# the app's res, with the ids of the first commit's hand R classes pinned
rm -rf "$T/app-res"; mkdir -p "$T/app-res/values"
[ -d "$APP_RES" ] && cp -r "$APP_RES"/. "$T/app-res/"
python3 "$HERE/public-xml.py" "$(dirname "$MANIFEST")/java" "$T/app-res" "$T/app-res/values/public.xml"

ARGS=(-S "$T/app-res"); PKGS=()
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
[ -n "$MORE" ] && PKGS+=(${MORE//:/ })
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
[ -d "$(dirname "$MANIFEST")/assets" ] && ARGS+=(-A "$(dirname "$MANIFEST")/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# ids are constants (no --non-constant-id): the app's code switches on R.id values
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${ARGS[@]}" -I "$FRAMEWORK" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  ${EXTRA:+--extra-packages "$EXTRA"} ${AAPT_EXTRA_ARGS:-}
echo "aapt: packaged $T/resources.ap_ ; R.java for $APP_PKG and ${#PKGS[@]} more packages"
