package com.valtaza.bounce.entity;

import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.math.aq;
import com.badlogic.gdx.physics.box2d.World;

import com.valtaza.bounce.assets.Assets;

import engine.core.common.graphics.render.Batch;
import engine.core.physics.bodies.values.Direction;
import engine.core.physics.bodies.factory.BodyFactory;
import engine.core.physics.bodies.factory.ShapeFactory;
import engine.core.physics.bodies.definition.BodyDefinition;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.bodies.definition.FixtureDefinition;
import engine.core.physics.bodies.control.BodyUtils;
import engine.core.common.util.units.UnitConverter;

/**
 * Builds its body in the constructor and sends it off at once. Its draw and update overrides do
 * nothing.
 */
public class Ball extends Entity {

    /**
     * Used only in the adjusted branch, where its components are added to getRegion().s() and t().
     * Otherwise both branches build the same body and fixture.
     */
    private static final aq OFFSET = new aq(-14, -2);

    private Assets game;
    private Direction shape;

    public Ball(Assets game, World world, aq position,
                Direction shape, boolean adjusted, float size) {
        super(size);
        // Must come before body creation: getRegion() reads ballRegion from game, and a null game
        // throws NullPointerException.
        setGame(game);
        // Must be set before the velocity call at the end, which reads getShape().
        setShape(shape);

        if (adjusted) {
            setBody(BodyFactory.create(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toWorld(position, getSize()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.create(
                                    getRegion().s()
                                            + OFFSET.d,
                                    getRegion().t()
                                            + OFFSET.e,
                                    size, aq.c),
                            0.2f, 0, 0, false, (short) 8,
                            (short) -1, (short) 0,
                            new FilterDefinition(this, 13)),
                    true));
        } else {
            setBody(BodyFactory.create(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toWorld(position, getSize()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.create(getRegion().s(),
                                    getRegion().t(), size, aq.c),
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
    public void preDraw(Batch batch) {

    }

    @Override
    public void draw(Batch batch, d_2 cam) {}

    public void setShape(Direction shape) {
        this.shape = shape;
    }

    @Override
    public void update(float dt) {}

    @Override
    public com.badlogic.gdx.graphics.g2d.aq getRegion() {
        return getGame().ballRegion;
    }

    public Assets getGame() {
        return game;
    }

    public Direction getShape() {
        return shape;
    }

}
