package it.welbevex.di.sax.optics;

/**
 * Listener notified about optics cluster objects ({@link ClusterObject}) as they are emitted.
 */
public interface ClusterListener {

    /**
     * initiates an object to be emitted
     * @param o the object to be emitted
     */
    public void emit(ClusterObject o);
}
