package it.welbevex.di.sax.optics;

import java.util.Vector;

/**
 * A binary min-heap for objects which implement the Comparable interface:
 * remove takes out the least one first.
 */
public class BinaryHeap {

    /**
     * the heap, the children of index i stand at 2i + 1 and 2i + 2
     */
    protected Vector<Comparable> heap = new Vector<Comparable>();

    /**
     * adds an element at its place in the heap
     * @param c the element to be added
     */
    public void add(Comparable c) {
        heap.addElement(c);
        siftUp(heap.size() - 1);
    }

    /**
     * takes out the least element
     * @return the least element
     */
    public Comparable remove() {
        Comparable least = heap.elementAt(0);
        Comparable last = heap.remove(heap.size() - 1);
        if (!heap.isEmpty()) {
            heap.setElementAt(last, 0);
            siftDown(0);
        }
        return least;
    }

    /**
     * moves an element already in the heap up to its place after its key dropped
     * @param c the element, found by identity
     */
    public void decrease(Comparable c) {
        for (int i = 0; i < heap.size(); i++) {
            if (heap.elementAt(i) == c) {
                siftUp(i);
                return;
            }
        }
    }

    /**
     * tells whether the heap holds no element
     * @return true iff the heap is empty
     */
    public boolean isEmpty() {
        return heap.isEmpty();
    }

    private void siftUp(int idx) {
        Comparable c = heap.elementAt(idx);
        while (idx > 0) {
            int parent = (idx - 1) / 2;
            if (c.compareTo(heap.elementAt(parent)) >= 0) {
                break;
            }
            heap.setElementAt(heap.elementAt(parent), idx);
            idx = parent;
        }
        heap.setElementAt(c, idx);
    }

    private void siftDown(int idx) {
        Comparable c = heap.elementAt(idx);
        int child = 2 * idx + 1;
        while (child < heap.size()) {
            if (child + 1 < heap.size() && heap.elementAt(child + 1).compareTo(heap.elementAt(child)) < 0) {
                child++;
            }
            if (c.compareTo(heap.elementAt(child)) <= 0) {
                break;
            }
            heap.setElementAt(heap.elementAt(child), idx);
            idx = child;
            child = 2 * idx + 1;
        }
        heap.setElementAt(c, idx);
    }
}
