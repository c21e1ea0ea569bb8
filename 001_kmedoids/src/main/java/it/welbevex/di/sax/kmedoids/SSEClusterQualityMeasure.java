package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uses as quality measure the SSE. If the SSE of the split clusters is not at least 40% lower than the
 * previous one, then the splitting should stop
 */
public class SSEClusterQualityMeasure<T> implements ClusterQualityMeasure<T> {
	
	protected HashMap<T, Double> measures;
	
	protected DistanceMeter<T> dm;
	
	public SSEClusterQualityMeasure(DistanceMeter<T> _dm) {
		measures = new HashMap<T, Double>();
		dm = _dm;
	}
	
	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(T o1, T o2) {
		// Both keys must have been evaluated first, or unboxing a null fails.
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
		double sse = 0;
		for(T c : clusters.keySet()) {
			sse += evaluateCluster(c, clusters.get(c));
		}
		return sse;
	}

	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#evaluateCluster(java.lang.Object, java.util.ArrayList)
	 */
	public double evaluateCluster(T centroid, ArrayList<T> objs) {
		double sse = 0;
		for(T o : objs) {
			double d = dm.distance(centroid, o);
			sse += (d * d);
		}
		// Recorded for compare and as the baseline shouldStop reads.
		measures.put(centroid, sse);
		return sse;
	}

	/* (non-Javadoc)
	 * @see it.welbevex.di.sax.kmedoids.ClusterQualityMeasure#shouldStop(java.lang.Object, java.util.HashMap)
	 */
	public boolean shouldStop(T t, HashMap<T, ArrayList<T>> clusts) {
		// t must have been evaluated before, since its stored SSE is the baseline.
		double oldSSE = measures.get(t);
		double newSSE = evaluateClusters(clusts);

		// Splitting goes on only if the halves together cut SSE by more than 40%. With an old SSE
		// of 100, the new one must be below 60.
		if (newSSE >= oldSSE * 0.6 ) {
			return true;
		}

		return false;
	}
	
}
