/*
 * Keeps elements in ascending compareTo order by inserting each Comparable at a slot found by
 * binary search, while any other element is appended at the end. Both add overloads send
 * Comparables through that insertion, and remove deletes the first element equal to its argument.
 */
package it.welbevex.di.sax.optics;

import java.util.Vector;

/**
 * applies binary search for ordered add operation
 * only for objects which implement the Comparable interface
 */
public class SortedVector extends Vector {

    /*
     * adds an element and ensures that the added elements are processed properly
     * implements a binary search run
     */
    public void addElement(Comparable c) {
        // An empty vector has nothing to compare against, so the first element is simply appended.
        if (size() < 1) {
            super.addElement(c);
            return;
        }
        int first = 0, last = size() - 1, result;
        // Narrows first toward the insertion slot, and equal elements move it right, so a tie
        // lands after existing equals. For [1,3,5] adding 4: idx 1 compares 4 with 3, first
        // becomes 2, the loop stops, and 4 goes before 5 at index 2.
        while (first < last) {
            int idx = (first + last) / 2;
            result = c.compareTo(elementAt(idx));
            if (result < 0) {
                last = idx - 1;
            } else {
                first = idx + 1;
            }
        }
        result = c.compareTo(elementAt(first));
        if (result < 0) {
            insertElementAt(c, first);
        } else {
            insertElementAt(c, first + 1);
        }
    }

    public boolean add(Comparable c) {
        addElement(c);
        return true;
    }

    public void addElement(Object o) {
        if (o instanceof Comparable) {
            addElement((Comparable) o);
        } else {
            super.addElement(o);
        }
    }

    public boolean add(Object o) {
        if (o instanceof Comparable) {
            addElement((Comparable) o);
            return true;
        } else {
            return super.add(o);
        }
    }

    /**
     * Compares by equals rather than identity and removes only the first match; null returns false
     * without searching.
     */
    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        int idx = -1;
        for (int i = 0; i < size() && idx < 0; i++) {
            if (o.equals(elementAt(i))) {
                idx = i;
            }
        }
        if (idx < 0) {
            return false;
        } else {
            removeElementAt(idx);
            return true;
        }
    }
}
