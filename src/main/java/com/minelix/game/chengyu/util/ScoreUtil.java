/*
 * Converts a square grid of scores to and from text, rows ended by semicolons and values by
 * commas.
 */
package com.minelix.game.chengyu.util;

public class ScoreUtil {

    public static String toScoreStr(int[][] score) {
        int size = score.length;
        int length = score[0].length;

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < length; j++) {
                // Every value, the last included, gets a comma, so [[1,2],[3,4]] becomes
                // 1,2,;3,4,; here.
                stringBuilder.append(score[i][j]).append(",");
            }
            stringBuilder.append(";");
        }

        return stringBuilder.toString();
    }

    public static int[][] loadStrScore(String str) {
        String[] rc = str.split(";");

        int rcSize = rc.length;
        // Sized from the row count both ways, so only square grids load fully; split drops
        // trailing empty pieces, so 1,2,;3,4,; gives two rows of two.
        int[][] score = new int[rcSize][rcSize];
        for (int i = 0; i < rcSize; i++) {
            String rr = rc[i];
            String[] cc = rr.split(",");
            for (int j = 0; j < rcSize; j++) {
                score[i][j] = Integer.parseInt(cc[j]);
            }
        }

        return score;
    }

}
