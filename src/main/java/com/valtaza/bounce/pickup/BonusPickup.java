/*
 * Life pickup: when collected it adds a life, a loss and 1000 points to the actor's stats, and
 * Pickup.collect then calls onLifeGained on the actor's handler.
 */
package com.valtaza.bounce.pickup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.state.Actor;

import engine.core.base.util.units.UnitConverter;
import engine.core.common.util.vectors.VectorUtils;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;

/**
 * Same body and fixture setup as CoinPickup, but drawn from lifeRegion. Once consumed it draws
 * nothing, because it inherits Pickup.draw.
 */
public class BonusPickup extends Pickup {

    private Assets assets;

    public BonusPickup(Assets assets, World world,
                       Vector2 position, float scale) {
        super(scale);

        // Must precede body creation, because getRegion() reads lifeRegion from assets.
        setAssets(assets);

        // The shape comes from the region plus 4 in each dimension: a 20x20 lifeRegion gives a
        // 24x24 vector, passed with the scale to createFromVector.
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

    /**
     * addLoss lowers getWinMargin, and so Stats.getTotal, by one while the score rises by 1000, so
     * the two measures move in opposite directions.
     */
    @Override
    public void applyEffect(Actor actor) {
        actor.getStats().gainLife();
        actor.getStats().addLoss();
        actor.getStats().addScore(1000);
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        // Read on every call, including during construction before the body exists.
        return getAssets().lifeRegion;
    }

}
