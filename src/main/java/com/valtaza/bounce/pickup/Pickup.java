package com.valtaza.bounce.pickup;

import com.badlogic.gdx.graphics.g2d.aq;
import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.a_2;

import com.valtaza.bounce.state.Actor;

import engine.core.common.graphics.render.Batch;

/**
 * Two-step lifecycle. collect marks the pickup active and applies its effect. The next update
 * consumes it: active is cleared, consumed is set, and getBody().a(false) is called. Nothing here
 * resets consumed.
 */
public abstract class Pickup {

    private float size;
    private Body body;
    private boolean active, consumed;

    public Pickup(float size) {
        setSize(size);
        setActive(false);
        setConsumed(false);
    }

    public static void updateAll(float dt, a_2<Pickup> list) {
        for (int i = 0; i < list.b; ++i) {
            list.a(i).update(dt);
        }
    }

    public static void drawAll(Batch batch, d_2 cam,
                               a_2<Pickup> list) {
        for (int i = 0; i < list.b; ++i) {
            list.a(i).draw(batch, cam);
        }
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public abstract void applyEffect(Actor entity);

    public void preDraw(Batch batch) {
        batch.setAlpha(0);
    }

    /**
     * Once consumed, the base class draws nothing.
     */
    public void draw(Batch batch, d_2 cam) {
        if (!isConsumed()) {
            preDraw(batch);
            batch.drawRegion(getRegion(), cam, getBody().c(),
                    getSize());
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public abstract aq getRegion();

    /**
     * Checks only consumed, so a second call before the next update applies the effect and onStop
     * again.
     */
    public void collect(Actor entity) {
        if (!isConsumed()) {
            setActive(true);
            applyEffect(entity);

            entity.getHandler().onStop();
        }
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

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
     * Only an active, unconsumed pickup changes state, so this runs at most once per pickup.
     */
    public void consume() {
        if (!isConsumed() && isActive()) {
            setActive(false);
            setConsumed(true);
            getBody().a(false);
        }
    }

}
