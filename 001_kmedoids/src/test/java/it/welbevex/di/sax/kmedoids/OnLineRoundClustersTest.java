/*
 * Runs AnotherOptics over three point groups and hands each emitted object to an
 * OnLineRoundClusters listener, then checks the clusters the listener has built once optics
 * returns. The listener measures with its own Point meter, while OPTICS uses PointsDistanceMeter,
 * so both must agree on distances for the groups to come out whole.
 */
package it.welbevex.di.sax.kmedoids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.welbevex.di.sax.optics.AnotherOptics;
import it.welbevex.di.sax.optics.ClusterObject;
import it.welbevex.di.sax.optics.DistanceMeter;
import it.welbevex.di.sax.optics.PointsDistanceMeter;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/**
 * OPTICS with on-line clusters, wired as TestBisectingKMedoids wires them.
 */
public class OnLineRoundClustersTest {

	/** The points of TestBisectingKMedoids: groups of 9, 10 and 11. */
	static final int[][][] GROUPS = {
		{{26, 72}, {35, 74}, {43, 73}, {30, 80}, {24, 85}, {36, 86}, {42, 83}, {24, 92}, {33, 93}},
		{{24, 22}, {36, 26}, {52, 24}, {58, 18}, {29, 29}, {22, 34}, {32, 37}, {44, 34}, {56, 34},
			{56, 42}},
		{{74, 25}, {88, 28}, {75, 36}, {94, 34}, {80, 40}, {74, 44}, {85, 43}, {96, 47}, {78, 53},
			{84, 52}, {95, 56}}};

	/**
	 * Each of the 30 points is emitted once to the listener, which ends with one cluster per group.
	 */
	@Test
	public void opticsEmissionsFormOneClusterPerGroup() {
		DistanceMeter<Point> dm = new DistanceMeter<Point>() {

			public double distance(Point o1, Point o2) {
				return o1.distance(o2);
			}

			public Collection<Point> neighbors(Point core, Collection<Point> objects, double eps) {
				return null;
			}
		};
		OnLineRoundClusters<Point> listener = new OnLineRoundClusters<Point>(dm, 30);
		Vector<ClusterObject> cobjs = new Vector<ClusterObject>();
		ArrayList<HashSet<Point>> groups = new ArrayList<HashSet<Point>>();
		for (int[][] group : GROUPS) {
			HashSet<Point> points = new HashSet<Point>();
			for (int[] p : group) {
				// The expected sets get their own Point copies, so the final check rests on Point
				// equality by coordinates, not on sharing the objects that OPTICS wraps.
				points.add(new Point(p[0], p[1]));
				cobjs.add(new ClusterObject(new Point(p[0], p[1])));
			}
			groups.add(points);
		}
		AnotherOptics optics = new AnotherOptics(new PointsDistanceMeter());
		optics.addClusterListener(listener);
		// Emissions reach the listener only during this call, so the clusters are read after it
		// returns.
		optics.optics(cobjs, 30, 5);

		assertEquals(3, listener.getClusters().size());
		for (ArrayList<Point> cl : listener.getClusters().values()) {
			HashSet<Point> members = new HashSet<Point>(cl);
			// A point listed twice in one cluster would vanish in the set, so comparing the sizes
			// catches it.
			assertEquals(cl.size(), members.size());
			// HashSet equality demands an exact match with one group, with no point missing or
			// extra.
			assertTrue(cl + " is no group", groups.contains(members));
		}
	}
}
