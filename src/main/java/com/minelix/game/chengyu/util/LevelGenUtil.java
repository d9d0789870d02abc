/*
 * Lays out idiom characters on a 5 by 5 grid and compacts it: main scatters the characters of
 * three idioms among empty cells, prints, runs refresh and prints again. refresh drops each cell
 * down its column, then packs non-empty columns toward the middle, and swipe records each move as
 * an offset on the moved cells.
 */
package com.minelix.game.chengyu.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelGenUtil {

    public static void main(String[] args) {
        List<String> txts = Arrays.asList(
                "万马奔腾",
                "马到成功",
                "望子成龙");

        List<String> sign = new ArrayList<>();
        for (String txt : txts) {
            for (int i = 0; i < txt.length(); ) {
                sign.add(txt.substring(i, ++i));
            }
        }

        // Pads with nulls to exactly 25 entries; the three idioms give 12 characters, so 13 cells
        // stay empty.
        for (int i = 0, cnt = sign.size(); i < 25 - cnt; i++) {
            sign.add(null);
        }

        Collections.shuffle(sign);

        ItemCell[][] cs = new ItemCell[5][5];
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                // The grid is indexed column first, cs[x][y], with list entry y * 5 + x filling
                // row y.
                String txt = sign.get(y * 5 + x);
                if (txt == null) {
                    cs[x][y] = null;
                } else {
                    ItemCell ic = new ItemCell();
                    ic.originalX = x;
                    ic.originalY = y;
                    ic.currentX = x;
                    ic.currentY = y;
                    ic.txt = txt;
                    cs[x][y] = ic;
                }
            }
        }

        print(cs);
        System.out.println("\n--------------\n");
        refresh(cs);
        print(cs);
        System.out.println("\n--------------\n");
    }

    public static void refresh(ItemCell[][] cs) {
        int hor = cs.length;
        int ver = cs[0].length;

        //填充
        for (int y = 1; y < hor; y++) {
            for (int x = 0; x < ver; x++) {
                if (cs[x][y] == null) {
                    continue;
                }
                int destY = -1;
                for (int d = y - 1; d >= 0; d--) {
                    if (cs[x][d] != null) {
                        break;
                    }
                    destY = d;
                }
                if (destY < 0) {
                    continue;
                }
                swipe(cs, x, y, x, destY);
            }
        }

        //收集
        int m = ver / 2;
        for (int x = m; x >= 0; x--) {
            if (cs[x][0] == null) {
                for (int d = x - 1; d >= 0; d--) {
                    if (cs[d][0] != null) {
                        for (int y = 0; y < hor; y++) {
                            swipe(cs, d, y, x, y);
                        }

                        break;
                    }
                }
            }
        }
        for (int x = m + 1; x < ver; x++) {
            if (cs[x][0] == null) {
                for (int d = x + 1; d < ver; d++) {
                    if (cs[d][0] != null) {
                        for (int y = 0; y < hor; y++) {
                            swipe(cs, d, y, x, y);
                        }

                        break;
                    }
                }
            }
        }

    }

    private static void print(ItemCell[][] cs) {
        int hor = cs.length;
        int ver = cs[0].length;
        // Prints the top row first so y = 0 appears at the bottom, with a filled square for each
        // empty cell.
        for (int y = hor - 1; y >= 0; y--) {
            for (int x = 0; x < ver; x++) {
                ItemCell ic = cs[x][y];
                if (ic == null) {
                    System.out.print("■");
                } else {
                    System.out.print(ic.txt);
                }
            }
            System.out.println();
        }
    }

    private static void swipe(ItemCell[][] cs, int fx, int fy, int tx, int ty) {
        ItemCell fi = cs[fx][fy];
        ItemCell ti = cs[tx][ty];

        cs[fx][fy] = ti;
        cs[tx][ty] = fi;

        // The two cells get opposite offsets along each axis that changed; an unchanged axis
        // leaves aniX or aniY as it was.
        if (fx != tx) {
            if (fi != null) {
                fi.aniX = tx - fx;
            }

            if (ti != null) {
                ti.aniX = +fx - tx;
            }
        }

        if (fy != ty) {
            if (fi != null) {
                fi.aniY = ty - fy;
            }

            if (ti != null) {
                ti.aniY = +fy - ty;
            }
        }
    }

    /**
     * Its private fields are still reachable from the enclosing LevelGenUtil.
     */
    public static class ItemCell {
        private int originalX;
        private int originalY;
        private int currentX;
        private int currentY;
        private int aniX;
        private int aniY;
        private String txt;
    }

}
