package com.valtaza.bounce.collision;

import com.badlogic.gdx.physics.box2d.Fixture;

import engine.core.physics.bodies.definition.FilterDefinition;

public class CollisionFilter {

    // Decides by the fixture's category bits and the type tag in its user data.
    public static boolean shouldCollide(Fixture fixture) {
        short category = fixture.getFilterData().categoryBits;

        // Category 2 collides only when getUserData() has category 6, 7 or 8. Category 4 collides unless getUserData()
        // has category 12. Every other category never collides.
        switch (category) {
            case 2:
                return FilterDefinition.isType(fixture.getUserData(),
                        6) || FilterDefinition.isType(
                        fixture.getUserData(), 7)
                        || FilterDefinition.isType(fixture.getUserData(),
                        8);
            case 4:
                return !FilterDefinition.isType(fixture.getUserData(),
                        12);
            default:
                return false;
        }
    }

}
