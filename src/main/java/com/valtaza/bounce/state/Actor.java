/*
 * Simulates the player's ball as a Box2D dynamic body with one solid circle and three sensor
 * circles. Contact callbacks only raise flags, change counters or set a pending size. update, run
 * once per step, applies them in a fixed order: size change, effect timers and gravity, new
 * effects, spring or mushroom launch, ring notice, then damage. Input methods push the body only
 * while the controller is active, and isGrounded, built from the contact counters, gates jumping
 * and braking. Stats carries lives, score and the checkpoint that respawn returns to.
 */
package com.valtaza.bounce.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valtaza.bounce.assets.Assets;

import engine.core.base.graphics.render.Batch;
import engine.core.base.util.geometry.PropertyUtils;
import engine.core.base.util.units.UnitConverter;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.types.Size;

/**
 * The ball the player moves. Contacts only set flags and counters here; update applies them after
 * the physics step, updates the stats and only then calls the handler.
 */
public class Actor {
    /**
     * Force per move call. Pushing continues only while speed in the pushed direction is below
     * MAX_SPEED, and the speed effect scales both by 1.5.
     */
    private static final float MOVE_FORCE = 2f;
    private static final float MAX_SPEED = 3f;
    /**
     * A jump sets vertical speed to this, or 6.5 under high jump, and is allowed only while
     * vertical speed is below half of this (2.5), even under the effect.
     */
    private static final float JUMP_SPEED = 5f;
    /**
     * Spring and mushroom set vertical speed rather than add to it; if both are touched in one
     * step, the spring wins.
     */
    private static final float SPRING_SPEED = 8f;
    private static final float MUSHROOM_SPEED = 6.5f;
    /**
     * Seconds each effect lasts; a new pickup resets the timer to the full 10 rather than adding
     * to it.
     */
    private static final float EFFECT_TIME = 10f;

    private final Assets assets;
    private final float scale;
    private final Handler handler;
    private final Body body;
    /**
     * Every fixture made by createFixtures, so setSize can destroy them all before making the next
     * set.
     */
    private final Array<Fixture> fixtures = new Array<Fixture>();
    private final Stats stats;
    private final Session session = new Session();
    private final Sounds sounds = new Sounds();
    private final PickupGate pickupGate = new PickupGate();
    private final Controller controller = new Controller();
    /** Speed, low gravity and high jump, started by a coin, a crystal and a gem. */
    private final Effect speedEffect = new Effect(), lowGravityEffect = new Effect(), highJumpEffect = new Effect();
    /**
     * Chooses the ball region and, through it, the radius of every fixture.
     */
    private Size size;
    /**
     * Counters rather than flags, because the ball can touch several pieces at once; every begin
     * must be paired with its end.
     */
    private int primaryContacts, secondaryContacts, waterContacts, rampContacts;
    /**
     * Set from inflater and deflater contacts and applied in update, because Box2D does not allow
     * fixtures to be destroyed inside a contact callback.
     */
    private Size pendingSize;
    /**
     * One-step flags raised by contacts and cleared by update.
     */
    private boolean hit, coinCollected, crystalCollected, gemCollected, springTouched, mushroomTouched;
    /**
     * portalReached stays set once raised; ringCollected is cleared after the handler hears of it.
     */
    private boolean portalReached, ringCollected;

    public Actor(Assets assets, World world, MapObject position, float scale, Handler handler) {
        this.assets = assets;
        this.scale = scale;
        this.handler = handler;
        size = Size.Small;
        // Uses the same scale as the fixtures, so the spawn point and the ball's size share units.
        Vector2 spawn = UnitConverter.toMeters(PropertyUtils.getPosition(position.getProperties()), scale);
        body = world.createBody(new BodyDefinition(BodyType.DynamicBody, spawn, 0, BodyDefinition.DEFAULT_VELOCITY,
                0, 0.1f, 0.5f, true, true, false, false, true, 1));
        createFixtures();
        // The spawn point is the first checkpoint.
        stats = new Stats(size, spawn);
    }

    /**
     * Circle of the current size (type 2), foot sensor (3), centre sensor (4) and size sensor (5).
     * Only the circle meets pieces and pickups, so each is touched once; the foot and size sensors
     * meet only the ground and the water areas (category 2), the centre sensor only pieces (4).
     */
    private void createFixtures() {
        // Radius comes from the current region. A 32-pixel-wide ball gives 16 for the circle and
        // size sensor and 8 for the foot and centre sensors.
        float radius = getRegion().getRegionWidth() / 2f;
        addFixture(ShapeFactory.createCircle(radius, scale, Vector2.Zero), false, 2, -1);
        // Centred on the circle's bottom edge, so the foot sensor reaches ground just below the
        // ball.
        addFixture(ShapeFactory.createCircle(radius / 2, scale, new Vector2(0, -radius)), true, 3, 2);
        addFixture(ShapeFactory.createCircle(radius / 2, scale, Vector2.Zero), true, 4, 4);
        addFixture(ShapeFactory.createCircle(radius, scale, Vector2.Zero), true, 5, 2);
    }

    private void addFixture(com.badlogic.gdx.physics.box2d.Shape shape, boolean sensor, int type, int mask) {
        // The mask is cast to short, so -1 sets every bit and the solid circle can meet every
        // category.
        fixtures.add(BodyFactory.createFixture(body, new FixtureDefinition(shape, 0.8f, sensor ? 0 : 0.4f, 1, sensor,
                (short) 1, (short) mask, (short) 0, new FilterDefinition(this, type)), true));
    }

    private void setSize(Size size) {
        // size is assigned before createFixtures, which reads getRegion and so the new size.
        this.size = size;
        // Destroying a fixture ends its contacts, so the counters stay balanced.
        for (Fixture fixture : fixtures) {
            body.destroyFixture(fixture);
        }
        fixtures.clear();
        createFixtures();
    }

    public void update(float delta) {
        // A pending size equal to the current one is ignored, so touching an inflater while
        // already big rebuilds nothing.
        if (pendingSize != null && pendingSize != size) {
            setSize(pendingSize);
        }
        // Cleared every step, so each inflater or deflater touch is applied once.
        pendingSize = null;

        // Timers tick before new pickups are applied, so a coin taken this step starts at the full
        // 10 seconds instead of 10 minus delta.
        updateEffect(speedEffect, delta);
        updateEffect(lowGravityEffect, delta);
        updateEffect(highJumpEffect, delta);
        // Set before this step's crystal is applied, so half gravity starts on the following
        // update.
        body.setGravityScale(lowGravityEffect.isActive() ? 0.5f : 1f);
        if (coinCollected) {
            speedEffect.remaining = EFFECT_TIME;
        }
        if (crystalCollected) {
            lowGravityEffect.remaining = EFFECT_TIME;
        }
        if (gemCollected) {
            highJumpEffect.remaining = EFFECT_TIME;
        }
        coinCollected = crystalCollected = gemCollected = false;

        if (springTouched) {
            body.setLinearVelocity(body.getLinearVelocity().x, SPRING_SPEED);
        } else if (mushroomTouched) {
            body.setLinearVelocity(body.getLinearVelocity().x, MUSHROOM_SPEED);
        }
        springTouched = mushroomTouched = false;

        // By now Session.clearRing has already counted the hit, so the handler sees updated stats.
        if (ringCollected) {
            ringCollected = false;
            handler.onRingCollected();
        }
        // No damage once the level is over, so a hit after reaching the portal or losing the last
        // life costs nothing.
        if (hit && !isLevelFinished()) {
            stats.loseLife();
            stats.addMiss();
            handler.onLifeLost();
            // At 0 lives the ball stays where it was hit; isLevelFinished now holds, and the
            // controller is switched off below until restoreLives.
            if (stats.getLives() > 0) {
                respawn();
            }
        }
        hit = false;
        if (isLevelFinished()) {
            controller.setActive(false);
        }
    }

    /** When an effect runs out, the pickup gate opens again for the next coin, crystal or gem. */
    private void updateEffect(Effect effect, float delta) {
        if (effect.isActive()) {
            // Example: with 0.3 s left and a delta of 0.5, remaining clamps to 0, and the effect
            // ends and reopens the gate in the same call.
            effect.remaining = Math.max(0, effect.remaining - delta);
            if (!effect.isActive()) {
                pickupGate.open();
            }
        }
    }

    /** Back to the last checkpoint, at the size held there. */
    private void respawn() {
        // Drops any size picked up this step so the checkpoint's size wins.
        pendingSize = null;
        if (stats.getCheckpointSize() != size) {
            setSize(stats.getCheckpointSize());
        }
        body.setTransform(stats.getCheckpointPosition(), 0);
        // Velocity and spin are zeroed so the ball does not carry its fall into the checkpoint.
        body.setLinearVelocity(0, 0);
        body.setAngularVelocity(0);
    }

    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
        // Box2D angles are in radians; the draw context takes degrees.
        drawContext.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        drawContext.drawRegion(getRegion(), batch, body.getPosition(), scale);
    }

    private TextureRegion getRegion() {
        return size == Size.Big ? assets.ballBigRegion : assets.ballSmallRegion;
    }

    /** Touching ground, water or a ramp, with the ball itself or its foot sensor. */
    private boolean isGrounded() {
        return primaryContacts > 0 || secondaryContacts > 0 || waterContacts > 0 || rampContacts > 0;
    }

    public void moveLeft() {
        move(-1);
    }

    public void moveRight() {
        move(1);
    }

    private void move(int direction) {
        if (!controller.isActive()) {
            return;
        }
        float boost = speedEffect.isActive() ? 1.5f : 1f;
        // x times direction is the speed in the pushed direction and is negative when moving the
        // other way, so reversing always gets force. Example: with the speed effect on, the limit
        // is 4.5, so at 4.6 to the right moveRight adds nothing.
        if (body.getLinearVelocity().x * direction < MAX_SPEED * boost) {
            body.applyForceToCenter(direction * MOVE_FORCE * boost, 0, true);
        }
    }

    /** On the ground, the ball slows down when no direction is held. */
    public void stopMoving() {
        if (controller.isActive() && isGrounded()) {
            // Each call keeps 95% of horizontal speed, so ten calls in a row leave about 60%;
            // vertical speed is untouched.
            body.setLinearVelocity(body.getLinearVelocity().x * 0.95f, body.getLinearVelocity().y);
        }
    }

    public void jump() {
        // The upward-speed check blocks a new jump while the ball is still rising fast from the
        // last one or from a spring.
        if (controller.isActive() && isGrounded() && body.getLinearVelocity().y < JUMP_SPEED / 2) {
            float jump = highJumpEffect.isActive() ? JUMP_SPEED * 1.3f : JUMP_SPEED;
            body.setLinearVelocity(body.getLinearVelocity().x, jump);
        }
    }

    public boolean isStopped() {
        return !controller.isActive();
    }

    /** Gives back lives after a game over and puts the ball at its checkpoint again. */
    public void restoreLives(int lives) {
        // respawn reads the checkpoint from stats. The controller comes back last, so input
        // resumes only once the ball is at the checkpoint.
        stats.setLives(lives);
        respawn();
        controller.setActive(true);
    }

    public boolean isLevelFinished() {
        // Running out of lives counts as finished too, so both game over and the portal stop the
        // ball.
        return portalReached || stats.getLives() <= 0;
    }

    public Stats getStats() {
        return stats;
    }

    public Handler getHandler() {
        return handler;
    }

    public Size getSize() {
        return size;
    }

    public Body getBody() {
        return body;
    }

    public PickupGate getPickupGate() {
        return pickupGate;
    }

    public Sounds getSounds() {
        return sounds;
    }

    public Session getSession() {
        return session;
    }

    public Controller getController() {
        return controller;
    }

    public boolean isSpeedEffectActive() {
        return speedEffect.isActive();
    }

    public boolean isLowGravityEffectActive() {
        return lowGravityEffect.isActive();
    }

    public boolean isHighJumpEffectActive() {
        return highJumpEffect.isActive();
    }

    public Effect getSpeedEffect() {
        return speedEffect;
    }

    public Effect getLowGravityEffect() {
        return lowGravityEffect;
    }

    public Effect getHighJumpEffect() {
        return highJumpEffect;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    public void setCoinCollected(boolean coinCollected) {
        this.coinCollected = coinCollected;
    }

    public void setCrystalCollected(boolean crystalCollected) {
        this.crystalCollected = crystalCollected;
    }

    public void setGemCollected(boolean gemCollected) {
        this.gemCollected = gemCollected;
    }

    public void setSpringTouched(boolean springTouched) {
        this.springTouched = springTouched;
    }

    public void setMushroomTouched(boolean mushroomTouched) {
        this.mushroomTouched = mushroomTouched;
    }

    public void setPortalReached(boolean portalReached) {
        this.portalReached = portalReached;
    }

    public void beginPrimarySensorContact() {
        primaryContacts++;
    }

    public void endPrimarySensorContact() {
        primaryContacts--;
    }

    public void beginSecondarySensorContact() {
        secondaryContacts++;
    }

    public void endSecondarySensorContact() {
        secondaryContacts--;
    }

    public void beginWaterContact() {
        waterContacts++;
    }

    public void endWaterContact() {
        waterContacts--;
    }

    public void beginRampContact() {
        rampContacts++;
    }

    public void endRampContact() {
        rampContacts--;
    }

    public void beginInflaterContact() {
        // Only records the target; update does the rebuild.
        pendingSize = Size.Big;
    }

    public void endInflaterContact() {
    }

    public void beginDeflaterContact() {
        pendingSize = Size.Small;
    }

    public void endDeflaterContact() {
    }

    /** Remaining seconds of a timed effect; 0 when it is not running. */
    public class Effect {
        private float remaining;

        public boolean isActive() {
            return remaining > 0;
        }

        public float getRemaining() {
            return remaining;
        }
    }

    /** Open until a coin, crystal or gem is taken; one opening allows a single pickup. */
    public class PickupGate {
        /**
         * Reopened by updateEffect whenever an effect runs out; closing it is left to callers.
         */
        private boolean open = true;

        public boolean isOpen() {
            return open;
        }

        public void open() {
            open = true;
        }

        public void close() {
            open = false;
        }
    }

    /** The play run of the level: rings cleared and points scored. */
    public class Session {

        /** A ring is cleared; the handler hears of it in the next update, after the points. */
        public void clearRing() {
            // The hit is counted now; the flag makes update call onRingCollected on its next run.
            stats.addHit();
            ringCollected = true;
        }

        public void addPoints(int points) {
            stats.addScore(points);
        }
    }

    public class Sounds {

        public void playCollect() {
            play(assets.collectSound);
        }

        public void playAlert() {
            play(assets.alertSound);
        }

        private void play(com.badlogic.gdx.audio.Sound sound) {
            // The setting is read at play time, so turning sound off takes effect at once.
            if (assets.settings.isSoundEnabled()) {
                sound.play();
            }
        }
    }

    /** While inactive the ball takes no input and the level stands still. */
    public class Controller {
        /**
         * Set false by update when the level ends and true again by restoreLives.
         */
        private boolean active = true;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
