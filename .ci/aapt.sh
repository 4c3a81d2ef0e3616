#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource table (target/resources.ap_) with Debian's
# aapt, from the app's manifest, res and assets and every unpacked AAR's res. Called by pom.xml.
set -euo pipefail
root=$1; framework=$2
cd "$root"
out=target/generated-sources/r
mkdir -p "$out"
res=(-S src/main/res)
pkgs=()
for lib in target/aar/*/; do
  [ -f "$lib/AndroidManifest.xml" ] || continue
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
# R packages the first commit's code imports, beside the app's own (com.yunshangyun.parents).
pkgs+=(com.cmcc.hbb.android.phone.parents com.cmcc.hbb.android.phone.integral com.hx.hbb.phone
       com.hx.hbb.phone.widget com.telvavex.hbb.android.common com.telvavex.hbb.android.common.utils)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I "$framework" -A src/main/assets -F target/resources.ap_
