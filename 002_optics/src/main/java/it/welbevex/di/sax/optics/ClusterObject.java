package it.welbevex.di.sax.optics;

/**
 * A data bucket containing core distance and reachability distance triple
 * as well as processed flag
 */
public class ClusterObject implements Comparable<ClusterObject> {

    /**
     * The count of ClusterObjects created so far
     */
    private static long created = 0;
    /**
     * The creation number, which orders objects of equal reachability
     */
    protected final long number = created++;
    /**
     * whether the object has been processed by an OPTICS loop
     */
    protected boolean processed;
    /**
     * The reachability distance for this object
     */
    protected double reachabilityDistance;
    /**
     * The coreDistance calculated at OPTICS loop run.
     */
    protected double coreDistance;
    /**
     * The actual object wrapped by this ClusterObject bucket
     */
    protected Object originalObject;

    /**
     * instantiates a ClusterObject bucket
     * @param originalObject the object to be wrapped
     */
    public ClusterObject(Object originalObject) {
        // Starts unprocessed with both distances at positive infinity, which the OPTICS classes
        // read as not yet reached and not a core.
        this.originalObject = originalObject;
        processed = false;
        reachabilityDistance = Double.POSITIVE_INFINITY;
        coreDistance = Double.POSITIVE_INFINITY;
    }

    /**
     * gets the already calculated core distance
     * @return the already calculated core distance
     */
    public double getCoreDistance() {
        return coreDistance;
    }

    /**
     * sets up the already calculated coredistance
     * @param coreDistance the core distance
     */
    public void setCoreDistance(double coreDistance) {
        this.coreDistance = coreDistance;
    }

    /**
     * gets the original object wrapped by this ClusterObject container
     * @return the original object wrapped by this ClusterObject container
     */
    public Object getOriginalObject() {
        return originalObject;
    }

    /**
     * sets up the object wrapped by this ClusterObject container
     * @param originalObject the object to be wrapped
     */
    public void setOriginalObject(Object originalObject) {
        this.originalObject = originalObject;
    }

    /**
     * gets the processed flag
     * @return true iff the object is processed
     */
    public boolean isProcessed() {
        return processed;
    }

    /**
     * sets up the processed flag
     * @param processed whether the objects is to be marked as processed
     */
    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    /**
     * the calculated reachability distance
     * @return the reachability distance
     */
    public double getReachabilityDistance() {
        return reachabilityDistance;
    }

    /**
     * sets up the reachability distance
     * @param reachabilityDistance the new reachability distance 
     */
    public void setReachabilityDistance(double reachabilityDistance) {
        this.reachabilityDistance = reachabilityDistance;
    }

    /**
     * implements the Comparable interface for queue sorting
     */
    public int compareTo(ClusterObject o) {
        // Orders by ascending reachability through Double.compare, so positive infinity sorts
        // after every finite value and NaN after that. Equal reachabilities are ordered by
        // creation, so only the same object compares 0.
        int result = Double.compare(reachabilityDistance, o.getReachabilityDistance());
        if (result == 0) {
            result = Long.compare(number, o.number);
        }
        return result;
    }

    public boolean equals(Object o) {
        if (o != null && o instanceof ClusterObject) {
            ClusterObject co = (ClusterObject) o;
            if (originalObject != null) {
                // Equality follows the wrapped object, so two buckets wrapping Point(2, 2) are
                // equal and PointsDistanceMeter leaves each out of the other's neighbors.
                return originalObject.equals(co.getOriginalObject());
            } else {
                return super.equals(o);
            }
        }
        return false;
    }

    public String toString() {
        // Prints reachability then the wrapped object, e.g. "Infinity - java.awt.Point[x=3,y=2]".
        // A null wrapped object throws NullPointerException here.
        return reachabilityDistance + " - " + originalObject.toString();
    }
}
