package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.ClusterListener;
import it.welbevex.di.sax.optics.ClusterObject;
import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This listener is used to compute cluster centers on the fly. When the OPTICS algorithm find a new
 * object is offer this object to this listener. The listener then assign it to a cluster (if any in
 * range eps, otherwise creates a new cluster). Then update the cluster center.
 * 
 * @param <T>
 */
public class OnLineRoundClusters<T> implements ClusterListener{

	/** Associate each centroid to the objects in the cluster */
	protected HashMap<T, ArrayList<T>> clusters;
	
	protected ClusterUtilities<T> utils;
	
	DistanceMeter<T> dm;
	
	double eps;
	
	public OnLineRoundClusters(DistanceMeter<T> _dm, double _eps) {
		clusters = new HashMap<T, ArrayList<T>>();
		utils = new ClusterUtilities<T>();
		dm = _dm;
		eps = _eps;
	}
	
	
	/**
	 * Return current cluster map
	 * @return
	 */
	public HashMap<T, ArrayList<T>> getClusters() {
		return clusters;
	}
	

	/**
	 * Puts each emitted object in the nearest cluster strictly within eps of its centroid, or
	 * starts a new cluster. Results depend on the order of emission.
	 */
	@SuppressWarnings("unchecked")
	public void emit(ClusterObject o) {
		
		// Get the emitted object
		T current = (T) o.getOriginalObject();
		System.out.println(current + "\t" +o.getReachabilityDistance());

		// If there are no cluster start a new cluster
		if (clusters.size() == 0) {
			addNewCentroid(current);
			return;
		}
		
		// Find the (or one of the) closer cluster within eps distance form the current object. If none
		// create a new cluster
		T nearestCentroid = null;
		double minDistance = Double.POSITIVE_INFINITY;
		for(T c : clusters.keySet()) {
			double d = dm.distance(current, c);
			// An object exactly eps away opens a new cluster. On ties, the first centroid in map
			// order wins.
			if (d < eps && d < minDistance) {
				minDistance = d;
				nearestCentroid = c;
			}
		}
		if (nearestCentroid != null) {
			// Retrieve cluster
			ArrayList<T> cl = clusters.remove(nearestCentroid);
			// Add this object to its "belonging" cluster
			cl.add(current);
			// Recompute the centroid of the cluster
			T newCentroid = utils.getCentroid(cl, dm);
			// re-insert the cluster into the map
			clusters.put(newCentroid, cl);
		} else {
			addNewCentroid(current);
		}
		
	}
	
	/**
	 * A new cluster's centroid is its only member.
	 */
	private void addNewCentroid(T t) {
		ArrayList<T> cl = new ArrayList<T>();
		cl.add(t);	
		clusters.put(t, cl);
	}
}
