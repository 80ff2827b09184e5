// Stands in for protobuf-lite's ProtobufArrayList under its shrunk name; h is the shared empty list,
// which may not be changed.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Removal is not overridden, so it throws UnsupportedOperationException even on a changeable copy,
 * unlike protobuf's ProtobufArrayList.
 */
public class e3_2<E> extends AbstractList<E> implements e2_2<E> {
    public static final e3_2 h = new e3_2(new ArrayList<>(0), false);

    final ArrayList<E> elements;
    private final boolean modifiable;

    e3_2(ArrayList<E> elements, boolean modifiable) {
        this.elements = elements;
        this.modifiable = modifiable;
    }

    @Override
    public boolean a() {
        return modifiable;
    }

    @Override
    public e2_2<E> c(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new e3_2<>(copy, true);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        elements.add(index, element);
        modCount++;
    }

    final void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
