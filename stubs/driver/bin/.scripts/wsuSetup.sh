#!/bin/sh
# Stand-in for the driver package's wireless helper, which talks to a printer over USB; here it
# simulates the printer and the air around it. The networks the printer sees are the plain file
# $PRINTER_SIM_DIR/wireless (stubs/sim/wireless by default) of "ssid;security;key" lines.
#   wsuSetup.sh scan <usb-uri>       prints "ssid;security" for each network
#   wsuSetup.sh join <model> <usb-uri> <ssid> <security> <key>
#       checks the security and key against the network's; a printer that joins is put on the
#       simulated network ($PRINTER_SIM_DIR/network) with a loopback address, which it prints.
SIM=${PRINTER_SIM_DIR:-$(dirname "$(readlink -f "$0")")/../../../sim}
NETWORKS="$SIM/wireless"
case "$1" in
scan)
    [ -f "$NETWORKS" ] || exit 0
    grep -v -e '^#' -e '^[[:space:]]*$' "$NETWORKS" | cut -d';' -f1,2
    ;;
join)
    model=$2 uri=$3 ssid=$4 security=$5 key=$6
    entry=$(grep -v '^#' "$NETWORKS" 2>/dev/null | awk -F';' -v s="$ssid" '$1 == s' | head -n 1)
    if [ -z "$entry" ]; then
        echo "no network named $ssid is in reach"
        exit 2
    fi
    if [ "$(echo "$entry" | cut -d';' -f2)" != "$security" ]; then
        echo "the network $ssid does not use this security"
        exit 3
    fi
    if [ "$security" != none ] && [ "$(echo "$entry" | cut -d';' -f3-)" != "$key" ]; then
        echo "the network $ssid refused the key"
        exit 4
    fi
    touch "$SIM/network"
    address=$(awk -F';' -v u="$uri" '$3 == u { print $1; exit }' "$SIM/network")
    if [ -z "$address" ]; then
        n=21
        while grep -q "^127\.0\.0\.$n;" "$SIM/network"; do n=$((n + 1)); done
        address=127.0.0.$n
        echo "$address;$model;$uri" >> "$SIM/network"
    fi
    echo "$address"
    ;;
*)
    echo "Usage: $0 scan <usb-uri> | join <model> <usb-uri> <ssid> <security> <key>" >&2
    exit 1
    ;;
esac
