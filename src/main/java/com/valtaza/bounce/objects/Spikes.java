/*
 * A ring, Small or larger, built as one body with three circle fixtures: one at each end along y
 * and one at the centre with a different flag and filter value. Contact clears the ring, adds
 * points and plays an alert. Once consumed, both the ring and overlay art switch to their used
 * versions, and because reset keeps consumed, they stay that way. Both draw and drawOverlay turn
 * the draw context from Left to the direction before drawing at the body position.
 */
package com.valtaza.bounce.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.state.Actor;
import engine.core.base.graphics.render.Batch;
import engine.core.base.util.geometry.GeometryUtils;
import engine.core.base.util.units.UnitConverter;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.bodies.definition.FilterDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.transform.BatchRotation;
import engine.core.physics.body.transform.BodyRotation;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.types.Size;

public class Spikes extends BounceActor {
	private Assets assets;
	private Size size;

	public Spikes(Assets assets, World world, Vector2 position, Direction direction, Size size, float scale) {
		super(direction, scale);
		setAssets(assets);
		setSize(size);

		// Two solid end fixtures and a sensor in the middle
		if (getSize() == Size.Small) {
			// Small uses radius 5. The two end circles sit at plus and minus edgeOffset of that
			// radius and the texture height, both with filter value 11. consumed is still false
			// here, so the unused ring texture sets the offset.
			setBody(BodyFactory.createBody(world, new BodyDefinition(BodyDefinition.DEFAULT_TYPE, UnitConverter.toMeters(position, getScale()), 0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0, true, true, false, false, true, 1), new FixtureDefinition(ShapeFactory.createCircle(5, getScale(), new Vector2(0, GeometryUtils.edgeOffset(5, getTexture().getRegionHeight()))), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 11)), true));
			BodyFactory.createFixture(getBody(), new FixtureDefinition(ShapeFactory.createCircle(5, getScale(), new Vector2(0, -GeometryUtils.edgeOffset(5, getTexture().getRegionHeight()))), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 11)), true);
			// The centre circle differs from the ends in its flag and its filter value, 12 instead
			// of 11.
			BodyFactory.createFixture(getBody(), new FixtureDefinition(ShapeFactory.createCircle(5, getScale(), Vector2.Zero), 0.2f, 0, 0, true, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 12)), true);
		} else {
			// Every size other than Small takes this branch, with radius 6 and the large ring
			// textures.
			setBody(BodyFactory.createBody(world, new BodyDefinition(BodyDefinition.DEFAULT_TYPE, UnitConverter.toMeters(position, getScale()), 0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0, true, true, false, false, true, 1), new FixtureDefinition(ShapeFactory.createCircle(6, getScale(), new Vector2(0, GeometryUtils.edgeOffset(6, getTexture().getRegionHeight()))), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 11)), true));
			BodyFactory.createFixture(getBody(), new FixtureDefinition(ShapeFactory.createCircle(6, getScale(), new Vector2(0, -GeometryUtils.edgeOffset(6, getTexture().getRegionHeight()))), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 11)), true);
			BodyFactory.createFixture(getBody(), new FixtureDefinition(ShapeFactory.createCircle(6, getScale(), Vector2.Zero), 0.2f, 0, 0, true, (short) 4, (short) -1, (short) 0, new FilterDefinition(this, 12)), true);
		}

		// Fixtures are laid out for Left and turned to the configured direction. prepareRender
		// applies the same turn to the draw context.
		BodyRotation.rotate(getBody(), Direction.Left, getDirection());
	}

	public Assets getAssets() {
		return assets;
	}

	public void setAssets(Assets assets) {
		this.assets = assets;
	}

	@Override
	public void onBallContact(Actor actor) {
		// Clears the ring and adds 500 points, where a portal adds 4000.
		actor.getSession().clearRing();
		actor.getSession().addPoints(500);
		actor.getSounds().playAlert();
	}

	@Override
	public void prepareRender(Batch drawContext) {
		// draw and drawOverlay both call this, so the overlay is turned exactly like the ring.
		BatchRotation.rotate(drawContext, Direction.Left, getDirection());
	}

	public void setSize(Size size) {
		this.size = size;
	}

	@Override
	public TextureRegion getTexture() {
		// The choice depends on consumed and on size. Example: a Small ring gives
		// smallRingTexture; after a contact and the following update consume, it gives
		// smallRingUsedTexture.
		return (!isConsumed() ? (getSize() == Size.Small ? getAssets().smallRingTexture : getAssets().largeRingTexture) : (getSize() == Size.Small ? getAssets().smallRingUsedTexture : getAssets().largeRingUsedTexture));
	}

	@Override
	public void drawOverlay(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
		// The rotation is applied again because the overlay pass is separate from draw. Calling
		// drawOverlayAll after drawAll draws the overlay after the ring.
		prepareRender(drawContext);
		drawContext.drawRegion(getOverlayTexture(), batch, getBody().getPosition(), getScale());
	}

	@Override
	public void reset() {
		// The consumed state is kept.
	}

	public Size getSize() {
		return size;
	}

	public TextureRegion getOverlayTexture() {
		// The same choice as getTexture, using the overlay regions, so both layers switch to their
		// used art together.
		return !isConsumed() ? (getSize() == Size.Small ? getAssets().smallRingOverlay : getAssets().largeRingOverlay) : (getSize() == Size.Small ? getAssets().smallRingUsedOverlay : getAssets().largeRingUsedOverlay);
	}
}
