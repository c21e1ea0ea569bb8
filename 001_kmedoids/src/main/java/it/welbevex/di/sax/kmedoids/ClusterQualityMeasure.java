package it.welbevex.di.sax.kmedoids;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Gives both the tree-map ordering of clusters and the stop rule for bisection. The
 * implementations here compare keys by measures that evaluateCluster records, so each key must be
 * evaluated before it is compared.
 */
public interface ClusterQualityMeasure<T> extends Comparator<T> {

	/**
	 * Defines a comparator over the clusters in the map resulting from the
	 * do clustering step. The cluster comparator must define a total ordering on the
	 * set of cluster. The comparison is done only using the pair. The comparator
	 * is to be used as the comparator of a TreeMap.
	 * @param o1
	 * @param o2
	 * @return
	 */
	public int compare(T o1, T o2);
	
	/**
	 * Returns a global evaluation of the quality of clusters
	 * @param clusters
	 * @return
	 */
	public double evaluateClusters(HashMap<T, ArrayList<T>> clusters);
	
	/**
	 * Compute the evaluation measure for the specific cluster 
	 * @param centroid
	 * @param objs
	 * @return
	 */
	public double evaluateCluster(T centroid, ArrayList<T> objs);
	
	/**
	 * Stop condition function. Given the previous and the current set of cluster to be evaluated, 
	 * returns true if the algorithm should stop. Otherwise false and go on with the cluster breaking.
	 * @param t
	 * @param clusts
	 * @return
	 */
	public boolean shouldStop(T t, HashMap<T,ArrayList<T>> clusts);
	
}
