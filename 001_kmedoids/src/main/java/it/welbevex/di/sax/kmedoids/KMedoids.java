package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/** K-medoids clustering. Centroids are the medoids of the clusters, computed through the
 * DistanceMeter interface
 * 
 * @param <T>
 */
public class KMedoids<T> {
	
	DistanceMeter<T> dm;
	
	ClusterUtilities<T> utils = new ClusterUtilities<T>();
	
	
	public KMedoids(DistanceMeter<T> _dm) {
		dm = _dm;
	}
	
	
	/**
	 * k must be between 1 and the object count. k of 0 divides by zero when picking centroids.
	 * Loops while SSE strictly falls, and returns the clusters from the last pass, the one that
	 * did not improve.
	 */
	public HashMap<T, ArrayList<T>> doClustering(Collection<T> objects, int k) {
		
		// Choose k initial points
		ArrayList<T> centroids = chooseKCentroids(objects, k);
		
		// Compute the map of cluster
		HashMap<T, ArrayList<T>> clusters;
		clusters = assignObjectsToCentroids(objects, centroids);
		
		double oldSSE = Double.MAX_VALUE;
		boolean isImproving = true;
		do {
			
			centroids = recomputeCentroids(clusters);
			
			clusters = assignObjectsToCentroids(objects, centroids);
			
			double newSSE = evaluateClusters(clusters);
			if (newSSE < oldSSE) oldSSE = newSSE;
			else isImproving = false;
			
		} while (isImproving);
		
		return clusters;
	}
	
	
	public double evaluateClusters(HashMap<T, ArrayList<T>> clusters) {
		double sse = 0;
		for(T c : clusters.keySet()) {
			sse += evaluateCluster(c, clusters.get(c));
		}
		return sse;
	}
	
	
	/**
	 * Sum of squared distances to the centroid. Distances 3 and 4 give 9 + 16 = 25.
	 */
	public double evaluateCluster(T centroid, ArrayList<T> objs) {
		double sse = 0;
		for(T o : objs) {
			double d = dm.distance(centroid, o);
			sse += (d * d);
		}
		return sse;
	}
	
	
	/**
	 * Recomputes the centroid (medoid) of each cluster
	 * @param clusters
	 * @return
	 */
	protected ArrayList<T> recomputeCentroids(HashMap<T, ArrayList<T>> clusters) {
		
		ArrayList<T> res = new ArrayList<T>();
		
		// The new centroid list follows HashMap order, not the order of the previous centroids.
		Iterator<ArrayList<T>> i = clusters.values().iterator();
		while (i.hasNext()) {
			ArrayList<T> cl = i.next();
			T c = utils.getCentroid(cl, dm);
			res.add(c);
		}
		
		return res;
	}
	
	
	
	
	/**
	 * Creates the map of clusters from the current centroids
	 * @param objects
	 * @param centroids
	 * @return
	 */
	private HashMap<T, ArrayList<T>> assignObjectsToCentroids(Collection<T> objects,
			ArrayList<T> centroids) {

		HashMap<T, ArrayList<T>> clusters = new HashMap<T, ArrayList<T>>();
		for(T c : centroids) {
			// Every centroid gets a list even when no object ends nearest it, so empty clusters
			// can be returned. Equal centroids share one key.
			clusters.put(c, new ArrayList<T>());
		}
		
		for(T o : objects) {
			
			double minDist = Double.MAX_VALUE;
			T nearestCentroid = null;
			
			// Find the nearest centroid
			for(T c:centroids) {
				double dist = dm.distance(o, c);
				// Strict less-than keeps the first centroid on ties.
				if (dist < minDist) {
					minDist = dist;
					nearestCentroid = c;
				}
			}
			
			// Add the object to this centroid cluster
			clusters.get(nearestCentroid).add(o);
		}
		
		return clusters;
	}

	
	/**
	 * Chooses k evenly spaced points in the objects collection as centroids,
	 * starting from a random one
	 * @param objects
	 * @param k
	 * @return
	 */
	private ArrayList<T> chooseKCentroids(Collection<T> objects, int k) {
		
		ArrayList<T> centroids = new ArrayList<T>(k);
		Object[] objs =objects.toArray();
		
		// Distance between two picks
		int delta = objects.size() / k; 
		
		// Pick a random point as first center
		int rnd = (int)(Math.random() * objects.size());
		
		for(int i = 0; i < k; i++) {
			@SuppressWarnings("unchecked")
			T o = (T) objs[(rnd + i*delta) % objects.size()];
			centroids.add(o);
		}
		
		return centroids;
	}

}
