package com.minelix.game.chengyu.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /** On the phone, AES round trips through hex, a wrong key does not decrypt, and the cipher is the JVM's. */
    @Test
    public void aesRoundTrip() {
        // The fixed expected value below holds only because the same message and key always give
        // the same hex. 64 hex digits are 32 bytes, two AES blocks: the message is 26 bytes in
        // UTF-8 (7 characters of 3 bytes, plus 5), padded to 32.
        String secret = AESCrypt.encrypt("落霞与孤鹜齐飞 2026", "k3y-本地");
        // what the first commit's encrypt gave for this message and key on a plain JVM
        assertEquals("f5eb97b73c14373ba15a479637b45744e4a490a79d46391fe72371486fdb07ce", secret);
        assertEquals("落霞与孤鹜齐飞 2026", AESCrypt.decrypt(secret, "k3y-本地"));
        // A wrong key gives the string "ERROR" rather than an exception.
        assertEquals("ERROR", AESCrypt.decrypt(secret, "k3y-本地2"));
    }

    /** A square score table survives its text form. */
    @Test
    public void scoreRoundTrip() {
        // Widths from one to four digits, with 0, so the text form must keep cell boundaries.
        int[][] score = {{0, 2, 4}, {8, 16, 32}, {64, 128, 2048}};
        assertArrayEquals(score, ScoreUtil.loadStrScore(ScoreUtil.toScoreStr(score)));
    }

    /** A map of the pairs given; membership of a set. */
    @Test
    public void maps() {
        // A null value still makes an entry, so three pairs give size 3.
        Map<String, Object> map = MapUtil.newMap("a", 1, "b", "two", "c", null);
        assertEquals(3, map.size());
        assertEquals(1, map.get("a"));
        assertEquals("two", map.get("b"));
        // The first argument is the value sought; the rest are the set.
        assertTrue(MapUtil.inSet("b", "a", "b"));
        assertFalse(MapUtil.inSet("c", "a", "b"));
    }

    /** The region is drawn in the colour given, and the batch's own colour comes back. */
    @Test
    public void batchColour() {
        Color batchColor = new Color(0.5f, 0.5f, 0.5f, 1f);
        List<Color> drawnIn = new ArrayList<>();
        // like SpriteBatch: getColor hands out the batch's own colour, setColor copies into it
        Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[]{Batch.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getColor")) {
                        return batchColor;
                    } else if (method.getName().equals("setColor")) {
                        batchColor.set((Color) args[0]);
                    } else if (method.getName().equals("draw")) {
                        // Copied, since batchColor is changed again when the old colour is put
                        // back.
                        drawnIn.add(new Color(batchColor));
                    }
                    return null;
                });
        BatchUtil.draw(batch, Color.RED, new TextureRegion(), new Rectangle(1, 2, 3, 4));
        assertEquals(List.of(Color.RED), drawnIn);
        // getColor hands out the live object, so BatchUtil must copy it before setColor; otherwise
        // the "restored" colour would be RED.
        assertEquals(new Color(0.5f, 0.5f, 0.5f, 1f), batchColor);
    }

    /** The generator prints its three idioms' characters on a 5x5 grid, then the grid refreshed. */
    @Test
    public void levelGenPrintsItsGrid() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 in and out, since the grid holds Chinese characters; finally puts System.out back
        // even if main throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            LevelGenUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Blank lines and lines starting with "-" separate the grids and are dropped.
        String[] rows = Arrays.stream(printed.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(row -> !row.isEmpty() && !row.startsWith("-")).toArray(String[]::new);
        assertEquals(10, rows.length);
        // Three idioms of four characters give 12; 马 and 成 appear twice, so the sorted arrays
        // compare counts too.
        char[] expected = "万马奔腾马到成功望子成龙".toCharArray();
        Arrays.sort(expected);
        for (int grid = 0; grid < 10; grid += 5) {
            StringBuilder chars = new StringBuilder();
            for (int row = grid; row < grid + 5; row++) {
                assertEquals(rows[row], 5, rows[row].length());
                // ■ marks an empty cell; of 25 cells, 12 hold characters and 13 are ■.
                chars.append(rows[row].replace("■", ""));
            }
            char[] found = chars.toString().toCharArray();
            Arrays.sort(found);
            assertArrayEquals(expected, found);
        }
        // refreshed, every character has fallen onto the bottom row or onto another character
        for (int row = 5; row < 9; row++) {
            for (int x = 0; x < 5; x++) {
                // Row 5 is the second grid's top; each cell is checked against the cell below it,
                // down to row 9.
                assertFalse(rows[row] + "/" + rows[row + 1],
                        rows[row].charAt(x) != '■' && rows[row + 1].charAt(x) == '■');
            }
        }
    }
}
