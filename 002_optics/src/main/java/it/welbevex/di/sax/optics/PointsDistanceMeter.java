package it.welbevex.di.sax.optics;

import java.awt.Point;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A euclidean distance meter class to perform OPTICS on 2D points.
 */
public class PointsDistanceMeter implements DistanceMeter<ClusterObject> {

    /**
     * calculates the distance between two points of type java.awt.Point
     * @param o1 first object
     * @param o2 second object
     * @return the distance between o1 and o2
     */
    public double distance(ClusterObject o1, ClusterObject o2) {
        // Both wrapped objects must be java.awt.Point, otherwise the cast throws
        // ClassCastException.
        Point p1 = (Point) o1.getOriginalObject();
        Point p2 = (Point) o2.getOriginalObject();
        return p1.distance(p2);
    }

    /**
     * calculates the neighbors of a core point in order to calculate the core distance
     * @param objects the objects to be tested against the core
     * @param eps the global eps
     * @param core the core we want to calculate the "env_of_eps" first
     * @return the objects within eps of the core, sorted by distance to it
     */
    public Collection<ClusterObject> neighbors(ClusterObject core, Collection<ClusterObject> objects, double eps) {
        final Vector<ClusterObject> neighbors = new Vector<ClusterObject>();
        final Hashtable<ClusterObject, Double> distances = new Hashtable<ClusterObject, Double>();
        Iterator<ClusterObject> i = objects.iterator();
        while (i.hasNext()) {
            ClusterObject o = i.next();
            // Skips the core and any object equal to it, so an object is never listed as its own
            // neighbor.
            if (!o.equals(core)) {
                double dist = distance(o, core);

                // Inclusive bound: a point exactly eps away counts as a neighbor.
                if (dist <= eps) {
                    distances.put(o, dist);
                    neighbors.add(o);
                }
            }
        }
        /*
         *sort by closeness
         */
        Collections.sort(neighbors, new Comparator<ClusterObject>() {

            public int compare(ClusterObject o1, ClusterObject o2) {
                return distances.get(o1).compareTo(distances.get(o2));
            }
        });

        return neighbors;
    }
}
