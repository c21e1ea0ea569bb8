package it.welbevex.di.sax.optics;

import java.util.Collection;

/**
 * A generic distance meter interface for any kind of objects in their space.
 */
public interface DistanceMeter<T> {

    /**
     * calculates the distance between two objects
     * @param o1 first object
     * @param o2 second object
     * @return the distance between o1 and o2
     */
    public double distance(T o1, T o2);

    /**
     * calculates the neighbors of a core point in order to calculate the core distance.
     * @param objects the objects to be tested against the core
     * @param eps the global eps
     * @param core the core we want to calculate the "env_of_eps" first
     * @return the objects within eps of the core
     */
    public Collection<T> neighbors(T core, Collection<T> objects, double eps);
}
