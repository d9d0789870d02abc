package com.minelix.game.chengyu.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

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

public class UtilTest {

    /** Job 14: AES round trip through hex; a wrong key does not decrypt. */
    @Test
    public void aesRoundTrip() {
        String secret = AESCrypt.encrypt("成语 level 12", "key-1");
        assertTrue(secret.matches("([0-9a-f]{32})+"));
        assertEquals("成语 level 12", AESCrypt.decrypt(secret, "key-1"));
        assertEquals("ERROR", AESCrypt.decrypt(secret, "key-2"));
    }

    /** Job 15: a square score table survives its text form. */
    @Test
    public void scoreRoundTrip() {
        int[][] score = {{0, 2, 4}, {8, 16, 32}, {64, 128, 2048}};
        assertArrayEquals(score, ScoreUtil.loadStrScore(ScoreUtil.toScoreStr(score)));
    }

    /** Job 16: a map of the pairs given; membership of a set. */
    @Test
    public void maps() {
        Map<String, Object> map = MapUtil.newMap("a", 1, "b", "two", "c", null);
        assertEquals(3, map.size());
        assertEquals(1, map.get("a"));
        assertEquals("two", map.get("b"));
        assertTrue(MapUtil.inSet("b", "a", "b"));
        assertFalse(MapUtil.inSet("c", "a", "b"));
    }

    /** Job 17: the region is drawn in the colour given, and the batch's own colour comes back. */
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
                        drawnIn.add(new Color(batchColor));
                    }
                    return null;
                });
        BatchUtil.draw(batch, Color.RED, new TextureRegion(), new Rectangle(1, 2, 3, 4));
        assertEquals(List.of(Color.RED), drawnIn);
        assertEquals(new Color(0.5f, 0.5f, 0.5f, 1f), batchColor);
    }

    /** Job 18: the generator prints its three idioms' characters on a 5x5 grid. */
    @Test
    public void levelGenPrintsItsGrid() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            LevelGenUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] rows = Arrays.copyOf(printed.toString(StandardCharsets.UTF_8).split("\n"), 5);
        StringBuilder chars = new StringBuilder();
        for (String row : rows) {
            assertEquals(row, 5, row.length());
            chars.append(row.replace("■", ""));
        }
        char[] found = chars.toString().toCharArray();
        char[] expected = "万马奔腾马到成功望子成龙".toCharArray();
        Arrays.sort(found);
        Arrays.sort(expected);
        assertArrayEquals(expected, found);
    }
}
