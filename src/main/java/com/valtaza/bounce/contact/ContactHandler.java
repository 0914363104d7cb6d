/*
 * Routes Box2D contact callbacks to game objects. Each begin or end call stores both fixtures, ORs
 * their category bits into a contact type, and switches on that type. Most cases find the
 * category-1 fixture, treat it as the ball and cast its user data to Actor. That Actor then gets
 * sensor, water, ramp, inflater or deflater begin/end calls, or a hit flag. Other pairs call into
 * Spikes, BounceActor, ThornEntity or Pickup objects. The three fields are scratch state
 * overwritten at the start of every callback, so they only describe the most recent contact.
 */
package com.valtaza.bounce.contact;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.valtaza.bounce.collision.CollisionFilter;
import com.valtaza.bounce.entity.ThornEntity;
import com.valtaza.bounce.pickup.Pickup;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.objects.BounceActor;
import com.valtaza.bounce.objects.Spikes;

import engine.core.physics.bodies.definition.FilterDefinition;
import engine.toolkit.physics.box.fixtures.FixtureSelector;

/**
 * Box2D contact listener. It ORs the getFilterData().categoryBits values of both fixtures to pick a case. For example, 1
 * and 4 give 5, and 1 and 16 give 17. Two fixtures with the same value collapse, so 1 and 1 give
 * 1, which matches no case.
 */
public class ContactHandler implements ContactListener
{
    // Declarations
    private Fixture fixtureA;
    /**
     * Second fixture of the current callback. The A/B order comes from Box2D, so no case may
     * assume which of the two holds the ball.
     */
    private Fixture fixtureB;
    /**
     * OR of both category bits from the latest callback. It is 0 before any callback, which
     * matches no case.
     */
    private int contactType;

    /**
     * Returns the fixture stored by the latest beginContact or endContact, or null before the
     * first one. Read later, it gives data from a finished callback.
     */
    public Fixture getFixtureA()
    {
        return this.fixtureA;
    }

    /**
     * Both callbacks overwrite this value before switching on it, so a value set from outside
     * never changes which case runs.
     */
    public void setContactType(final int contactType)
    {
        this.contactType = contactType;
    }

    /**
     * Start-of-contact handler. Each begin call here has a matching end call in endContact(Contact) for
     * cases 3 and 5, which keeps the ball's contact counts balanced.
     */
    @Override
    public void beginContact(final Contact contact)
    {
        // Prepare to identify contact type
        this.setFixtureA(contact.getFixtureA());
        // Both fixtures must be stored before the OR below reads them back through the getters.
        this.setFixtureB(contact.getFixtureB());

        // Identify contact type
        this.setContactType(this.getFixtureA().getFilterData().categoryBits | this.getFixtureB().getFilterData().categoryBits);

        switch (this.getContactType())
        {
            // Reached for categories 1 and 2 (1|2 = 3). The sensor step and the
            // water/ramp/inflater chain below are independent, so one contact can trigger both.
            case 3:
            {
                // Fixture of category 1 and the fixture it touches
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                // The checks below use ballFixture and otherFixture, taken from the pair through
                // FixtureSelector, rather than fixtureA and fixtureB, whose order Box2D does not
                // fix.
                Fixture otherFixture = FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture);
                // Sensor begin calls run only when CollisionFilter accepts the other fixture. Ball
                // user data of type 2 goes to the primary sensor, type 3 to the secondary, and any
                // other type to neither.
                if (CollisionFilter.shouldCollide(otherFixture))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginPrimarySensorContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginSecondarySensorContact();
                    }
                }
                // Checked in order: other type 7, then other type 8, then ball type 5. Because
                // this is an else-if chain, a type 5 ball touching a type 7 or 8 fixture never
                // reaches the inflater or deflater checks. For types 7 and 8, only ball types 2
                // and 3 get a call.
                if (FilterDefinition.isType(otherFixture.getUserData(), 7))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginWaterContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginWaterContact();
                    }
                }
                else if (FilterDefinition.isType(otherFixture.getUserData(), 8))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginRampContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginRampContact();
                    }
                }
                else if (FilterDefinition.isType(ballFixture.getUserData(), 5))
                {
                    // Other type 9 begins inflater contact and type 10 begins deflater contact;
                    // any other type does nothing.
                    if (FilterDefinition.isType(otherFixture.getUserData(), 9))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginInflaterContact();
                    }
                    else if (FilterDefinition.isType(otherFixture.getUserData(), 10))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginDeflaterContact();
                    }
                }
                break;
            }
            // Reached for categories 1 and 4 (1|4 = 5). The sensor step is the same as in case 3.
            case 5:
            {
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                Fixture otherFixture = FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture);
                if (CollisionFilter.shouldCollide(otherFixture))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginPrimarySensorContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).beginSecondarySensorContact();
                    }
                }

                // Ball user data of type 4 reaches only Spikes, and only when the other fixture is
                // type 12. Any other ball type reaches whatever BounceActor the other fixture
                // holds, and the instanceof test skips user data of other classes without an
                // error.
                if (FilterDefinition.isType(ballFixture.getUserData(), 4))
                {
                    if (FilterDefinition.isType(otherFixture.getUserData(), 12))
                    {
                        FilterDefinition.cast(otherFixture.getUserData(), Spikes.class).collide(FilterDefinition.cast(ballFixture.getUserData(),
                                Actor.class));
                    }
                }
                else
                {
                    if (otherFixture.getUserData() instanceof BounceActor)
                        ((BounceActor)otherFixture.getUserData()).collide(FilterDefinition.cast(ballFixture.getUserData(), Actor.class));
                }

                break;
            }
            // Unlike the other cases, this one does not look for category 1. It checks the user
            // data of both fixtures in both A/B orders, so a type 14 fixture touching a type 15
            // fixture sets flipping on the type 14 ThornEntity. endContact has no case 8, so this
            // listener only ever sets flipping to true.
            case 8:
            {
                if (FilterDefinition.isType(this.getFixtureA().getUserData(), 14) && FilterDefinition.isType(this.getFixtureB().getUserData(), 15))
                {
                    FilterDefinition.cast(this.getFixtureA().getUserData(), ThornEntity.class).setFlipping(true);
                }
                else if (FilterDefinition.isType(this.getFixtureB().getUserData(), 14) && FilterDefinition.isType(this.getFixtureA().getUserData(), 15))
                {
                    FilterDefinition.cast(this.getFixtureB().getUserData(), ThornEntity.class).setFlipping(true);
                }
                break;
            }
            // For example, categories 1 and 8 give 9. The ball is marked hit when the other
            // fixture is type 13 or 14. endContact has no case 9, so the hit flag is never cleared
            // here.
            case 9:
            {
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                Fixture otherFixture = FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture);
                if (FilterDefinition.isType(otherFixture.getUserData(), 13))
                {
                    FilterDefinition.cast(ballFixture.getUserData(), Actor.class).setHit(true);
                }
                else if (FilterDefinition.isType(otherFixture.getUserData(), 14))
                {
                    FilterDefinition.cast(ballFixture.getUserData(), Actor.class).setHit(true);
                }
                break;
            }
            case 17:
            {
                // The other fixture's getUserData() is cast to Pickup without a type check. Every fixture
                // that pairs with category 1 to give 17 must therefore carry a Pickup, or a
                // ClassCastException is thrown.
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                ((Pickup)FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture).getUserData())
                        .collect(FilterDefinition.cast(ballFixture.getUserData(), Actor.class));
                break;
            }
        }
    }

    /**
     * Left empty, so no contact is enabled, disabled or changed before solving, and Box2D's own
     * response stands.
     */
    @Override
    public void preSolve(final Contact contact, final Manifold manifold)
    {}

    /**
     * Collision impulses are not read; all game effects come from the begin and end callbacks.
     */
    @Override
    public void postSolve(final Contact contact, final ContactImpulse impulse)
    {}

    /**
     * Public, but any value set here is replaced at the start of the next callback.
     */
    public void setFixtureA(final Fixture fixtureA)
    {
        this.fixtureA = fixtureA;
    }

    public Fixture getFixtureB()
    {
        return this.fixtureB;
    }

    /**
     * Mirrors beginContact for cases 3 and 5 only; cases 8, 9 and 17 have no end handling. The
     * pairing holds only if shouldCollide and the user data types give the same answers when the
     * contact ends as when it began. Otherwise an end call runs without its begin, or the reverse.
     */
    @Override
    public void endContact(final Contact contact)
    {
        // Prepare to identify contact type
        this.setFixtureA(contact.getFixtureA());
        this.setFixtureB(contact.getFixtureB());

        // Identify contact type
        this.setContactType(this.getFixtureA().getFilterData().categoryBits | this.getFixtureB().getFilterData().categoryBits);

        switch (this.getContactType())
        {
            // Same selection and chain as begin case 3, with each begin call replaced by its end
            // call, so a change to one of the two must be made to the other as well.
            case 3:
            {
                // Fixture of category 1 and the fixture it touched
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                Fixture otherFixture = FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture);
                if (CollisionFilter.shouldCollide(otherFixture))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endPrimarySensorContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endSecondarySensorContact();
                    }
                }
                if (FilterDefinition.isType(otherFixture.getUserData(), 7))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endWaterContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endWaterContact();
                    }
                }
                else if (FilterDefinition.isType(otherFixture.getUserData(), 8))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endRampContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endRampContact();
                    }
                }
                else if (FilterDefinition.isType(ballFixture.getUserData(), 5))
                {
                    if (FilterDefinition.isType(otherFixture.getUserData(), 9))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endInflaterContact();
                    }
                    else if (FilterDefinition.isType(otherFixture.getUserData(), 10))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endDeflaterContact();
                    }
                }
                break;
            }
            case 5:
            {
                Fixture ballFixture = FixtureSelector.byCategory(this.getFixtureA(), this.getFixtureB(), (short)1);
                Fixture otherFixture = FixtureSelector.other(this.getFixtureA(), this.getFixtureB(), ballFixture);
                // Sensor end calls follow the same rule as in begin case 5, keeping the primary
                // and secondary calls paired.
                if (CollisionFilter.shouldCollide(otherFixture))
                {
                    if (FilterDefinition.isType(ballFixture.getUserData(), 2))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endPrimarySensorContact();
                    }
                    else if (FilterDefinition.isType(ballFixture.getUserData(), 3))
                    {
                        FilterDefinition.cast(ballFixture.getUserData(), Actor.class).endSecondarySensorContact();
                    }
                }

                // reset runs on any BounceActor regardless of the ball fixture type, including
                // type 4, which on begin went only to Spikes.
                if (otherFixture.getUserData() instanceof BounceActor)
                {
                    ((BounceActor)otherFixture.getUserData()).reset();
                }
                break;
            }
        }
    }

    public void setFixtureB(final Fixture fixtureB)
    {
        this.fixtureB = fixtureB;
    }

    public int getContactType()
    {
        return this.contactType;
    }
}
