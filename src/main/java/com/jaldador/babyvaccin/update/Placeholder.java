/*
 * Declares an empty final class with no members or behavior.
 */
package com.jaldador.babyvaccin.update;

public final class Placeholder {
}
