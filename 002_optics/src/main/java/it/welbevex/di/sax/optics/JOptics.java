package it.welbevex.di.sax.optics;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A reusable version of the OPTICS algorithm.
 * Uses TreeSet for priority queue management.
 */
public class JOptics {

    protected double infinity = Double.POSITIVE_INFINITY;
    DistanceMeter<ClusterObject> dm;
    /**
     * Ordered by ClusterObject.compareTo, that is ascending reachability, so first() is the
     * closest reachable object.
     */
    TreeSet<ClusterObject> pq = new TreeSet<ClusterObject>();
    Vector<ClusterListener> listeners = new Vector<ClusterListener>();

    /**
     * instantiates the JOptics with an actual distance meter
     * @param dm the distance meter to be used
     */
    public JOptics(DistanceMeter<ClusterObject> dm) {
        this.dm = dm;
    }

    /**
     * Performs the Optics walk
     * @param objects the objects to cluster
     * @param eps global parameter epsilon
     * @param minPts global parameter minPts (minimum points in a neighborhood)
     */
    public void optics(Collection<ClusterObject> objects, double eps, int minPts) {
        // The processed flag lives on each ClusterObject and is never cleared here. Calling optics
        // again on the same objects therefore emits nothing until the flags are reset.
        Iterator<ClusterObject> i = objects.iterator();
        while (i.hasNext()) {

            ClusterObject current = i.next();
            if (!current.isProcessed()) {
                expandClusterOrder(objects, eps, minPts, current);
            }
        }
    }

    /**
     * expands the cluster order at an object    
     */
    public void expandClusterOrder(Collection<ClusterObject> objects, double eps, int minPts, ClusterObject object) {
        Collection<ClusterObject> neighbors = dm.neighbors(object, objects, eps);
        // Marked before its neighbors are queued, so updateQueue skips it if the distance meter
        // lists it among its own neighbors.
        object.setProcessed(true);
        // Every walk starts at infinity, so in the emitted ordering an object with infinite
        // reachability begins a new walk.
        object.setReachabilityDistance(infinity);
        object.setCoreDistance(coreDistance(object, neighbors, eps, minPts));
        // Listeners receive objects in the cluster ordering, each with the reachability it had
        // when it was taken.
        fireClusterObjectEmission(object);
        if (object.getCoreDistance() < infinity) {
            updateQueue(neighbors, object);
            while (!pq.isEmpty()) {
                ClusterObject current = pq.first();
                pq.remove(current);
                current.setProcessed(true);
                Collection<ClusterObject> currentNeighbors =
                        dm.neighbors(current, objects, eps);
                current.setCoreDistance(coreDistance(current, currentNeighbors, eps, minPts));
                fireClusterObjectEmission(current);
                // Objects with fewer than minPts neighbors get an infinite core distance. They are
                // emitted but do not extend the walk.
                if (current.getCoreDistance() < infinity) {
                    updateQueue(currentNeighbors, current);
                }

            }
        }
    }

    /**
     * adds a cluster listener to be notified about emitted ClusterObject
     * @param cl the cluster listener
     */
    public void addClusterListener(ClusterListener cl) {
        listeners.add(cl);
    }

    /**
     * removes a cluster listener
     * @param cl the cluster listener to be removed
     */
    public void removeClusterListener(ClusterListener cl) {
        listeners.remove(cl);
    }

    /**
     * emits a cluster object
     * @param o the cluster object to be emitted
     */
    protected void fireClusterObjectEmission(ClusterObject o) {
        Iterator<ClusterListener> i = listeners.iterator();
        while (i.hasNext()) {
            i.next().emit(o);
        }
    }

    /**
     * Calculates the core distance of an object
     * @param current the object to be tested
     * @param neighbors all objects in the eps-neighborhood of object current
     * @param eps global parameter epsilon
     * @param minPts global parameter minPts
     * @return the core distance, or infinity if there are fewer than minPts neighbors
     */
    protected double coreDistance(ClusterObject current, Collection<ClusterObject> neighbors,
            double eps, int minPts) {
        // With PointsDistanceMeter the object itself is not counted among its neighbors.
        if (neighbors.size() < minPts) {
            return infinity;
        }
        // Neighbors must be sorted by ascending distance. Index minPts - 1 picks the minPts-th
        // nearest, e.g. minPts 3 gives the third closest.
        return dm.distance(current, (ClusterObject) neighbors.toArray()[minPts - 1]);
    }

    /**
     * updates the priority queue with reachability distances
     * @param neighbors the objects in eps neighborhood of the current object
     * @param current the current object to be updated
     */
    protected void updateQueue(Collection<ClusterObject> neighbors, ClusterObject current) {
    	double cDist = current.getCoreDistance();
        Iterator<ClusterObject> i = neighbors.iterator();
        while (i.hasNext()) {
            ClusterObject object = i.next();
            if (!object.isProcessed()) {
                // Reachability is at least the core distance: core 1.5 with distance 1.0 gives
                // 1.5, and distance 2.2 gives 2.2.
                double newRDist = Math.max(
                        cDist, dm.distance(current, object));
                // At or above infinity means not yet queued. New ClusterObjects start at positive
                // infinity, which passes for any infinity setting.
                if (object.getReachabilityDistance() >= infinity) {
                    object.setReachabilityDistance(newRDist);
                    pq.add(object);
                } else {
                    // Once queued, an object's reachability can only drop.
                    if (newRDist < object.getReachabilityDistance()) {
                        // taken out under its old reachability, then repositioned under newRDist
                        pq.remove(object);
                        object.setReachabilityDistance(newRDist);
                        pq.add(object);
                    }
                }
            }
        }
    }

    /**
     * gets the infinity which is used for this clustering session
     * @return return the infinite reachability distance
     */
    public double getInfinity() {
        return infinity;
    }

    /**
     * sets up the infinity  (default Double.POSITIVE_INFINITY which is dangerous)
     * @param infinity the new infinity
     */
    public void setInfinity(double infinity) {
        this.infinity = infinity;
    }
}
