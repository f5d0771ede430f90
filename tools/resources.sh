#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks every AAR of the build (target/aar, copied there by
# maven-dependency-plugin), puts its classes into target/classes, links src/main/res with the AARs'
# res and src/main/assets into target/resources.ap_ with Debian's aapt (v1), writes the libraries' R classes into
# target/generated-sources/aapt and checks the hand-kept R.java against the linked table.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/quanelio/hbb/user/R.java
mkdir -p $T/aar-x $T/classes

# skip when nothing changed since the last link
if [ -f $T/resources.ap_ ] && [ -d $T/generated-sources/aapt ] \
    && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $APP_R $T/aar tools -newer $T/resources.ap_ | head -1)" ]; then
    exit 0
fi

for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    rm -rf "$d.tmp"
    unzip -qo "$aar" -d "$d.tmp"
    for jar in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    done
    if [ -d "$d.tmp/res" ]; then
        # res written for aapt2, made readable for aapt v1
        find "$d.tmp/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g'
        find "$d.tmp/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
    mv "$d.tmp" "$d"
done

# aapt v1 wants attr as type 0x01: link a copy whose public.xml has attr and anim swapped
rm -rf $T/res-app $T/aapt-r
cp -r src/main/res $T/res-app
if [ -f $T/res-app/values/public.xml ]; then
    perl -pi -e 's/0x7f0([14])/"0x7f0".($1 == 1 ? 4 : 1)/ge' $T/res-app/values/public.xml
fi

args=() packages=()
for d in $T/aar-x/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
mkdir -p $T/aapt-r
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK -A src/main/assets -S $T/res-app "${args[@]}" \
    -J $T/aapt-r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_.new

rm -rf $T/generated-sources/aapt
java tools/ResFix.java $T/resources.ap_.new $T/aapt-r $APP_R com.quanelio.hbb.user $T/generated-sources/aapt
mv $T/resources.ap_.new $T/resources.ap_
