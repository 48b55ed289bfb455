# Links the manifest and res/ into target/app.apk at R.java's ids ($1: the android-all jar).
set -e
cd target
awk -F'[ =;]+' '/^package/{p=$2} /final class/{t=$6}
  / int /{n=$5; if (t == "style") gsub("_", ".", n); print p ":" t "/" n "=" $6}' \
  ../src/main/java/com/dradatix/percentagecalculatorads/R.java > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I "$1" --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.apk res.zip
