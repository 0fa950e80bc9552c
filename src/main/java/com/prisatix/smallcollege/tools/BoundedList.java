/*
 * An ArrayList capped at limit elements that evicts from the front: single-element adds remove
 * index 0 before inserting once the list is full, while bulk adds insert everything and then keep
 * only the newest limit elements.
 */
package com.prisatix.smallcollege.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoundedList<E> extends ArrayList<E> {

    private int limit;

    public BoundedList(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E object) {
        if(size()>=limit){
            remove(0);
        }
        return super.add(object);
    }

    @Override
    public void add(int index, E object) {
        if(size()>=limit){
            remove(0);
            // Removing index 0 shifted every element left by one, so the requested position moves
            // down by one to keep the new element beside the same neighbours.
            if(index>0) index--;
        }
        super.add(index, object);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        super.addAll(collection);
        if(size()>=limit){
            List<E> persistLst = new ArrayList<E>();
            // Keeps the last limit elements; with limit 3, [a,b] plus [c,d] gives [a,b,c,d], and
            // subList(1,4) leaves [b,c,d].
            persistLst.addAll(this.subList(size() - limit, size()));
            this.clear();
            super.addAll(persistLst);
        }
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        super.addAll(index, collection);
        if(size()>=limit){
            List<E> persistLst = new ArrayList<E>();
            persistLst.addAll(this.subList(size() - limit, size()));
            this.clear();
            super.addAll(persistLst);
        }
        return true;
    }
}
