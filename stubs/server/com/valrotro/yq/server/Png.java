// Stand-in server's pictures: small PNGs for the seeded image URLs (/img/<name>.png) and the login
// captcha, encoded here with java.util.zip so no image library is needed.
package com.valrotro.yq.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    /** 5x7 digit glyphs, one string of 35 cells per digit, row by row. */
    private static final String[] DIGITS = {
        "01110100011001110101110011000101110",
        "00100011000010000100001000010001110",
        "01110100010000100010001000100011111",
        "11111000100010000010000011000101110",
        "00010001100101010010111110001000010",
        "11111100001111000001000011000101110",
        "00110010001000011110100011000101110",
        "11111000010001000100010000100001000",
        "01110100011000101110100011000101110",
        "01110100011000101111000010001001100",
    };

    private Png() {
    }

    /** A 64x64 tile whose colours come from the name: a frame and a lighter inner square. */
    static byte[] tile(String name) {
        int h = name.hashCode();
        int base = 0x404040 | (h & 0x7f7f7f) | 0x303030;
        int light = blend(base, 0xffffff);
        int size = 64;
        int[] px = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean inner = x >= 16 && x < 48 && y >= 16 && y < 48;
                px[y * size + x] = inner ? light : base;
            }
        }
        return encode(size, size, px);
    }

    /** The digits drawn dark on a light ground, each cell 4x4 pixels, with a few noise dots. */
    static byte[] captcha(String code) {
        int cell = 4;
        int w = code.length() * 6 * cell + 2 * cell;
        int h = 7 * cell + 2 * cell;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xf0f0e0);
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (glyph.charAt(gy * 5 + gx) != '1') {
                        continue;
                    }
                    for (int dy = 0; dy < cell; dy++) {
                        for (int dx = 0; dx < cell; dx++) {
                            int x = cell + (i * 6 + gx) * cell + dx;
                            int y = cell + gy * cell + dy;
                            px[y * w + x] = 0x203060;
                        }
                    }
                }
            }
        }
        int seed = code.hashCode();
        for (int i = 0; i < w * h / 12; i++) {
            seed = seed * 1103515245 + 12345;
            px[(seed >>> 1) % (w * h)] = 0x909090;
        }
        return encode(w, h, px);
    }

    private static int blend(int a, int b) {
        int r = (((a >> 16) & 0xff) + ((b >> 16) & 0xff)) / 2;
        int g = (((a >> 8) & 0xff) + ((b >> 8) & 0xff)) / 2;
        int bl = ((a & 0xff) + (b & 0xff)) / 2;
        return (r << 16) | (g << 8) | bl;
    }

    /** 8-bit RGB PNG of w x h pixels (0xRRGGBB each). */
    private static byte[] encode(int w, int h, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int p = px[y * w + x];
                        z.write((p >> 16) & 0xff);
                        z.write((p >> 8) & 0xff);
                        z.write(p & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
