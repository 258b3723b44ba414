#!/usr/bin/env bash
# Builds the stand-in stubs/val_native_stub.c once for each native connector library.
# Usage: build.sh OUTPUT_DIR JAVA_HOME (the Maven build calls it with target/native).
set -e
out=$1
jdk=$2
mkdir -p "$out"
for lib in val_ara:ara_ConnectorNativeARA val_bap:bap_ConnectorNativeBAP val_cdx:cdx_ConnectorNativeCDX \
           diag_ara:diagara_ConnectorNativeDiagARA val_sys:sys_ConnectorNativeSYS; do
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
        -DJNI_CLASS=vwif_vehicle_services_val_${lib#*:} \
        -o "$out/lib${lib%%:*}.so" "$(dirname "$0")/val_native_stub.c"
done
