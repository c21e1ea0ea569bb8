package it.welbevex.di.sax.kmedoids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * K-medoids, bisecting k-medoids with its three quality measures, and the medoid they rest on.
 * KMedoids starts at a random object, so only what holds for every start is asserted.
 */
public class KMedoidsTest {

	/** The integers of TestKMedoids, in three groups. */
	static final List<Integer> OBJS = Arrays.asList(10, 20, 25, 60, 90, 100, 120,
			1000, 1020, 1040, 1025, 1070, 1200, 590, 600, 620);

	/** The absolute difference meter of TestKMedoids. */
	static final DistanceMeter<Integer> DM = new DistanceMeter<Integer>() {

		public double distance(Integer o1, Integer o2) {
			return Math.abs(o1 - o2);
		}

		public Collection<Integer> neighbors(Integer core, Collection<Integer> objects, double eps) {
			return null;
		}
	};

	/**
	 * Asserts that the clusters hold every object of OBJS exactly once.
	 */
	static void assertEachObjectOnce(HashMap<Integer, ArrayList<Integer>> cls) {
		ArrayList<Integer> all = new ArrayList<Integer>();
		for (ArrayList<Integer> cl : cls.values()) {
			all.addAll(cl);
		}
		Collections.sort(all);
		ArrayList<Integer> expected = new ArrayList<Integer>(OBJS);
		Collections.sort(expected);
		assertEquals(expected, all);
	}

	/**
	 * TestKMedoids: three clusters, each object once, in the cluster of its nearest centroid.
	 */
	@Test
	public void doClusteringPutsEachObjectAtItsNearestCentroid() {
		HashMap<Integer, ArrayList<Integer>> cls = new KMedoids<Integer>(DM).doClustering(OBJS, 3);
		assertEquals(3, cls.size());
		assertEachObjectOnce(cls);
		for (Integer c : cls.keySet()) {
			for (Integer v : cls.get(c)) {
				for (Integer other : cls.keySet()) {
					assertTrue(v + " nearer " + other + " than " + c,
							DM.distance(v, c) <= DM.distance(v, other));
				}
			}
		}
	}

	/**
	 * Each of the three measures keeps every object exactly once; singletons, which all score
	 * alike, must not overwrite each other.
	 */
	@Test
	public void doBisectingKeepsEveryObjectOnceUnderEachMeasure() {
		assertEachObjectOnce(new BisectingKMedoids<Integer>(DM,
				new SSEClusterQualityMeasure<Integer>(DM)).doBisecting(OBJS));
		assertEachObjectOnce(new BisectingKMedoids<Integer>(DM,
				new DiameterClusterQualityMeasure<Integer>(DM, 100)).doBisecting(OBJS));
		assertEachObjectOnce(new BisectingKMedoids<Integer>(DM,
				new FoundKClusterQualityMeasure<Integer>(DM, 5)).doBisecting(OBJS));
	}

	/**
	 * With the diameter measure every cluster lies within eps of its centroid, and eps 0 stops
	 * at singletons.
	 */
	@Test(timeout = 10000)
	public void diameterMeasureSplitsUntilWithinEps() {
		for (double eps : new double[] {30, 0}) {
			HashMap<Integer, ArrayList<Integer>> cls = new BisectingKMedoids<Integer>(DM,
					new DiameterClusterQualityMeasure<Integer>(DM, eps)).doBisecting(OBJS);
			assertEachObjectOnce(cls);
			for (Integer c : cls.keySet()) {
				for (Integer v : cls.get(c)) {
					assertTrue(v + " beyond " + eps + " of " + c, DM.distance(c, v) <= eps);
				}
			}
		}
	}

	/**
	 * The medoid has the least sum of distances to the others: 4, not the 5 nearest the mean.
	 */
	@Test
	public void getCentroidPicksTheMedoid() {
		ArrayList<Integer> cl = new ArrayList<Integer>(Arrays.asList(1, 2, 4, 100, 5));
		assertEquals(Integer.valueOf(4), new ClusterUtilities<Integer>().getCentroid(cl, DM));
	}
}
