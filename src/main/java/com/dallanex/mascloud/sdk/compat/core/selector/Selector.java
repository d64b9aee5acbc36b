/*
 * Contract for a changeable set of elements from which next picks one.
 */
package com.dallanex.mascloud.sdk.compat.core.selector;

public interface Selector<T> {
    public T next();

    public boolean add(T t);

    public boolean remove(T t);

    public int size();

}
