#!/bin/sh
# Stand-in for the driver package's USB printer detection. Instead of probing the USB bus, it
# prints the printers that the plain file $PRINTER_SIM_DIR/usb (stubs/sim/usb by default) lists
# as attached, one "port;model;uri" line each; edit that file to plug and unplug printers.
SIM=${PRINTER_SIM_DIR:-$(dirname "$(readlink -f "$0")")/../../../sim}
[ -f "$SIM/usb" ] || exit 0
grep -v -e '^#' -e '^[[:space:]]*$' "$SIM/usb"
exit 0
