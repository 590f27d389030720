#!/bin/sh
# Stand-in for the driver package's queue lister: hands its arguments to the real lpstat.
exec lpstat "$@"
