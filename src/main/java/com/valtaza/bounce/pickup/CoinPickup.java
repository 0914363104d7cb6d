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
 * Coin pickup: a body with a 0.2 first fixture parameter and this pickup as the fixture's last
 * argument. Its effect changes score, foul and template data on the collecting actor.
 */
public class CoinPickup extends Pickup {

    private Assets game;

    public CoinPickup(Assets game, World world,
                      Vector2 position, float size) {
        super(size);

        // Must precede body creation, because getRegion() reads coinRegion from game.
        setGame(game);

        setBody(BodyFactory.createBody(world,
                new BodyDefinition(
                        BodyDefinition.DEFAULT_TYPE,
                        UnitConverter.toMeters(position, getSize()),
                        0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                        true, true, false, false,
                        true, 1), new FixtureDefinition(
                        ShapeFactory.createFromVector(VectorUtils.of(getRegion()
                                        .getRegionWidth() + 4,
                                getRegion().getRegionHeight() + 4), getSize(),
                                Vector2.Zero), 0.2f, 0, 0, true,
                        (short) 16, (short) -1,
                        (short) 0, this), true));

    }

    public Assets getGame() {
        return game;
    }

    public void setGame(Assets game) {
        this.game = game;
    }

    /**
     * Adds 500 to score and one foul. The foul lowers getTotal by 1, since the goal margin drops.
     */
    @Override
    public void applyEffect(Actor entity) {
        entity.getStats().setTemplate(entity.getSize());
        entity.getStats().setPosition(getBody().getPosition());
        entity.getStats().addFoul();
        entity.getStats().addScore(500);
    }

    /**
     * Unlike the base class, a consumed coin still draws, using consumedCoinRegion after preDraw.
     */
    @Override
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
        if (!isConsumed()) {
            super.draw(drawContext, batch);
        } else {
            preDraw(drawContext);
            drawContext.drawRegion(getGame().consumedCoinRegion, batch,
                    getBody().getPosition(), getSize());
        }
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        return getGame().coinRegion;
    }
}
