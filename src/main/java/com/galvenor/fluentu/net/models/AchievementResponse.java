/*
 * Response whose data holds the best streak and the counts of learned captions and words. The
 * nested classes have private fields and only getters, so no shown code assigns these values.
 */
package com.galvenor.fluentu.net.models;

public class AchievementResponse extends BaseResponse {

	public AchievementData data;

	public class AchievementData {

		private BestStreak bestStreak;
		private LearnedData learned;

		public BestStreak getBestStreak() {
			return bestStreak;
		}

		public LearnedData getLearned() {
			return learned;
		}
	}

	public class LearnedData {

		private int captions;
		private int words;

		public int getCaptions() {
			return captions;
		}

		public int getWords() {
			return words;
		}
	}

	public class BestStreak {

		private int daysCount;

		public int getDaysCount() {
			return daysCount;
		}
	}
}
