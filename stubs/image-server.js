// Stand-in for the app maker's own image-rendering server behind WatchUtils.primaryServerUrl (the
// settings row's language_link): amazfit_api/get_img renders a week/month name into a PNG of the
// template's label size and colours, amazfit_api/files/<rid> serves it, and amazfit_api/get_template
// names the template zip the app then downloads from the download base. server/index.js mounts it.
const fs = require('fs');
const os = require('os');
const path = require('path');
const crypto = require('crypto');
const { createRequire } = require('module');

// The packages come from server/package.json.
const serverRequire = createRequire(path.join(__dirname, '..', 'server', 'package.json'));
const express = serverRequire('express');
const PImage = serverRequire('pureimage');

const FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf';
const font = PImage.registerFont(FONT, 'DejaVuSans');
font.loadSync();

const renderDir = fs.mkdtempSync(path.join(os.tmpdir(), 'amazfit-img-'));
const COLOR = /^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$/;

// Android's #AARRGGBB (or #RRGGBB) as the #RRGGBBAA that pureimage reads.
function toRgba(color) {
    const hex = color.slice(1);
    return hex.length === 6 ? '#' + hex + 'ff' : '#' + hex.slice(2) + hex.slice(0, 2);
}

function isFileName(name) {
    return typeof name === 'string' && name.length > 0 && path.basename(name) === name && name !== '..';
}

function renderText(text, width, height, color, background) {
    const img = PImage.make(width, height);
    const ctx = img.getContext('2d');
    ctx.clearRect(0, 0, width, height);
    ctx.fillStyle = toRgba(background);
    ctx.fillRect(0, 0, width, height);
    // The largest size up to 70 % of the height at which the text fits 90 % of the width.
    let size = Math.max(1, Math.floor(height * 0.7));
    ctx.font = size + 'px DejaVuSans';
    const measured = ctx.measureText(text).width;
    if (measured > width * 0.9) {
        size = Math.max(1, Math.floor(size * width * 0.9 / measured));
        ctx.font = size + 'px DejaVuSans';
    }
    ctx.fillStyle = toRgba(color);
    ctx.textAlign = 'center';
    ctx.textBaseline = 'middle';
    ctx.fillText(text, width / 2, height / 2);
    return img;
}

module.exports = function imageServer(filesDir) {
    const router = express.Router();
    router.use(express.json());

    router.post('/amazfit_api/get_img', async (req, res) => {
        const { name, text, width, height, color, background } = req.body || {};
        if (!isFileName(name) || typeof text !== 'string' || !Number.isInteger(width) || width <= 0
            || !Number.isInteger(height) || height <= 0 || !COLOR.test(color) || !COLOR.test(background)) {
            return res.status(400).json({ error: 'name, text, width, height, color and background are required' });
        }
        const token = crypto.randomBytes(8).toString('hex');
        fs.mkdirSync(path.join(renderDir, token));
        const img = renderText(text, width, height, color, background);
        await PImage.encodePNGToStream(img, fs.createWriteStream(path.join(renderDir, token, name)));
        res.json({ rid: token + '/' + name });
    });

    router.get('/amazfit_api/files/:token/:name', (req, res) => {
        const { token, name } = req.params;
        if (!/^[0-9a-f]{16}$/.test(token) || !isFileName(name)) {
            return res.sendStatus(404);
        }
        res.sendFile(path.join(renderDir, token, name), { dotfiles: 'allow' }, (err) => {
            if (err && !res.headersSent) res.sendStatus(404);
        });
    });

    router.post('/amazfit_api/get_template', (req, res) => {
        const fileName = (req.body || {}).file_name;
        if (!isFileName(fileName)) {
            return res.status(400).json({ error: 'file_name is required' });
        }
        if (!fs.existsSync(path.join(filesDir, 'watch-face-file', fileName))) {
            return res.status(404).json({ error: 'no such template' });
        }
        res.json({ file_name: fileName });
    });

    // Malformed JSON bodies.
    router.use((err, req, res, next) => {
        res.status(err.status || 500).json({ error: err.message });
    });
    return router;
};
