/*
 * Base for collectible items, holding a scale, a Box2D body and the active and consumed flags. Its
 * static updateAll and drawAll walk an Array in index order. Subclasses supply the region and
 * applyEffect, and must call setBody before the first draw, or before an update that follows
 * collect.
 */
package com.valtaza.bounce.pickup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import com.valtaza.bounce.state.Actor;

import engine.core.base.graphics.render.Batch;

/**
 * Two-step lifecycle. collect marks the pickup active and applies its effect. The next update
 * consumes it: active is cleared, consumed is set, and getBody().setActive(false) is called. Nothing here
 * resets consumed.
 */
public abstract class Pickup {

    private float scale;
    private Body body;
    private boolean active, consumed;

    /**
     * Both flags start false, so update does nothing until collect runs.
     */
    public Pickup(float scale) {
        setScale(scale);
        setActive(false);
        setConsumed(false);
    }

    public static void updateAll(float dt, Array<Pickup> list) {
        for (int i = 0; i < list.size; ++i) {
            list.get(i).update(dt);
        }
    }

    public static void drawAll(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch,
                               Array<Pickup> list) {
        for (int i = 0; i < list.size; ++i) {
            list.get(i).draw(drawContext, batch);
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public abstract void applyEffect(Actor actor);

    public void preDraw(Batch drawContext) {
        drawContext.setRotation(0);
    }

    /**
     * Consumed pickups are skipped here; while not consumed the body is read for its position, so
     * it must be non-null.
     */
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
        if (!isConsumed()) {
            preDraw(drawContext);
            drawContext.drawRegion(getRegion(), batch, getBody().getPosition(),
                    getScale());
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public abstract TextureRegion getRegion();

    /**
     * Checks only consumed, so a second call before the next update applies the effect and onLifeGained
     * again.
     */
    public void collect(Actor actor) {
        if (!isConsumed()) {
            setActive(true);
            applyEffect(actor);

            // Called for every subclass, not only life pickups: a CoinPickup also triggers
            // onLifeGained.
            actor.getHandler().onLifeGained();
        }
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    /**
     * dt is unused; the update after collect is what consumes the pickup.
     */
    public void update(float dt) {
        consume();
    }

    public Body getBody() {
        return body;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isConsumed() {
        return consumed;
    }

    /**
     * The guard makes repeated calls no-ops; deactivating the body takes it out of the physics
     * simulation while the object stays in its list.
     */
    public void consume() {
        if (!isConsumed() && isActive()) {
            setActive(false);
            setConsumed(true);
            getBody().setActive(false);
        }
    }

}
