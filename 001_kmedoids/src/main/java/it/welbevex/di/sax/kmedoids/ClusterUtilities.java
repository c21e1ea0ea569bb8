package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;

/**
 * Utility methods used when creating and managing clusters
 * 
 * @param <T>
 */
public class ClusterUtilities<T> {

	/**
	 * Return the medoid of a cluster as the object which has the minimum sum of distances
	 * from all other objects
	 * @param cl
	 * @param dm
	 * @return
	 */
	public T getCentroid(ArrayList<T> cl, DistanceMeter<T> dm) {
		
		double[] sums = new double[cl.size()];
		for(int i = 0; i < sums.length; i++) {
			sums[i] = 0;
		}

		// Each pair is visited in both orders and both ends gain the distance, so for a symmetric
		// distance every sum is doubled and the smallest index is unchanged.
		for(int i = 0; i < cl.size(); i++) {
			for(int j = 0; j < cl.size(); j++) {
				double d = dm.distance(cl.get(i), cl.get(j));
				sums[i] += d;
				sums[j] += d;
			}
		}

		double minDist = Double.MAX_VALUE;
		int minIndx = 0;
		for(int i = 0; i < sums.length; i++) {
			double d = sums[i];
			if (d < minDist) {
				minDist = d;
				minIndx = i;
			}
		}

		// Ties go to the earliest index. An empty list throws here.
		return cl.get(minIndx);
	}

}
