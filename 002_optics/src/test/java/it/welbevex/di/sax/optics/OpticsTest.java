package it.welbevex.di.sax.optics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/**
 * OPTICS orderings of JOptics and AnotherOptics, and the SortedVector beside them.
 */
public class OpticsTest {

    /** The points of TestPointsClustering: a group of 7, then a group of 8. */
    private static final int[][] POINTS = {{3, 2}, {2, 2}, {2, 3}, {4, 3}, {3, 4}, {5, 3}, {4, 4},
        {8, 6}, {7, 7}, {10, 5}, {9, 6}, {8, 7}, {9, 7}, {8, 8}, {10, 7}};

    /**
     * Six points, eps 1.5 and minPts 4: the first, (0, 0), has only 3 neighbors, and so has the
     * next, (2, 1).
     */
    private static final int[][] NON_CORE_START = {{0, 0}, {2, 1}, {1, 0}, {0, 1}, {1, 1}, {2, 0}};

    /**
     * Records each emitted object with the reachability it had when it was emitted.
     */
    private static class Recorder implements ClusterListener {
        Vector<Object> objects = new Vector<Object>();
        Vector<Double> reachabilities = new Vector<Double>();

        public void emit(ClusterObject o) {
            objects.add(o.getOriginalObject());
            reachabilities.add(o.getReachabilityDistance());
        }
    }

    private static Vector<ClusterObject> wrap(int[][] points) {
        Vector<ClusterObject> objects = new Vector<ClusterObject>();
        for (int[] p : points) {
            objects.add(new ClusterObject(new Point(p[0], p[1])));
        }
        return objects;
    }

    private static Recorder runJOptics(int[][] points, double eps, int minPts) {
        Recorder r = new Recorder();
        JOptics optics = new JOptics(new PointsDistanceMeter());
        optics.addClusterListener(r);
        optics.optics(wrap(points), eps, minPts);
        return r;
    }

    private static Recorder runAnotherOptics(int[][] points, double eps, int minPts) {
        Recorder r = new Recorder();
        AnotherOptics optics = new AnotherOptics(new PointsDistanceMeter());
        optics.addClusterListener(r);
        optics.optics(wrap(points), eps, minPts);
        return r;
    }

    /**
     * Each of the 15 points comes once, starting at (3, 2); a walk starts only at each group.
     */
    private static void assertTwoWalksOverTheGroups(Recorder r) {
        assertEquals(15, r.objects.size());
        assertEquals(15, new HashSet<Object>(r.objects).size());
        assertEquals(new Point(3, 2), r.objects.get(0));
        for (int i = 0; i < r.reachabilities.size(); i++) {
            assertEquals("emission " + i, i == 0 || i == 7,
                    r.reachabilities.get(i) == Double.POSITIVE_INFINITY);
        }
    }

    /**
     * JOptics as TestPointsClustering runs it.
     */
    @Test
    public void jopticsOrdersThePointsOfTestPointsClustering() {
        assertTwoWalksOverTheGroups(runJOptics(POINTS, 2.8, 3));
    }

    /**
     * AnotherOptics, on its binary heap, on the same points.
     */
    @Test
    public void anotherOpticsOrdersThePointsOfTestPointsClustering() {
        assertTwoWalksOverTheGroups(runAnotherOptics(POINTS, 2.8, 3));
    }

    /**
     * A walk that starts at a non-core object queues nothing, so no object is emitted twice.
     */
    @Test
    public void walkFromNonCoreObjectEmitsEachObjectOnce() {
        assertEquals(6, runJOptics(NON_CORE_START, 1.5, 4).objects.size());
        assertEquals(6, runAnotherOptics(NON_CORE_START, 1.5, 4).objects.size());
    }

    /**
     * The heap of AnotherOptics takes out the least reachability first, and re-places a
     * decreased object found by identity, not by the equal point it wraps.
     */
    @Test
    public void binaryHeapTakesOutLeastReachabilityFirst() {
        Vector<ClusterObject> objects =
                wrap(new int[][] {{0, 0}, {1, 1}, {2, 2}, {3, 3}, {3, 3}, {5, 5}, {6, 6}});
        BinaryHeap heap = new BinaryHeap();
        for (int i = 0; i < objects.size(); i++) {
            objects.get(i).setReachabilityDistance(i);
            heap.add(objects.get(i));
        }
        objects.get(4).setReachabilityDistance(0.5);
        heap.decrease(objects.get(4));
        int[] expected = {0, 4, 1, 2, 3, 5, 6};
        for (int i : expected) {
            assertSame(objects.get(i), heap.remove());
        }
        assertTrue(heap.isEmpty());
    }

    /**
     * Ordered insertion with ties after equal elements, non-Comparables appended, and removal
     * of the first equal element.
     */
    @Test
    public void sortedVectorKeepsOrderAndRemovesFirstEqual() {
        SortedVector v = new SortedVector();
        String b = new String("b");
        String secondB = new String("b");
        v.add("d");
        v.add(b);
        v.add("a");
        v.add("c");
        v.add(secondB);
        assertEquals("[a, b, b, c, d]", v.toString());
        assertSame(b, v.get(1));
        assertSame(secondB, v.get(2));
        Object plain = new Object();
        v.add(plain);
        assertSame(plain, v.lastElement());

        assertTrue(v.remove(new String("b")));
        assertSame(secondB, v.get(1));
        assertFalse(v.remove(null));
        assertFalse(v.remove("z"));
        assertEquals(5, v.size());
    }
}
