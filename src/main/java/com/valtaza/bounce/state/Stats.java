/*
 * Per-actor scoreboard: lives start at 3 and all other counters at 0, while the checkpoint size
 * and position are stored as passed. Each add, gain and lose method changes its counter by one,
 * and the margin getters subtract paired counters. getTotal sums the win margin, goal margin and
 * bonus, so lives and score never enter it.
 */
package com.valtaza.bounce.state;

import com.badlogic.gdx.math.Vector2;

import engine.core.physics.body.types.Size;

public class Stats {

    private Vector2 checkpointPosition;
    private Size checkpointSize;
    private int lives;
    private int hits;
    private int misses;
    private int wins;
    private int losses;
    private int goals;
    private int fouls;
    private int bonus;
    private int score;

    public Stats(Size checkpointSize, Vector2 checkpointPosition) {
        setLives(3);
        setCheckpointSize(checkpointSize);
        setCheckpointPosition(checkpointPosition);

        setHits(0);
        setMisses(0);
        setWins(0);
        setLosses(0);
        setGoals(0);
        setFouls(0);
        setBonus(0);
        setScore(0);
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    /**
     * Stores the reference as given, so a later change to the caller's vector shows through
     * getCheckpointPosition.
     */
    public void setCheckpointPosition(Vector2 checkpointPosition) {
        this.checkpointPosition = checkpointPosition;
    }

    public void setCheckpointSize(Size checkpointSize) {
        this.checkpointSize = checkpointSize;
    }

    public Size getCheckpointSize() {
        return checkpointSize;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public Vector2 getCheckpointPosition() {
        return checkpointPosition;
    }

    public void setMisses(int misses) {
        this.misses = misses;
    }

    public int getHits() {
        return hits;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getMisses() {
        return misses;
    }

    public void setLosses(int losses) {
        this.losses = losses;
    }

    public int getWins() {
        return wins;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getLosses() {
        return losses;
    }

    public void setFouls(int fouls) {
        this.fouls = fouls;
    }

    public int getGoals() {
        return goals;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getFouls() {
        return fouls;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getBonus() {
        return bonus;
    }

    /**
     * A negative argument lowers the score; int addition wraps past Integer.MAX_VALUE.
     */
    public void addScore(int score) {
        setScore(getScore() + score);
    }

    public int getScore() {
        return score;
    }

    /**
     * No lower bound: lives goes from 0 to -1 here.
     */
    public void loseLife() {
        setLives(getLives() - 1);
    }

    /**
     * No upper bound; BonusPickup raises it once per applied effect.
     */
    public void gainLife() {
        setLives(getLives() + 1);
    }

    public void addHit() {
        setHits(getHits() + 1);
    }

    public void addMiss() {
        setMisses(getMisses() + 1);
    }

    /**
     * Example: 5 hits and 7 misses give -2.
     */
    public int getHitMargin() {
        return getHits() - getMisses();
    }

    public void addWin() {
        setWins(getWins() + 1);
    }

    public void addLoss() {
        setLosses(getLosses() + 1);
    }

    public int getWinMargin() {
        return getWins() - getLosses();
    }

    public void addGoal() {
        setGoals(getGoals() + 1);
    }

    public void addFoul() {
        setFouls(getFouls() + 1);
    }

    /**
     * CoinPickup's addFoul lowers this margin by one for each applied effect.
     */
    public int getGoalMargin() {
        return getGoals() - getFouls();
    }

    public void addBonus() {
        setBonus(getBonus() + 1);
    }

    /**
     * Example: wins 2, losses 1, goals 3, fouls 1, bonus 4 gives 1 + 2 + 4 = 7.
     */
    public int getTotal() {
        return getWinMargin() + getGoalMargin() + getBonus();
    }

}
