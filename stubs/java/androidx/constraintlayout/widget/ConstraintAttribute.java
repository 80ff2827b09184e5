// Stands in for constraintlayout's ConstraintAttribute, a custom attribute a key frame carries.
package androidx.constraintlayout.widget;

/**
 * Empty here; constraintlayout's ConstraintAttribute holds an attribute's name, type and value.
 */
public class ConstraintAttribute {
}
