/*
 * A last-in, first-out stack over a Vector that is created on the first push. peek and pop return
 * null when the stack is empty, so a pushed null cannot be told apart from an empty stack.
 */
package com.lorrora.android.qushop.ui;

import java.util.Vector;

public class SimpleStack<E> {
    private Vector<E> elements;

    public E peek() {
        return (elements == null || elements.isEmpty()) ? null : elements.get(elements.size() - 1);
    }

    public void push(E obj) {
        if (elements == null) {
            elements = new Vector<>();
        }

        elements.add(obj);
    }

    public E pop() {
        if (elements != null && !elements.isEmpty()) {
            int index = elements.size() - 1;
            E obj = elements.get(index);
            elements.remove(index);
            return obj;
        } else {
            return null;
        }
    }
}
