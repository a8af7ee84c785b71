#!/bin/bash
# Starts PostgreSQL (role and database "parse" made if missing) and then, in the background, the
# server of index.js on 127.0.0.1:1337; returns once /parse/health answers (seed rows loaded).
# Run as root after `npm ci` in server/. server/stop.sh ends what this started.
set -e
cd "$(dirname "$0")"

if ! service postgresql status >/dev/null 2>&1; then
    service postgresql start
    touch postgres.started
fi
psql_postgres() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -tAc "$1"; }
for i in $(seq 30); do psql_postgres 'SELECT 1' >/dev/null 2>&1 && break; sleep 1; done
[ "$(psql_postgres "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] \
    || psql_postgres "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(psql_postgres "SELECT 1 FROM pg_database WHERE datname = 'parse'")" = 1 ] \
    || psql_postgres "CREATE DATABASE parse OWNER parse"

if [ -f server.pid ] && kill -0 "$(cat server.pid)" 2>/dev/null; then
    echo "server already running (pid $(cat server.pid))"
    exit 0
fi
nohup node index.js >server.log 2>&1 &
echo $! >server.pid

health() { node -e "fetch('http://127.0.0.1:1337/parse/health').then(r => process.exit(r.ok ? 0 : 1), () => process.exit(1))"; }
for i in $(seq 120); do
    if health; then
        echo "server up on http://127.0.0.1:1337 (pid $(cat server.pid), log server/server.log)"
        exit 0
    fi
    if ! kill -0 "$(cat server.pid)" 2>/dev/null; then
        cat server.log
        rm -f server.pid
        echo "server failed to start" >&2
        exit 1
    fi
    sleep 1
done
cat server.log
echo "server did not answer /parse/health" >&2
exit 1
