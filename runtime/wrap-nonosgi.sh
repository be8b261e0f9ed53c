#!/bin/bash
# Wrap the plain (non-OSGi) Maven Central jars that the e4 CSS engine needs into the two bundles
# the Eclipse manifests ask for, and javax.inject (Import-Package of de.mivivan.sfs.emfforms):
#   org.eclipse.e4.ui.css.core  Require-Bundle: org.apache.batik.css;bundle-version="[1.9.1,2.0.0)"
#   org.eclipse.e4.ui.css.*     Import-Package: org.w3c.css.sac;version="1.3.0"
#   de.mivivan.sfs.emfforms     Import-Package: javax.inject;version="1.0.0"
# Needs only the JDK's `jar` and unzip.   usage: wrap-nonosgi.sh <plugins-dir>
set -euo pipefail
P=$(cd "${1:-plugins}" && pwd)
T=$(mktemp -d)
pkgs()   { (cd "$1" && find . -name '*.class' | sed 's#^\./##; s#/[^/]*$##' | sort -u | tr / .); }
# write "Header: value" as manifest lines of <=72 bytes (continuation lines start with a space)
mfline() { local l="$1"; echo "${l:0:70}"; l=${l:70}; while [ -n "$l" ]; do echo " ${l:0:69}"; l=${l:69}; done; }

# --- org.w3c.css.sac 1.3.1  (from xml-apis-ext) ---------------------------------------------
mkdir -p $T/sac; (cd $T/sac && unzip -q -o $P/xml-apis-ext-*.jar 'org/w3c/css/*')
{ mfline "Bundle-ManifestVersion: 2"; mfline "Bundle-SymbolicName: org.w3c.css.sac"; mfline "Bundle-Version: 1.3.1"
  mfline "Bundle-Name: W3C CSS SAC (wrapped from xml-apis-ext)"
  mfline "Export-Package: org.w3c.css.sac;version=\"1.3.0\",org.w3c.css.sac.helpers;version=\"1.3.0\""; } > $T/sac.mf
jar --create --file $P/org.w3c.css.sac-1.3.1.jar --manifest $T/sac.mf -C $T/sac .

# --- org.apache.batik.css <v> = batik-css + -util + -constants + -i18n + -shared-resources + xmlgraphics-commons
mkdir -p $T/batik
for j in $P/batik-*.jar $P/xmlgraphics-commons-*.jar; do (cd $T/batik && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF'); done
BV=$(basename $P/batik-css-*.jar .jar); BV=${BV#batik-css-}.0
EXP=$(pkgs $T/batik | sed "s/\$/;version=\"$BV\"/" | paste -sd, -)
{ mfline "Bundle-ManifestVersion: 2"; mfline "Bundle-SymbolicName: org.apache.batik.css"; mfline "Bundle-Version: $BV"
  mfline "Bundle-Name: Apache Batik CSS (wrapped batik-css/util/constants/i18n + xmlgraphics-commons)"
  mfline "Export-Package: $EXP"
  mfline "Import-Package: org.w3c.css.sac;version=\"[1.3,2)\",org.w3c.css.sac.helpers;version=\"[1.3,2)\""
  mfline "DynamicImport-Package: *"; } > $T/batik.mf
jar --create --file $P/org.apache.batik.css-$BV.jar --manifest $T/batik.mf -C $T/batik .

# --- javax.inject 1.0.0  (from javax.inject-1) -------------------------------------------------
mkdir -p $T/inject; (cd $T/inject && unzip -q -o $P/javax.inject-1.jar 'javax/*')
{ mfline "Bundle-ManifestVersion: 2"; mfline "Bundle-SymbolicName: javax.inject"; mfline "Bundle-Version: 1.0.0"
  mfline "Bundle-Name: javax.inject (wrapped from javax.inject-1)"
  mfline "Export-Package: javax.inject;version=\"1.0.0\""; } > $T/inject.mf
jar --create --file $P/javax.inject-1.0.0.jar --manifest $T/inject.mf -C $T/inject .

# the originals are not bundles: remove them (and other non-bundles) from the plugins dir
rm $P/batik-*.jar $P/xmlgraphics-commons-*.jar $P/xml-apis-ext-*.jar $P/javax.inject-1.jar
rm -rf $T
echo "wrapped: org.w3c.css.sac-1.3.1.jar org.apache.batik.css-$BV.jar javax.inject-1.0.0.jar"
