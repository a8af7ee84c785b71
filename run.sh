#!/bin/bash
# Starts the program: the servers (PostgreSQL, Parse server, image-server stand-in), then the app from SplashScreen
# under Robolectric through the screens it leads to; prints what each screen shows and writes target/screens/*.png.
set -e
cd "$(dirname "$0")"
bash server/start.sh
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false "$@"
