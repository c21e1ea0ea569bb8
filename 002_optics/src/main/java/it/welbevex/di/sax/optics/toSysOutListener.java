package it.welbevex.di.sax.optics;

/**
 * A testing and debugging helper to view the steps of OPTICS
 */
public class toSysOutListener implements ClusterListener {

    /**
     * Simply prints out a given cluster object
     * @param o the object to be printed out.
     */
    public void emit(ClusterObject o) {
        // One line per emitted object: its reachability, then the wrapped object.
        System.out.println(o);
    }
}
