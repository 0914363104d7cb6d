/*
 * Checkpoint pickup: collecting it records the actor's current size and the pickup body's position
 * as the checkpoint. It also adds a foul and 500 points, and Pickup.collect then calls
 * onLifeGained. Its shape is checkpointRegion plus 4 in each dimension, and after consumption it
 * keeps drawing a used-checkpoint image in the same place.
 */
package com.valtaza.bounce.pickup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.state.Actor;

import engine.core.base.graphics.render.Batch;
import engine.core.base.util.units.UnitConverter;
import engine.core.common.util.vectors.VectorUtils;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;

/**
 * Checkpoint pickup: a body with a 0.2 first fixture parameter and this pickup as the fixture's
 * last argument. Its effect changes score, foul and checkpoint data on the collecting actor.
 */
public class CoinPickup extends Pickup {

    private Assets assets;

    public CoinPickup(Assets assets, World world,
                      Vector2 position, float scale) {
        super(scale);

        // Must precede body creation, because getRegion() reads checkpointRegion from assets.
        setAssets(assets);

        // Same sizing as BonusPickup: a 24x24 checkpointRegion gives a 28x28 vector before scale.
        setBody(BodyFactory.createBody(world,
                new BodyDefinition(
                        BodyDefinition.DEFAULT_TYPE,
                        UnitConverter.toMeters(position, getScale()),
                        0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                        true, true, false, false,
                        true, 1), new FixtureDefinition(
                        ShapeFactory.createFromVector(VectorUtils.of(getRegion()
                                        .getRegionWidth() + 4,
                                getRegion().getRegionHeight() + 4), getScale(),
                                Vector2.Zero), 0.2f, 0, 0, true,
                        (short) 16, (short) -1,
                        (short) 0, this), true));

    }

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    @Override
    public void applyEffect(Actor actor) {
        // Size and position are taken at collect time, so collecting a later checkpoint overwrites
        // the earlier values.
        actor.getStats().setCheckpointSize(actor.getSize());
        actor.getStats().setCheckpointPosition(getBody().getPosition());
        // addFoul lowers getGoalMargin, and so getTotal, by one, while the score rises by 500.
        actor.getStats().addFoul();
        actor.getStats().addScore(500);
    }

    /**
     * Unlike the base class, a consumed checkpoint still draws, using usedCheckpointRegion after
     * preDraw.
     */
    @Override
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
        // A pickup that is active but not yet consumed still draws checkpointRegion; only consume
        // switches it to the used image.
        if (!isConsumed()) {
            super.draw(drawContext, batch);
        } else {
            // Calls preDraw itself because this branch bypasses super.draw, keeping rotation at
            // zero for the used image.
            preDraw(drawContext);
            drawContext.drawRegion(getAssets().usedCheckpointRegion, batch,
                    getBody().getPosition(), getScale());
        }
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        return getAssets().checkpointRegion;
    }
}
