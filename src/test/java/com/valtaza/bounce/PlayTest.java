/*
 * These tests play real levels of the first two episodes headless and check how the ball and the
 * map's pieces act on each other. playing() reaches play through the level list, then switches
 * progress to the wanted episode and level, and calls resetLevel so that map is loaded instead.
 * Most tests then teleport the ball with moveBall, which runs two frames after the move. They then
 * assert on the ball's stats, size and effects and on the level's pieces. Positions are copied
 * with new Vector2 because Box2D's getPosition hands back the body's own vector, which changes as
 * the world steps.
 */
package com.valtaza.bounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.valtaza.bounce.entity.Ball;
import com.valtaza.bounce.entity.ThornEntity;
import com.valtaza.bounce.objects.Coin;
import com.valtaza.bounce.objects.Crystal;
import com.valtaza.bounce.objects.Gem;
import com.valtaza.bounce.objects.Spikes;
import com.valtaza.bounce.objects.Spring;
import com.valtaza.bounce.pickup.BonusPickup;
import com.valtaza.bounce.pickup.CoinPickup;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.world.LevelWorld;

import engine.core.physics.body.types.Size;

class PlayTest {

    /**
     * The arguments are episode then index, the reverse of selectLevel's (index, episode) order.
     * Thirty frames run on the reloaded level before a test reads from it.
     */
    private TestGame playing(int episode, int index) {
        TestGame test = TestGame.atMenu();
        test.playLevel(0);
        test.game.getUserData().getProgress().selectLevel(index, episode);
        test.play().resetLevel();
        test.frames(30);
        return test;
    }

    /**
     * The ? super T bound lets an Array of BounceActor or Object be searched for a Spring or Coin.
     * With two pieces of one type, the first listed wins. If there is none, the test fails with
     * the type's simple name as the message.
     */
    private static <T> T first(com.badlogic.gdx.utils.Array<? super T> list, Class<T> type) {
        for (Object item : list) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Puts the ball just left of a piece, touching it. */
    private void touch(TestGame test, com.valtaza.bounce.objects.BounceActor piece) {
        // The offset is 0.4 Box2D units along x, added to a copy so the piece's own position
        // vector is untouched.
        moveBall(test, new Vector2(piece.getBody().getPosition()).add(-0.4f, 0));
    }

    private void moveBall(TestGame test, Vector2 position) {
        test.moveBall(position);
    }

    @Test
    void levelLoadsItsPiecesFromTheMap() {
        // playing(1, 0) is the second episode's first level; the counts and classes checked here
        // are those of that map's objects, thorns and pickups.
        TestGame test = playing(1, 0);
        LevelWorld level = test.play().getLevelWorld();
        assertEquals(5, level.getObjects().size);
        assertInstanceOf(ThornEntity.class, level.getThorns().get(0));
        assertInstanceOf(BonusPickup.class, level.getPickups().get(0));
        assertFalse(level.getPortal().isTriggered());

        // A new TestGame disposes the previous one's game in its constructor, so the earlier level
        // reference must not be used after this line.
        test = playing(0, 1);
        level = test.play().getLevelWorld();
        assertInstanceOf(CoinPickup.class, level.getPickups().get(0));
        assertInstanceOf(BonusPickup.class, level.getPickups().get(1));
        assertInstanceOf(Ball.class, level.getThorns().get(0));
        // Two rings and two pickups to clear.
        assertEquals(4, level.getBall().getStats().getTotal());
    }

    @Test
    void ballRollsAndJumps() {
        TestGame test = playing(0, 0);
        Actor ball = test.play().getLevelWorld().getBall();
        float startX = ball.getBody().getPosition().x;
        // held is read by the mock input's isKeyPressed on every frame, so RIGHT stays down for
        // all sixty frames (one simulated second). Clearing it before the jump keeps the roll from
        // adding to the measured rise.
        TestGame.held.add(Keys.RIGHT);
        test.frames(60);
        TestGame.held.clear();
        assertTrue(ball.getBody().getPosition().x > startX + 0.5f);

        float groundY = ball.getBody().getPosition().y;
        TestGame.held.add(Keys.UP);
        // Fifteen frames of UP, a quarter of a simulated second, must lift the ball more than 0.3
        // above where the roll ended.
        test.frames(15);
        TestGame.held.clear();
        assertTrue(ball.getBody().getPosition().y > groundY + 0.3f);
    }

    @Test
    void thornHitCostsALifeAndTheBallComesBackAtItsCheckpoint() {
        TestGame test = playing(0, 0);
        LevelWorld level = test.play().getLevelWorld();
        // The spawn is copied before the ball is moved; the later comparison is against this first
        // position.
        Vector2 spawn = new Vector2(level.getBall().getBody().getPosition());
        // 0.4 above the thorn's centre puts the ball on top of the first thorn.
        moveBall(test, new Vector2(level.getThorns().get(0).getBody().getPosition()).add(0, 0.4f));
        test.frames(30);
        // Thirty frames cover the hit and the respawn. The ball is then expected to have two lives
        // and one miss, and to be back within 0.3 of the spawn x.
        assertEquals(2, level.getBall().getStats().getLives());
        assertEquals(1, level.getBall().getStats().getMisses());
        assertEquals(spawn.x, level.getBall().getBody().getPosition().x, 0.3f);
    }

    @Test
    void clearingTheRingsOpensThePortalAndReachingItFinishesTheLevel() {
        TestGame test = playing(0, 0);
        LevelWorld level = test.play().getLevelWorld();
        Actor ball = level.getBall();
        for (int i = 0; i < 2; i++) {
            // The first two objects of this map are cast to Spikes directly, so the test depends
            // on the map listing those two pieces first.
            Spikes ring = (Spikes) level.getObjects().get(i);
            // Each moveBall runs two frames, after which the piece must already report itself
            // consumed.
            moveBall(test, ring.getBody().getPosition());
            assertTrue(ring.isConsumed());
            // Passing the same ring again counts nothing.
            moveBall(test, new Vector2(ring.getBody().getPosition()).add(0, 1));
            // Moving one unit up and back makes this a new touch of the same piece. The hit count
            // must still be i + 1, that is 1 after the first piece and 2 after the second.
            moveBall(test, ring.getBody().getPosition());
            assertEquals(i + 1, ball.getStats().getHits());
        }
        // Two pieces taken give a score of 1000.
        assertEquals(1000, ball.getStats().getScore());
        // Forty frames pass before the portal is expected to be finished, with its fixture's user
        // data cleared.
        test.frames(40);
        assertTrue(level.getPortal().isFinished());
        assertNull(level.getPortal().getFixture().getUserData());

        // Reaching the portal must stop the ball, mark the level finished and raise the score from
        // 1000 to 5000.
        moveBall(test, level.getPortal().getBody().getPosition());
        assertTrue(ball.isLevelFinished());
        assertTrue(ball.isStopped());
        assertEquals(5000, ball.getStats().getScore());
    }

    @Test
    void piecesActOnTheBall() {
        TestGame test = playing(0, 1);
        LevelWorld level = test.play().getLevelWorld();
        Actor ball = level.getBall();
        // The first pickup's position is copied so the assertEquals below compares with where it
        // was, not with a vector that might change.
        Vector2 checkpoint = new Vector2(level.getPickups().get(0).getBody().getPosition());
        moveBall(test, checkpoint);
        // Vector2.equals compares exact floats, so the stored checkpoint must be exactly the
        // pickup's body position, not the ball's.
        assertEquals(checkpoint, ball.getStats().getCheckpointPosition());
        // The second pickup is expected to bring lives to 4 and the score to 1500. getTotal falls
        // from the 4 that levelLoadsItsPiecesFromTheMap reads for this same map to 2, one for each
        // pickup taken.
        moveBall(test, level.getPickups().get(1).getBody().getPosition());
        assertEquals(4, ball.getStats().getLives());
        assertEquals(1500, ball.getStats().getScore());
        assertEquals(2, ball.getStats().getTotal());

        // first() picks the first Spring in the object list. Touching it from the left must leave
        // the ball moving upward faster than 6.
        touch(test, first(level.getObjects(), Spring.class));
        assertTrue(ball.getBody().getLinearVelocity().y > 6);

        // playing(1, 1) is the second episode's second level. The test relies on that map making
        // the ball Big at (4.75, 1) and Small again at (7, 1).
        test = playing(1, 1);
        ball = test.play().getLevelWorld().getBall();
        moveBall(test, new Vector2(4.75f, 1f));
        assertEquals(Size.Big, ball.getSize());
        moveBall(test, new Vector2(7f, 1f));
        assertEquals(Size.Small, ball.getSize());
    }

    @Test
    void coinCrystalAndGemStartTheirEffectsOneAtATime() {
        // Only one effect may start at a time. While the speed effect from the coin runs, the
        // ball's pickup gate is closed, so the crystal does not start low gravity.
        TestGame test = playing(1, 0);
        LevelWorld level = test.play().getLevelWorld();
        Actor ball = level.getBall();
        touch(test, first(level.getObjects(), Coin.class));
        assertTrue(ball.isSpeedEffectActive());
        assertFalse(ball.getPickupGate().isOpen());
        touch(test, first(level.getObjects(), Crystal.class));
        assertFalse(ball.isLowGravityEffectActive());

        // 600 frames are ten simulated seconds at 1/60 s. By then the speed effect must be over
        // and the gate open again, so the gem can start high jump.
        test.frames(600);
        assertFalse(ball.isSpeedEffectActive());
        assertTrue(ball.getPickupGate().isOpen());
        touch(test, first(level.getObjects(), Gem.class));
        assertTrue(ball.isHighJumpEffectActive());
    }

    @Test
    void aBallBlownUpInTheWaterStillStandsAndJumps() {
        TestGame test = playing(1, 1);
        Actor ball = test.play().getLevelWorld().getBall();
        // The ball is made Big at the same point used in piecesActOnTheBall. Thirty frames pass
        // before its height is read as the base.
        moveBall(test, new Vector2(4.75f, 1f));
        test.frames(30);
        float y = ball.getBody().getPosition().y;
        TestGame.held.add(Keys.UP);
        // Ten frames of UP must raise the big ball more than 0.2 above that base.
        test.frames(10);
        TestGame.held.clear();
        assertTrue(ball.getBody().getPosition().y > y + 0.2f);
    }
}
