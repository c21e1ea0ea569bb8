package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.HashMap;

public class FoundKClusterQualityMeasure<T> extends DiameterClusterQualityMeasure<T> {
	
	/** Count of found clusters and number of clusters to reach */
	int k = 0, nClusters = 0;
	
	public FoundKClusterQualityMeasure(DistanceMeter<T> _dm, int _nClusters) {
		super(_dm, 0);
		// Starts at 1 for the single starting cluster.
		k = 1;
		nClusters = _nClusters;
	}
	

	/**
	 * This quality measure stops as soon as the count of found clusters reaches nClusters,
	 * otherwise it adds the two new clusters to the count and goes on splitting.
	 */
	@Override
	public boolean shouldStop(T t, HashMap<T, ArrayList<T>> clusts) {
		// With nClusters 5, k goes from 1 to 3, then 3 + 2 >= 5 stops.
		if (k + 2 >= nClusters) {
			return true;
		} else {
			k += 2;
			return false;
		}

	}

}
