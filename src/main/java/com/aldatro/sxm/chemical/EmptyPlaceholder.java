/*
 * Declares an empty final class with no members or behavior.
 */
package com.aldatro.sxm.chemical;

public final class EmptyPlaceholder {
}
