#!/bin/bash
# Ends the server that start.sh started, and PostgreSQL if start.sh was the one that started it.
cd "$(dirname "$0")"
if [ -f server.pid ]; then
    pid=$(cat server.pid)
    kill "$pid" 2>/dev/null
    for i in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    rm -f server.pid
fi
if [ -f postgres.started ]; then
    service postgresql stop
    rm -f postgres.started
fi
