/*
 * Runs KMedoids with k = 3 on sixteen integers in three groups, using absolute difference as the
 * distance, then prints each medoid with its members.
 */
package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class TestKMedoids {
	
	public static void main(String[] args) {
		
		ArrayList<Integer> objs = new ArrayList<Integer>();
		
		// First group
		objs.add(10);
		objs.add(20);
		objs.add(25);
		objs.add(60);
		objs.add(90);
		objs.add(100);
		objs.add(120);
		
		// Second group
		objs.add(1000);
		objs.add(1020);
		objs.add(1040);
		objs.add(1025);
		objs.add(1070);
		objs.add(1200);
		
		// Third group
		objs.add(590);
		objs.add(600);
		objs.add(620);
		
		KMedoids<Integer> km = new KMedoids<Integer>(new DistanceMeter<Integer>() {

			public double distance(Integer o1, Integer o2) {
				return Math.abs(o1 - o2);
			}

			public Collection<Integer> neighbors(Integer core,
					Collection<Integer> objects, double eps) {
				return null;
			}
			
		});
		
		// The starting medoids sit 16 / 3 = 5 positions apart, counted from a random index. For
		// example, index 14 gives indices 14, 3 and 8, so results can differ between runs.
		HashMap<Integer, ArrayList<Integer>> cls = km.doClustering(objs, 3);
		
		for(Integer c : cls.keySet()) {
			System.out.println("Centroid: " + c);
			for(Integer v : cls.get(c)) {
				System.out.println("  " + v);
			}
		}
		
	}
}
