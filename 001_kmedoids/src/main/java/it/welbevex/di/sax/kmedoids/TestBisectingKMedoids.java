/*
 * Clusters thirty 2-D points online. The points are wrapped as ClusterObjects and run through
 * AnotherOptics with eps 30 and 5 as its last argument. Each object OPTICS emits goes to an
 * OnLineRoundClusters listener, which adds it to the nearest medoid closer than 30 or starts a new
 * cluster. Afterwards each final medoid is printed with its members and each member's Euclidean
 * distance to that medoid.
 */
package it.welbevex.di.sax.kmedoids;

import it.welbevex.di.sax.optics.AnotherOptics;
import it.welbevex.di.sax.optics.ClusterObject;
import it.welbevex.di.sax.optics.DistanceMeter;
import it.welbevex.di.sax.optics.PointsDistanceMeter;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public class TestBisectingKMedoids {
	
	public static void main(String[] args) {
		
		ArrayList<Point> objs = new ArrayList<Point>();
		
		objs.add(new Point(26,72)); 
		objs.add(new Point(35,74)); 
		objs.add(new Point(43,73)); 
		objs.add(new Point(30,80)); 
		objs.add(new Point(24,85)); 
		objs.add(new Point(36,86)); 
		objs.add(new Point(42,83)); 
		objs.add(new Point(24,92)); 
		objs.add(new Point(33,93)); 
		
		objs.add(new Point(24,22)); 
		objs.add(new Point(36,26)); 
		objs.add(new Point(52,24)); 
		objs.add(new Point(58,18)); 

		objs.add(new Point(29,29)); 
		objs.add(new Point(22,34)); 
		objs.add(new Point(32,37)); 
		objs.add(new Point(44,34)); 
		objs.add(new Point(56,34)); 
		objs.add(new Point(56,42));

		objs.add(new Point(74,25)); 
		objs.add(new Point(88,28)); 
		objs.add(new Point(75,36)); 
		objs.add(new Point(94,34)); 
		objs.add(new Point(80,40)); 
		objs.add(new Point(74,44)); 
		objs.add(new Point(85,43));
		objs.add(new Point(96,47)); 
		objs.add(new Point(78,53)); 
		objs.add(new Point(84,52)); 
		objs.add(new Point(95,56)); 

		// Through the listener and ClusterUtilities only distance is ever called, so the neighbors
		// stub returning null is not reached on this path.
		DistanceMeter<Point> dm = new DistanceMeter<Point>() {

			public double distance(Point o1, Point o2) {
				return o1.distance(o2);
			}

			public Collection<Point> neighbors(Point core,
					Collection<Point> objects, double eps) {
				return null;
			}
			
		};


		// OPTICS and the listener share this value. The listener needs a distance strictly below
		// it, so a point exactly 30 from every medoid starts a cluster of its own.
		double eps = 30;
		
		// The listener measures the Points with dm, while OPTICS measures their ClusterObjects with
		// PointsDistanceMeter.
		OnLineRoundClusters<Point> listener = new OnLineRoundClusters<Point>(dm, eps);
		
		Vector<ClusterObject> cobjs = new Vector<ClusterObject>();
		for(Point p : objs) {
			cobjs.add(new ClusterObject(p));
		}
		AnotherOptics optics = new AnotherOptics(new PointsDistanceMeter());
		optics.addClusterListener(listener);
		optics.optics(cobjs, eps, 5);

		HashMap<Point, ArrayList<Point>> cls = listener.getClusters();
		
		for(Point c : cls.keySet()) {
			System.out.println("Centroid: " + c);
			for(Point v : cls.get(c)) {
				System.out.println("  " + v + " D:" + dm.distance(c, v));
			}
		}
		
	}
}
