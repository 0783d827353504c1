/*
 * Interface describing a type by its elements, Java class and parent descriptor.
 */
package app.types;

import elements.Element;

public interface TypeDescriptor {
    Element[] getElements();
    Class<?> getType();
    TypeDescriptor getParent();
}
