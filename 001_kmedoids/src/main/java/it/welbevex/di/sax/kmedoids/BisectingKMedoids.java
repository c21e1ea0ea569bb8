package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Bisecting k-medoids: repeatedly splits the worst cluster in two until the
 * quality measure says to stop.
 * @param <T>
 */
public class BisectingKMedoids<T> extends KMedoids<T> {
	
	public static final double INCREMENT = 0.95;
	
	protected ClusterQualityMeasure<T> cqm;
	
	public BisectingKMedoids(DistanceMeter<T> _dm, ClusterQualityMeasure<T> _cqm) {
		super(_dm);
		cqm = _cqm;
	}

	/**
	 * Splits until every branch stops. Objects must not be empty, since the first element seeds
	 * the one starting cluster. Only the halves of a split that stops reach the result.
	 */
	public HashMap<T, ArrayList<T>> doBisecting(Collection<T> objects) {

		// Obtain a tree map with the comparator implementing cqm
		TreeMap<T, ArrayList<T>> clusters = new TreeMap<T, ArrayList<T>>(cqm);
				
		ArrayList<T> objs = new ArrayList<T>(objects);
		// The measure must be known before the key is compared by the tree map
		cqm.evaluateCluster(objs.get(0), objs);
		clusters.put(objs.get(0), objs);
		
		HashMap<T, ArrayList<T>> res = new HashMap<T, ArrayList<T>>();
		
		do {
			// The tree map orders keys by their recorded measure, so the last key is the
			// worst-scoring cluster.
			T currKey = clusters.lastKey();
			ArrayList<T> cl = clusters.remove(currKey);
			
			// Cluster this again in two new clusters
			HashMap<T, ArrayList<T>> sects = doClustering(cl, 2);
			
			// if the splitting should go on, put the two new clusters back
			// to be split again
			if (!cqm.shouldStop(currKey, sects)) {
				for(T t : sects.keySet()) {
					cqm.evaluateCluster(t, sects.get(t));
					clusters.put(t, sects.get(t));
				}
			} else {
				// else put the two new clusters in the result set
				res.putAll(sects);
			}
			
		} while (clusters.size() > 0);
		
		
		return res;
	}

}
