/*
 * Creates a ball entity whose box body is sized from the static thorn region, optionally shrunk by
 * a fixed offset. It starts the ball moving once, through BodyUtils.setDirectionalVelocity with
 * Direction.Up and the stored direction. Assets and direction are set first because both body
 * creation and the velocity call read them. Drawing and updating are empty overrides, so after
 * construction the body's motion is left to the physics world.
 */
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

public class Ball extends Entity {

    /**
     * Used only in the adjusted branch, where its components are added to getRegionWidth() and getRegionHeight().
     * Otherwise both branches build the same body and fixture.
     */
    private static final Vector2 OFFSET = new Vector2(-14, -2);

    /**
     * Null until setAssets runs; getRegion dereferences it, so it must be set before any call to
     * getRegion.
     */
    private Assets assets;
    private Direction direction;

    public Ball(Assets assets, World world, Vector2 position,
                Direction direction, boolean adjusted, float scale) {
        super(scale);
        // Must come before body creation: getRegion() reads staticThornRegion from assets, and
        // null assets throw NullPointerException.
        setAssets(assets);
        // Must be set before the velocity call at the end, which reads getDirection().
        setDirection(direction);

        // With a 32x32 region the adjusted box is 18x30 before scale (32-14, 32-2); otherwise it
        // is 32x32.
        if (adjusted) {
            setBody(BodyFactory.createBody(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toMeters(position, getScale()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.createBox(
                                    getRegion().getRegionWidth()
                                            + OFFSET.x,
                                    getRegion().getRegionHeight()
                                            + OFFSET.y,
                                    scale, Vector2.Zero),
                            0.2f, 0, 0, false, (short) 8,
                            (short) -1, (short) 0,
                            new FilterDefinition(this, 13)),
                    true));
        } else {
            setBody(BodyFactory.createBody(world,
                    new BodyDefinition(
                            BodyDefinition.DEFAULT_TYPE,
                            UnitConverter.toMeters(position, getScale()),
                            0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0,
                            true, true, false, false,
                            true, 1), new FixtureDefinition(
                            ShapeFactory.createBox(getRegion().getRegionWidth(),
                                    getRegion().getRegionHeight(), scale, Vector2.Zero),
                            0.2f, 0, 0, false, (short) 8,
                            (short) -1, (short) 0,
                            new FilterDefinition(this, 13)),
                    true));
        }

        // Runs after setBody, because getBody() is null until then, and it uses the direction
        // stored above rather than the parameter.
        BodyUtils.setDirectionalVelocity(getBody(), Direction.Up, getDirection());

    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    @Override
    public void preDraw(Batch drawContext) {

    }

    /**
     * Empty override of Entity.draw, so Entity.drawAll draws nothing for a ball and preDraw is
     * never reached through it.
     */
    @Override
    public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {}

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Empty, so Entity.updateAll leaves a ball untouched; its velocity is set only once, in the
     * constructor.
     */
    @Override
    public void update(float dt) {}

    /**
     * Reads the region from assets on every call, so it follows whatever setAssets last stored.
     */
    @Override
    public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion() {
        return getAssets().staticThornRegion;
    }

    public Assets getAssets() {
        return assets;
    }

    public Direction getDirection() {
        return direction;
    }

}
