// The app's backend on 127.0.0.1:1337: parse-server at /parse (PostgreSQL), the watch-face files at
// /files/ (the settings row's link) and the image-server stand-in at /custom/ (its language_link).
// At each start the seeded classes are dropped and loaded again from seed.json.
// No log files: parse-server logs to the console (start.sh sends it to server.log).
process.env.PARSE_SERVER_LOGS_FOLDER = 'null';
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const imageServer = require('../stubs/image-server.js');

const PORT = 1337;
const SERVER_URL = 'http://127.0.0.1:' + PORT + '/parse';
const APP_ID = 'amazfitwatches';
const MASTER_KEY = 'master';
const FILES = path.join(__dirname, 'files');

async function rest(method, route, body) {
    const res = await fetch(SERVER_URL + route, {
        method,
        headers: {
            'X-Parse-Application-Id': APP_ID,
            'X-Parse-Master-Key': MASTER_KEY,
            'Content-Type': 'application/json',
        },
        body: body === undefined ? undefined : JSON.stringify(body),
    });
    const json = await res.json();
    if (!res.ok) throw new Error(method + ' ' + route + ': ' + res.status + ' ' + JSON.stringify(json));
    return json;
}

// Rows are created one by one in file order, so createdAt follows it.
async function seed() {
    const rows = require('./seed.json');
    const { results } = await rest('GET', '/schemas');
    const existing = new Set(results.map((s) => s.className));
    for (const className of Object.keys(rows)) {
        if (existing.has(className)) {
            await rest('DELETE', '/purge/' + className);
            await rest('DELETE', '/schemas/' + className);
        }
        for (const row of rows[className]) {
            await rest('POST', '/classes/' + className, row);
        }
        console.log('seeded ' + className + ': ' + rows[className].length + ' rows');
    }
}

(async () => {
    const server = new ParseServer({
        databaseURI: 'postgres://parse:parse@127.0.0.1:5432/parse',
        appId: APP_ID,
        masterKey: MASTER_KEY,
        serverURL: SERVER_URL,
        allowCustomObjectId: true,
        allowClientClassCreation: true,
    });
    await server.start();

    let seeded = false;
    const app = express();
    // Health answers only once the seed rows are in.
    app.get('/parse/health', (req, res, next) => (seeded ? next() : res.status(503).json({ status: 'seeding' })));
    app.use('/parse', server.app);
    app.use('/files', express.static(FILES));
    app.use('/custom', imageServer(FILES));
    await new Promise((resolve) => app.listen(PORT, '127.0.0.1', resolve));
    await seed();
    seeded = true;
    console.log('ready on ' + SERVER_URL);
})().catch((e) => {
    console.error(e);
    process.exit(1);
});
