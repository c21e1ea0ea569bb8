package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.DistanceMeter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class TestKMedoids {
	
	public static void main(String[] args) {
		
		ArrayList<Integer> objs = new ArrayList<Integer>();
		
		// First group
		objs.add(new Integer(10));
		objs.add(new Integer(20));
		objs.add(new Integer(25));
		objs.add(new Integer(60));
		objs.add(new Integer(90));
		objs.add(new Integer(100));
		objs.add(new Integer(120));
		
		// Second group
		objs.add(new Integer(1000));
		objs.add(new Integer(1020));
		objs.add(new Integer(1040));
		objs.add(new Integer(1025));
		objs.add(new Integer(1070));
		objs.add(new Integer(1200));
		
		// Third group
		objs.add(new Integer(590));
		objs.add(new Integer(600));
		objs.add(new Integer(620));
		
		KMedoids<Integer> km = new KMedoids<Integer>(new DistanceMeter<Integer>() {

			public double distance(Integer o1, Integer o2) {
				// Absolute difference of the unboxed values. 1020 and 1000 give 20.
				int i1 = o1; int i2 = o2;
				return i1 > i2 ? i1 - i2 : i2 - i1;
			}

			public Collection<Integer> neighbors(Integer core,
					Collection<Integer> objects, double eps) {
				return null;
			}
			
		});
		
		// k 3 matches the three value groups. The first centroid is picked at random, so the
		// output can differ between runs.
		HashMap<Integer, ArrayList<Integer>> cls = km.doClustering(objs, 3);
		
		for(Integer c : cls.keySet()) {
			System.out.println("Centroid: " + c);
			for(Integer v : cls.get(c)) {
				System.out.println("  " + v);
			}
		}
		
	}
}
