/*
 * Saved progress: stars and best score for each level, plus the current level and the total score.
 */
package com.zenvevan.candyburst;

public class LevelInfo {

	public static class Level {
		int level;
		int stars;
		int best_score;

		public Level() {

		}

		public Level(int lev) {
			this.level = lev;
			this.stars = 0;
			this.best_score = 0;
		}
	}

	public Level[] levs;

	public int current;

	public int total_score;
}
