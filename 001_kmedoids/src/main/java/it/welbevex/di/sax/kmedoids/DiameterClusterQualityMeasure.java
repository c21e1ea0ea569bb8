package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uses as quality measure the maximum distance between the centroid and the objects in the cluster. If any
 * cluster radius is greater than eps, then further cluster splitting should be done, otherwise the clusters are good.
 */
public class DiameterClusterQualityMeasure<T> implements ClusterQualityMeasure<T> {
	
	protected HashMap<T, Double> measures;
	
	protected DistanceMeter<T> dm;
	
	double eps;
	
	public DiameterClusterQualityMeasure(DistanceMeter<T> _dm, double _eps) {
		measures = new HashMap<T, Double>();
		dm = _dm;
		eps = _eps;
	}
	
	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(T o1, T o2) {
		// Both keys must have been evaluated first. A key with no recorded radius gives null and
		// fails here.
		Double d1 = measures.get(o1);
		Double d2 = measures.get(o2);
		int result = d1.compareTo(d2);
		// Equal measures of different centroids are ordered by identity hash, so the tree map
		// keeps both.
		if (result == 0 && o1 != o2) {
			result = Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#evaluateClusters(java.util.HashMap)
	 */
	public double evaluateClusters(HashMap<T, ArrayList<T>> clusters) {
		double maxRadius = 0;
		for(T c : clusters.keySet()) {
			double radius = evaluateCluster(c, clusters.get(c));
			if (radius > maxRadius) maxRadius = radius;
		}
		return maxRadius;
	}

	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#evaluateCluster(java.lang.Object, java.util.ArrayList)
	 */
	public double evaluateCluster(T centroid, ArrayList<T> objs) {
		double maxRadius = 0;
		for(T o : objs) {
			double d = dm.distance(centroid, o);
			if (d > maxRadius) {
				maxRadius = d;
			} 
		}
		
		// Recorded so compare can order this centroid later. A repeat call for the same centroid
		// overwrites it.
		measures.put(centroid, maxRadius);
		return maxRadius;
	}

	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#shouldStop(java.lang.Object, java.util.HashMap)
	 */
	public boolean shouldStop(T t, HashMap<T, ArrayList<T>> clusts) {
		// Also records a radius for each new centroid. With eps 30, radii 12 and 31 go on
		// splitting.
		double radius = evaluateClusters(clusts);

		if (radius <= eps) {
			return true;
		}

		return false;
	}
	
}
