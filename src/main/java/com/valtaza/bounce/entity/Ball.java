package com.valtaza.bounce.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import com.valtaza.bounce.assets.Assets;

import engine.core.base.graphics.render.Batch;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.bodies.control.BodyUtils;
import engine.core.base.util.units.UnitConverter;

/**
 * Builds its body in the constructor and sends it off at once. Its draw and update overrides do
 * nothing.
 */
public class Ball extends Entity {

    /**
     * Used only in the adjusted branch, where its components are added to getRegionWidth() and getRegionHeight().
     * Otherwise both branches build the same body and fixture.
     */
    private static final Vector2 OFFSET = new Vector2(-14, -2);

    private Assets game;
    private Direction shape;

    public Ball(Assets game, World world, Vector2 position,
                Direction shape, boolean adjusted, float size) {
        super(size);
        // Must come before body creation: getRegion() reads ballRegion from game, and a null game
        // throws NullPointerException.
        setGame(game);
        // Must be set before the velocity call at the end, which reads getShape().
        setShape(shape);

        if (adjusted) {
            setBody(BodyFactory.createBody(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toMeters(position, getSize()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.createBox(
                                    getRegion().getRegionWidth()
                                            + OFFSET.x,
                                    getRegion().getRegionHeight()
                                            + OFFSET.y,
                                    size, Vector2.Zero),
                            0.2f, 0, 0, false, (short) 8,
                            (short) -1, (short) 0,
                            new FilterDefinition(this, 13)),
                    true));
        } else {
            setBody(BodyFactory.createBody(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toMeters(position, getSize()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.createBox(getRegion().getRegionWidth(),
                                    getRegion().getRegionHeight(), size, Vector2.Zero),
                            0.2f, 0, 0, false, (short) 8,
                            (short) -1, (short) 0,
                            new FilterDefinition(this, 13)),
                    true));
        }

        // Runs after setBody, since getBody() is null until then.
        BodyUtils.setDirectionalVelocity(getBody(), Direction.Up, getShape());

    }

    public void setGame(Assets game) {
        this.game = game;
    }

    @Override
    public void preDraw(Batch drawContext) {

    }

    @Override
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {}

    public void setShape(Direction shape) {
        this.shape = shape;
    }

    @Override
    public void update(float dt) {}

    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        return getGame().ballRegion;
    }

    public Assets getGame() {
        return game;
    }

    public Direction getShape() {
        return shape;
    }

}
