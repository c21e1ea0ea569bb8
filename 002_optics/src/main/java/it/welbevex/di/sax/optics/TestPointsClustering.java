/*
 * Builds fifteen 2D points in two groups, runs JOptics over them with eps 2.8 and minPts 3, and
 * prints each object as it is emitted, reachability first.
 */
package it.welbevex.di.sax.optics;

import java.awt.Point;
import java.util.Vector;

/**
 * An example for clustering points / projecting them in space.
 */
public class TestPointsClustering {

    /**
     * Example clustering of some points
     * @param args command line arguments... none included yet
     */
    public static void main(String[] args) {
        Vector<ClusterObject> objects = new Vector<ClusterObject>();
        objects.add(new ClusterObject(new Point(3, 2)));
        objects.add(new ClusterObject(new Point(2, 2)));
        objects.add(new ClusterObject(new Point(2, 3)));
        objects.add(new ClusterObject(new Point(4, 3)));
        objects.add(new ClusterObject(new Point(3, 4)));
        objects.add(new ClusterObject(new Point(5, 3)));
        objects.add(new ClusterObject(new Point(4, 4)));
        objects.add(new ClusterObject(new Point(8, 6)));
        objects.add(new ClusterObject(new Point(7, 7)));
        objects.add(new ClusterObject(new Point(10, 5)));
        objects.add(new ClusterObject(new Point(9, 6)));
        objects.add(new ClusterObject(new Point(8, 7)));
        objects.add(new ClusterObject(new Point(9, 7)));
        objects.add(new ClusterObject(new Point(8, 8)));
        objects.add(new ClusterObject(new Point(10, 7)));
        // The neighbors of (3,2) nearest first lie at 1, 1.414 and 1.414, so its core distance is
        // the third, about 1.414. No point of the first seven lies within 2.8 of the last eight
        // (the closest pairs are about 4.24 apart), so the second group starts a new expansion and
        // its first point prints with infinite reachability.
        JOptics optics = new JOptics(new PointsDistanceMeter());
        optics.addClusterListener(new toSysOutListener());
        optics.optics(objects, 2.8, 3);
    }
}
