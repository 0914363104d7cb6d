/*
 * Keeps the player's progress in memory as per-episode arrays sized from levelCounts. The current
 * episode and level act as a cursor that Progress reads and moves. Progress, Settings and Episodes
 * are inner views over the same fields, so a change made through one shows in the others at once.
 * Episode locks are worked out on every call, not stored. An episode opens when the previous
 * episode's last level has stars, or when an Unlock item has marked it. Indexes are not
 * range-checked, so callers must keep episode and level inside the arrays.
 */
package com.valtaza.bounce.data;

import java.util.Arrays;

/**
 * The player's data, held in memory: progress through the episodes and their levels, the sound
 * setting, and the episode list. Every level is addressed by (episode, index), both from 0.
 */
public class GameState {
    private final String[] episodeNames = { "EPISODE 1", "EPISODE 2" };
    /**
     * One count per name; both arrays are indexed by episode, so they must stay the same length.
     */
    private final int[] levelCounts = { 2, 2 };
    /**
     * Stars per level; 0 means not yet won, and any positive value on an episode's last level
     * marks the episode complete.
     */
    private final int[][] stars = new int[episodeNames.length][];
    private final int[][] bestScores = new int[episodeNames.length][];
    private final boolean[][] unlockedLevels = new boolean[episodeNames.length][];
    /** Episodes opened by the Unlock item rather than by play. */
    private final boolean[] itemUnlocks = new boolean[episodeNames.length];
    private final Progress progress = new Progress();
    private final Settings settings = new Settings();
    private final Episodes episodes = new Episodes();
    /**
     * The cursor that every Progress method without an episode argument works on; both values
     * start at 0.
     */
    private int episode;
    private int level;
    /**
     * Option chosen through selectOption; it is only stored and returned here.
     */
    private int gameMode;
    private boolean soundEnabled = true;

    public GameState() {
        for (int i = 0; i < episodeNames.length; i++) {
            // Inner arrays are made per episode, so episodes may hold different numbers of levels.
            stars[i] = new int[levelCounts[i]];
            bestScores[i] = new int[levelCounts[i]];
            unlockedLevels[i] = new boolean[levelCounts[i]];
            // An episode opens on its first level, whether play or an item unlocked it.
            unlockedLevels[i][0] = true;
        }
    }

    public Progress getProgress() {
        return progress;
    }

    public Settings getSettings() {
        return settings;
    }

    public Episodes getEpisodes() {
        return episodes;
    }

    /** True once the last level of the episode has been won. */
    private boolean isCompleted(int episode) {
        // Example: with levelCounts {2, 2}, episode 0 is complete once stars[0][1] > 0.
        return stars[episode][levelCounts[episode] - 1] > 0;
    }

    public class Progress {

        public boolean canSelectEpisode(int episode) {
            return !getEpisodes().isLocked(episode);
        }

        public void selectEpisode(int episode) {
            GameState.this.episode = episode;
        }

        public boolean canSelectLevel(int index, int episode) {
            // Both checks are needed, because every episode's first level is flagged even while
            // the episode itself is locked.
            return !getEpisodes().isLocked(episode) && unlockedLevels[episode][index];
        }

        public void selectLevel(int index, int episode) {
            // Moves the cursor without checks; callers test canSelectLevel first.
            GameState.this.episode = episode;
            level = index;
        }

        public int getCurrentEpisode() {
            return episode;
        }

        public int getLevelCount() {
            return levelCounts[episode];
        }

        public boolean isUnlocked(int index) {
            return unlockedLevels[episode][index];
        }

        public int getStars(int index) {
            return stars[episode][index];
        }

        public String getCurrentMap() {
            // Example: episode 1, level 0 gives "MyLevel/episode2/level1.tmx".
            return "MyLevel/episode" + (episode + 1) + "/level" + (level + 1) + ".tmx";
        }

        public int getCurrentNumber() {
            return level + 1;
        }

        public boolean hasNextLevel() {
            return level + 1 < levelCounts[episode];
        }

        public void nextLevel() {
            // Unbounded; pair it with hasNextLevel.
            level++;
        }

        public boolean hasPreviousLevel() {
            return level > 0;
        }

        public void previousLevel() {
            level--;
        }

        public void unlockNextLevel() {
            // Requires hasNextLevel, since on the last level the index level + 1 is out of range.
            unlockedLevels[episode][level + 1] = true;
        }

        public boolean isLastLevel() {
            return !hasNextLevel();
        }

        public int getStars() {
            return stars[episode][level];
        }

        public void setStars(int stars) {
            GameState.this.stars[episode][level] = stars;
        }

        public int getBestScore() {
            return bestScores[episode][level];
        }

        public void setBestScore(int bestScore) {
            // Stored as given; keeping only a better score is left to the caller.
            bestScores[episode][level] = bestScore;
        }

        public int getTotalScore() {
            int total = 0;
            // Sums the best score of every level in every episode; unplayed and locked levels add
            // 0.
            for (int[] scores : bestScores) {
                for (int score : scores) {
                    total += score;
                }
            }
            return total;
        }

        public int getGameMode() {
            return gameMode;
        }

        /** Each completed episode opens one more option, up to the third (index 2). */
        public int getUnlockedOptions() {
            int completed = 0;
            for (int i = 0; i < episodeNames.length; i++) {
                if (isCompleted(i)) {
                    completed++;
                }
            }
            // Example: with both episodes complete, completed is 2, which already reaches the cap.
            return Math.min(completed, 2);
        }

        public void selectOption(int option) {
            gameMode = option;
        }

        /** Spends an Unlock item: the first locked episode opens. */
        public void useUnlockItem() {
            // Marks the lowest-index locked episode. If none is locked, nothing changes, and
            // episode 0 never matches because it is never locked.
            for (int i = 0; i < episodeNames.length; i++) {
                if (getEpisodes().isLocked(i)) {
                    itemUnlocks[i] = true;
                    return;
                }
            }
        }

        /** Spends a Restore item: what Unlock opened is taken back, leaving the locks earned by play. */
        public void useRestoreItem() {
            // Only the item flags are cleared. Episodes opened by completion stay open because
            // isLocked also checks isCompleted, and level flags in unlockedLevels are kept either
            // way.
            Arrays.fill(itemUnlocks, false);
        }
    }

    public class Settings {

        public boolean isSoundEnabled() {
            return soundEnabled;
        }

        public void enableSound() {
            soundEnabled = true;
        }

        public void disableSound() {
            soundEnabled = false;
        }
    }

    public class Episodes {

        public int getCount() {
            return episodeNames.length;
        }

        /** The first episode is always open; each later one opens when the one before is completed. */
        public boolean isLocked(int episode) {
            // Example: episode 1 is locked while stars[0][1] is 0 and itemUnlocks[1] is false.
            return episode > 0 && !isCompleted(episode - 1) && !itemUnlocks[episode];
        }

        public String getName(int episode) {
            return episodeNames[episode];
        }
    }
}
